/*
 * Shows a paged two-column grid of shorts loaded from a feed URL, and mixes ad cells into the same
 * list that the adapter draws. newInstance packs the arguments, and onCreate reads them back.
 * onViewCreated sets up the grid, the view model observers and endless scrolling. onResume and the
 * scroll listener call fetchNewsFeed, and each page comes back through the observers into
 * handleNewsFeed. That method merges the page into mNewsList without duplicates and, for users who
 * are not subscribed, may add a Taboola cell, DFP list ad cells or a banner. Placement counters
 * carry across pages and are reset on refresh, while onStop cancels the pending request and the ad
 * retries.
 */
package com.velvino.core.shorts.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.Gson
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.ui.BannerAdFragment
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.ads.util.TopAdsUtility
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Section
import com.velvino.core.io.NewsFeedHandler
import com.velvino.core.io.utils.nonNullObserve
import com.velvino.core.io.utils.reObserve
import com.velvino.core.shorts.ui.adapter.ShortsAdapter
import com.velvino.core.shorts.viewmodel.ShortsListingViewModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.adapters.SliderHolder
import com.velvino.core.utils.EndlessRecyclerViewScrollListener
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Listing screen for shorts that also receives widget clicks. Only the shorts video click opens a
 * detail screen; the other click callbacks do nothing here.
 */
class ShortsListingFragment : RecyclerViewFragment(), BaseFragment.OnClickOfNewsWidget {

    private val TAGWS = "ShortsFragment"

    private val TABOOLA_TAG = "Taboola"

    /**
     * Force-unwrapped in fetchNewsFeed, so the "url_string" argument must be present before any
     * fetch.
     */
    private var mFeedUrl: String? = null
    private var mSecPos = 0
    private var mNavigationPos = 0
    private var mSelectedDrawerPos = 0
    var mOrder: String? = null
    private var mSecTitle: String? = null
    private var mNavTitle: String? = null
    private var dfpAdsKey: String? = null
    private var mSection: Section? = null
    private var webUrl: String? = null
    private var pageView: String? = null

    private val AD_BANNER_CONTENT_URL = "www.velvino.com/shorts"
    /**
     * Set once a banner load has started, so that onResume and handleNewsFeed do not start another
     * one. It is cleared in onPause, so the next resume can load a banner again.
     */
    private var mISBannerAdIScalled: Boolean = false

    private var showTaboolaBottom = false
    private var mBottomBannerEnabled = false

    private var mTopAdsHandler: Handler? = null
    private var mTopAdsRunnable: Runnable? = null
    private var mStripAdsId: String? = null
    private var mIsAdsCalled = false
    /**
     * Attempt counter for the banner retry in loadBannerAds. It starts at 1 and grows by one per
     * delayed retry, which gives delays of 1, 2, 3 and 4 seconds.
     */
    private var mCountBottomAds = 1
    private var mBottomAdsHandler: Handler? = null
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private var mAdapter: ShortsAdapter? = null
    /**
     * The one list that holds both news and ad cells. The same instance is handed to
     * ShortsAdapter, so inserts and removals here change what the grid shows. Every ad index below
     * refers to this list.
     */
    private val mNewsList = Collections.synchronizedList(ArrayList<NewsItems>())
    private var mSectionForAdsTitle: String? = ""
    private var isTopAdsEnable: Boolean = false
    private var mCountTopAds = 1
    private var mIsAlreadyLoaded = false
    private var topAd: String? = null
    private val shortsListingViewModel by lazy { ViewModelProvider(this, mViewModelFactory)[ShortsListingViewModel::class.java] }
    /**
     * Working set used by addUniqueNews. Its insertion order keeps the first occurrence of each
     * item when duplicates are dropped.
     */
    private var mNewsHashSet: LinkedHashSet<NewsItems> = LinkedHashSet<NewsItems>()

    private var webStoriesResponse: NewsFeed? = null

    private var adCount = 0
    private var dfpListAdsCount = 0
    private var dfpApiData: Api? = null
    /**
     * Index in mNewsList where the next DFP list ad goes. It starts at the configured startAt
     * minus 1, because startAt counts from 1.
     */
    private var dfpListAdCurrentPos = 0
    private var isOnPauseCalled: Boolean = false

    /**
     * The most recent DFP ad inserted. After each page, handleNewsFeed uses its index to work out
     * where the next ad goes.
     */
    private var lastDfpAdObject: NewsItems? = null
    /**
     * Top ad cell that loadTopAds keeps at index 0 of mNewsList.
     */
    private var mNewsTopAdView: NewsItems? = null
    private var mHandler: NewsFeedHandler? = null

    private lateinit var endLessScrollListener: EndlessRecyclerViewScrollListener
    private lateinit var mStaggeredGridLayoutManager: StaggeredGridLayoutManager

