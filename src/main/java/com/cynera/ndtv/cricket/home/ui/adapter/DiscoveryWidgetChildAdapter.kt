/*
 * Shows a list of NewsItem entries in a RecyclerView, one row_discovery_child_view row per item.
 * Each bind wraps its item in a one-element list for the base holder's onBind. The holder then
 * shows the title and icon, and on click it opens the item through an app link or HomeActivity and
 * records a tap event.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import kotlinx.android.synthetic.main.row_discovery_child_view.view.*

@Suppress("PrivatePropertyName")
class DiscoveryWidgetChildAdapter(val mDataSource: List<NewsItem>) :
    RecyclerView.Adapter<BaseExtendedWidgetVH>() {

    // A fresh list is built on each bind because BaseExtendedWidgetVH.onBind takes a list, and the
    // holder reads only index 0.
    override fun onBindViewHolder(holder: BaseExtendedWidgetVH, position: Int) {
        val newsItem = mDataSource[position]
        val dataSource = arrayListOf<BaseDataClass>()
        dataSource.add(newsItem)
        holder.onBind(dataSource, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseExtendedWidgetVH {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_discovery_child_view, parent, false)
        return DiscoveryWidgetChildVH(inflate)
    }

    override fun getItemCount(): Int {
        return mDataSource.size
    }

    // The ID is the row index, so an item that moves to another position gets a different ID.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class DiscoveryWidgetChildVH(val inflate: View) :
        BaseExtendedWidgetVH(inflate) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val newsItem: NewsItem = dataSource[0] as NewsItem
                // A null or empty title becomes an empty string before Utility.getFromHtml
                // converts it.
                val title = if (!TextUtils.isEmpty(newsItem.title)) newsItem.title else ""
                itemView.widget_text.text = Utility.getFromHtml(title)
                // Glide loads the icon into categorylist_img and shows place_holder until the load
                // finishes.
                val request: RequestBuilder<Drawable> =
                    Glide.with(inflate.context).load(newsItem.icon)
                        .placeholder(R.drawable.place_holder)
                request.into(itemView.categorylist_img)
                if (adapterPosition == mDataSource.size - 1) {
                    itemView.widget_text.visibility = View.GONE
                }
                itemView.widget_text.visibility = View.VISIBLE
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Clicks act only when the row's context is a HomeActivity; otherwise no
                        // navigation and no tap event happen.
                        if (itemView.context is HomeActivity) {
                            // When launchAppLinkComponent returns false, the item is opened by its
                            // id through HomeActivity, with 0 and an empty string as the other
                            // arguments.
                            if (!launchAppLinkComponent(dataSource[0] as NewsItem, "")) {
                                (itemView.context as HomeActivity).onHomeNewsItemClick(
                                    (dataSource[0] as NewsItem).id,
                                    0,
                                    ""
                                )
                            }
                            // The tap event is recorded whichever branch handled the click.
                            tagWidgetTapEvent(
                                dataSource[0] as NewsItem,
                                pos,
                                "News",
                                Constants.DISCOVERY_WIDGET
                            )
                        }
                    }
                })
            }
            // A view event is sent on every bind, with the same labels as the tap event.
            tagViewEvent(dataSource[0] as NewsItem, pos, "News", Constants.DISCOVERY_WIDGET)
        }
    }
}
