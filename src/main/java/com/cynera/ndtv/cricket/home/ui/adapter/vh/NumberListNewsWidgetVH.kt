/*
 * Shows a titled, numbered news list. The first bound item must be a NewsItem: its title goes to
 * the header and its sublist fills a nested RecyclerView. The child adapter is built once in init
 * around mDataSource. onBind clears and refills that shared list and then notifies the adapter.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.home.ui.adapter.HomeNumberListNewsChildAdapter

class NumberListNewsWidgetVH(itemView: android.view.View) : BaseViewHolder(itemView) {
    private var mDataSource: MutableList<BaseDataClass> = ArrayList()

    init {
        val context = itemView.context

        var layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).layoutManager = layoutManager


        itemView.findViewById<RecyclerView>(R.id.reclycler_view).requestTransparentRegion(
            itemView.findViewById<RecyclerView>(R.id.reclycler_view)
        )
        // With nested scrolling off, the inner list does not take part in nested scrolling with
        // its parent.
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).isNestedScrollingEnabled = false
        // The cast hands this same list object to an adapter typed for NewsItem, so refilling
        // mDataSource in onBind changes what the adapter shows.
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter =
            HomeNumberListNewsChildAdapter(mDataSource as MutableList<NewsItem>)
    }

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        // An empty list, or a first element that is not a NewsItem, leaves the previous title and
        // items on screen, because nothing is cleared.
        if (dataSource.isEmpty()) {
            return
        }
        if (dataSource[0] is NewsItem) {
            val newsWidget = dataSource[0] as NewsItem
            itemView.findViewById<TextView>(R.id.numberlist_title).text = newsWidget.title
            val list = newsWidget.sublist

            if (!mDataSource.isEmpty()) {
                mDataSource.clear()
            }
            mDataSource.addAll(list)
            itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter?.notifyDataSetChanged()
        }
    }
}