    companion object {
        @JvmStatic
        fun newInstance(
            url: String?, position:
            Int, title: String?, order: String?, navigationPos: Int, type: String?,
            selectedDrawerPos: Int, enableTaboolaAds: Boolean,
            topAdUnit: String?, webUrl: String?,
            pageView: String?,
        ): Fragment {
            // Each key written here is read back under the same name in readArguments, so both
            // sides must change together.
            val fragment: Fragment = ShortsListingFragment()
            val args = Bundle()
            args.putString("url_string", url)
            args.putInt("section_position", position)
            args.putString("section_name", title)
            args.putString("order", order)
            args.putInt("navigation_position", navigationPos)
            args.putString("type", type)
            args.putInt("current_drawer_pos", selectedDrawerPos)
            args.putString("ad_unit_id", topAdUnit)
            args.putString("web_url", webUrl)
            args.putString("page_view", pageView)
            args.putBoolean("showtaboola", enableTaboolaAds)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is attached here, and mPageNum is reset so the first fetch asks for page 1.
        setNewsAdapter()
        enableSwipeToRefresh(true)
        mPageNum = 1

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (activity != null) {
                // The host must implement BannerAdFragment.AdListener. Any failure of this cast is
                // rethrown as a ClassCastException that names the required interface.
                mAdUpdateListener = context as BannerAdFragment.AdListener
            }
        } catch (e: Exception) {
            throw ClassCastException("Implement " + BannerAdFragment.AdListener::class.java.simpleName)
        }
        try {
            // Unlike the ad listener, a failed cast here is only logged. mDetailActiivtyListner
            // may then be null, and the click handler checks for that.
            mDetailActiivtyListner = activity as BaseFragment.OnAddDetailActivityListener?
        } catch (exception: ClassCastException) {
            LogUtils.LOGD(
                ShortsListingFragment::class.java.name,
                exception.message
            )
        }
    }

    override fun onClickDismiss() {

    }

    override fun onClickOfShortsVideoWidget(
        widgetTitle: String?,
        sublist: List<NewsItems?>?,
        newsItems: NewsItems?,
        widgetType: String?,
        view: android.view.View?,
        pos: Int
    ) {

        if (mDetailActiivtyListner != null) {
            // Subscribed users get the list and position unchanged. Everyone else gets a copy with
            // ad cells removed.
            if (PreferencesManager.getInstance(activity).isSubscribedUser) {
                mDetailActiivtyListner!!
                    .onLaunchShortsDetail(
                        widgetTitle,
                        sublist,
                        newsItems,
                        widgetType,
                        view,
                        pos,
                        mNavigationPos,
                        mSecPos,
                        false,
                        false,
                        false,
                        mSelectedDrawerPos
                    )
            } else {
                // The position is looked up again in the filtered list, so that it points at the
                // tapped item after the ads before it are gone.
                val removedAdsSublist = removeAdsFromList(sublist)
                mDetailActiivtyListner!!
                    .onLaunchShortsDetail(
                        widgetTitle,
                        removeAdsFromList(removedAdsSublist),
                        newsItems,
                        widgetType,
                        view,
                        removedAdsSublist.indexOf(newsItems),
                        mNavigationPos,
                        mSecPos,
                        false,
                        false,
                        false,
                        mSelectedDrawerPos
                    )
            }
        }
    }

    /**
     * Clicks on these widget kinds are not handled in this listing.
     */
    override fun onClickOfOnePlusTwo(
        widgetTitle: String?,
        sublist: List<NewsItems?>?,
        newsItems: NewsItems?,
        widgetType: String?,
        view: android.view.View?,
        pos: Int,
        gaWidgetType: String?
    ) {
    }

    override fun onClickOfWebStoryWidget(
        widgetTitle: String?,
        sublist: List<NewsItems?>?,
        newsItems: NewsItems?,
        widgetType: String?,
        view: android.view.View?,
        pos: Int
    ) {
    }

    override fun onClickOfNewsThreeImage(
        widgetTitle: String?,
        sublist: List<NewsItems?>?,
        newsItems: NewsItems?,
        widgetType: String?,
        view: android.view.View?,
        pos: Int,
        regrexString: String?
    ) {
    }

    override fun onClickOfNewsTrending(
        widgetTitle: String?,
        sublist: List<NewsItems?>?,
        newsItems: NewsItems?,
        widgetType: String?,
        view: android.view.View?,
        pos: Int,
        list: List<NewsItems?>,
        gaWidgetType: String?
    ) {
    }

