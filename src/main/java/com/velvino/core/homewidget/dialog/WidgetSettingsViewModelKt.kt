@file:JvmName("WidgetSettingsViewModelKt")

package com.velvino.core.homewidget.dialog

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.homewidget.HomeWidgetNewsList

/**
 * File-level field, so one adapter is shared by every binding in the process.
 */
var adapter: WidgetSettingAdapter? = null

@BindingAdapter(
    "widgetSettingAdapter",
    "viewModel",
    "notifyDataSetChange",
    requireAll = true
)
fun setWidgetSettingsAdapter(
    recyclerView: RecyclerView,
    dataList: ArrayList<HomeWidgetNewsList>?,
    viewModel: WidgetSettingsViewModel,
    isRefresh: Boolean
) {
    // A refresh only redraws when an adapter exists. Otherwise a new adapter and layout manager
    // are created over dataList.
    if (isRefresh) {
        adapter?.let {
            it.notifyDataSetChanged()
            return
        }
    }

    adapter = WidgetSettingAdapter(dataList, viewModel)
    recyclerView.adapter = adapter
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}
