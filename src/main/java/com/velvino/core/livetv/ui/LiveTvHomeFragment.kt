/*
 * Shows live TV channels as swipeable pages under a tab strip and forwards player commands to
 * whichever channel page is on screen. When the view is created, loadChannels fetches the channel
 * list from the configured "livetv-stream" API and may reorder it. It then hands the list to
 * updateSections, which builds the pager, tabs and page-change callback and picks the starting
 * channel. Every forwarding method finds the current page through childFragmentManager under the
 * tag "f" plus the pager position. When no LiveTvSectionFragment is found there, the call does
 * nothing or returns a fallback value.
 */
package com.velvino.core.livetv.ui

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvino.core.R
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.adapter.LiveTvChannelAdapter
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BackgroundVideoItem
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.ZoomOutPageTransformerNew

class LiveTvHomeFragment : BaseFragment() {

    private var horizontalProgressBar: ProgressBar? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var mViewPager: ViewPager2
    private var mSectionPosition = 0
    /**
     * Stays -1 when the argument is absent; it is passed to the channel adapter and used to look
     * up the navigation entry and its web URL in ConfigManager.
     */
    private var mNavPos = -1
    private var mAdapter: LiveTvChannelAdapter? = null
    /**
     * Holds the channels in display order; a page position indexes straight into this list for tab
     * icons, analytics and alpha updates.
     */
    private var mSection: List<LiveTvDetailNewResponse> = ArrayList()
    private var isFromDeeplink = false
    private var tabContainer: LinearLayout? = null
    /**
     * -1 marks that no page has been selected yet, so the first onPageSelected only records the
     * position and does not pause or refresh any player.
     */
    private var mPrevSelectedTabPos = -1
    /**
     * Remembers the last channel title sent to analytics so that selecting the same channel again
     * does not send another event.
     */
    private var mPrevSelectedTitle: String? = null
    private var liveTvName: String? = null
    private var title: String? = null
    private var liveTvGaType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    /**
     * The keys read here are the ones written by newInstance, so renaming either side silently
     * falls back to the defaults.
     */
    fun readArguments() {
        val bundle = arguments
        if (bundle != null) {
            mNavPos = bundle.getInt("navigation_position", -1)
            mSectionPosition = bundle.getInt("section_position")
            liveTvName = bundle.getString("live_tv_name")
            isFromDeeplink = bundle.getBoolean("is_fromDeepLinking")
            title = bundle.getString("title")
            liveTvGaType = bundle.getString("ga_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_live_tv_home, container, false)
        initViews(view)
        return view
    }

    fun initViews(view: View) {
        // The loader is tinted here before loadChannels runs; loadChannels shows and hides it
        // around the network call.
        horizontalProgressBar = view.findViewById(R.id.horizontal_loader)
        UiUtil.setColorFilter(
            requireContext(),
            horizontalProgressBar!!.indeterminateDrawable
        )
        tabContainer = view.findViewById(R.id.tabContainer)
        tabLayout = view.findViewById(R.id.sliding_tab)
        mViewPager = view.findViewById(R.id.view_pager)
        // Runs on each onCreateView, so a recreated view fetches the channel list again.
        loadChannels()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // In landscape the pager stops taking swipes and the tab strip is hidden, leaving the
        // current channel fixed; portrait restores both.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mViewPager.isUserInputEnabled = false
            if (tabContainer != null)
                tabContainer!!.visibility = View.GONE
        } else {
            mViewPager.isUserInputEnabled = true
            if (tabContainer != null)
                tabContainer!!.visibility = View.VISIBLE
        }

    }

    fun addChromeCastFragment() {
        // FragmentStateAdapter tags its page fragments "f" followed by the item id, and the
        // methods below rely on that form to reach the visible channel page.
        val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
        if (fragment is LiveTvSectionFragment) {
            fragment.addCastScreenFragment()
        }
    }

    fun dismissBottomSheet() {
        val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
        if (fragment is LiveTvSectionFragment && mAdapter != null) {
            fragment.dismissBottomSheet()
        }
    }

    /**
     * Pauses the pages on either side of the current item, so that only the newly selected channel
     * keeps playing after a swipe.
     */
    fun pauseAdjacentVideos(pos: Int, totalPages: Int) {
        if (pos < totalPages) {
            // The neighbours are looked up from mViewPager.currentItem at call time, not from pos.
            val fragment = getPreviousPageFragment()
            if (fragment != null && fragment is LiveTvSectionFragment) {
                fragment.onPauseVideoOnPageChange()
            }
        }
        if (pos < totalPages) {
            val fragment = getNextPageFragment()
            if (fragment != null && fragment is LiveTvSectionFragment) {
                fragment.onPauseVideoOnPageChange()
            }
        }
    }

    fun updateTabAlphas(sections: List<LiveTvDetailNewResponse>, selectedPosition: Int) {
        // For example, with four tabs and selectedPosition 2, tab 2 is fully opaque and tabs 0, 1
        // and 3 are drawn at 0.8 alpha.
        for (i in sections.indices) {
            val tab = tabLayout.getTabAt(i)
            val customView = tab?.customView
            if (customView != null) {
                val zoomFactor = if (i == selectedPosition) 1.0f else 0.8f
                customView.alpha = zoomFactor
            }
        }
    }

    fun enlargeTouchSlop() {
        try {
            // Reads the pager's inner RecyclerView and its touch slop through reflection on
            // private fields, because neither field is public.
            val fieldRecyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            fieldRecyclerView.isAccessible = true
            val recyclerView = fieldRecyclerView[mViewPager] as RecyclerView

            val fieldTouchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            fieldTouchSlop.isAccessible = true
            val touchSlop = fieldTouchSlop[recyclerView] as Int
            // Triples the drag distance needed before a swipe starts, for example 8 px becomes 24,
            // so vertical gestures inside a page are less likely to change channels.
            fieldTouchSlop[recyclerView] = touchSlop * 3
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    fun onNowPlayingItemClick(program: Program?) {
        if (program != null) {
            if (!TextUtils.isEmpty(program.channelName)) {
                // A channel name with no matching title moves the pager to the first channel.
                val pos = indexOfChannel(mSection, program.channelName)
                mViewPager.setCurrentItem(pos, true)
                // This lookup runs after setCurrentItem, so it reaches the page that was just
                // selected.
                val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
                if (fragment is LiveTvSectionFragment) {
                    fragment.refreshPlayer()
                }
            }
        }
    }

    fun getPreviousPageFragment(): Fragment? {
        // At the first page this looks for "f-1", and past the last page for an unknown tag; both
        // return null.
        return childFragmentManager.findFragmentByTag("f" + (mViewPager.currentItem - 1))
    }

    fun getNextPageFragment(): Fragment? {
        return childFragmentManager.findFragmentByTag("f" + (mViewPager.currentItem + 1))
    }

    // Falls back to the first channel when no title matches.
    fun indexOfChannel(sections: List<LiveTvDetailNewResponse>, landingChannelName: String?): Int {
        var index = 0
        for (section in sections) {
            // The match ignores case, so "sports" finds a section titled "Sports"; a null name
            // matches no section.
            if (section.title.equals(landingChannelName, ignoreCase = true)) {
                return index
            }
            index++
        }
        return 0
    }

    fun updateSections(sections: List<LiveTvDetailNewResponse>) {
        // The list is stored before the isAdded check, so configureTab and the page callback read
        // the same list even when the fragment is detached and the pager is not built.
        mSection = sections
        if (!isAdded) return

        mViewPager.setPageTransformer(ZoomOutPageTransformerNew())
        mAdapter = LiveTvChannelAdapter(
            childFragmentManager,
            this.lifecycle,
            mSection, mNavPos, liveTvGaType
        )
        mViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A new adapter is created on each call, which replaces the pages built from any earlier
        // list.
        mViewPager.adapter = mAdapter
        enlargeTouchSlop()
        // The mediator creates one tab per adapter item and fills each tab through configureTab
        // with that tab's position.
        TabLayoutMediator(
            tabLayout, mViewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(
                this,
                tab,
                position
            )
        }.attach()
        tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.red_card
            )
        )
        // Up to four channels share the tab width; a fifth or later channel switches the tab strip
        // to scrolling.
        if (mSection.isNotEmpty() && mSection.size > 4) {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (mPrevSelectedTabPos == -1) mPrevSelectedTabPos = position
                // Pausing and refreshing run only when the position really changes; alpha updates
                // and analytics run on every selection.
                if (mPrevSelectedTabPos != position) {
                    val fragment =
                        childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
                    if (fragment is LiveTvSectionFragment && mAdapter != null) {
                        val totalPages = mAdapter!!.itemCount
                        pauseAdjacentVideos(position, totalPages)
                        fragment.resetScroll()
                        fragment.refreshPlayer()
                    }
                }
                updateTabAlphas(mSection, position)
                // The position comes from the pager, so mSection must have at least as many
                // entries as the adapter has pages.
                sendToAnalytics(mSection[position].title, mSection[position].link)
                mPrevSelectedTabPos = position
            }
        })


