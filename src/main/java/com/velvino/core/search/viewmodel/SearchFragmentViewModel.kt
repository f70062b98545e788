/*
 * Drives a search screen. It merges locally saved search history with tag groups fetched from a
 * configured URL into an insertion-ordered map keyed by section title. It then flattens that map
 * into one title row per section plus one trailing ad row. The top-level binding adapters read the
 * view model's bindable flags to rebuild the result pager, wire its tabs, fill the nested tag
 * lists and load the bottom recommendation widget. Tag clicks either hand a link to the view or
 * change the search text, which hides history and asks the pager binding to recreate its adapter.
 */
@file:JvmName("SearchFragmentViewModelKt")

package com.velvino.core.search.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.FirebaseAnalyticsHelper
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.search.model.SearchHistory
import com.velvino.core.search.model.SearchHistoryItems
import com.velvino.core.search.model.SearchHistoryItems.SearchTags
import com.velvino.core.ui.base.CustomObservableViewModel
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.taboola.android.TBLClassicUnit
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener
import com.taboola.android.utils.TBLSdkDetailsHelper
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.search.adapter.SearchHistoryAdapter
import com.velvino.core.search.adapter.SearchSectionPagerAdapter
import com.velvino.core.utils.NetworkUtil

/**
 * Survives configuration changes and reports view events through triggerEventToView codes: 0 on
 * every page scroll, 1 on a newly selected page, 2 for a tag with a link, 3 for a plain tag
 * search.
 */
