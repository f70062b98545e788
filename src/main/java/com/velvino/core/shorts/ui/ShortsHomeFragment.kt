/*
 * Shows short videos in a ViewPager2, taken either from a list passed in the arguments or from
 * pages loaded through ShortsHomeViewModel. With no passed list, onViewCreated uses the navigation
 * entry at mNavPosition. It fetches videos from that entry's first section URL, or asks the view
 * model for the section list first and then fetches. Replies arrive through the two observed UI
 * states. Each batch gets ad items spliced in by insertVideoAds and either builds the adapter or
 * is appended to the shared mVideoList. The page change callback drives next-page loading, toolbar
 * visibility and analytics, and the toolbar buttons page, share or finish the activity.
 */
package com.velvino.core.shorts.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentShortsHomeBinding
import com.velvino.core.io.utils.reObserve
import com.velvino.core.share.ShareItem
import com.velvino.core.shorts.ui.adapter.ShortsPagerAdapter
import com.velvino.core.shorts.viewmodel.ShortsHomeViewModel
import com.velvino.core.shorts.viewmodel.UIModelSection
import com.velvino.core.shorts.viewmodel.UIModelShorts
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.uiUtil.ShareUtil
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.getPublishDate
import com.velvino.core.views.HtmlTextview

class ShortsHomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Backing field for binding, assigned in onCreateView; the binding getter throws while this is
     * null.
     */
    private var _binding: FragmentShortsHomeBinding? = null
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mShortsHomeViewModel: ShortsHomeViewModel

    /**
     * Count of ad items inserted into mVideoList so far; subtracted from the list size when it is
     * compared with mTotalCount.
     */
    private var adCount: Int = 0
    /**
     * -1 means no starting item was given; loadArguments sets it only when a news_list argument is
     * present.
     */
    private var selectedItemPos: Int = -1
    /**
     * Ad interval read in onCreate when shorts video ads are enabled; while it is zero,
     * insertVideoAds inserts nothing.
     */
    private var mAdFrequency: Int = 0
    /**
     * Index for the next ad. It starts at mAdFrequency and only moves forward, so it carries over
     * between loaded pages.
     */
    private var mAdPosition: Int = 0
    /**
     * Shared by both section-list failure paths, allowing one retry before the error dialog.
     */
    private var mRetryForConfig = 0
    private var mNavPosition: Int = 0
    private var mFeedUrl: String? = null
    private var mNavigation: Navigation? = null
    /**
     * Gate for next-page requests: fetchVideos clears it, and a success or error reply from the
     * view model sets it again.
     */
    private var isReadyToLoadNextPage = false
    /**
     * Marks a pause that onResume should answer by re-sending the screen view of the visible
     * video.
     */
    private var isOnPauseCalled = false
    /**
     * When false, the next onPageSelected sends no analytics and only switches this on.
     */
    private var canSendGA = false
    private var webUrl: String = ""
    /**
     * Page number sent to fetchVideoData; starts at 1 and grows by one before each next-page
     * request.
     */
    private var mPageNum: Int = 1

    private var selectedNewsItems: NewsItems? = null
    /**
     * The adapter is built on this same list, so videos and ads added later show up after
     * notifyDataSetChanged.
     */
    private var mVideoList: MutableList<NewsItems> = ArrayList<NewsItems>()
    private var mShortsPagerAdapter: ShortsPagerAdapter? = null
    private val ANIMATION_DURATION: Long = 200
    /**
     * Total reported by the latest feed reply; used to tell whether more pages remain.
     */
    private var mTotalCount = 0;
    init {
        this.selectedItemPos = -1
    }

    /**
     * With true, slides the toolbar up by its bottom coordinate while fading it out; with false,
     * runs both in reverse. The alpha checks skip the animation when the toolbar is already at the
     * target opacity, so repeated calls do not restart it.
     */
    fun cleanVideo(isShowHide: Boolean) {
        if (isShowHide) {
            if (binding.rlToolbar.alpha != 0.0f) {
                val alphaAnimator = ObjectAnimator.ofFloat(binding.rlToolbar, "alpha", 0.0f)
                val translationAnimator = ObjectAnimator.ofFloat(
                    binding.rlToolbar, View.TRANSLATION_Y, 0.0f, -binding.rlToolbar.getBottom()
                        .toFloat()
                )
                // Slide and fade run together over ANIMATION_DURATION, 200 ms.
                val animatorSet: AnimatorSet = AnimatorSet()
                animatorSet.playTogether(translationAnimator, alphaAnimator)
                animatorSet.setDuration(ANIMATION_DURATION).start()
            }
        } else if (this.binding.rlToolbar.alpha != 1.0f) {
            val alphaAnimator = ObjectAnimator.ofFloat(binding.rlToolbar, "alpha", 1.0f)
            val translationAnimator = ObjectAnimator.ofFloat(
                binding.rlToolbar, View.TRANSLATION_Y, -binding.rlToolbar.getBottom().toFloat(), 0.0f
            )
            val animatorSet: AnimatorSet = AnimatorSet()
            animatorSet.playTogether(translationAnimator, alphaAnimator)
            animatorSet.setDuration(ANIMATION_DURATION).start()
        }
    }

    /**
     * Shows the loader and requests the section list of the current navigation. The reply reaches
     * handleSectionUiState, which calls this method again for its single retry.
     */
    fun fetchSectionList() {
        this.binding.horizontalLoader.visibility = View.VISIBLE
        // With no navigation nothing is requested, so the loader is hidden and an error is shown.
        this.mNavigation?.let { mShortsHomeViewModel.fetchSectionListData(it.list) }
        if (this.mNavigation == null) {
            this.binding.horizontalLoader.visibility = View.GONE
            showErrorDialog()
        }
    }

    /**
     * Reads navigation_position and, only when news_list is present, the passed list and the
     * selected index, which defaults to 0. onCreate runs it before onViewCreated, which relies on
     * mVideoList to choose between showing the passed list and fetching.
     */
    private fun loadArguments() {
        arguments?.let {
            mNavPosition = it.getInt("navigation_position")
            if (it.containsKey("news_list")) {
                val list = it.getParcelableArrayList<NewsItems>("news_list")!!
                mVideoList = list
                selectedItemPos = it.getInt("selected_pos", 0)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> requireActivity().finish()
            // An adapter is required because shareCurrentVideo reads mVideoList at the pager's
            // current index.
            R.id.iv_share -> if (binding.viewPager.adapter != null) shareCurrentVideo()
            R.id.iv_next -> binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            R.id.iv_prev -> binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it and its state outlive configuration
        // changes of the fragment.
        mViewModelFactory = defaultViewModelProviderFactory
        mShortsHomeViewModel = ViewModelProvider(this, mViewModelFactory).get(ShortsHomeViewModel::class.java)

        loadArguments()

        // The frequency is read once. mAdPosition starts equal to it, so the first ad follows the
        // first mAdFrequency videos.
        if( AdUtils.isShortsVideoAdsEnabled()) {
            mAdFrequency = AdUtils.getShortsVideoAdsFrequency()
            mAdPosition = mAdFrequency
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The four toolbar buttons all route their clicks to onClick.
        _binding = FragmentShortsHomeBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivPrev.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The pause is flagged only when the host activity's lifecycle state is STARTED at this
        // moment.
        if (activity != null && requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
    }

    override fun onResume() {
        super.onResume()

        // trackVideoView passes isOnPauseCalled to GA4 while it is still true, and the flag is
        // cleared only afterwards.
        if(isOnPauseCalled) {
            trackVideoView()
            isOnPauseCalled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        // The selected item is captured before ads are inserted, because insertion shifts indexes.
        // setupViewPager then finds it again with indexOf.
        if (mVideoList.isNotEmpty()) {
            this.selectedNewsItems = mVideoList[selectedItemPos]
            insertVideoAds()
            setupViewPager()
        } else {
            // Without a passed list, the navigation entry picks the source: its first section URL
            // when sections exist, otherwise a section-list request first.
            this.mNavigation = ConfigManager.getInstance().getNavigation(this.mNavPosition)
            if (mNavigation != null) {
                if (!mNavigation?.section.isNullOrEmpty()) {
                    mFeedUrl = mNavigation?.section?.get(0)?.url
                    this.webUrl = this.mNavigation!!.webUrl
                    fetchVideos()
                } else {
                    fetchSectionList()
                }
            } else {
                fetchSectionList()
            }
            // Fetched content gets a screen view on its first page selection. For a passed list
            // this stays false, so that first selection only enables tracking.
            canSendGA = true
        }
    }

    /**
     * Hides the loader and ignores a null reply or one with no results. mTotalCount is refreshed
     * on every non-empty reply.
     */
    fun handleNewsFeed(newsFeed: NewsFeed?) {
        binding.horizontalLoader.visibility = View.GONE
        if (newsFeed != null && !newsFeed.results.isNullOrEmpty()) {
            newsFeed?.let {
                mTotalCount = it.total
                // An empty list means no adapter exists yet. Otherwise the results are appended,
                // insertVideoAds continues from mAdPosition, and the existing adapter is notified.
                if (mVideoList.isEmpty()) {
                    mVideoList = it.results!!
                    insertVideoAds()
                    setupViewPager()
                } else {
                    mVideoList.addAll(it.results)
                    insertVideoAds()
                    binding.viewPager.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Turns each bullet character into its HTML entity plus a space, for example "a•b" becomes
     * "a&#8226; b". An empty description gives an empty string.
     */
    fun formatDescription(description: String): String {
        var formattedDescription = ""
        if (!TextUtils.isEmpty(description)) {
            formattedDescription = description.replace("•", "&#8226; ")
        }
        return formattedDescription
    }

    /**
     * Inserts only when ads are enabled, the list is not empty, the frequency is positive and the
     * ad URL is not empty.
     */
    private fun insertVideoAds() {
        if (AdUtils.isShortsVideoAdsEnabled()) {
            val url = AdUtils.getShortsVideoAdsUrl()

            if (mVideoList.isNotEmpty() && mAdFrequency > 0 && !TextUtils.isEmpty(url)) {

                // mAdPosition persists across pages, so each new page only gets ads beyond the
                // last one placed. Positions count ads already inserted: with frequency 3 and 10
                // videos, ads land at 3, 7 and 11, and the list grows to 13.
                while (mAdPosition < mVideoList.size) {
                    // Ad items carry itemType 1006, which onPageSelected, sendExitGAEvent and
                    // removeVideoAdAt check for.
                    val videoAd = NewsItems()
                    videoAd.contentType = "swipe_video_ads"
                    videoAd.itemType = 1006
                    videoAd.url = url
                    videoAd.mediaFilePath = ""

                    // Any ad already at this index is removed first, so one slot never ends up
                    // holding two ads in a row.
                    removeVideoAdAt(mAdPosition)
                    mVideoList.add(mAdPosition, videoAd)

                    LogUtils.LOGD("Video Ads", "Ad inserted at position:" + mAdPosition)

                    adCount++
                    mAdPosition += mAdFrequency + 1
                }
            }

        }
    }

    /**
     * Non-null view of _binding; reading it while _binding is null throws NullPointerException.
     */
    val binding: FragmentShortsHomeBinding
        get() = _binding!!

    /**
     * Sends a Quit event for the item at the pager's current index, skipping ad items. It needs a
     * non-empty list and an attached adapter.
     */
    fun sendExitGAEvent() {
        if (mVideoList.isNotEmpty()&& binding.viewPager.adapter != null) {
            val videoItems = mVideoList[binding.viewPager.currentItem]

            if (videoItems.itemType != 1006) {
                GAAnalyticsHandler.playPauseVideoEvents(
                    requireContext(),
                    "Video Detail",
                    "Quit",
                    "${videoItems.id} - ${videoItems.title} - Vertical Videos",
                    "quit"
                );
            }
        }
    }

    /**
     * Removes the item only when the index is in range and the item there is an ad; any other item
     * stays in place.
     */
    fun removeVideoAdAt(adPos:Int) {
        if (mVideoList.size > 0 && adPos < mVideoList.size) {
            if (mVideoList[adPos].itemType == 1006) {
                mVideoList.removeAt(adPos)
            }
        }
    }

    /**
     * Closes the next-page gate before requesting, so onPageSelected starts no second request
     * until a reply reopens it. mFeedUrl must already be set.
     */
    private fun fetchVideos() {
        isReadyToLoadNextPage = false
        binding.horizontalLoader.visibility = View.VISIBLE
        mShortsHomeViewModel.fetchVideoData(mFeedUrl!!, mPageNum, UrlUtils.getDefaultPageSize())
    }

    /**
     * Sends screen views for the current item to GA and GA4, and to ChartBeat when a configuration
     * is loaded, followed by a Swipe event.
     */
    fun trackVideoView() {
        if (mVideoList.isEmpty()) return
        var newsItems = mVideoList[binding.viewPager.currentItem]
        val videoStartScreen = "Video Detail - ${newsItems.title} - ${newsItems.id} - Vertical Videos"

        // The category is included only when present: id 42 with category News gives "Vertical
        // Video - News - 42", and without a category "Vertical Video - 42".
        var ga4ScreenName = "Vertical Video - ${newsItems.id}"
        if (!TextUtils.isEmpty(newsItems.mediaCategory)) {
            ga4ScreenName = "Vertical Video - ${newsItems.mediaCategory} - ${newsItems.id}"
        }

        GAAnalyticsHandler.pushScreenView(requireActivity(), videoStartScreen, "")
        GA4AnalyticsHandler.pushGA4ScreenView(
            requireContext(),
            "$ga4ScreenName",
            "ShortsHomeFragment",
            newsItems.title,
            newsItems.by_line,
            newsItems.getPublishDate(),
            newsItems.id,
            newsItems.mediaCategory,
            isOnPauseCalled
        )

        if (ConfigManager.getInstance().configuration != null) {
            // This view is created only to pull author names out of byLineHtml for ChartBeat.
            val tView = HtmlTextview(context)
            ChartBeatAnalyticsHandler.pushScreenView(
                requireActivity(),
                ConfigManager.getInstance().getConfiguration().getWebLink(newsItems),
                newsItems.title,
                newsItems.category,
                tView.getAuthorList(newsItems.byLineHtml)
            )
        }

        GAAnalyticsHandler.playPauseVideoEvents(
            requireContext(),
            "Video Detail",
            "Swipe", "${newsItems.title} - ${newsItems.id} - ${newsItems.mediaCategory} - Vertical Videos",
            "swipe"
        );
    }

    /**
     * Builds the adapter on mVideoList itself and registers the page callback. It then jumps to
     * the selected item without animation.
     */
    private fun setupViewPager() {
        this.mShortsPagerAdapter = ShortsPagerAdapter(childFragmentManager, lifecycle, mVideoList)

        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER

        binding.viewPager.adapter = this.mShortsPagerAdapter

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Loads the next page only on reaching the last item. isReadyToLoadNextPage is
                // cleared by fetchVideos and set again on success or error, so repeated selections
                // of the last page send only one request. Inserted ads are left out of the list
                // size for the total-count check.
                if (position == (mVideoList.size - 1) && mTotalCount > (mVideoList.size - adCount - 1) && isReadyToLoadNextPage) {
                    // Example: with 13 items including 3 ads, selecting index 12 requests the next
                    // page only if mTotalCount is above 9.
                    mPageNum = mPageNum + 1;
                    fetchVideos()
                }

                // The toolbar is hidden on ad pages and shown on video pages.
                if(mVideoList[position].itemType == 1006) {
                    binding.rlToolbar.visibility = View.GONE
                } else {
                    binding.rlToolbar.visibility = View.VISIBLE
                }
                // Cleared here so that the GA4 call in trackVideoView receives false for a swipe.
                isOnPauseCalled = false

                if (canSendGA) {
                    if(mVideoList[position].itemType != 1006)
                        trackVideoView()
                } else {
                    canSendGA = true
                }

                LogUtils.LOGD("onPageSelected", "onPageSelected" + position)
            }
        })

        // The selected item is looked up again because inserted ads may have moved its index; if
        // it is not found, the pager stays on page 0.
        if (selectedItemPos != -1) {
            val pos:Int = mVideoList.indexOf(selectedNewsItems)
            if (pos != -1) binding.viewPager.setCurrentItem(pos, false)
        }
    }

    /**
     * Builds a ShareItem from the current item. The link is decoded by ApplicationUtils and
     * reduced from HTML to plain text, the title is stripped of HTML, and the description goes
     * through formatDescription.
     */
    fun shareCurrentVideo() {
        val position = binding.viewPager.currentItem

        if (position >= 0) {
            val shareItem: ShareItem = ShareItem()

            val title: String = mVideoList[position].title
            val link: String = mVideoList[position].link
            val description: String = mVideoList[position].description
            val formattedDescription: String = formatDescription(description)

            if (!TextUtils.isEmpty(link)) {
                shareItem.link = Html.fromHtml(
                    ApplicationUtils.decodeString(link), 0
                ).toString()
            }

            if (!TextUtils.isEmpty(title)) {
                shareItem.title = Html.fromHtml(title, 0).toString()
            }
            shareItem.desc = formattedDescription
            shareItem.itemID = mVideoList[position].id

            ShareUtil.shareVideoPLayItem(this.activity, shareItem)
        }
    }

    /**
     * The dialog appears only when the host is a BaseActivity; otherwise a failure shows nothing.
     */
    private fun showErrorDialog() {
        if ((activity != null) && (activity is BaseActivity)) {
            (activity as BaseActivity).showNetworkDialogue(getString(R.string.download_failure_msg))
        }
    }

    /**
     * Runs in onViewCreated before any fetch, so no reply arrives without a handler.
     */
    private fun observeViewModel() {
        reObserve(mShortsHomeViewModel.uiState, this) { state -> handleShortsUiState(state) }
        reObserve(mShortsHomeViewModel.uiStateSection, this) { sectionState -> handleSectionUiState(sectionState) }
    }

    //For ViewModel observers
    private fun handleShortsUiState(state: UIModelShorts) {
        // Each event is consumed once, so delivering the same state again neither repeats the
        // dialog nor appends the feed twice. Both error and success reopen the next-page gate.
        state.showError?.let { error ->
            if (!error.consumed) {
                error.consume()?.let {
                    binding.horizontalLoader.visibility = View.GONE
                    showErrorDialog()
                    isReadyToLoadNextPage = true
                }
            }
        }

        state.showSuccess?.let { success ->
            if (!success.consumed) {
                success.consume()?.let {
                    handleNewsFeed(it)
                    isReadyToLoadNextPage = true
                }
            }
        }
    }

    /**
     * An error, or a success with no sections, retries once through fetchSectionList and then
     * hides the loader and shows the error dialog. A success with sections fetches videos from the
     * first section's URL.
     */
    private fun handleSectionUiState(sectionState: UIModelSection) {
        sectionState.showError?.let { error ->
            if (!error.consumed) {
                error.consume()?.let {
                    if (mRetryForConfig < 1) {
                        mRetryForConfig++
                        fetchSectionList()
                    } else {
                        binding.horizontalLoader.visibility = View.GONE
                        showErrorDialog()
                    }
                }
            }
        }

        sectionState.showSuccess?.let { success ->
            if (!success.consumed) {
                success.consume()?.let {
                    if (!it.section.isNullOrEmpty()) {
                        mFeedUrl = it.section[0].url
                        fetchVideos()
                    } else {
                        if (mRetryForConfig < 1) {
                            mRetryForConfig++
                            fetchSectionList()
                        } else {
                            binding.horizontalLoader.visibility = View.GONE
                            showErrorDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the pager to the given index with smooth scrolling; the caller chooses the index.
     */
    fun onVideoCompleted(pos:Int) {
        binding.viewPager.setCurrentItem(pos, true)
    }

    companion object {
        /**
         * Wraps the bundle as the fragment's arguments, where loadArguments reads
         * navigation_position, news_list and selected_pos.
         */
        fun getInstance(argumentData: Bundle?): Fragment {
            val shortsHomeFragment: Fragment = ShortsHomeFragment()
            shortsHomeFragment.setArguments(argumentData)
            return shortsHomeFragment
        }
    }
}
