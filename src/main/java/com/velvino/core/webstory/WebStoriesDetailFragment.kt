/*
 * Shows a swipeable pager of story items filtered from the shared news list, opening on the item
 * the caller picked. onCreate reads the arguments and fills mNewsList; onActivityCreated then
 * builds the adapter, moves the pager to the start page, registers this fragment as its page
 * listener and calls onPageSelected once by hand for that first page. Each page selection records
 * the position, loads or shows an interstitial every configured number of swipes, pauses videos on
 * neighbouring pages and resumes the current one, and hands the selected item to the activity and
 * application. When a swipe settles, a screen view named from the item's type is pushed to
 * analytics.
 */
package com.velvino.core.webstory

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.ui.BannerAdFragment
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.ads.util.InterstitialAdHelper
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.utils.NewsBeepClickListener
import com.velvino.core.io.NewsManager
import com.velvino.core.nativedetail.ui.NativeDetailFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.NewsDetailWebFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.CrashlyticsHandler
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.views.NdtvViewPager
import com.velvino.core.webstory.adapter.WebStoriesDetailAdapter

import java.util.Locale

import unnamed.StringCompare

/**
 * Acts as the pager's own page-change listener and as a news-beep click listener, whose only
 * effect is to close this screen through the activity's back handling.
 */