class SearchFragmentViewModel(application: Application)
    : CustomObservableViewModel(application) {
    private var disposable: Disposable? = null

    var isFromFavourites = false
        set(`is`) {
            field = `is`
        }
    private var TAG = "SearchHomeViewModel"

    /**
     * The setter calls notifyChange, so every bound expression on the screen re-evaluates when the
     * loader toggles, not only the loader view.
     */
    @get:Bindable
    var isShowLoader = false
        set(isShowLoader) {
            field = isShowLoader
            notifyChange()
        }

    private lateinit var mTabSectionList: Array<String>
    var dataList: MutableList<SearchHistory> = ArrayList()
    val computationContext: CoroutineContext by lazy{
        Dispatchers.Default
    }

    val ioContext: CoroutineContext by lazy{
        Dispatchers.IO
    }

    var counter: Int = 0
    var searchTags: SearchTags? = null
    @get:Bindable
    var isHideHistory = false

    /**
     * Raised whenever searchText is set; initSectionPagerAdapter consumes it by building a new
     * pager adapter and resetting it to false, so each text change rebuilds the adapter once
     * rather than on every binding pass.
     */
    @get:Bindable
    var updateAdapter = false
        set(updateAdapter) {
            field = updateAdapter
            notifyPropertyChanged(10)
        }
    private var mSecTitle: String? = ""
    var taboolaClick: MutableLiveData<String> = MutableLiveData()
    private var newsRepository : DataRepository? = null

    @get:Bindable
    var searchText = ""
        set(searchText) {
            // Any assignment, even of the same text, hides history when the text is non-empty,
            // raises updateAdapter and refreshes all bindings. For example, "" keeps history
            // visible, while "rain" hides it and rebuilds the pager with "rain".
            field = searchText
            isHideHistory = field.isNotEmpty()
            updateAdapter = true
            LogUtils.LOGD("initSectionPagerAdapter1111",field)
            notifyChange()
        }

    /**
     * Section title to tags. Iteration order is the order of title rows in dataList, and
     * setHorizontalListAdapter looks tags up by that same title.
     */
    @get:Bindable
    val hashMap = LinkedHashMap<String, ArrayList<SearchTags>> ()
    var mWebUrl: String = ""

    /**
     * Called by TabLayoutMediator for each page position; the localized header array is indexed by
     * position, so it needs at least as many entries as the pager has pages.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        mTabSectionList = UiUtil.getResArrayLanguage(R.array.search_headers, NdtvApplication.getApplication())
            tab.text = mTabSectionList[position]
    }

    init{
        newsRepository = DataRepository(RetrofitInstance.getRetrofitInstance().create(ApiService::class.java))
    }


    /**
     * Groups fetched tags by desc, appending to any list already under that key, so a desc equal
     * to the saved-history title joins that section. For example, A(x), B(y), C(x) gives x:[A,C],
     * y:[B]. Each put stores a fresh list. Null input skips grouping but still rebuilds the rows.
     */
    fun addSearchHistory(data: SearchHistoryItems?) {
        data?.let {
            for (i in 0..it.size - 1) {
                if (it.get(i) != null) {
                    var list = ArrayList<SearchTags>()
                    if (hashMap.containsKey(data.get(i).desc)) {
                        list.addAll(hashMap.getValue(data.get(i).desc))
                        list.add(data.get(i))
                    } else {
                        list.add(data.get(i))
                    }

                    hashMap.put( data.get(i).desc, list)
                }
            }
        }
        rebuildDataList()
    }

    /**
     * Saved history is reloaded first, and that reload clears the map, so a refetch never
     * duplicates earlier fetched sections and history stays the first key. The network call runs
     * on the Default dispatcher, and its result is applied on Main because the map, the row list
     * and the bindable setters feed the UI. On failure or null data, only the saved-history rows
     * are rebuilt. The loader is cleared on every path.
     */
    fun downloadFeed() {
        loadSearchHistory()
        isShowLoader = true
        val url = ConfigManager.getInstance().searchTagsUrl
        if (!TextUtils.isEmpty(url)) {
            viewModelScope.launch(computationContext) {
                val result : Result<SearchHistoryItems> = newsRepository!!.getSearchHistoryList(url)
                withContext(Dispatchers.Main) {
                    if (result is Result.Success) {
                        if (result.data != null){
                            addSearchHistory(result.data)
                        } else {
                            rebuildDataList()
                        }
                    } else {
                        rebuildDataList()
                    }
                    isShowLoader = false
                }

            }
        } else {
            // Without a URL, rows are rebuilt only when saved history exists; otherwise dataList
            // keeps its earlier contents.
            if (!hashMap.isEmpty())
                rebuildDataList()
            isShowLoader = false
        }
    }

    /**
     * Clears every section, fetched ones included, and adds the saved section only when non-empty,
     * so no empty title row appears.
     */
    fun loadSearchHistory() {
        hashMap.clear()
        val mList = PreferencesManager.getInstance(getApplication<Application>()).getSearchHistoryList("search_history")
        if (mList.isNotEmpty()) {
            val sectionName = NdtvApplication.getApplication().getString(R.string.search_history)
            hashMap.put(sectionName, mList as ArrayList<SearchTags>)
        }
    }

    /**
     * Rows carry only section titles; each title row later pulls its tags through
     * setHorizontalListAdapter. The list always ends with one ad row, so with no sections it holds
     * just that row. For example, keys History and Trending give [title History, title Trending,
     * ad].
     */
    fun rebuildDataList() {
        dataList.clear()
        for (key in hashMap.keys) {
            dataList.add(SearchHistory(VIEW_TYPE_TITLE, key))
            val dataValue = hashMap.get(key)
            LogUtils.LOGD("filterList", "key $key : $dataValue")
        }
        dataList.add(SearchHistory(VIEW_TYPE_TABOOLA,""))
    }
    /**
     * Stores the tag for the view to read before signalling. A link sends event 2; otherwise the
     * tag title becomes searchText, which rebuilds the pager, then event 3 is sent and the tap is
     * logged. isHideHistory has no notifying setter, so bound views see it at the next
     * notification.
     */
    fun onItemClick(searchTags: SearchTags, context: Context) {
        this.searchTags = searchTags
        if (!TextUtils.isEmpty(searchTags.link)) {
            triggerEventToView(2)
        } else {
            searchText = searchTags.title
            LogUtils.LOGD("onItemClick","searchText   "+searchText)
            triggerEventToView(3)
            sendGA(context,searchText)
        }
        Log.d("searchTags", "${searchTags.link}")
        isHideHistory = true
    }

    /**
     * Row types used by SearchHistory entries in the vertical history list.
     */
    companion object Companion {
        val VIEW_TYPE_TITLE = 0
        val VIEW_TYPE_TABOOLA = 1
    }

    /**
     * lastPosition is captured by the callback and starts at -1, so the first selection always
     * fires event 1 and reselecting the same position does not. This method is called only when
     * the tab strip is empty, which keeps one callback per pager view.
     */
    fun pageChangeListener(mViewPager: ViewPager2) {
        Log.d(TAG, "pageChangeListener ")
        var lastPosition = -1

        mViewPager.setCurrentItem(0, true)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                triggerEventToView(0)
            }

            override fun onPageSelected(position: Int) {
                if (lastPosition != position) {
                    lastPosition = position
                    Log.d(TAG, "onPageSelected position :$position")
                    triggerEventToView(1)
                }
            }
        })
    }

    /**
     * The same tap is recorded three ways: a categorized tap event with the tag text, a Firebase
     * event with a fixed bundle, and a GA4 click event carrying the tag text.
     */
    fun sendGA(context: Context, searchText: String) {
        val category = context.getString(R.string.search_tags)
        GAAnalyticsHandler.pushTapEventAction(context, category, "Tap", searchText,"","","")
        //FA event
        val bundle = Bundle()
        bundle.putString("search_tag_click", "search_tag_click")
        val analytics = FirebaseAnalyticsHelper.getInstance(context)
        analytics?.logEvent("search_tag_click", bundle)
            GA4AnalyticsHandler.ga4ClickEvent(context, "search_tag_tapped", "search_tag", searchText)
    }

    /**
     * Attaching creates tabs from the pager adapter's page count and keeps them in sync;
     * afterwards tabCount is above zero, which is what the wiring guard in initSectionPagerAdapter
     * checks.
     */
    fun setTabText(mSlidingTabLayout: com.google.android.material.tabs.TabLayout, mViewPager: ViewPager2) {
        val tabLayoutMediator = TabLayoutMediator(mSlidingTabLayout, mViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> configureTab(tab, position) })
        tabLayoutMediator.attach()
    }

    /**
     * Does nothing unless config holds settings for the type and the feed is enabled. Organic
     * clicks with a URL are posted to taboolaClick, with postValue so any thread can deliver them,
     * and returning false keeps the SDK from opening them; all other clicks return true and stay
     * with the SDK.
     */
    fun setTaboolaAdParams(type: String, taboolaWidget: TBLClassicUnit) {
        val adSettings = ConfigManager.getInstance().getCustomAdsObj(type)
        if (adSettings != null && AdUtils.isTaboolaFeedEnabled(adSettings)) {
            LogUtils.LOGD(TAG, "Taboola Feed section id : " + type+ " type = "+adSettings.type)
            LogUtils.LOGD(TAG, "Taboola Feed pagetype : " + adSettings.pagetype+ " placement = "+adSettings.taboolaplacement
                +" pageUrl = "+adSettings.pageurl)
            taboolaWidget.setUnitExtraProperties(AdUtils.getTaboolaExtraProperties())

            taboolaWidget.getLayoutParams().height = TBLSdkDetailsHelper.getDisplayHeight(taboolaWidget.context)
            val classicPage = Taboola.getClassicPage(adSettings.pageurl, adSettings.pagetype)
            classicPage.addUnitToPage(taboolaWidget, adSettings.taboolaplacement, adSettings.mode, 2,
                object : TBLClassicListener() {
                    override fun onItemClick(placementName: String?, itemId: String?, clickUrl: String?, isOrganic: Boolean, customData: String?): Boolean {
                        if (isOrganic && !TextUtils.isEmpty(clickUrl)) {
                            taboolaClick.postValue(clickUrl!!)
                            return false
                        }
                        return true
                    }
                })
        }
    }

    /**
     * Read only when initSectionPagerAdapter builds a new pager adapter, so it reaches the pages
     * only if set before the next searchText change.
     */
    fun setWebUrl(webUrl: String) {
        this.mWebUrl = webUrl
    }

    fun setIsFromFavourites(fromFavourites: Boolean) {
        this.isFromFavourites = fromFavourites
    }
}

