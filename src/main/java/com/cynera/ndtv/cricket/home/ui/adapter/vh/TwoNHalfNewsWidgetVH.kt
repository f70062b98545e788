/*
 * Shows a titled, horizontally scrolling strip of news items. The holder sets up the inner
 * RecyclerView once, in init, with a child adapter over its own list. Each bind copies the first
 * bound NewsItem's sublist into that list and refreshes the adapter.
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
import com.cynera.ndtv.cricket.home.ui.adapter.HomeTwoAndHalfNewsChildAdapter

class TwoNHalfNewsWidgetVH(itemView: View) : BaseViewHolder(itemView) {


    /**
     * Owned by this holder and handed to the child adapter in init. onBind changes it in place and
     * never reassigns it, so the reference the adapter holds stays current.
     */
    private var mDataSource: MutableList<BaseDataClass>

    init {
        // Horizontal and not reversed, so the sublist is laid out left to right in list order.
        val layoutManager =  LinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).requestTransparentRegion(itemView.findViewById<RecyclerView>(R.id.reclycler_view))
        // The inner strip does not take part in nested scrolling with the outer list.
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).isNestedScrollingEnabled = false

        mDataSource = mutableListOf()
        // The child adapter shares this list, so clearing and refilling it in onBind updates the row
        @Suppress("UNCHECKED_CAST")
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter = HomeTwoAndHalfNewsChildAdapter(mDataSource as MutableList<NewsItem>)
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).setHasFixedSize(true)
    }

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        // On empty input nothing is cleared, so the previous title and items stay on screen.
        if(dataSource.isEmpty()) return
        // Only the first element is read; any other type leaves the view unchanged.
        if(dataSource[0] is NewsItem) {
            val twonhalfNews = dataSource[0] as NewsItem
            itemView.findViewById<TextView>(R.id.twonhalf_title).text = twonhalfNews.title
            val newsList = twonhalfNews.sublist
            if (mDataSource.isNotEmpty())
                mDataSource.clear()
            // Replaces the old items entirely; an empty sublist leaves the strip empty.
            mDataSource.addAll(newsList)
            // Full refresh, because the whole list was swapped and no per-item change information
            // is kept.
            itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter?.notifyDataSetChanged()
        }
    }

}
