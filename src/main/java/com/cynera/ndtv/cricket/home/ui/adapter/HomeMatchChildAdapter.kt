/*
 * Supplies match rows in three layouts: live, recent and upcoming. getItemViewType picks the type
 * from each item's eventState, and onCreateViewHolder inflates the layout and holder for that
 * type. onBindViewHolder then hands the item to the holder wrapped in a one-element list.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.home.ui.adapter.vh.LiveMatchViewHolder
import com.cynera.ndtv.cricket.home.ui.adapter.vh.RecentMatchViewHolder
import com.cynera.ndtv.cricket.home.ui.adapter.vh.UpcomingMatchViewHolder

class HomeMatchChildAdapter:RecyclerView.Adapter<BaseViewHolder> {
    /**
     * onCreateViewHolder compares against these values, while getItemViewType returns the literals
     * 1 and 2, so the two must stay equal. Because these are var, reassigning them would send live
     * or recent rows to the upcoming layout.
     */
    companion object {
        public var VIEW_TYPE_LIVE_MATCH: Int = 1;
        public var VIEW_TYPE_RECENT_MATCH: Int = 2;
    }

    private var mDataSource: List<MatchItemDataClass> = emptyList()

    constructor(dataSource: List<MatchItemDataClass>) {
        mDataSource = dataSource
    }

    /**
     * The holder's onBind takes a list, so only this one item is put in it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val midc = mDataSource[position]
        val list = ArrayList<BaseDataClass>()
        list.add(midc)
        holder.onBind(list, position)
    }

    override fun getItemCount(): Int {
        return if (mDataSource.isNullOrEmpty()) 0
        else mDataSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val baseVH: BaseViewHolder
        if (viewType == VIEW_TYPE_LIVE_MATCH) {
            val inflate: View =
                layoutInflater.inflate(R.layout.row_item_child_live_match, parent, false)
            baseVH = LiveMatchViewHolder(inflate)
        } else if (viewType == VIEW_TYPE_RECENT_MATCH) {
            val inflate: View =
                layoutInflater.inflate(R.layout.row_item_child_recent_match, parent, false)
            baseVH = RecentMatchViewHolder(inflate)
        } else {
            // Any view type other than 1 or 2, including the 3 returned for upcoming items, gets
            // the upcoming layout.
            val inflate: View =
                layoutInflater.inflate(R.layout.row_item_child_upcoming_match, parent, false)
            baseVH = UpcomingMatchViewHolder(inflate)
        }
        return baseVH
    }

    // "L" is a live match, "R" a recent one; anything else is upcoming
    override fun getItemViewType(position: Int): Int {
        // The match is exact, so a lowercase "l" falls to the else branch and returns 3.
        when (mDataSource[position].eventState) {
            "L" ->
                return 1

            "R" -> {
                return 2
            }
            else -> {
                return 3
            }
        }
    }
}