class WebStoriesDetailFragment : BaseFragment(), ViewPager.OnPageChangeListener, NewsBeepClickListener {
    private var mPager: NdtvViewPager? = null
    private var mPageCount = 0
    /**
     * Counts every page selection, including the manual one made in setupAdapter, and drives the
     * interstitial frequency in onPageSelected.
     */
    private var mSwipteCount = 0
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Pager index of the selected page, which is also its index in mNewsList.
     */
    private var mCurItemPos = 0
    private var mNewsList: ArrayList<NewsItems> = ArrayList()
    private var mAdapter: WebStoriesDetailAdapter? = null
    /**
     * Start index used only when no item id in mNewsList matches mSelectedItemId.
     */
    private var mClickedPos = 0
    /**
     * Index of the selected item in the full NewsManager list, taken from its viewPosition, not
     * its pager index.
     */
    private var mCurViewPos = 0
    private var mSelectedItemId: String? = null
    private var mAdListener: BannerAdFragment.AdListener? = null
    private val TAGWS = "WebStoriesDetailFragment"
    /**
     * Assigned only in onAttach when the host is a BaseActivity; onResume and onNewsItemClicked
     * read it, so any other host type makes those calls throw.
     */
    private lateinit var mActivity: BaseActivity
    private var mNavPos = 0
    private var mSecPos = 0
    private var secTitle = ""
    var toLaunchDragDismissOverlayActivity = true
    private var mFromSearch = false
    private var isPortraitStory = false
    private var isAnyWidget = false
    private var mWidgetTitle = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting a null click listener still makes the root clickable, so taps on empty areas are
        // consumed instead of reaching views behind the fragment.
        val contentView = inflater.inflate(R.layout.fragment_webstories_detail, container, false)
        initViews(contentView)
        contentView.setOnClickListener(null)
        return contentView
    }

    fun initViews(contentView: View) {
        mPager = contentView.findViewById<View>(R.id.detail_viewpager) as NdtvViewPager
    }

    /**
     * Missing argument keys fall back to null, 0 or false. The section title is looked up by
     * (mSecPos, mNavPos) and is empty when no section exists; widget launches replace it with the
     * widget title.
     */
    fun loadArguments() {
        val arguments = arguments
        if (arguments != null) {
            mSelectedItemId = arguments.getString("newsitem_id")
            mClickedPos = arguments.getInt("starting position")
            mFromSearch = arguments.getBoolean("bool_frm_search")
            mNavPos = arguments.getInt("navigation_position")
            mSecPos = arguments.getInt("section_position")
            isPortraitStory = arguments.getBoolean("is_portrait_story", false)
            isAnyWidget = arguments.getBoolean("trending", false)
            mWidgetTitle = arguments.getString("widget_title", "")
        }
        if (ConfigManager.getInstance() != null) {
            val itemSection =
                ConfigManager.getInstance().getSection(mSecPos, mNavPos)
            secTitle = if (itemSection != null) {
                itemSection.title
            } else {
                ""
            }
        }
        if (isAnyWidget) { //Bypass for widgets
            secTitle = mWidgetTitle
        }
    }

    /**
     * Appends matching items to mNewsList without clearing it first. It stops early, leaving the
     * list as it was, when NewsManager has no list. Example: full list types ["video", "STORY",
     * "headline" with nodeType "webstory"] keeps indices 1 and 2, which become pager pages 0 and 1
     * with viewPosition 1 and 2.
     */
    fun populateNewsList() {
        if (arguments != null) {
            val fullNewsList =
                NewsManager.getInstance().newsList ?: return
            for (i in fullNewsList.indices) {
                val item = fullNewsList[i]
                // Outside search, an item is kept if its type is "story" in any case, its nodeType
                // contains "story", or its nodes text contains "story" while applink is empty or
                // "-"; from search, only items with a null contentType are kept.
                if (!mFromSearch) {
                    LogUtils.LOGD(TAGWS, "Content_Type :${item.contentType}")
                    if (item.type != null && StringCompare.equals(item.type, "story", true)) {
                        item?.viewPosition = (i)
                        mNewsList.add(item)
                    } else if (item.nodeType != null && item.nodeType.contains("story")) {
                        item?.viewPosition = (i)
                        mNewsList.add(item)
                    } else if (item.nodes != null
                        && item.nodes.toString().contains("story")
                        && (TextUtils.isEmpty(item.applink) || StringCompare.equals(
                            item.applink,
                            "-",
                            true
                        ))
                    ) {
                        item?.viewPosition = (i)
                        mNewsList.add(item)
                    }
                } else {
                    if (item.contentType == null) {
                        item?.viewPosition = (i)
                        mNewsList.add(item)
                    }
                }
            }
            // During onCreate the adapter does not exist yet, so this refresh only takes effect
            // when the list is repopulated later.
            if (null != mAdapter) {
                mAdapter!!.notifyDataSetChanged()
                mPager!!.currentItem = findSelectedPosition()
            }
        }
    }

    /**
     * Returns the first case-insensitive id match; otherwise mClickedPos, which is not checked
     * against the list size.
     */
    fun findSelectedPosition(): Int {
        for (i in mNewsList.indices) {
            if (mSelectedItemId != null && StringCompare.equals(
                    mSelectedItemId,
                    mNewsList[i].id,
                    true
                )
            ) {
                return i
            }
        }
        return mClickedPos
    }

    /**
     * Null until setupAdapter has given the pager an adapter.
     */
    val currentFragment: Fragment?
        get() {
            if (null != mAdapter && null != mPager) {
                return mAdapter!!.getCurrentFragment(mPager!!.currentItem)
            }
            return null
        }
    /**
     * Both neighbour lookups go through the adapter's getPreviousFragment with the current index
     * shifted by one, and both need the adapter and pager to be set.
     */
    val nextFragment: Fragment?
        get() {
            return mAdapter!!.getPreviousFragment(mPager!!.currentItem + 1)
        }
    val previousFragment: Fragment?
        get() {
            return mAdapter!!.getPreviousFragment(mPager!!.currentItem - 1)
        }

    val currentItemPosition: Int
        get() = mCurItemPos

    fun setCurrentPosition(currentPos: Int) {
        mCurItemPos = currentPos
    }

    val currentViewPosition: Int
        get() = mCurViewPos

    /**
     * Scans the running app processes for this process id; returns null for a null context or when
     * no entry matches.
     */
    fun getCurrentProcessName(context: Context?): String? {
        if (context == null) return null
        val mActivityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess != null && appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName
            }
        }
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Hides the overflow menu and banner ad while a story is open.
            if (context is BaseActivity) {
                mActivity = context
                mActivity.showOverflowMenu(false)
                mActivity.invalidateOptionsMenu()
                mActivity.hideIMBannerAd()
            }
            // A host that is not an AdListener throws here; the catch leaves mAdListener null and
            // skips the WebView setup below.
            mAdListener = getActivity() as BannerAdFragment.AdListener
            // On P and above, a process other than the one named after the package needs its own
            // WebView data directory suffix, which must be set before any WebView is created in
            // that process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName =
                    getCurrentProcessName(requireContext())
                if (getActivity()?.packageName != processName && processName != null) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs outside the try, so interstitial setup still happens if the steps above fail.
        if (AdUtils.isStoriesInterstitialAdsEnabled()) {
            initStoriesInterstitialAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance is not recreated on configuration change, so onCreate, and with it
        // the list filtering, runs once per fragment.
        setRetainInstance(true)
        // Arguments must be read first because mFromSearch chooses the filter in populateNewsList.
        loadArguments()
        populateNewsList()
        PreferencesManager.getInstance(getActivity())
            .setIsBackFromCommentList("back_from_comment", false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is built only after onCreate has filled mNewsList and an activity is
        // available for its Context.
        setupAdapter()
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.LOGD(TAGWS, "onDetach")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.LOGD(TAGWS, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.LOGD(TAGWS, "onDestroy")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (activity == null) return
        try {
            ApplicationUtils.hideSoftKeyboard(activity)
            LogUtils.LOGD(TAGWS, " onPageScrolled")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The pager reports every selection here, and setupAdapter also calls it once for the start
     * page.
     */
    override fun onPageSelected(position: Int) {
        mPageCount++
        mSwipteCount++
        setCurrentPosition(position)
        if (AdUtils.isStoriesInterstitialAdsEnabled()) {
            // Example with a frequency of 3: the third, sixth and ninth selections trigger; each
            // trigger loads an ad if the shared helper holds none, otherwise shows the loaded one.
            if (mSwipteCount > 0 && mSwipteCount % AdUtils.getStoriesInterstitialAdsFrequency() == 0) {
                if (InterstitialAdHelper.getInstanceForDetail().pobInterstitial == null) {
                    LogUtils.LOGD(TAG, "Interstitial Add initializing")
                    InterstitialAdHelper.getInstanceForDetail().loadPOBInterstitialAd(getActivity())
                } else {
                    LogUtils.LOGD(TAG, "Interstitial Ads show called")
                    InterstitialAdHelper.getInstanceForDetail().showPOBInterstitialAd()
                }
            }
        }
        if (mNewsList.size > 0) {
            LogUtils.LOGD(TAGWS + " onPageSelected", mNewsList[position].title.toString())
            mCurViewPos = mNewsList[position].viewPosition
        }
        val frag = currentFragment
        // Video handling applies only to these page types; pausing and resuming themselves act
        // only on NativeDetailFragment pages.
        if (frag != null && (frag is NativeDetailFragment || frag is com.velvino.core.ui.NativeAdFragment || frag is NewsDetailWebFragment)) {
            val pageCount = mPager!!.adapter!!.count
            pauseAdjacentVideos(position, pageCount)
            resumePausedVideo(frag)
        }
        // Publishes the selected item id to the activity and keeps the item in a static
        // application field for other screens.
        if (mNewsList.size > 0) {
            if (activity != null) {
                val baseActivity = activity as BaseActivity
                baseActivity.setSelectedNewsId(mNewsList[position].id)
                NdtvApplication.newsItemsTemp = mNewsList[position]
            }
        }
    }

    /**
     * Fires one screen view per settled swipe, using the position stored by onPageSelected.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            LogUtils.LOGD("$TAGWS onPageScrollStateChanged", "true")
            val currentItem = currentItemPosition
            val mAppContext = NdtvApplication.getApplication()
            try {
                if (mNewsList.size > 0) {
                    val newsItem = mNewsList[currentItem]
                    // Trims leading and trailing characters up to and including space and
                    // lowercases the result with the default locale, so " Story " matches "story".
                    val itemType: String = if (!TextUtils.isEmpty(newsItem.type))
                        newsItem.type.trim { it <= ' ' }.lowercase(Locale.getDefault())
                    else
                        ""
                    // Example: title "Rain", id "12", identifier "a" for a subscribed user gives "
                    // - Premium - Rain - 12 - a", and a story type then turns it into "News
                    // Article - Premium - Rain - 12 - a".
                    var subScreenName = " - ${newsItem.title}"
                    subScreenName = subScreenName + " - " + newsItem.id
                    subScreenName += " - " + newsItem.identifier
                    if (PreferencesManager.getInstance(mAppContext).isSubscribedUser) {
                        subScreenName = " - Premium$subScreenName"
                    }
                    when (itemType) {
                        "story" -> {
                            subScreenName = "News Article$subScreenName"
                            GAAnalyticsHandler.pushScreenView(mAppContext, subScreenName, "")
                        }

                        "video" -> {
                            subScreenName = "Video Detail $subScreenName"
                            GAAnalyticsHandler.pushScreenView(mAppContext, subScreenName, "")
                        }

                        "photo" -> {
                            subScreenName = "Photo Album$subScreenName"
                            GAAnalyticsHandler.pushScreenView(mAppContext, subScreenName, "")
                        }

                        "custom" -> {
                            // Custom items drop the premium marker and identifier and use only
                            // title and id.
                            subScreenName = "custom - ${newsItem.title} - ${newsItem.id}"
                            GAAnalyticsHandler.pushScreenView(mAppContext, subScreenName, "")
                        }

                        else -> {
                            val linktype = newsItem.nodeType
                            // Headline items are prefixed with their nodeType; every other type
                            // gets "default - ".
                            subScreenName = if (StringCompare.equals(itemType, "headline", true)) {
                                linktype + subScreenName
                            } else {
                                "default - $subScreenName"
                            }
                            GAAnalyticsHandler.pushScreenView(mAppContext, subScreenName, "")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while naming the screen, such as an index outside mNewsList, is
                // logged to Crashlytics and no screen view is sent.
                CrashlyticsHandler.getInstance().logException(e)
            }
        }
    }

    /**
     * Pauses videos on the pages either side of the new position so that only the visible page can
     * keep playing.
     */
    fun pauseAdjacentVideos(position: Int, pageCount: Int) {
        if (position < pageCount) {
            val previousFragment = previousFragment

            //Checking previous nativeDetailFragment is Instance of NativeDetailFragment
            if (previousFragment is NativeDetailFragment) previousFragment.onPauseVideoOnPageChange()
        }
        if (position < pageCount) {
            val nextFragment = nextFragment

            //Checking next nativeDetailFragment is Instance of NativeDetailFragment
            if (nextFragment is NativeDetailFragment) nextFragment.onPauseVideoOnPageChange()
        }
    }

    /**
     * Lets a NativeDetailFragment restart a video it paused when it was swiped away.
     */
    fun resumePausedVideo(frag: Fragment?) {
        if (frag != null && frag is NativeDetailFragment) // Resume the paused video
            frag.onResumePausedVideo()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.LOGD(TAGWS, "onResume")
        // Hides the toolbar, bottom menu and other activity chrome on every resume, unless the
        // activity is already finishing.
        if (!mActivity.isFinishing) {
            mActivity.hideIMBannerAd()
            mActivity.hideToolBar()
            mActivity.hideBottomMenu()
            mActivity.hideStcikyFromToolBar()
            mActivity.hideBottomContainer()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.LOGD(TAGWS, "onPause")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState)
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtils.LOGD(TAGWS, "onStop")
    }

    /**
     * Any news-beep click acts as a back press; a null pointer thrown during it is printed instead
     * of crashing.
     */
    override fun onNewsItemClicked(view: View?, id: String?, url: String?) {
        try {
            if (activity != null && !requireActivity().isFinishing) {
                mActivity.onBackPressed()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Needs both the ad unit and publishing unit ids to be non-empty. The helper instance is
     * shared, so an interstitial is created and loaded only when none exists yet.
     */
    fun initStoriesInterstitialAd() {
        val interstitialAdUnitId = AdUtils.getStoriesInterstitialUrl()
        val interstitialPublishingUnitId = AdUtils.getStoriesInterstitialPubUnitUrl()
        if (!TextUtils.isEmpty(interstitialAdUnitId) && !TextUtils.isEmpty(
                interstitialPublishingUnitId
            )
        ) {
            LogUtils.LOGD(
                TAG,
                "Web Interstitial Id: $interstitialAdUnitId , $interstitialPublishingUnitId"
            )
            if (InterstitialAdHelper.getInstanceForDetail().pobInterstitial == null) {
                LogUtils.LOGD(TAG, "Interstitial Ad initialized")
                InterstitialAdHelper.getInstanceForDetail().initPOBInterstitial(
                    requireActivity(),
                    interstitialAdUnitId,
                    interstitialPublishingUnitId,
                    false,
                    object : InterstitialAdHelper.InterstitialAdListener {
                        override fun onInterstitialAdLoaded() {
                            LogUtils.LOGD(TAG, "Ad request Loaded")
                        }

                        // Only a failed load reports to analytics; loaded and closed events are
                        // just logged.
                        override fun onInterstitialAdFailed() {
                            LogUtils.LOGD(TAG, "Ad request failed")
                            GAAnalyticsHandler.taboolaInitSuccessFailEvents(
                                activity,
                                "adfail",
                                "LaunchAd - Interstitials",
                                "Launch Interstitial on NewsDetail failed"
                            )
                        }

                        override fun onInterstitialAdClosed() {
                            LogUtils.LOGD(TAG, "Interstitial Ad closed & reinitializing")
                        }
                    })
                InterstitialAdHelper.getInstanceForDetail().loadPOBInterstitialAd(activity)
            } else {
                LogUtils.LOGD(TAG, "Interstitial Ads already initialized")
            }
        }
    }

    /**
     * The start page is set before this fragment is added as a listener, so that move does not
     * call onPageSelected here. The explicit onPageSelected call then does the first page's
     * position, ad count, video and selected-item work. No screen view is sent for the first page
     * until a scroll settles.
     */
    fun setupAdapter() {
        mAdapter = WebStoriesDetailAdapter(
            getChildFragmentManager(),
            mNewsList,
            mNavPos,
            mSecPos,
            mFromSearch,
            activity as Context,
            this
        )
        mPager!!.adapter = mAdapter
        mPager!!.currentItem = findSelectedPosition()
        mPager!!.addOnPageChangeListener(this)
        onPageSelected(findSelectedPosition())
    }
}
