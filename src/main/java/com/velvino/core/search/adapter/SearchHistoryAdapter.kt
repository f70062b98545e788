/*
 * Serves one adapter class for two lists: a top-level list of SearchHistory rows, or a nested list
 * of SearchTags, chosen by isMainList. The row count, layout and bound object all switch on that
 * flag. Main rows whose viewType is VIEW_TYPE_TABOOLA get the ad layout. Every row also gets the
 * view model set on its binding.
 */
package com.velvino.core.search.adapter

import com.velvino.core.R
import com.velvino.core.search.model.SearchHistory
import com.velvino.core.search.model.SearchHistoryItems
import com.velvino.core.search.viewmodel.SearchFragmentViewModel
import com.velvino.core.ui.base.BaseDiAdapter

class SearchHistoryAdapter(
    val dataList: MutableList<SearchHistory>?,
    private val childDataList: MutableList<SearchHistoryItems.SearchTags>?,
    private val viewModel: SearchFragmentViewModel?,
    private val isMainList: Boolean
) : BaseDiAdapter() {

    override fun getItemCount(): Int {
        return if (isMainList) {
            // A null list gives zero rows, so nothing is drawn.
            dataList?.size ?: 0
        } else {
            childDataList?.size ?: 0
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // Only main rows check the view type; every child row uses the horizontal list layout.
        if (isMainList) {
            return if (dataList!![position].viewType == SearchFragmentViewModel.VIEW_TYPE_TABOOLA) {
                R.layout.taboola_dfp_ads_in_photo_video_list
            } else {
                R.layout.item_search_main
            }
        }
        return R.layout.item_search_horizontal_list
    }

    override fun getObjForPosition(position: Int): Any {
        return if (isMainList) {
            dataList!![position]
        } else {
            childDataList!![position]
        }
    }

    /**
     * The view model is set on every bind, before the base class handles the row.
     */
    override fun onBindViewHolder(holder: BaseDiViewHolder, position: Int) {
        // 11 is the data-binding variable id the view model is bound to
        holder.binding.setVariable(11, viewModel)
        super.onBindViewHolder(holder, position)
    }

}