        // The channel named in the arguments wins over the navigation default; without either, the
        // pager stays on position 0.
        if (mSection.isNotEmpty() && !TextUtils.isEmpty(liveTvName)) {
            val pos = indexOfChannel(mSection, liveTvName!!)
            // Jumps without animation, so the starting channel appears directly and the page
            // transformer does not play.
            mViewPager.setCurrentItem(pos, false)
        } else {
            val navigationBO: Navigation? =
                ConfigManager.getInstance().getNavigation(mNavPos)
            if (mSection.isNotEmpty() && navigationBO != null && !TextUtils.isEmpty(navigationBO.defaultChannel)
            ) {
                val pos = indexOfChannel(mSection, navigationBO.defaultChannel)
                mViewPager.setCurrentItem(pos, false)
            }

        }
    }

    /**
     * Passes the current programme title and image to the visible channel page only.
     */
    fun nowPlayingVideo(nowPlayingProgramTitle: String, showImage: String) {
        val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
        if (fragment is LiveTvSectionFragment) {
            fragment.setNowPlayingVideoTitle(nowPlayingProgramTitle, showImage)
        }
    }

    fun releaseVideoPlayer(){
        val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
        if (fragment is LiveTvSectionFragment) {
            fragment.releaseVideoPlayer()
        }
    }

    fun selectLiveTvVideoQuality() {
        val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
        if (fragment is LiveTvSectionFragment) {
            fragment.selectLiveTvVideoQuality()
        }
    }

    fun showLoader() {
        if (horizontalProgressBar != null) horizontalProgressBar!!.visibility = View.VISIBLE
    }

    fun hideLoader() {
        if (horizontalProgressBar != null) horizontalProgressBar!!.visibility = View.GONE
    }

    /**
     * The stream list URL comes from the custom API config; if it is missing or empty, only the
     * error toast is shown.
     */
    fun loadChannels() {
        val customApi =
            ConfigManager.getInstance().getCustomApiObj("livetv-stream")
        if (customApi != null && !TextUtils.isEmpty(customApi.url)) {
            showLoader()
            val liveTvUrlDetails = LiveTvUrlDetails()
            liveTvUrlDetails.getLiveTvChannelList(
                customApi.url!!,
                object : LiveTvUrlDetails.LiveTvCallbacks {
                    // The activity check keeps resources from being read once the fragment has
                    // left its activity.
                    override fun onError(e: Exception) {
                        hideLoader()
                        if (activity != null) {
                            UiUtil.showToastS(resources.getString(R.string.login_error_msg))
                        }
                    }

                    override fun onSuccess(sections: List<LiveTvDetailNewResponse>) {
                        hideLoader()
                        if (sections.isNotEmpty()) {
                            // channelorder is a comma-separated list of titles; an empty or
                            // missing value keeps the API order.
                            val channelOrderString: String? = customApi.channelorder
                            if (channelOrderString.isNullOrEmpty()) {
                                updateSections(sections)
                            } else {
                                // The split does not trim, so "B, A" gives " A", which matches no
                                // title; the comparison below is also case-sensitive.
                                val categoriesList = channelOrderString.split(",").toMutableList()
                                if (categoriesList.isNotEmpty()) {
                                    val channelsList = sections.toMutableList()
                                    val orderedChannelsList =
                                        mutableListOf<LiveTvDetailNewResponse>()
                                    var counter = 0
                                    for (i in categoriesList.indices) {
                                        for (j in channelsList.indices) {
                                            // Each matched channel is removed from channelsList,
                                            // so a channel is placed at most once, and a title
                                            // repeated in the order list adds nothing the second
                                            // time.
                                            if (categoriesList[i] == channelsList[j].title) {
                                                val channel = channelsList[j]
                                                channelsList.removeAt(j)
                                                orderedChannelsList.add(counter++, channel)
                                                break
                                            }
                                        }
                                    }
                                    // Channels left over after matching are merged into the
                                    // ordered list.
                                    if (channelsList.isNotEmpty()) {
                                        // Example: order "B,A" with channels A, B, C, D gives B,
                                        // A, then C and D are inserted before the last entry,
                                        // giving B, C, D, A; with order "B" only, the result is B,
                                        // A, C, D.
                                        if (orderedChannelsList.size > 1) {
                                            orderedChannelsList.addAll(
                                                orderedChannelsList.size - 1,
                                                channelsList
                                            )
                                        } else {
                                            orderedChannelsList.addAll(channelsList)
                                        }
                                    }
                                    updateSections(orderedChannelsList)
                                } else {
                                    updateSections(sections)
                                }
                            }
                        } else {
                            if (activity != null) {
                                UiUtil.showToastS(resources.getString(R.string.login_error_msg))
                            }
                        }
                    }
                })
        } else {
            if (activity != null) {
                UiUtil.showToastS(resources.getString(R.string.login_error_msg))
            }
        }
    }

    /**
     * Sends a screen view to three analytics handlers each time a channel is selected.
     */
    fun sendToAnalytics(subTitle: String, webUrl: String?) {
        // Selecting the channel already reported returns early; an empty title never counts as a
        // repeat.
        if (!TextUtils.isEmpty(mPrevSelectedTitle) && !TextUtils.isEmpty(subTitle) && mPrevSelectedTitle == subTitle)
            return
        mPrevSelectedTitle = subTitle
        if (activity != null) {

            // With title "Live TV" and subTitle "News" this gives "Live TV - News"; a null title
            // shows up as "null - News".
            val screenName: String = "$title - $subTitle"
            GAAnalyticsHandler.pushScreenView(activity, screenName, "")
            GA4AnalyticsHandler.pushGA4ListScreenView(
                requireContext(),
                screenName,
                "LiveTvHomeFragment",
                title, false
            )


            // The event action joins the channel title to a fixed prefix, for example
            // "livetv_News", and the event is always sent as a "Play".
            val action = "livetv_$subTitle"
            val playVideoCentralLabel = subTitle
            val playPauseCentralLabel = "Live TV"
            GA4AnalyticsHandler.playPauseVideoEvents(
                requireContext(),
                action,
                "Play",
                playVideoCentralLabel,
                playPauseCentralLabel,
                "", "", ""
            )

            var url = webUrl
            // A channel with no link of its own falls back to the web URL configured for this
            // navigation position.
            if (ConfigManager.getInstance().configuration != null && TextUtils.isEmpty(url)) {
                url = ConfigManager.getInstance().configuration.getWebUrl(mNavPos)
            }
            ChartBeatAnalyticsHandler.pushScreenView(
                activity,
                url,
                "$title - $subTitle"
            )
        }
    }

    /**
     * Returns an empty string when no channel page is found.
     */
    val titleForPipGA: String?
        get() {
            val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
            if (fragment is LiveTvSectionFragment) {
                return fragment.getTitleForPIPGA()
            }
            return ""
        }

    /**
     * Falls back to the key "channel_name" when no channel page is found.
     */
    val keyForPipGA: String?
        get() {
            val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
            if (fragment is LiveTvSectionFragment) {
                return fragment.getKeyForPipGA()
            }
            return "channel_name"
        }


    /**
     * Reports false when the current page is not a LiveTvSectionFragment.
     */
    val isVideoPlaying: Boolean
        get() {
            val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
            if (fragment is LiveTvSectionFragment) {
                return fragment.getIsVideoPlaying()
            }
            return false
        }

    /**
     * Returns null when no channel page is found, like childPlayerFragment below.
     */
    val backgroundVideoItem: BackgroundVideoItem?
        get() {
            val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
            if (fragment is LiveTvSectionFragment) {
                return fragment.getBackgroundVideoItem()
            }
            return null
        }

    fun onLiveTvVideoClicked(newsItem: NewsItems?) {
        // A null item is ignored; otherwise only its id reaches the current page, which loads the
        // video data itself.
        if (newsItem != null) {
            val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
            if (fragment is LiveTvSectionFragment) {
                fragment.downloadVideoItemData(newsItem.id)
            }
        }

    }

    /**
     * Forwards the picture-in-picture menu action to the visible channel page.
     */
    fun onPipMenuClick() {
        val fragment =
            childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
        if (fragment is LiveTvSectionFragment) {
            fragment.onPipMenuClick()
        }
    }

    /**
     * Asks the visible channel page to add its video player fragment.
     */
    fun playVideo() {
        val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
        if (fragment is LiveTvSectionFragment) {
            fragment.addVideoPlayFragment()
        }
    }

    val childPlayerFragment: Fragment?
        get() {
            val fragment = childFragmentManager.findFragmentByTag("f" + mViewPager.currentItem)
            if (fragment is LiveTvSectionFragment) {
                return fragment.getChildPlayerFragment()
            }
            return null
        }

    companion object {
        private val TAG = LiveTvHomeFragment::class.java.name

        /**
         * The bundle keys here must match the ones readArguments reads.
         */
        fun newInstance(navigationPosition: Int, sectionPosition: Int, liveTvName: String?, isFromDeeplinking: Boolean, title: String?, liveTvGaType: String?): Fragment {
            val fragment = LiveTvHomeFragment()
            val args = Bundle()
            args.putInt("navigation_position", navigationPosition)
            args.putInt("section_position", sectionPosition)
            args.putString("live_tv_name", liveTvName)
            args.putBoolean("is_fromDeepLinking", isFromDeeplinking)
            args.putString("title", title)
            args.putString("ga_type", liveTvGaType)
            fragment.arguments = args
            return fragment
        }

        fun configureTab(
            fragment: LiveTvHomeFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // Inflated with no parent because TabLayout attaches the view when it is set as the
            // tab's custom view.
            val tabView: View =
                fragment.layoutInflater.inflate(R.layout.custom_tab_layout, null)
            val iconImageView = tabView.findViewById<View>(R.id.icon) as ImageView
            // Loads the channel logo for this tab position from mSection and caches both the
            // source and the decoded image on disk.
            Glide.with(fragment.requireActivity()).load(fragment.mSection[position].channelimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iconImageView)
            tab.customView = tabView
        }
    }
}
