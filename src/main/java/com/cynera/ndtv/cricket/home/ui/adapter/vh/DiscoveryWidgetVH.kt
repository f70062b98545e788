/*
 * Shows a titled grid of news items, three per row, as one row of an outer list. init builds the
 * inner RecyclerView once and gives its adapter the holder's own list. onBind reads the first
 * element of its input; if that is a NewsItem, it sets the header title, refills the shared list
 * from the item's sublist and then asks the adapter to redraw.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.home.ui.adapter.DiscoveryWidgetChildAdapter

class DiscoveryWidgetVH(itemView: View) : BaseExtendedWidgetVH(itemView) {
    private var mDataSource: List<BaseDataClass> = mutableListOf()

    init {
        // Three columns are filled top to bottom, so seven sub-items, for example, make rows of 3,
        // 3 and 1.
        val layoutManager = GridLayoutManager(itemView.context, 3, LinearLayoutManager.VERTICAL, false)
        itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view)
            .requestTransparentRegion(itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view))
        itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view).isNestedScrollingEnabled = false
        // the child adapter shares this list, so refilling it in onBind updates the adapter's data
        itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view).adapter =
            DiscoveryWidgetChildAdapter(mDataSource as MutableList<NewsItem>)
        itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view)
            .requestTransparentRegion(itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view))
        itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view).setHasFixedSize(true)
    }
    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        if (dataSource.isNullOrEmpty())
            return
        // Input whose first element is not a NewsItem, like empty input above, changes neither the
        // title nor the grid.
        if (dataSource[0] is NewsItem) {
            // title
            val item = dataSource[0] as NewsItem
            itemView.findViewById<TextView>(R.id.categoryList_title).text =
                if (!TextUtils.isEmpty(item.title)) item.title else ""

            // bind sub items
            val subItems = item.sublist
            // clear followed by addAll keeps the same list object the adapter holds; assigning a
            // new list to mDataSource would leave the adapter showing the old one.
            if (mDataSource.isNotEmpty()) {
                (mDataSource as MutableList<BaseDataClass>).clear()
            }
            (mDataSource as MutableList<BaseDataClass>).addAll(subItems)
            itemView.findViewById<RecyclerView>(R.id.categorylist_recycler_view).adapter?.notifyDataSetChanged()
        }
    }
}