    /**
     * Adds a Taboola cell at adPosition, but only when the section has an enabled Taboola feed and
     * createTaboolaAd returns a cell.
     */
    private fun insertTaboolaAd(adPosition: Int) {
        val taboolaAd = createTaboolaAd()
        taboolaAd?.let {
            if (isFragmentVisible) {
                // Any Taboola cell already at this index is removed first, so calling this again
                // for the same index replaces the cell rather than stacking a second one.
                removeTaboolaAdAt(adPosition)
                // The cell is never added to an empty list. The index must also be no greater than
                // the list size, as List.add requires.
                if (mNewsList.size > 0) {
                    mNewsList.add(adPosition, taboolaAd)
                    LogUtils.LOGD(TABOOLA_TAG, " Ad Inserted " + mSecTitle + mNewsList[adPosition].title + "Size:" + mNewsList.size)
                }

            }

        }
    }

    private fun removeTaboolaAdAt(adPos: Int) {
        if (mNewsList.size > 0 && adPos < mNewsList.size) {
            val itemType = mNewsList[adPos].itemType
            // Only item types 1003 and 1004 are removed. Type 1003 is what createTaboolaAd sets,
            // so a news item at this index is left in place.
            if (itemType == 1003 || itemType == 1004) {
                mNewsList.removeAt(adPos)
            }
        }
    }

    private fun removeAdsFromList(newsList: List<NewsItems?>?): List<NewsItems> {
        // Makes a separate copy of the list by writing it to JSON and reading it back, so the
        // removals below do not touch the caller's list.
        val newsItemsList =
            Gson().fromJson<java.util.ArrayList<NewsItems>>(
                Gson().toJson(newsList),
                object : com.google.common.reflect.TypeToken<List<NewsItems?>>() {}.type
            )

        val adsItemList = ArrayList<NewsItems>()
        // Items whose contentType is "taboola_ad_bottom" or "dfp_list_ad_item" are collected first
        // and removed afterwards. Removing them inside forEach would change the list while it is
        // being walked.
        newsItemsList!!.forEach { newsItem ->
            val contentTye = newsItem.contentType
            if (contentTye != null && contentTye.equals("taboola_ad_bottom", ignoreCase = true)
                || contentTye.equals("dfp_list_ad_item", ignoreCase = true)
            ) {
                adsItemList.add(newsItem)
            }
        }
        newsItemsList.removeAll(adsItemList)
        return newsItemsList
    }

    private fun createTaboolaAd(): NewsItems? {

        // Returns null when the section has no Taboola feed id or the config for that feed is not
        // enabled. Otherwise it returns a placeholder cell of type 1003 that carries the config
        // type.
        if (!TextUtils.isEmpty(AdUtils.getTaboolaFeedId(mSection))) {
            val api = ConfigManager.getInstance()
                .getCustomAdsObj(AdUtils.getTaboolaFeedId(mSection))
            if (AdUtils.isTaboolaFeedEnabled(api)) {
                val news = NewsItems()
                news.contentType = "taboola_ad_bottom"
                news.itemType = 1003
                news.type = api.type
                return news
            }
        }
        return null
    }


    /**
     * Stops every pending ad retry. The bottom handler drops all of its queued messages, and the
     * top handler drops only its stored runnable. Both handlers are set to null so the retries
     * start fresh next time.
     */
    private fun cancelAdHandlers() {
        hideBannerIf()
        mIsAdsCalled = false
        if(mBottomAdsHandler != null){
            mBottomAdsHandler!!.removeCallbacksAndMessages(null)
            mBottomAdsHandler = null
        }
        if (mTopAdsHandler != null) {
            if (mTopAdsRunnable != null) {
                mTopAdsHandler!!.removeCallbacks(mTopAdsRunnable!!)
            }
            mTopAdsHandler = null
            mTopAdsRunnable = null
        }
    }

    // Removes an existing DFP list ad at the given position
    private fun removeListAdAt(adPos: Int) {
        // Only cells of item type 1005 are removed, so inserting a DFP ad again at the same index
        // replaces the earlier ad.
        if (mNewsList.size > 0 && adPos < mNewsList.size) {
            val itemType = mNewsList[adPos].itemType
            if (itemType == 1005) {
                mNewsList.removeAt(adPos)
            }
        }
    }

    /**
     * mIsAlreadyLoaded is set before the request so onResume will not start it again. The result
     * arrives later through the observers in observeViewModel.
     */
    fun fetchNewsFeed() {
        mIsLoading = true
        mIsAlreadyLoaded = true
        shortsListingViewModel.fetchNewsFeedForShorts(mFeedUrl!!, mPageNum, UrlUtils.getDefaultPageSize())
        LogUtils.LOGD(
            TAGWS,
            "$mFeedUrl -- Request sent to download :$mSecTitle section : $mNavTitle/$mSecTitle"
        )
    }

