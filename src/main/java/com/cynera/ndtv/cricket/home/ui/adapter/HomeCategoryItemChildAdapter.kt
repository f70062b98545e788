/*
 * Shows a list of news items as rows with an HTML-rendered title, an icon loaded by Glide and a
 * divider. onBindViewHolder wraps each item in a one-element list and hands it to the holder's
 * onBind, which reads element 0 back. Inside HomeActivity, a tap first tries
 * launchAppLinkComponent and otherwise opens the item by id. Taps and binds are reported through
 * tagWidgetTapEvent and tagViewEvent under the category list widget constant.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import kotlinx.android.synthetic.main.row_categorylist_child_view.view.*

class HomeCategoryItemChildAdapter(val mDataSource: List<NewsItem>) :
    RecyclerView.Adapter<BaseExtendedWidgetVH>() {
    // The holder API takes a list, so the single item is wrapped; element 0 is the only one the
    // holder reads.
    override fun onBindViewHolder(holder: BaseExtendedWidgetVH, position: Int) {
        val newsItem = mDataSource[position]
        val list = ArrayList<BaseDataClass>()
        list.add(newsItem)
        holder.onBind(list, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseExtendedWidgetVH {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.row_categorylist_child_view, parent, false)
        return CategoryListChildVH(inflate)
    }

    override fun getItemCount(): Int {
        return mDataSource.size
    }

    // Ids are row positions, so an id belongs to the slot and not to the news item; moving items
    // changes their ids.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class CategoryListChildVH(val inflate: View) : BaseExtendedWidgetVH(inflate) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            run dataSource@{
                // Rows whose item is not a NewsItem skip all view setup.
                if (dataSource[0] is NewsItem) {
                    val mNewsItem: NewsItem = dataSource[0] as NewsItem
                    // A null or empty title becomes an empty string before HTML parsing.
                    itemView.news_widget_text_.text =
                        Utility.getFromHtml(if (!TextUtils.isEmpty(mNewsItem.title)) mNewsItem.title else "")
                    Glide.with(inflate.context)
                        .load(mNewsItem.icon)
                        .placeholder(R.drawable.place_holder)
                        .into(itemView.categorylist_img)
                    // The divider is hidden on the last row only: with 5 items, adapterPosition 4
                    // equals 5 - 1, so it is GONE.
                    itemView.numberlist_div_.visibility =
                        if (adapterPosition == mDataSource.size - 1) View.GONE else View.VISIBLE
                    itemView.news_widget_text_.visibility = View.VISIBLE
                    itemView.setOnClickListener(View.OnClickListener {
                        if (itemView.context is HomeActivity) {
                            // If launchAppLinkComponent returns true, the app link has handled the
                            // tap; otherwise the activity opens the item by its id. The tap event
                            // is tagged either way.
                            if (launchAppLinkComponent(dataSource[0] as NewsItem, "")) {
                            } else (itemView.context as HomeActivity).onHomeNewsItemClick(
                                (dataSource[0] as NewsItem).id,
                                0,
                                ""
                            )
                            tagWidgetTapEvent(
                                dataSource[0] as NewsItem,
                                pos,
                                "News",
                                Constants.CATOGERYLIST_WIDGET
                            )
                        }
                    })
                } else return@dataSource
            }
            // Runs on every bind, so a row recycled back into view tags another view event.
            tagViewEvent(
                dataSource[0] as NewsItem,
                pos,
                "News",
                Constants.CATOGERYLIST_WIDGET
            )
        }


    }

}
