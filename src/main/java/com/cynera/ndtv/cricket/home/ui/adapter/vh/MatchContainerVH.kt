/*
 * Hosts a nested vertical RecyclerView that lists matches under a heading. The child
 * HomeMatchChildAdapter is created once in init around mDataSource. onBind refills that same list
 * in place and calls notifyDataSetChanged, so the adapter sees new items without being replaced.
 * The heading comes from the first item's eventState, and hideShowMoreMatchButton is called from
 * outside to switch the more/less control.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.utilities.DividerItemDecorator
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.home.ui.adapter.HomeMatchChildAdapter

class MatchContainerVH(itemView: android.view.View) : BaseViewHolder(itemView) {
    /**
     * This list is the one handed to the child adapter, so it must be changed in place. Assigning
     * a new list would leave the adapter holding the old one.
     */
    private var mDataSource: MutableList<MatchItemDataClass> = ArrayList()

    init {
        var layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecorator(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.divider
            )
        )
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).addItemDecoration(dividerItemDecoration)
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter =
            HomeMatchChildAdapter(mDataSource)
    }

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        // An empty list hides the whole container. The next non-empty bind makes it visible again.
        if (dataSource.isEmpty()) {
            itemView.visibility = android.view.View.GONE
            return
        }
        itemView.visibility = android.view.View.VISIBLE
        if (!mDataSource.isEmpty()) {
            mDataSource.clear()
        }
        // Every element of dataSource is copied in after the clear, so the child list mirrors the
        // bound list exactly.
        mDataSource.addAll(dataSource as Collection<MatchItemDataClass>)
        itemView.findViewById<TextView>(R.id.tv_match_status).text = getMatchTitle()
        itemView.findViewById<RecyclerView>(R.id.reclycler_view).adapter?.notifyDataSetChanged()
    }

    /**
     * Maps the first item's eventState, ignoring case: "L" gives the live label, "R" the recent
     * label, and any other value the upcoming label. An empty list gives "".
     */
    fun getMatchTitle(): String {
        if ((!mDataSource.isEmpty()) && (mDataSource[0] is MatchItemDataClass)) {
            val matchItem = mDataSource[0] as MatchItemDataClass
            val type = matchItem.eventState
            if (type.equals("L", true)) {
                return itemView.context.getString(R.string.label_live)
            } else if (type.equals("R", true)) {
                return itemView.context.getString(R.string.label_recent)
            } else {
                return itemView.context.getString(R.string.label_upcoming)
            }
        }
        return ""
    }

    /**
     * flag shows ll_more or sets it to GONE. isExpended picks an up triangle with the "less"
     * label, or a down triangle with the "more" label. Both labels are read from the application
     * context.
     */
    fun hideShowMoreMatchButton(flag: Boolean, isExpended: Boolean) {
        itemView.findViewById<LinearLayout>(R.id.ll_more)!!.visibility =
            if (flag) android.view.View.VISIBLE else android.view.View.GONE
        itemView.findViewById<TextView>(R.id.icon_more)!!.text =
            if (isExpended) "\u25b2" else "\u25bc"
        itemView.findViewById<TextView>(R.id.tv_more)!!.text =
            if (isExpended) CricketApplication.getAppContext()!!.getString(R.string.label_less)
            else CricketApplication.getAppContext()!!.getString(R.string.label_more_title_case)
    }

}
