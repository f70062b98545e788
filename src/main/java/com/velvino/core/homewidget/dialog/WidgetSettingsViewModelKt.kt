/*
 * Binds the settings list to a RecyclerView. When refresh is requested and an adapter is already
 * attached, it only calls notifyDataSetChanged. Otherwise it builds a new WidgetSettingAdapter
 * over the list and view model and sets a vertical LinearLayoutManager.
 */
@file:JvmName("WidgetSettingsViewModelKt")

package com.velvino.core.homewidget.dialog

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.homewidget.HomeWidgetNewsList

/**
 * File-level field; each binding keeps its own adapter on its RecyclerView instead.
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
    // Without an attached adapter, a refresh falls through and builds one.
    if (isRefresh) {
        recyclerView.adapter?.let {
            it.notifyDataSetChanged()
            return
        }
    }

    // This local val shadows the file-level adapter, so that field is not assigned here.
    val adapter = WidgetSettingAdapter(dataList, viewModel)
    recyclerView.adapter = adapter
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}