    /**
     * Push Screen View : Analytics
     */
    private fun pushScreenView() {
        // The screen name is the navigation title and the section title joined by " - ", for
        // example "Home - Shorts". GA4 also gets isOnPauseCalled.
        val detailScreen = "$mNavTitle - $mSecTitle"
        GAAnalyticsHandler.pushScreenView(requireContext(), detailScreen, "")
        GA4AnalyticsHandler.pushGA4ListScreenView(requireContext(), detailScreen, "ShortsListingFragment", mNavTitle, isOnPauseCalled)
    }

    private fun setNewsAdapter() {
        try {
            // The adapter is built only once, around mNewsList itself. Later calls pass the list
            // to updateNewsList instead.
            if (mRecyclerView.adapter == null) {
                if (activity == null) return
                mAdapter = ShortsAdapter(mNewsList, requireActivity(), this, mSecTitle, false, mNavTitle, mSecTitle)
                // Item animations are turned off for this grid.
                mRecyclerView.itemAnimator = null
                mRecyclerView.adapter = mAdapter
                mAdapter?.notifyDataSetChanged()
            } else {
                mAdapter?.updateNewsList(mNewsList)
            }
            if (mNewsList.size > 0) {
                hideHorizontalLoader()
            }
        } catch (e: Exception) {
            LogUtils.LOGD("setNewsAdapter Error", e.message)
        }
    }

    private fun setupEndlessScroll() {
        // Uses the default page size and the staggered layout manager. onLoadMore runs when
        // scrolling nears the end of the loaded items.
        endLessScrollListener = object : EndlessRecyclerViewScrollListener(UrlUtils.getDefaultPageSize(), mStaggeredGridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Triggered only when new data needs to be appended to the list
                showHorizontalLoader()
                mIsLoading = true
                // The next page is worked out from the items already held. For example, 20 items
                // with a page size of 10 gives 20 / 10 + 1 = 3. The count includes any ad cells in
                // the list.
                mPageNum = if (mNewsList.size > 0) {
                    mNewsList.size / ConfigManager.getInstance().deafaultPageSize + 1
                } else {
                    mPageNum + 1
                }
                LogUtils.LOGD(
                    TAGWS,
                    "Fetch Next Page, Page No :${mPageNum}Total Pages:$mTotalPageCount" + "list size :" + mNewsList.size
                )
                bIsListLoading = true
                fetchNewsFeed()
            }
        }
        endLessScrollListener.resetState()
        mRecyclerView.addOnScrollListener(endLessScrollListener)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        // Banner state, strip ad id and ad mode are set up before any view exists. This lets
        // onResume and handleNewsFeed choose the right ad path.
        mISBannerAdIScalled = false
        (activity as BaseActivity).enableBackButton(false)
        isTopAdsEnable = AdUtils.isStripAdsEnabled()
        if (isTopAdsEnable) {
            mStripAdsId = AdUtils.getStripAdsId()
        }
        mIsLoading = true
        // The lazy view model reads this factory, so it must be set before shortsListingViewModel
        // is first used in onViewCreated.
        mViewModelFactory = defaultViewModelProviderFactory
        extractAdsStatusData()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two columns laid out vertically, and setHasFixedSize(true) is set on the RecyclerView.
        mStaggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRecyclerView.layoutManager = mStaggeredGridLayoutManager
        mRecyclerView.setHasFixedSize(true)
        // Copies the existing layout params and adds a 10-pixel bottom margin, since
        // MarginLayoutParams takes pixels.
        val layoutParams = ViewGroup.MarginLayoutParams(mRecyclerView.layoutParams)
        layoutParams.setMargins(0, 0, 0, 10)
        mRecyclerView.layoutParams = layoutParams

        observeViewModel()

