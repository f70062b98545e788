/*
 * Recycler adapter that lists HomeWidgetNewsList items with a single row layout and gives each row
 * the shared WidgetSettingsViewModel along with its item.
 */
package com.velvino.core.homewidget.dialog

import com.velvino.core.R
import com.velvino.core.homewidget.HomeWidgetNewsList
import com.velvino.core.ui.base.BaseDiAdapter

class WidgetSettingAdapter(
    val dataList: List<HomeWidgetNewsList>?,
    private val viewModel: WidgetSettingsViewModel?
) : BaseDiAdapter() {

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_widget_settings
    }

    override fun getObjForPosition(position: Int): Any {
        // The !! relies on getItemCount returning 0 for a null list, so rows are only bound while
        // dataList exists.
        return dataList!![position]
    }

    override fun onBindViewHolder(holder: BaseDiAdapter.BaseDiViewHolder, position: Int) {
        // 11 is the data binding id of the item layout's view model variable
        holder.binding.setVariable(11, viewModel)
        super.onBindViewHolder(holder, position)
    }
}
