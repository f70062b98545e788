/*
 * Shows a titled, horizontally scrolling row of trending news inside one home list row. The
 * constructor builds the inner RecyclerView once, with a divider and an adapter that holds the
 * same list object as mDataSource. onBind then refills that list in place from the first
 * NewsItem's sublist and notifies the adapter, so the adapter is never replaced.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.utilities.DividerItemDecorator
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.home.ui.adapter.HomeTrendingNewsChildAdapter

class TrendingNewsWidgetVH(itemView: View) : BaseViewHolder(itemView) {

    /**
     * This is the exact list object the child adapter holds, so changes made here are what the
     * adapter displays.
     */
    private var mDataSource: MutableList<BaseDataClass>

    init {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.divider)
        val itemDecorator = DividerItemDecorator(drawable)

        itemView.findViewById<RecyclerView>(R.id.reclycler_view).addItemDecoration(itemDecorator)

        itemView.findViewById<RecyclerView>(R.id.reclycler_view).layoutManager = layoutManager
        // The same transparent-region request is repeated after the adapter is attached.
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).requestTransparentRegion(itemView.findViewById<RecyclerView>(R.id.reclycler_view))
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).isNestedScrollingEnabled = false
        mDataSource = ArrayList()

        // The cast keeps the same list instance, so later clear and addAll calls in onBind reach
        // the adapter directly.
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter = HomeTrendingNewsChildAdapter(mDataSource as MutableList<NewsItem>)
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).requestTransparentRegion(itemView.findViewById<RecyclerView>(R.id.reclycler_view))
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).setHasFixedSize(true)
    }

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        if (dataSource.isNullOrEmpty()) {
            return
        }

        // A first entry that is not a NewsItem is ignored, leaving the previous title and items on
        // screen.
        if (dataSource[0] is NewsItem) {
            val data = dataSource[0] as NewsItem
            itemView.findViewById<TextView>(R.id.trending_title).text = data.title

            val sublist = data.sublist

            // Clearing first makes a rebind replace the old stories instead of appending to them.
            if (mDataSource.isNotEmpty()) mDataSource.clear()
            mDataSource.addAll(sublist)
            itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter?.notifyDataSetChanged()
        }
    }
}
