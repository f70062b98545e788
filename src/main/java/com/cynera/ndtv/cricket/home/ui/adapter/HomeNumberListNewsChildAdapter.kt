/*
 * Shows news headlines as a numbered list, each row carrying its 1-based position, the
 * HTML-rendered title and a divider. onBindViewHolder wraps each item in a one-element list for
 * the holder, which reads element 0. A tap inside HomeActivity passes the whole adapter list,
 * through getNewsItems, together with the tapped position rather than a single id. Taps and binds
 * are reported with the number list widget constant.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import kotlinx.android.synthetic.main.fragment_numberlist_wiget_item.view.*

class HomeNumberListNewsChildAdapter(dataSource: List<NewsItem>) :
    RecyclerView.Adapter<BaseViewHolder>() {
    private var mDataSource: List<NewsItem> = dataSource

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val newsItem = mDataSource[position]
        val data = ArrayList<BaseDataClass>()
        data.add(newsItem)
        holder.onBind(data, position)
    }

    override fun getItemCount(): Int {
        return if (mDataSource.isNullOrEmpty()) 0
        else mDataSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_numberlist_wiget_item, parent, false)
        return NumberListVH(inflate)
    }

    // The holder is declared inner so it can read mDataSource for the divider check and for the
    // list passed on a tap.
    inner class NumberListVH(inflate: View) : BaseExtendedWidgetVH(inflate) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val mNewsItem: NewsItem = dataSource[0] as NewsItem

                itemView.news_widget_text.text =
                    Utility.getFromHtml(if (!TextUtils.isEmpty(mNewsItem.title)) mNewsItem.title else "")
                // The row number is the adapter position plus one: the first row shows "1" and the
                // tenth shows "10".
                itemView.numberlist_pos.text = (adapterPosition + 1).toString()
                // The divider is hidden only on the last row; with 3 items, the row at position 2
                // has none.
                itemView.numberlist_div.visibility =
                    if (adapterPosition == mDataSource.size - 1) View.GONE else View.VISIBLE
                itemView.news_widget_text.visibility = View.VISIBLE

                itemView.setOnClickListener(View.OnClickListener {
                    // Taps outside a HomeActivity context do nothing, not even the tap event. pos
                    // is captured at this bind, so the listener uses the position the row had when
                    // it was bound.
                    if (itemView.context is HomeActivity) {
                        (itemView.context as HomeActivity).onHomeNewsItemClick(getNewsItems(mDataSource),pos,
                            0,
                            ""
                        )
                        tagWidgetTapEvent(
                            dataSource[0] as NewsItem,
                            pos,
                            "News",
                            Constants.NUMBERLIST_WIDGET
                        )
                    }
                })
                // Tagged on every bind, so recycled rows report another view.
                tagViewEvent(
                    dataSource[0] as NewsItem,
                    pos,
                    "News",
                    Constants.NUMBERLIST_WIDGET
                )
            }
        }
    }
}
