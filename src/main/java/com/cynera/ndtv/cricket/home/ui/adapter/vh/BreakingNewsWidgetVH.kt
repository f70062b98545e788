/*
 * Shows a horizontal strip of news items, separated by dividers on a grey background, as one row
 * of an outer list. init wires the inner RecyclerView once and gives its adapter the holder's own
 * list. onBind reads only the first element it is given; if that is a NewsItem, it swaps the
 * shared list's contents for the item's sublist and asks the adapter to redraw.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.utilities.DividerItemDecorator
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.home.ui.adapter.HomeBreakingNewsChildAdapter

class BreakingNewsWidgetVH(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Declared read-only but created as a mutable list, which is what lets the casts to
     * MutableList in init and onBind succeed.
     */
    private var mDataSource: List<BaseDataClass> = mutableListOf()

    init {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val dividerItemDecoration = DividerItemDecorator(ContextCompat.getDrawable(itemView.context!!, R.drawable.divider))
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).addItemDecoration(dividerItemDecoration)
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).layoutManager = layoutManager
        itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.grey_color))
        // the child adapter shares this list, so refilling it in onBind updates the adapter's data
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter =
            HomeBreakingNewsChildAdapter(mDataSource as MutableList<NewsItem>)
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).setHasFixedSize(true)
    }
    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        // An empty list returns early, so the strip keeps whatever items an earlier bind left in
        // it.
        if (dataSource.isNullOrEmpty())
            return

        // Only element 0 is used and pos is ignored; a first element that is not a NewsItem also
        // leaves the old items in place.
        if (dataSource[0] is NewsItem) {
            val item = dataSource[0] as NewsItem
            val subItems = item.sublist
            if (mDataSource.isNotEmpty()) {
                (mDataSource as MutableList<BaseDataClass>).clear()
            }
            (mDataSource as MutableList<BaseDataClass>).addAll(subItems)
            itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter?.notifyDataSetChanged()
        }
    }
}