        setupEndlessScroll()
        if (activity is HomeActivity) {
            (activity as HomeActivity).hideLatestStoryPill()
        }
    }

    fun showNetworkError() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showNetworkDialogue(resources.getString(R.string.network_timeout_msg))
        }
    }

    fun loadBannerAds() {
        // Returns while the lifecycle is INITIALIZED or DESTROYED, the only states ordered at or
        // below INITIALIZED. This also stops delayed retries from running after destruction.
        if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) <= 0) {
            return
        }

        // A fragment created with a top ad unit id never loads this banner.
        if (!TextUtils.isEmpty(topAd)) {
            return
        }

        mISBannerAdIScalled = true
        // With items present, the banner loads straight away and the retry count goes back to 1.
        if (mNewsList.size > 0) {
            mBottomAdsHandler = null
            loadBannerAd(mNavigationPos, mSecPos, AD_BANNER_CONTENT_URL, false, -1, false, false, false)
            mCountBottomAds = 1
        } else {
            // With an empty list, the call retries itself up to four times, after 1, 2, 3 and 4
            // seconds. If the list is still empty after that, no banner is loaded.
            if (mCountBottomAds < 5) {
                mBottomAdsHandler = Handler()
                mBottomAdsHandler!!.postDelayed({ loadBannerAds() }, (1000 * mCountBottomAds).toLong())
                ++mCountBottomAds
            }
        }
    }

    override fun onRefreshData() {
        // Drops earlier items from the set so the reloaded first page is not treated as
        // duplicates.
        mNewsHashSet = LinkedHashSet()
        mNewsHashSet.clear()
        if (NetworkUtil.isInternetOn(activity)) {
            mPageNum = 1
            dfpListAdsCount = 0
            // DFP placement starts again at the configured first position, as on the first load.
            dfpApiData?.let {
                dfpListAdCurrentPos = it.startAt - 1
            }
            mHandler = null
            clearNewsList()
            hideBannerIf()
            showHorizontalLoader()
            bIsListLoading = true
            // Resets the endless scroll listener so that loading pages again starts from the top.
            endLessScrollListener.resetState()
            fetchNewsFeed()
        } else {
            disableSwipeToRefresh()
            UiUtil.showToastS(resources.getString(R.string.no_network_message))
        }
    }

    fun observeViewModel(){
        // Error and success arrive as one-shot events. consume() is called only while the event is
        // unconsumed, so an observer that receives the same state again does not repeat the toast
        // or append the same page twice.
        reObserve(shortsListingViewModel.uiState, this) { uiModel->
            run {
                if (uiModel.showProgress) enableSwipeToRefresh() else disableSwipeToRefresh()
                uiModel.showError?.let { event ->
                    if (!event.consumed) {
                        event.consume()?.let {
                            showNetworkError()
                        }
                    }
                }
                uiModel.showSuccess?.let { event ->
                    if (!event.consumed) {
                        event.consume()?.let {
                            handleNewsFeed(it)
                        }
                    }
                }
            }
        }

        // Web story responses take the same path as normal pages through handleNewsFeed.
        reObserve(shortsListingViewModel.webStoriesModel, this) { newsFeed: NewsFeed ->
            webStoriesResponse = newsFeed
            handleNewsFeed(webStoriesResponse)
        }

        //reFetching
        nonNullObserve(shortsListingViewModel.reFetchingState, this) {
            fetchNewsFeed()
        }
        //Error msg
        reObserve(shortsListingViewModel.showError, this) { errMsg: String ->
            UiUtil.showToastS(errMsg)
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing below runs without a config manager, including the first fetch.
        if (ConfigManager.getInstance() == null) return

        val mNavigationStructure = ConfigManager.getInstance().getNavigation(mNavigationPos)
        if (activity != null && activity is BaseActivity && mNavigationStructure != null) {
            (activity as BaseActivity).hideShowSearchView(mNavigationStructure.title)
            (activity as BaseActivity).enableBackButton(false)
        }
        // chartbeat page view
        if (!TextUtils.isEmpty(webUrl)) {
            ChartBeatAnalyticsHandler.pushScreenView(activity, webUrl, pageView)
        }

        // Fetches only the first time. Later resumes keep the list already loaded.
        if (!mIsAlreadyLoaded) {
            showHorizontalLoader()
            bIsListLoading = true
            fetchNewsFeed()
        }
        // Ads are retried on resume only when there are items to place them among. DFP takes
        // priority over the banner.
        if (mNewsList.size > 0) {
            if (mDFPAdsEnabled) {
                LogUtils.LOGD(TAG, "DFP List Ads load initiated ")
                loadDfpListAds()
            } else if (mBottomBannerEnabled && !mISBannerAdIScalled) {
                LogUtils.LOGD(TAG, "Banner Ads load initiated ")
                loadBannerAds()
            }
        }
        pushScreenView()
        isOnPauseCalled = false
        bIsViewVisible = true
        LogUtils.LOGD(TAGWS, "onResume Called")
    }

    private fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            mFeedUrl = arguments.getString("url_string")
            mSecTitle = arguments.getString("section_name")
            mOrder = arguments.getString("order")
            mSelectedDrawerPos = arguments.getInt("current_drawer_pos")
            mSecPos = arguments.getInt("section_position")
            mNavigationPos = arguments.getInt("navigation_position")
            showTaboolaBottom = arguments.getBoolean("showtaboola")
            topAd = arguments.getString("ad_unit_id")
            webUrl = arguments.getString("web_url")
            pageView = arguments.getString("page_view")
            if (ConfigManager.getInstance() != null) {
                mNavTitle = ConfigManager.getInstance().configuration.getNavTilte(mNavigationPos)
            }
        }
        // The section is looked up by section and navigation position. mSectionForAdsTitle is the
        // title that loadTopAds matches against the selected sections.
        if (ConfigManager.getInstance().getSection(mSecPos, mNavigationPos) != null) {
            mSection = ConfigManager.getInstance().getSection(mSecPos, mNavigationPos)
            mSectionForAdsTitle = mSection?.title
            LogUtils.LOGD(TAGWS, "ADS TITLE :$mSectionForAdsTitle")
        }
    }

    private var mDFPAdsEnabled = false

    /**
     * True while the view is marked visible, or whenever the lifecycle is at least CREATED.
     */
    private val isFragmentVisible: Boolean
        get() = bIsViewVisible || lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    fun extractAdsStatusData() {
        // Subscribed users get neither list ads nor a banner, whatever the config says.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).isSubscribedUser) {
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
            return
        }

        val status = AdUtils.getBannerDfpAdsStatusOnList()

        // A status of "1" selects DFP cells inside the list, "2" selects a bottom banner, and any
        // other value, empty included, turns both off.
        if (!TextUtils.isEmpty(status) && status.equals("1", ignoreCase = true)) {
            //DFP cell
            mDFPAdsEnabled = true
            mBottomBannerEnabled = false
            dfpAdsKey = getDfpAdsKey(mNavigationPos, mSection)
            dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey)
            dfpApiData?.let {
                // startAt counts from 1, so a startAt of 3 puts the first ad at index 2.
                dfpListAdCurrentPos = it.startAt!! - 1
            }
            setListDfpAdFrequency(dfpAdsKey)
            LogUtils.LOGD(TAG, "DFP List Ads : DFP enabled $dfpAdsKey")
        } else if (!TextUtils.isEmpty(status) && status.equals("2", ignoreCase = true)) {
            LogUtils.LOGD(TAG, "DFP List Ads : Banner enabled")
            mBottomBannerEnabled = true
            mDFPAdsEnabled = false
        } else {
            LogUtils.LOGD(TAG, "DFP List Ads : Both Disabled")
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
        }
    }

    /**
     * Chooses the ad config key in this order: the section's child id, then the navigation's
     * parent id, then "Default-listing-300x250" when both are empty.
     */
    private fun getDfpAdsKey(position: Int, section: Section?): String? {
        var adsKey = section?.dfpAdsChildId
        if (TextUtils.isEmpty(adsKey)) {
            adsKey = ConfigManager.getInstance().getNavigation(position).dfpAdsParentId
            if (TextUtils.isEmpty(adsKey)) {
                adsKey = "Default-listing-300x250"
            }
        }
        return adsKey
    }

    /**
     * Inserts DFP list ads into the news list at the configured positions.
     * The ad url and pub url lists come as comma separated values.
     */
    private fun loadDfpListAds() {
        LogUtils.LOGD(TAG, "DFP List API_DATA : $dfpApiData")

        // Nothing is inserted without ad config and a URL. Both the URL list and the pub URL list
        // must be non-empty.
        if (dfpApiData == null || TextUtils.isEmpty(dfpApiData?.url)) {
            return
        }

        LogUtils.LOGD(TAG, "DFP List Ads Section : $mSectionForAdsTitle")

        val adsFrequency = dfpApiData!!.adsFrequency
        val dfpUrls = dfpApiData!!.url
        val dfpPubUrls = dfpApiData!!.pubUrl
        if (TextUtils.isEmpty(dfpUrls) || TextUtils.isEmpty(dfpPubUrls)) {
            return
        }

        // The two lists are matched by index, so the nth ad uses the nth entry of each.
        val dfpUrlsArr = dfpUrls!!.split(",").toTypedArray()
        val dfpPubUrlsArr = dfpPubUrls!!.split(",").toTypedArray()

        //traversing the feed news
        LogUtils.LOGD(TAG, "List Ads NewsList Size Before DFP:" + mNewsList.size)
        // The loop covers only the indexes that existed before this call. Ads inserted during the
        // loop shift later items up, but the bound stays the same.
        val feedSize = mNewsList.size
        for (newsListPos in 0 until feedSize) {
            // Each ad uses up one URL entry. Once all are used, no more ads are placed on this or
            // any later page until the counter is reset.
            if (dfpListAdsCount >= dfpUrlsArr.size) { //DFP url list exhausted
                LogUtils.LOGD(TAG, "DFP List Ads Exhausted :" + dfpUrlsArr.size + " counter : " + dfpListAdsCount)
                break
            }

            //if the position is equal to current selected position
            if (newsListPos == dfpListAdCurrentPos) {
                LogUtils.LOGD(
                    TAG,
                    "DFP List Ads pos & url :" + dfpListAdsCount + " size  " + dfpUrlsArr[dfpListAdsCount] + dfpPubUrlsArr[dfpListAdsCount]
                )

                val apsDivId: String?
                apsDivId = if (dfpListAdCurrentPos < (dfpApiData?.startAt ?: 0)) {
                    activity?.resources?.getString(R.string.aps_ron_300x250_atf)
                } else {
                    activity?.resources?.getString(R.string.aps_ron_300x250_btf)
                }

                //create news items for dfp list ad
                val newsItem: NewsItems? =
                    TaboolaDFPAdsManager.getNewsInstance().createNewsItemForDFPListAds(
                        dfpUrlsArr[dfpListAdsCount],
                        dfpPubUrlsArr[dfpListAdsCount],
                        apsDivId
                    )

                if (newsItem != null) {
                    lastDfpAdObject = newsItem
                    // Any type-1005 cell already at this index is dropped before the new one is
                    // added, so an ad is not doubled when ads are loaded again.
                    removeListAdAt(dfpListAdCurrentPos)
                    mNewsList.add(dfpListAdCurrentPos, newsItem)
                    mAdapter?.notifyItemInserted(dfpListAdCurrentPos)
                    LogUtils.LOGD(TAG, "List Ads inserted at :$dfpListAdCurrentPos")
                    // Advancing by adsFrequency sets the next slot. When the loop reaches that
                    // index it places another ad, as long as URL entries remain.
                    dfpListAdsCount++
                    dfpListAdCurrentPos += adsFrequency
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list is shared with the adapter, so clearing it here empties what the adapter holds
        // as well.
        mNewsList.clear()
    }

    override fun onPause() {
        super.onPause()
        mISBannerAdIScalled = false
        bIsViewVisible = false
        // isOnPauseCalled becomes true only if the host activity's lifecycle reads STARTED at this
        // moment. pushScreenView passes it to GA4 on the next resume.
        if (activity != null && requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }

        SliderHolder.clearProgressbar()
    }

    override fun onStop() {
        super.onStop()
        // Cancels the in-flight feed request, then stops the ad retries and hides the banner.
        if (mHandler != null) {
            mHandler?.cancelRequest()
        }
        cancelAdHandlers()
    }

    /**
     * Appends the page, then rebuilds mNewsList from a LinkedHashSet. Items equal to one already
     * present are dropped, and order follows first appearance.
     */
    private fun addUniqueNews(newsList: ArrayList<NewsItems>) {
        //Adding Unique News to prefent Duplication
        mNewsList.addAll(newsList)
        mNewsHashSet.clear()
        mNewsHashSet.addAll(mNewsList)
        mNewsList.clear()
        mNewsList.addAll(mNewsHashSet)
    }

    fun handleNewsFeed(newsFeed: NewsFeed?){
        bIsListLoading = false
        mIsLoading = false
        // The feed must not be null. Its total is given to the scroll listener, which uses it to
        // decide whether there are more pages.
        mTotalPageCount = newsFeed!!.total
        val newsItemList = newsFeed.results
        endLessScrollListener.setTotalCount(mTotalPageCount)
        // An empty page changes nothing in the list. It only hides the loader.
        if (newsItemList.isNullOrEmpty()) {
            hideHorizontalLoader()
            return
        }
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).isSubscribedUser) {
            addUniqueNews(newsItemList as ArrayList<NewsItems>)
        } else {
            if (showTaboolaBottom) {
                // The size is taken before merging. For a first page of 10 items, the Taboola cell
                // goes in at index 10, right after those items.
                val position = newsItemList.size
                addUniqueNews(newsItemList as ArrayList<NewsItems>)
                insertTaboolaAd(position)
            } else {
                addUniqueNews(newsItemList as ArrayList<NewsItems>)
            }

            // Ads are added only for users who are not subscribed. DFP takes priority, and the
            // banner loads at most once until onPause clears its flag.
            if (mNewsList.size > 0) {
                if (mDFPAdsEnabled) {
                    //DFP list cell view
                    loadDfpListAds()
                } else if (mBottomBannerEnabled && !mISBannerAdIScalled) {
                    //Banner view
                    loadBannerAds()
                }
            }
        }

        // An empty list after merging is shown as a network error rather than an empty grid.
        if (mNewsList.size > 0) {
            setNewsAdapter()
        } else
            showNetworkError()

        if (mNewsList.size > 0) {
            // The next DFP slot is set from where the last ad now sits, plus dfpAdFrequency. This
            // keeps the spacing even after dedupe or inserts have moved items.
            lastDfpAdObject?.let {
                val index = findItemPositionInNewsList(mNewsList, it)
                dfpListAdCurrentPos = index + dfpAdFrequency
            }
        }
        hideHorizontalLoader()
    }

    override fun clearNewsList() {
        // Placement counters go back to their starting values, so ads are placed again from
        // startAt on the new data.
        adCount = 0
        dfpListAdsCount = 0
        dfpApiData?.let {
            dfpListAdCurrentPos = it.startAt!! - 1
        }

        mAdapter?.let {
            // The adapter clears the shared list. Cached view holders are also discarded, so views
            // from before the refresh are not reused.
            it.clearNewsList(mNewsList)
            mRecyclerView?.recycledViewPool?.clear()
        }
    }

    private fun loadTopAds(title: String) {
        // Runs only when strip ads are on and either the given title or the section's ad title is
        // one of the selected sections.
        if (!isTopAdsEnable) return
        if (TopAdsUtility.getSelectedSection(context).contains(title) || TopAdsUtility.getSelectedSection(context).contains(mSectionForAdsTitle)) {
            var contentUrl: String? = ""
            if (mNewsList.size > 0) {
                // The first item with a non-empty device value supplies the content URL for
                // targeting.
                for (item in mNewsList) {
                    contentUrl = item.device
                    if (!TextUtils.isEmpty(contentUrl)) {
                        break
                    }
                }
                // Having items starts a real load. The retry count is reset, and mIsAdsCalled
                // stays true until the callback reports success or failure.
                mTopAdsHandler = null
                mCountTopAds = 1
                mIsAdsCalled = true
                val mNavigationStructure = ConfigManager.getInstance().getNavigation(mNavigationPos, activity)
                var navigationalTitle = ""
                if (mNavigationStructure != null && !TextUtils.isEmpty(mNavigationStructure.title)) {
                    navigationalTitle = mNavigationStructure.title
                    if (!TextUtils.isEmpty(title)) {
                        navigationalTitle = "$navigationalTitle/$title"
                    }
                }
                val c_url = contentUrl
                // The navigation title and section title are joined as "nav/title". If the
                // navigation has no title, an empty string is sent.
                TopAdsUtility.loadIMBannerAd(mStripAdsId, contentUrl, navigationalTitle, object : TopAdsUtility.AdListener {
                    override fun loadBannerAd(adView: AdManagerAdView) {
                        // Checks the section selection again when the ad arrives, since it may
                        // have changed while the request was in flight. If the section is no
                        // longer selected, the ad is dropped.
                        if (!TopAdsUtility.getSelectedSection(context).contains(title) && !TopAdsUtility.getSelectedSection(context).contains(mSectionForAdsTitle)) {
                            mNewsTopAdView = null
                            mIsAdsCalled = false
                            return
                        }
                        // An Android view can have only one parent, so the ad view is taken out of
                        // any earlier container before it is wrapped in a new cell.
                        if (adView.parent != null) {
                            (adView.parent as ViewGroup).removeView(adView)
                        }
                        mNewsTopAdView = NewsItems()
                        mNewsTopAdView?.contentType = "top_ad"
                        mNewsTopAdView?.publisherAdView = adView
                        // An existing "top_ad" cell at index 0 is replaced, so only one top ad
                        // sits at the head of the list.
                        if (mNewsList.size > 0){
                            val topAd = mNewsList[0]
                            if (topAd.contentType.equals("top_ad", ignoreCase = true)) {
                                mNewsList.removeAt(0)
                            }
                            mNewsList.add(0, mNewsTopAdView!!)
                        }
                        mIsAdsCalled = false
                    }

                    // On failure the top ad cell is cleared and an "adfail" analytics event is
                    // sent with the content URL used.
                    override fun loadBannerAdFailed() {
                        mIsAdsCalled = false
                        mNewsTopAdView = null
                        GAAnalyticsHandler.taboolaInitSuccessFailEvents(activity, "adfail", "TStopad  - Banner", "TStopad banner ad called, Content Url:$c_url")
                    }
                },activity)
            } else if (TextUtils.isEmpty(contentUrl)) {
                // This branch runs only when the list is empty. It retries twice, after 1 and then
                // 2 seconds, waiting for items to arrive.
                if (mCountTopAds < 3) {
                    mTopAdsHandler = Handler()
                    mTopAdsHandler?.postDelayed({ loadTopAds(title) }, (1000 * mCountTopAds).toLong())
                    ++mCountTopAds
                }
            }
        }
    }

    /**
     * Needs strip ads enabled and a strip ad id. The retry count is set back to 1 so that each
     * call gets the full set of retries.
     */
    override fun showTopAds() {
        if (isTopAdsEnable && !TextUtils.isEmpty(mStripAdsId)) {
            if (mCountTopAds > 1) {
                mCountTopAds = 1
            }
            loadTopAds(mSectionForAdsTitle!!)
        }
    }
}