/**
 * Acts only when connectivity is available at bind time. The publisher name and page parameters
 * are set before fetchContent, which relies on them. Offline, the widget stays empty until it is
 * bound again.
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

/**
 * Runs whenever any of the six bound values changes. The adapter is replaced only while
 * updateAdapter is true; resetting it to false notifies again and re-runs this binding with false,
 * which stops further rebuilds. For example, searchText "cricket" raises the flag, an adapter for
 * "cricket" is built, and the flag clears. The preference flag is written on every call.
 */
@BindingAdapter("tabs", "viewModel", "childFragmentManager", "lifeCycle", "searchText", "refreshAdapter")
fun initSectionPagerAdapter(mViewPager: ViewPager2,
                            mSlidingTabLayout: TabLayout,
                            viewModel: SearchFragmentViewModel,
                            childFragmentManager: FragmentManager,
                            lifecycle: Lifecycle,
                            searchText: String,
                            updateAdapter: Boolean) {
    LogUtils.LOGD("initSectionPagerAdapter", "searchText $searchText $updateAdapter")
    if (updateAdapter) {
        mViewPager.adapter = SearchSectionPagerAdapter(childFragmentManager, lifecycle, searchText, viewModel.isFromFavourites, viewModel.mWebUrl)
        viewModel.updateAdapter = false
    }
    PreferencesManager.getInstance(NdtvApplication.getApplication()).setIsSerachTabs("is_search_tabs", true)
    // Tab wiring runs once for each tab strip, while it has no tabs, so later bindings skip it and
    // a view recreated over the retained view model is wired too. counter counts the wirings.
    if (mSlidingTabLayout.tabCount == 0) {
        viewModel.pageChangeListener(mViewPager)
        viewModel.setTabText(mSlidingTabLayout, mViewPager)
        viewModel.counter = viewModel.counter.plus(1)
    }
}

/**
 * key is the title from a section row; tags are looked up in hashMap, and an unknown key passes a
 * null list to the adapter. Tags scroll horizontally.
 */
@BindingAdapter("childListAdapter", "viewModel")
fun setHorizontalListAdapter(recyclerView: RecyclerView, key: String, viewModel: SearchFragmentViewModel) {
    val list = viewModel.hashMap.get(key) as ArrayList<SearchHistoryItems.SearchTags>?
    recyclerView.adapter = SearchHistoryAdapter(null, list, viewModel, false)
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
}

/**
 * Builds the vertical list of section and ad rows, creating a new adapter each time the binding
 * runs; the null child list and the true flag select row mode in SearchHistoryAdapter.
 */
@BindingAdapter("setHistoryAdapter", "viewModel")
fun setSearchHistoryAdapter(recyclerView: RecyclerView, dataList: MutableList<SearchHistory>?, viewModel: SearchFragmentViewModel) {
    recyclerView.adapter = SearchHistoryAdapter(dataList, null, viewModel, true)
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}
