/*
 * Shows a titled, horizontal row of news items that use the two-image child adapter. It follows
 * the same setup as the trending widget, with one list object shared between this holder and its
 * adapter and refilled on each bind. It differs in using a wrap-content linear layout manager, no
 * divider and no fixed-size flag, and it extends BaseExtendedWidgetVH.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.utilities.WrapContentLinearLayoutManager
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.home.ui.adapter.HomeTwoImgNewsChildAdapter

class TwoImgNewsWidgetVH(itemView: View) : BaseExtendedWidgetVH(itemView) {

    private var mDataSource: MutableList<BaseDataClass>

    init {
        val layoutManager = WrapContentLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).requestTransparentRegion(itemView.findViewById<RecyclerView>(R.id.reclycler_view))
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).isNestedScrollingEnabled = false
        mDataSource = ArrayList()
        // The recycled view pool is cleared once at construction, before the adapter is attached.
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).recycledViewPool.clear()

        // The adapter holds mDataSource itself, so onBind updates it by mutating this list and
        // calling notifyDataSetChanged.
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter = HomeTwoImgNewsChildAdapter(mDataSource as MutableList<NewsItem>)
    }

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        if (dataSource.isNullOrEmpty()) {
            return
        }

        // Only a NewsItem in the first position is rendered; any other type keeps the current
        // content.
        if (dataSource[0] is NewsItem) {
            val data = dataSource[0] as NewsItem

            itemView.findViewById<TextView>(R.id.trending_title).text = data.title
            val sublist = data.sublist

            // The list is cleared before the new sublist is added, so a rebind shows only the
            // current stories.
            if (mDataSource.isNotEmpty()) mDataSource.clear()
            mDataSource.addAll(sublist)
            itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter?.notifyDataSetChanged()
        }
    }
}
