package com.velvino.core.search.viewmodel

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.search.adapter.SearchHistoryAdapter
import com.velvino.core.search.adapter.SearchSectionPagerAdapter
import com.velvino.core.search.model.SearchHistory
import com.velvino.core.search.model.SearchHistoryItems
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.taboola.android.TBLClassicUnit

/**
 * Configures and loads the bottom Taboola widget only when the device is online. Offline, the
 * widget is left unconfigured and nothing is fetched.
 */
@BindingAdapter("viewModel")
fun createBottomTaboolaWidget(mTaboolaBottomWidget: TBLClassicUnit, viewModel: SearchFragmentViewModel) {
    if (NetworkUtil.isInternetOn(mTaboolaBottomWidget.context)) {
        mTaboolaBottomWidget.setPublisherName(mTaboolaBottomWidget.context.getString(R.string.publisher))
        viewModel.setTaboolaAdParams("taboola_bottom_search", mTaboolaBottomWidget)
        mTaboolaBottomWidget.setInterceptScroll(true)
        mTaboolaBottomWidget.fetchContent()
    }
}

@BindingAdapter("tabs", "viewModel", "childFragmentManager", "lifeCycle", "searchText", "refreshAdapter")
fun initSectionPagerAdapter(mViewPager: ViewPager2,
                            mSlidingTabLayout: TabLayout,
                            viewModel: SearchFragmentViewModel,
                            childFragmentManager: FragmentManager,
                            lifecycle: Lifecycle,
                            searchText: String,
                            updateAdapter: Boolean) {
    LogUtils.LOGD("initSectionPagerAdapter", "searchText $searchText $updateAdapter")
    // The pager adapter is rebuilt only when the refresh flag is set. Clearing it stops later
    // binding passes from replacing the adapter again.
    if (updateAdapter) {
        mViewPager.adapter = SearchSectionPagerAdapter(childFragmentManager, lifecycle, searchText, viewModel.isFromFavourites, viewModel.mWebUrl)
        viewModel.updateAdapter = false
    }
    PreferencesManager.getInstance(NdtvApplication.getApplication()).setIsSerachTabs("is_search_tabs", true)
    // Tab wiring runs only on the first binding, while counter is 0. The counter then becomes 1,
    // so later bindings skip it.
    if (viewModel.counter == 0) {
        viewModel.pageChangeListener(mViewPager)
        viewModel.setTabText(mSlidingTabLayout, mViewPager)
        viewModel.counter = viewModel.counter.plus(1)
    }
}

@BindingAdapter("childListAdapter", "viewModel")
fun setHorizontalListAdapter(recyclerView: RecyclerView, key: String, viewModel: SearchFragmentViewModel) {
    // A key missing from hashMap yields a null tag list. The cast is unchecked.
    val list = viewModel.hashMap.get(key) as ArrayList<SearchHistoryItems.SearchTags>?
    recyclerView.adapter = SearchHistoryAdapter(null, list, viewModel, false)
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
}

@BindingAdapter("setHistoryAdapter", "viewModel")
fun setSearchHistoryAdapter(recyclerView: RecyclerView, dataList: List<SearchHistory>?, viewModel: SearchFragmentViewModel) {
    // History mode passes the list as the first argument and true. The horizontal tag list passes
    // null there, the tags second, and false.
    recyclerView.adapter = SearchHistoryAdapter(dataList, null, viewModel, true)
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}
