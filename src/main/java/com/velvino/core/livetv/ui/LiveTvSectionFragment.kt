/*
 * Shows one live TV channel screen: a player container, a title or schedule line, an optional row
 * of tabs built from config, and a banner ad, all set up from the arguments written by getInstance
 * and read back by readArguments. The media container holds one child fragment at a time. That is
 * a VideoFragment tagged with its play URL, which switches between the live HLS stream and an MP4
 * clip through the two addVideoPlayFragment overloads, or a cast screen while a cast session is
 * connected. isVideoPlaying records which kind of video is loaded and steers titles, cast media
 * info, picture-in-picture labels and background playback. For subscribed users, quality variants
 * are matched from the live URL's "b" query value against the downloaded playlist, and the chosen
 * position rewrites mLiveTvUrl before the player switches. A schedule download finds the program
 * on air and arms a CountDownTimer that updates the show name and image when that program ends.
 */
package com.velvino.core.livetv.ui

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.cast.MediaInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.ads.util.TopAdsUtility
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.SectionItem
import com.velvino.core.databinding.FragmentLivetvSectionBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.livetv.adapter.LiveTvSectionPagerAdapter
import com.velvino.core.livetv.dto.LiveTv
import com.velvino.core.livetv.dto.Program
import com.velvino.core.livetv.dto.Schedule
import com.velvino.core.ui.BackgroundVideoItem
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.ChromecastPlayFragment
import com.velvino.core.ui.PipActivity
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.ChromecastUtil
import com.velvino.core.utils.LocaleHelper
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.video.dto.VideoItem
import com.velvino.core.video.dto.Videos
import com.velvino.core.video.videoplayerutil.VideoFragment
import com.velvino.core.video.videoplayerutil.ima.player.Video
import com.velvino.core.views.ZoomOutPageTransformerNew

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Vector

/**
 * Acts as the page-selection listener: a page change pauses the player through
 * pauseVideoIfPlaying, while onResumePausedVideo does nothing, so a paused video stays paused
 * until the user or the schedule sheet callback resumes it.
 */
class LiveTvSectionFragment : ChromecastPlayFragment(), BaseFragment.PageSelectedNativeFragmentListener {
    companion object {

        /**
         * Packs every argument into a Bundle under the keys that readArguments reads back in
         * onCreate, so a renamed key here must also change there. Null strings are stored as
         * given, and both positions are plain ints that later select the config section through
         * ConfigManager.getSection.
         */
        fun getInstance(
            liveTvName: String?,
            scheduleUrl: String?,
            liveTVPlayUrl: String?,
            navigationPosition: Int,
            sectionPosition: Int,
            shareUrl: String?,
            showImageUrl: String?,
            daiAssestKey: String?,
            liveTvGaType: String?,
            tvScheduleTitle: String?,
            tvScheduleUrl: String?
        ): Fragment {
            val fragment: Fragment = LiveTvSectionFragment()
            val bundle = Bundle()
            bundle.putString("live_tv_name", liveTvName)
            bundle.putString("schedule_url", scheduleUrl)
            bundle.putString("live_tv_url", liveTVPlayUrl)
            bundle.putInt(
                "navigation_position",
                navigationPosition
            )
            bundle.putInt(
                "section_position",
                sectionPosition
            )
            bundle.putString(
                "share_url",
                shareUrl
            )
            bundle.putString("live_show_image", showImageUrl)
            bundle.putString("daiAssest_Key", daiAssestKey)
            bundle.putString("ga_type", liveTvGaType)
            bundle.putString("live_tv_schedule_title", tvScheduleTitle)
            bundle.putString("live_tv_schedule_url", tvScheduleUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the view binding from onCreateView onwards; the non-null accessor below throws if it
     * is read while this is still null, so view work must wait until onCreateView has run.
     */
    private var _binding: FragmentLivetvSectionBinding? = null
    /**
     * Unwraps _binding with !!, so any call path that reaches a view helper before the view is
     * created, such as a timer or network callback, ends in a NullPointerException.
     */
    private val binding: FragmentLivetvSectionBinding
        get() = _binding!!
    /**
     * True while an on-demand clip from addVideoPlayFragment(VideoItem) is loaded and false for
     * the live stream. It picks the title, the cast MediaInfo, the picture-in-picture labels and
     * the background item.
     */
    private var isVideoPlaying: Boolean = false
    private var mShareUrl: String? = null
    private var mVideoShareUrl: String? = null
    private var mScheduleUrl: String? = null
    private var mLiveTvName: String? = null
    private var mLiveTvUrl: String? = null
    /**
     * Copy of the live URL taken in initView before any quality change, so position 0 ("Auto") in
     * applyQualityPosition can restore it after a variant URL has replaced mLiveTvUrl.
     */
    private var mLiveTvUrlAuto: String? = null
    private var mNavigationPosition = 0
    private var mSectionPosition = 0
    private var menu: Menu? = null
    private lateinit var mAdapter: LiveTvSectionPagerAdapter

    /**
     * Set once a live VideoFragment has been committed; onResume adds a player only while this is
     * false, and refreshPlayer clears it so the next resume rebuilds the live player.
     */
    private var isLoaded: Boolean = false

    private var mDaiAssetKey: String? = null
    internal var mLiveTvShowImageUrl: String? = null

    private var mVideoId: String? = null
    private var mVideoTitle: String? = null
    private var mVideoDetail: String? = null
    private var mVideoImage: String? = null

    private var mVideoPlayUrl: String? = null
    private var mVideoVertical = 0

    /**
     * Remembers whether the player was actually playing when pauseVideoIfPlaying ran, so
     * resumeVideoIfPaused restarts only a video this screen paused itself and leaves a user-paused
     * video alone.
     */
    private var ispausedOnShowSchdeule: Boolean = false

    /**
     * Index into lv_video_qualities: 0 is Auto, and 1 to 3 map to entries 0 to 2 of
     * stringNewPlayUrlVector in applyQualityPosition. It is loaded from preferences for subscribed
     * users and saved again in onQualitySelected.
     */
    var quality_pos: Int = 0
    /**
     * Labels shown in the quality dialog; their order must match the branches of
     * applyQualityPosition, since the clicked row index is stored as quality_pos.
     */
    private val lv_video_qualities: Array<String?> = arrayOf<String?>(
        "Auto", "Low", "Medium",
        "High"
    )
    /**
     * Variant playlist URLs collected by onQualityUrlsLoaded in the order of the bitrates in the
     * "b" query value, for example index 0 for the first listed bitrate, which the dialog shows as
     * Low.
     */
    private val stringNewPlayUrlVector = Vector<String?>()
    /**
     * Holds at most one entry, key "b", with the decoded query value of the live URL, such as
     * "400,800,1200", which onQualityUrlsLoaded splits on commas.
     */
    private val bitrateMapData = HashMap<String?, String?>()

    /**
     * Screen size captured in onCreate; updateMediaContainerLayout uses windowWidth as the
     * container height in landscape when picture-in-picture is off.
     */
    private var windowWidth = 0
    private var windowHeight = 0
    private var liveTvGaType: String? = null
    private var webUrl: String? = null
    /**
     * Only the latest Rx subscription is kept here; loadSchedule and downloadVideoItemData both
     * overwrite it, and onStop disposes whichever one was stored last.
     */
    private var disposable: Disposable? = null

    /**
     * Performance trace started in downloadVideoItemData and stopped either when the video data
     * arrives or when logDownloadFailure runs.
     */
    private var myTrace: Trace? = null
    /*
     * using timer to update the TV show details after a certain time interval
     */
    private var timer: CountDownTimer? = null

    var mIsBannerAdsEnable: Boolean = false
    var mBannerAdsId: String? = null
    internal var mLiveTvShowName: String = ""

    /**
     * Program list from the last schedule response; the timer's onFinish reads it again to find
     * the next current program without another download.
     */
    internal var mProgramList: MutableList<Program>? = ArrayList()

    private var bottomSheet: LiveTvScheduleBottomSheet? = null
    private var tvScheduleTitle: String? = null
    private var tvScheduleUrl: String? = null

    /**
     * True between onResume and onPause; the schedule timer updates the on-screen title only while
     * this is set, but it stores the new show name and image either way.
     */
    internal var isViewVisible = false

    /**
     * Given to LiveTvScheduleBottomSheet when the schedule title is tapped; when the sheet reaches
     * STATE_HIDDEN it resumes the video that setClickListeners paused before opening it.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    resumeVideoIfPaused()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    fun getIsVideoPlaying(): Boolean {
        return isVideoPlaying
    }

    /**
     * Reads the arguments and the banner settings before any view exists, so initView and onResume
     * can rely on mLiveTvUrl, the names and mBannerAdsId. The banner id is fetched only when
     * banner ads are enabled and stays null otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowWidth = UiUtil.getScreenWidth(requireActivity())
        windowHeight = UiUtil.getScreenHeight(requireActivity())
        readArguments()
        mIsBannerAdsEnable = AdUtils.isLiveTvBannerAdsEnable()
        if (mIsBannerAdsEnable) {
            mBannerAdsId = AdUtils.getLiveTvBannerAdsId()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLivetvSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setClickListeners()
    }

    /**
     * Called on each return to the screen. It sets the toolbar title when hosted by
     * LiveTvActivity, reloads the banner, applies any quality change saved elsewhere, then either
     * creates the live player or forwards onResume to the existing one.
     */
    override fun onResume() {
        super.onResume()
        if (getActivity() is LiveTvActivity) {
            (getActivity() as LiveTvActivity?)!!.setToolbarTitle()
        }
        loadBannerAdIfNeeded()
        // A quality change is applied on resume only for a subscribed user, only when the saved
        // position differs from quality_pos, only while the live stream (not a clip) is shown, and
        // only after a player exists to receive the new URL.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                .getIsSubscribedUser() &&
            PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                .getSelectedVideoQualityPos() != this.quality_pos
            && !this.isVideoPlaying && this.isLoaded
        ) {
            this.quality_pos =
                PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                    .getSelectedVideoQualityPos()
            applyQualityPosition(this.quality_pos)
            changeVideoQuality(this.mLiveTvUrl)
        }
        // The first resume, or the first after refreshPlayer, builds the live player. Later
        // resumes reuse the VideoFragment found in media_container and call its onResume directly.
        if (!this.isLoaded) {
            addVideoPlayFragment()
        } else {
            val mediaFragment = getChildFragmentManager().findFragmentById(R.id.media_container)
            if (mediaFragment is VideoFragment) {
                mediaFragment.onResume()
            }
        }

        // A clip shows its own title, while the live stream takes the schedule-title path through
        // updateProgramTitle with fromVideo false.
        if (this.isVideoPlaying) {
            updateProgramTitle(this.mVideoTitle, true)
        } else {
            updateProgramTitle(mLiveTvShowName, false)
        }
        isViewVisible = true
    }

    /**
     * Hides the banner when ApplicationUtils.pipEnabled reports true for the activity, marks the
     * view as not visible for the schedule timer, and pauses the player, recording whether it was
     * playing.
     */
    override fun onPause() {
        super.onPause()
        val activity = getActivity()
        if (activity != null) {
            if (ApplicationUtils.pipEnabled(getActivity())) {
                hideBannerAd()
            }
        }
        isViewVisible = false
        pauseVideoIfPlaying()
    }

    /**
     * Cancels the schedule timer so its onFinish cannot run and touch fields or views after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        if (timer != null) {
            timer!!.cancel()
        }
        super.onDestroy()
    }

    /**
     * Landscape hides the toolbar, enlarges the player and removes the banner. Portrait restores
     * the toolbar and the 4:3 container, then reloads the banner, which loadBannerAdIfNeeded still
     * skips for subscribers and in picture-in-picture.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolBarLayout.visibility = View.GONE
            updateMediaContainerLayout()
            hideBannerAd()
        } else {
            binding.toolBarLayout.visibility = View.VISIBLE
            setMediaAspectLayout()
            loadBannerAdIfNeeded()
        }
    }

    /**
     * Hides the detail area and resizes the player for landscape. The host must be a PipActivity,
     * since the cast throws otherwise. Without picture-in-picture the height is windowWidth from
     * onCreate; with it, the height is the current screen height, so the player fills the small
     * window.
     */
    private fun updateMediaContainerLayout() {
        binding.mDetailContainer.visibility = View.GONE
        if (!(getActivity() as PipActivity).isPipEnabled) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                this.windowWidth
            )
            binding.mediaContainer.layoutParams = layoutParams
        } else {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.getScreenHeight(
                    requireActivity()
                )
            )
            binding.mediaContainer.layoutParams = layoutParams
        }
    }

    /**
     * Builds the content below the player from the "belowlivetvDetail" custom API. When that
     * object is null the method returns at once, which also skips the subscriber quality setup and
     * updateScheduleTitle below, and mAdapter stays unassigned.
     */
    private fun initView() {
        updateProgramTitle(null, false)

        UiUtil.applyDynamicFontSize(
            binding.videoPubDuration,
            binding.videoDescription
        )
        UiUtil.applyDynamicFontSize(binding.programTitle)
        UiUtil.applyDynamicFontSize(binding.scheduleTitle)

        // An empty or null tab list only hides the detail container; the pager, tab mediator and
        // page callback are wired only when there is at least one tab.
        val api = ConfigManager.getInstance().getCustomApiObj("belowlivetvDetail")
        if (api == null) {
            return
        }
        val tabs = api.tabs
        if (!tabs.isNullOrEmpty()) {
            binding.mDetailContainer.visibility = View.VISIBLE
            binding.viewPager.setPageTransformer(ZoomOutPageTransformerNew())
            val mSize = tabs.size
            // Only tabs of type "upcomingshow" are searched. Every channel whose name equals
            // mLiveTvName ignoring case starts its own schedule load, so with several matches the
            // last URL stays in mScheduleUrl and its subscription in disposable.
            for (i in 0..<mSize) {
                if (tabs[i].type != "upcomingshow") {
                    continue
                }
                for (channel in tabs[i].channels) {
                    if (mLiveTvName.equals(channel.name, ignoreCase = true)) {
                        val mScheduleUrl = channel.url
                        this.mScheduleUrl = mScheduleUrl
                        loadSchedule(mScheduleUrl)
                    }
                }
            }

            // Built after the channel loop so the adapter receives the schedule URL found there,
            // or the one from the arguments when nothing matched.
            mAdapter = LiveTvSectionPagerAdapter(
                getChildFragmentManager(), lifecycle, tabs,
                mLiveTvName, mLiveTvUrl, this.mNavigationPosition, this.mSectionPosition,
                this.mScheduleUrl
            )
            binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            binding.viewPager.setAdapter(mAdapter)
            setViewPagerTouchSlop()
            TabLayoutMediator(
                binding.slidingTab, binding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    configureTab(
                        tabs, tab, position
                    )
                }).attach()
            // The first onPageSelected only sets isSubNavClicked, so the selection reported first
            // is not logged. Later selections send a "sub_navigation_click" event when the tab
            // name is non-empty and differs from the last logged name, so reselecting the same tab
            // twice sends one event.
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val selectedTabTitle = tabs[position].name
                    if (isSubNavClicked && !TextUtils.isEmpty(selectedTabTitle) && selectedTabTitle != prevSelectedTabTitle) {
                        prevSelectedTabTitle = selectedTabTitle
                        GA4AnalyticsHandler.ga4ClickEvent(
                            getActivity(), "sub_navigation_click",
                            "element_title", selectedTabTitle
                        )
                    }
                    isSubNavClicked = true
                }
            })
        } else {
            binding.mDetailContainer.visibility = View.GONE
        }

        // Quality variants are prepared only for subscribed users. mLiveTvUrlAuto is copied from
        // mLiveTvUrl here, before any quality position rewrites it, so "Auto" can return to the
        // URL passed in the arguments.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                .getIsSubscribedUser()
        ) {
            this.quality_pos =
                PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                    .getSelectedVideoQualityPos()
            loadQualityOptions()
            this.mLiveTvUrlAuto = mLiveTvUrl
        }

        updateScheduleTitle()
    }

    /**
     * Pauses the video if it is playing and remembers whether it was playing
     */
    fun pauseVideoIfPlaying() {
        // Fragments in media_container are added with their play URL as tag, and that same URL is
        // stored through UiUtil.setCurrentVideoFragmentTag, so this lookup finds the player that
        // was added last. isAdded is checked first because the child fragment manager is unusable
        // once the fragment is detached.
        val mediaFragmentTag = UiUtil.getCurrentVideoFragmentTag()
        if (!this.isAdded()) {
            return
        }
        val mediaFragment = getChildFragmentManager().findFragmentByTag(mediaFragmentTag)
        if (mediaFragment is VideoFragment) {
            // Records the playing state before pausing; pause is called even when already paused,
            // and the flag then stays false so the later resume is skipped.
            this.ispausedOnShowSchdeule = mediaFragment.isPlaying
            mediaFragment.pause()
        }
    }

    /**
     * Resumes the video paused before the schedule sheet was shown
     */
    fun resumeVideoIfPaused() {
        val mediaFragmentTag = UiUtil.getCurrentVideoFragmentTag()
        if (!this.isAdded()) {
            return
        }
        val mediaFragment = getChildFragmentManager().findFragmentByTag(mediaFragmentTag)
        if (mediaFragment is VideoFragment) {
            // Resumes only when this screen did the pausing, then clears the flag so a second hide
            // event cannot restart the video.
            if (this.ispausedOnShowSchdeule) {
                mediaFragment.resume()
                this.ispausedOnShowSchdeule = false
            }
        }
    }

    /**
     * Tab titles use an inflated custom_tab_view TextView instead of the default label, so the
     * dynamic font size can be applied to each tab as the mediator creates it.
     */
    private fun configureTab(tabs: List<SectionItem>, tab: TabLayout.Tab, position: Int) {
        val tabView = LayoutInflater.from(requireContext()).inflate(
            R.layout.custom_tab_view,
            null
        ) as TextView
        tabView.text = tabs[position].name
        tab.setCustomView(tabView)
        UiUtil.applyDynamicFontSize(tabView)
    }

    /**
     * First parses the live URL's query into bitrateMapData, then downloads the stream's playlist
     * and hands its text to onQualityUrlsLoaded, or calls onQualityLoadFailed on a Volley error.
     * Both callbacks end in applyQualityPosition with the saved position.
     */
    private fun loadQualityOptions() {
        try {
            val url = URL(mLiveTvUrl)
            val query = url.query
            if (!TextUtils.isEmpty(query)) {
                val parts: Array<String> =
                    query.split("&".toRegex()).toTypedArray()
                // Query "a=1&b=400,800" splits into "a=1" and "b=400,800"; only the decoded key
                // "b" is kept, giving "400,800". A bare "b" with no "=" stores the value already
                // in valueStr, which is "" unless an earlier "b" part set it.
                var valueStr = ""
                for (part in parts) {
                    val pair: Array<String> =
                        part.split("=".toRegex()).toTypedArray()
                    val k: String = URLDecoder.decode(pair[0])
                    if (k == "b") {
                        if (pair.size == 2) {
                            valueStr = URLDecoder.decode(pair[1])
                        }
                        this.bitrateMapData[k] = valueStr
                    }
                }
            }
        } catch (e1: MalformedURLException) {
            e1.printStackTrace()
        }

        // The playlist is fetched for mLiveTvUrl as it is at this moment, so it must run before
        // any quality position replaces that URL.
        NewsManager.getInstance().downloadM3u8VideoItem(mLiveTvUrl, { videos: String?, isLive: Boolean, adBreakTrackingUrls: FrameLayout? ->
           onQualityUrlsLoaded(
           this@LiveTvSectionFragment, videos, isLive, adBreakTrackingUrls
       ) }, { error: VolleyError? ->
           onQualityLoadFailed(
           this@LiveTvSectionFragment, error
       ) }, false, null)
    }

    /**
     * Removes the loaded ad view as well as hiding both layouts, so a later loadBannerAdIfNeeded
     * starts from an empty banner container.
     */
    private fun hideBannerAd() {
        binding.bannerAdsLayout.removeAllViews()
        binding.bannerAdContainer.visibility = View.GONE
        binding.bannerAdsLayout.visibility = View.GONE
    }

    /**
     * With fromVideo false the title argument is not used; the schedule title is shown or both
     * titles are hidden. With true the program title is shown with HTML stripped, and a null title
     * leaves the previous text in place.
     */
    private fun updateProgramTitle(title: String?, fromVideo: Boolean) {
        if (!fromVideo) {
            updateScheduleTitle()
        } else {
            binding.programTitle.visibility = View.VISIBLE
            binding.scheduleTitle.visibility = View.GONE
            if (title != null) {
                val spanned =
                    HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.programTitle.text = spanned.toString()
            }
        }
    }

    /**
     * A non-empty schedule title shows the tappable schedule line and hides the program title;
     * otherwise both are hidden, leaving no title row.
     */
    private fun updateScheduleTitle() {
        if (!TextUtils.isEmpty(this.tvScheduleTitle)) {
            binding.scheduleTitle.text = this.tvScheduleTitle
            binding.scheduleTitle.visibility = View.VISIBLE
            binding.programTitle.visibility = View.GONE
        } else {
            binding.scheduleTitle.visibility = View.GONE
            binding.programTitle.visibility = View.GONE
        }
    }

    /**
     * Replaces whatever is in media_container, including the VideoFragment, with a cast screen
     * showing the current show image. commitAllowingStateLoss lets this run even after the
     * activity state has been saved.
     */
    fun addCastScreenFragment() {
        val fragmentManager = getChildFragmentManager()
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.media_container,
            CastScreenFragment.newInstance(this.mLiveTvShowImageUrl)
        )
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Loads the live HLS stream into media_container. It resets isVideoPlaying to false, stores
     * the live URL as the current player tag, chooses the section web URL or the default one, and
     * plays remotely when a cast device is connected.
     */
    fun addVideoPlayFragment() {
        menu?.findItem(R.id.menu_fav)?.setVisible(false)
        menu?.findItem(R.id.live_tv_menu_share)?.setVisible(!TextUtils.isEmpty(mShareUrl))
        menu?.findItem(R.id.menu_quality)
            ?.setVisible(
                PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                    .getIsSubscribedUser()
            )
        binding.videoDesLayout.visibility = View.GONE
        LogUtils.LOGD(TAG, "Live tv url = " + this.mLiveTvUrl)
        if (LocaleHelper.isBlocked(this.mLiveTvName!!) && ("com.cynera.ndtv.cricket" == "com.july.ndtv")) {
            showBlockedImage()
            return
        }

        val fragmentManager = getChildFragmentManager()
        // Must run before the transaction, because pauseVideoIfPlaying and resumeVideoIfPaused
        // find the player by this tag and the fragment is added with the same URL as its tag.
        UiUtil.setCurrentVideoFragmentTag(this.mLiveTvUrl)
        val section = ConfigManager.getInstance()
            .getSection(this.mSectionPosition, this.mNavigationPosition)
        // The section is looked up by the positions from the arguments. A null section falls back
        // to the default web URL and, below, to a player built with empty channel, content type
        // and show values.
        webUrl =
            if (section != null) section.webUrl else ConfigManager.getInstance().getDefaultWebUrl()
        isVideoPlaying = false
        if (isAppConnectedToCastDevice) {
            startPlayRemote()
        } else {
            // An empty container gets a new live player with the preroll ad id and the asset key.
            // A container that already holds a fragment has it removed and a new player added in
            // the same transaction, so there is never a moment with two players.
            if (fragmentManager.findFragmentById(R.id.media_container) == null) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                val videoFragment: VideoFragment?
                val prerollAdId = AdUtils.getLiveTvPreRollAdId()
                if (section != null) {
                    videoFragment = VideoFragment.newInstance(
                        this.mLiveTvUrl, prerollAdId, Video.VideoType.HLS,
                        this.mLiveTvName, this.mLiveTvName, "", section.channel,
                        section.contentType, section.show, "", 0L, true, this.mDaiAssetKey,
                        false, "Live TV", false, false, false, true,
                        this.mShareUrl, this.mLiveTvShowName, this.liveTvGaType, "", 0,
                        this.webUrl
                    )
                } else {
                    videoFragment = VideoFragment.newInstance(
                        this.mLiveTvUrl,
                        prerollAdId,
                        Video.VideoType.HLS,
                        this.mLiveTvName,
                        this.mLiveTvName,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0L,
                        true,
                        this.mDaiAssetKey,
                        false,
                        "Live TV",
                        false, false, false, true,
                        this.mShareUrl,
                        this.mLiveTvShowName,
                        this.liveTvGaType,
                        "",
                        0,
                        this.webUrl
                    )
                }
                fragmentTransaction.add(
                    R.id.media_container,
                    videoFragment,
                    this.mLiveTvUrl
                )
                fragmentTransaction.commitAllowingStateLoss()
                this.isLoaded = true
            } else {
                // Subscribed users get a replacement player built with a null preroll id and an
                // empty asset key, with the flag before the asset key set to false, unlike the
                // first-load branch above.
                if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                        .getIsSubscribedUser()
                ) {
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.remove(
                        fragmentManager.findFragmentById(R.id.media_container)!!
                    )
                    val videoFragment: VideoFragment?
                    if (section != null) {
                        videoFragment = VideoFragment.newInstance(
                            this.mLiveTvUrl,
                            null,
                            Video.VideoType.HLS,
                            this.mLiveTvName,
                            this.mLiveTvName,
                            "",
                            section.channel,
                            section.contentType,
                            section.show,
                            "",
                            0L,
                            false,
                            "",
                            false,
                            "Live TV",
                            false, false, false, true,
                            this.mShareUrl, this.mLiveTvShowName, this.liveTvGaType,
                            "", 0, this.webUrl
                        )
                    } else {
                        videoFragment = VideoFragment.newInstance(
                            this.mLiveTvUrl,
                            null,
                            Video.VideoType.HLS,
                            this.mLiveTvName, this.mLiveTvName,
                            "",
                            "",
                            "",
                            "",
                            "",
                            0L,
                            false,
                            "",
                            false,
                            "Live TV",
                            false, false, false, true,
                            this.mShareUrl, this.mLiveTvShowName, this.liveTvGaType,
                            "", 0, this.webUrl
                        )
                    }
                    fragmentTransaction.add(
                        R.id.media_container,
                        videoFragment,
                        this.mLiveTvUrl
                    )
                    fragmentTransaction.commitAllowingStateLoss()
                    this.isLoaded = true
                } else {
                    // Replacement for users who are not subscribed, built with the same preroll
                    // id, asset key and flags as the first-load branch.
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.remove(
                        fragmentManager.findFragmentById(R.id.media_container)!!
                    )
                    val videoFragment: VideoFragment?
                    val prerollAdId = AdUtils.getLiveTvPreRollAdId()
                    if (section != null) {
                        videoFragment = VideoFragment.newInstance(
                            this.mLiveTvUrl,
                            prerollAdId,
                            Video.VideoType.HLS,
                            this.mLiveTvName, this.mLiveTvName,
                            "",
                            section.channel,
                            section.contentType,
                            section.show,
                            "",
                            0L,
                            true,
                            this.mDaiAssetKey,
                            false,
                            "Live TV",
                            false, false, false, true,
                            this.mShareUrl,
                            this.mLiveTvShowName, this.liveTvGaType,
                            "", 0, this.webUrl
                        )
                    } else {
                        videoFragment = VideoFragment.newInstance(
                            this.mLiveTvUrl, prerollAdId, Video.VideoType.HLS, this.mLiveTvName,
                            this.mLiveTvName, "", "", "", "", "", 0L, true, this.mDaiAssetKey,
                            false, "Live TV", false, false, false, true,
                            this.mShareUrl, this.mLiveTvShowName, this.liveTvGaType,
                            "", 0, this.webUrl
                        )
                    }
                    fragmentTransaction.add(
                        R.id.media_container,
                        videoFragment,
                        this.mLiveTvUrl
                    )
                    fragmentTransaction.commitAllowingStateLoss()
                    this.isLoaded = true
                }
            }
        }
    }

    /**
     * Shows the image from the "livetv_blocked_locales" custom API object over the player area;
     * when that object is missing it returns and nothing is shown.
     */
    private fun showBlockedImage() {
        val liveTvBlockedLocaleImage =
            ConfigManager.getInstance().getCustomApiObj("livetv_blocked_locales")
        if (liveTvBlockedLocaleImage == null) {
            return
        }
        binding.blockedImage.visibility = View.VISIBLE
        Glide.with(this).load(liveTvBlockedLocaleImage.inlineImg).into(binding.blockedImage)
        if (("com.cynera.ndtv.cricket" == "com.july.ndtv")) {
            binding.blockedImage.setOnClickListener(View.OnClickListener { view: View? ->
                (getActivity() as LiveTvActivity).showPremiumDialog()
            })
        } else {
            binding.blockedImage.setClickable(false)
        }
    }

    /**
     * Plays an MP4 clip from a VideoItem in place of the live stream. It sets isVideoPlaying,
     * fills the description area, and stores the URL, title, id, share link, description, image
     * and vertical, which getMediaInfo, getTitleForPIPGA and the player arguments later read.
     */
    fun addVideoPlayFragment(mNewsItem: VideoItem) {
        this.menu?.findItem(R.id.menu_quality)?.setVisible(false)
        this.isVideoPlaying = true
        bindVideoDetails(mNewsItem)
        val prerollAdId = AdUtils.getVideoPreRollAdId()
        this.mVideoPlayUrl = mNewsItem.mediaFilePath
        this.mVideoTitle = mNewsItem.title
        this.mVideoId = mNewsItem.id
        this.mVideoShareUrl = mNewsItem.link
        this.mVideoDetail = mNewsItem.description
        this.mVideoVertical = mNewsItem.vertical
        val contentType = mNewsItem.contentType
        val mediaCategory = mNewsItem.mediaCategory
        this.mVideoImage = mNewsItem.media_fullImage
        val isConfigAdEnable = mNewsItem.media_ads

        val fragmentManager = getChildFragmentManager()

        updateProgramTitle(this.mVideoTitle, true)
        // The clip URL becomes the current player tag, so pause and resume lookups now find the
        // clip player instead of the live one.
        UiUtil.setCurrentVideoFragmentTag(this.mVideoPlayUrl)
        if (isAppConnectedToCastDevice) {
            startPlayRemote()
        } else {
            val fragmentTransaction = fragmentManager.beginTransaction()
            if (fragmentManager.findFragmentById(R.id.media_container) != null) {
                fragmentTransaction.remove(
                    fragmentManager.findFragmentById(R.id.media_container)!!
                )
            }
            // Any existing player is removed first. When the item's media_ads is exactly "0" the
            // preroll id is an empty string; any other or empty value passes the video preroll id
            // from AdUtils.
            val videoFragment: VideoFragment?
            if (!TextUtils.isEmpty(isConfigAdEnable) && isConfigAdEnable == "0") {
                videoFragment = VideoFragment.newInstance(
                    this.mVideoPlayUrl, "", Video.VideoType.MP4,
                    this.mVideoTitle, this.mVideoTitle, this.mVideoId, "", contentType, "",
                    this.mVideoImage, 0L, false, "", false, "Video Detail", false,
                    false, false, true, this.mVideoShareUrl,
                    this.mVideoDetail, this.liveTvGaType, mediaCategory, this.mVideoVertical, this.webUrl
                )
            } else {
                videoFragment = VideoFragment.newInstance(
                    this.mVideoPlayUrl, prerollAdId, Video.VideoType.MP4, this.mVideoTitle,
                    this.mVideoTitle, this.mVideoId, "", contentType, "", this.mVideoImage, 0L,
                    false, "", false, "Video Detail", false, false,
                    false, true, this.mVideoShareUrl, this.mVideoDetail,
                    this.liveTvGaType, mediaCategory, this.mVideoVertical, this.webUrl
                )
            }
            fragmentTransaction.add(R.id.media_container, videoFragment, this.mVideoPlayUrl)
            fragmentTransaction.commitAllowingStateLoss()
        }

        // A visible blocked-locale image would cover the clip, so it is hidden and made
        // non-clickable once a clip is loaded.
        if (binding.blockedImage.getVisibility() == View.VISIBLE) {
            binding.blockedImage.setVisibility(View.GONE)
            binding.blockedImage.setClickable(false)
        }
    }

    /**
     * Runs only while attached to an activity. It resets the expand button and fade, then fills
     * the date and duration line and the description, collapsing long descriptions after the first
     * layout.
     */
    private fun bindVideoDetails(videoItem: VideoItem) {
        if (getActivity() != null) {
            binding.btnShowDesc.visibility = View.GONE
            binding.fadedView.visibility = View.GONE
            binding.videoDesLayout.visibility = View.VISIBLE
            val pubDate = videoItem.pubDate
            val duration = videoItem.media_duration
            val description = videoItem.videoDescription
            // With a date, the line reads published text, time and, when a duration exists, " | "
            // plus the formatted duration. Without a date only the raw duration string is shown,
            // and with neither the line is hidden.
            if (!TextUtils.isEmpty(pubDate)) {
                if (TextUtils.isEmpty(duration)) {
                    binding.videoPubDuration.text =
                        resources.getString(R.string.published_on) + getString(R.string.empty_char) + TimeUtils.getLastUpdatedTime(
                            pubDate
                        )
                    binding.videoPubDuration.visibility = View.VISIBLE
                } else {
                    binding.videoPubDuration.text =
                        resources.getString(R.string.published_on) + getString(R.string.empty_char) + TimeUtils.getLastUpdatedTime(
                            pubDate
                        ) + getString(R.string.empty_char) + " | " + resources.getString(
                            R.string.duration
                        ) + getString(R.string.empty_char) + TimeUtils.getVideoDurationFormatted(
                            duration,
                            requireContext()
                        )
                    binding.videoPubDuration.visibility = View.VISIBLE
                }
            } else {
                if (TextUtils.isEmpty(duration)) {
                    binding.videoPubDuration.visibility = View.GONE
                } else {
                    binding.videoPubDuration.visibility = View.VISIBLE
                    binding.videoPubDuration.text = duration
                }
            }
            if (!TextUtils.isEmpty(description)) {
                binding.videoDescription.visibility = View.VISIBLE
                binding.videoDescription.setHtmlFromString(description, requireContext())
                binding.videoDescription.getViewTreeObserver()
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Check if the description has more than 3 lines
                            if (binding.videoDescription.lineCount > 3) {
                                binding.btnShowDesc.visibility = View.VISIBLE
                                binding.fadedView.visibility = View.VISIBLE
                                // An animator with duration 0 sets maxLines to 3 at once. The
                                // listener is removed after this first check.
                                val animation: ObjectAnimator =
                                    ObjectAnimator.ofInt(
                                        binding.videoDescription,
                                        "maxLines",
                                        3
                                    )
                                animation.setDuration(0).start()
                            }
                            binding.videoDescription.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this)
                        }
                    })
            } else {
                binding.videoDescription.visibility = View.GONE
                binding.fadedView.visibility = View.GONE
                binding.btnShowDesc.visibility = View.GONE
            }
        }
    }

    /**
     * The expand button animates maxLines from the collapsed 3 up to 1000 over 100 ms, which in
     * practice removes the line limit, then hides itself and the fade overlay.
     */
    private fun setClickListeners() {
        binding.btnShowDesc.setOnClickListener(View.OnClickListener { view: View? ->
            val animation: ObjectAnimator =
                ObjectAnimator.ofInt(binding.videoDescription, "maxLines", 1000)
            animation.setDuration(100).start()
            binding.btnShowDesc.visibility = View.GONE
            binding.fadedView.visibility = View.GONE
        })

        // Opens the schedule sheet only when a schedule URL was passed in the arguments. The
        // player is paused first, and the sheet's hidden state later resumes it through
        // bottomSheetCallback.
        binding.scheduleTitle.setOnClickListener(View.OnClickListener { view: View? ->
            if (!TextUtils.isEmpty(this.tvScheduleUrl)) {
                pauseVideoIfPlaying()
                bottomSheet = LiveTvScheduleBottomSheet(
                    tvScheduleUrl!!,
                    bottomSheetCallback
                )
                bottomSheet!!.show(getChildFragmentManager(), "ModalBottomSheet")
            }
        })
    }

    /**
     * Loads the banner only for users who are not subscribed, outside picture-in-picture, in
     * portrait, and when banner ads are enabled with a non-empty ad id; every other case hides it.
     * A null live URL is passed to the ad loader as "".
     */
    private fun loadBannerAdIfNeeded() {
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                .getIsSubscribedUser()
        ) {
            hideBannerAd()
            return
        }

        if (getActivity() is PipActivity) {
            if ((getActivity() as PipActivity?)!!.isPipEnabled) {
                hideBannerAd()
                return
            }
        }
        val orientation = getResources().getConfiguration().orientation
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (this.mIsBannerAdsEnable && !TextUtils.isEmpty(this.mBannerAdsId)) {
                var mVideoPlayUrl = ""
                if (!TextUtils.isEmpty(this.mLiveTvUrl)) {
                    mVideoPlayUrl = this.mLiveTvUrl!!
                }
                TopAdsUtility.loadIMBannerAd(
                    this.mBannerAdsId,
                    mVideoPlayUrl,
                    "LiveTv/details",
                    object : TopAdsUtility.AdListener {
                        override fun loadBannerAd(adManagerAdView: AdManagerAdView) {
                            // Picture-in-picture and orientation are checked again in the callback
                            // because either may have changed while the ad was loading; landscape
                            // at delivery time hides the banner instead of showing it.
                            if (getActivity() is PipActivity) {
                                if ((getActivity() as PipActivity?)!!.isPipEnabled) {
                                    hideBannerAd()
                                    return
                                }
                            }
                            val orientation = getResources().getConfiguration().orientation
                            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                binding.bannerAdsLayout.removeAllViews()

                                // An Android View can have only one parent, so an ad view still
                                // attached to an earlier container is detached before addView,
                                // which would otherwise throw.
                                val parent = adManagerAdView.parent
                                if (parent != null) {
                                    (parent as ViewGroup).removeView(adManagerAdView)
                                }
                                binding.bannerAdContainer.visibility = View.VISIBLE
                                binding.bannerAdsLayout.visibility = View.VISIBLE
                                binding.bannerAdsLayout.addView(adManagerAdView)
                            } else {
                                hideBannerAd()
                            }
                        }

                        override fun loadBannerAdFailed() {
                            hideBannerAd()
                        }
                    }, context
                )
            } else {
                hideBannerAd()
            }
        } else {
            hideBannerAd()
        }
    }

    /**
     * Restores the portrait layout: the detail area is visible and the player is full width with
     * height three quarters of the screen width, for example 1080 px wide giving 1080 * 3 / 4 =
     * 810 px, with integer division.
     */
    private fun setMediaAspectLayout() {
        binding.mDetailContainer.visibility = View.VISIBLE
        val mediaContainer =
            binding.mediaContainer
        val params = mediaContainer.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = UiUtil.getScreenWidth(requireActivity()) * 3 / 4
        mediaContainer.setLayoutParams(params)
    }


    /**
     * Matches each bitrate from the "b" value, in order, against the playlist lines and takes the
     * line after the first match as that variant's URL. Example: "b=400,800" with lines [#EXTM3U,
     * BANDWIDTH=400000, low.m3u8, BANDWIDTH=800000, mid.m3u8] adds low.m3u8, then searches from
     * index 2 and adds mid.m3u8.
     */
    private fun onQualityUrlsLoaded(
        liveTvSectionFragment: LiveTvSectionFragment,
        videos: String?,
        isLive: Boolean,
        adBreakTrackingUrls: FrameLayout?
    ) {
        val lines: Array<String> =
            videos!!.split("\n".toRegex()).toTypedArray()
        val bitrateStr: String? =
            liveTvSectionFragment.bitrateMapData.get("b")
        // startIndex only moves forward, so bitrates must appear in the playlist in the same order
        // as in the query. A bitrate with no matching line adds nothing and shifts the later
        // variants down one slot.
        var startIndex = 0
        if (!TextUtils.isEmpty(bitrateStr)) {
            val bitrates: Array<String> =
                bitrateStr!!.split(",".toRegex()).toTypedArray()
            if (bitrates.isNotEmpty()) {
                val bitrateCount: Int = bitrates.size
                var bitrateIndex: Int = 0
                while (bitrateIndex < bitrateCount) {
                    val quality: String = bitrates[bitrateIndex]
                    var lineIndex: Int = startIndex
                    while (true) {
                        if (lineIndex >= lines.size) {
                            break
                        }
                        val strLine: String = lines[lineIndex]
                        // The match is a plain substring test, so "400" also matches a line
                        // containing "4000" or "1400". A match on the last line adds nothing
                        // because no URL line follows it.
                        if (strLine.contains(quality)) {
                            startIndex = lineIndex + 1
                            if (startIndex < lines.size) {
                                liveTvSectionFragment.stringNewPlayUrlVector.add(lines[startIndex])
                            }
                            break
                        }
                        lineIndex++
                    }
                    bitrateIndex++
                }
            }
        }
        liveTvSectionFragment.applyQualityPosition(this.quality_pos)
    }

    /**
     * A failed playlist download leaves the variant list empty, so only position 0 can change the
     * URL. The saved position is still applied so the player's quality label is refreshed.
     */
    private fun onQualityLoadFailed(
        liveTvSectionFragment: LiveTvSectionFragment,
        error: VolleyError?
    ) {
        liveTvSectionFragment.applyQualityPosition(this.quality_pos)
    }

    /**
     * For a clip, the item comes from the VideoFragment in media_container, and null is returned
     * if that container holds anything else, such as the cast screen. For the live stream, an HLS
     * item is built from the name, URL and show image, with null values replaced by "".
     */
    fun getBackgroundVideoItem(): BackgroundVideoItem? {
        if (this.isVideoPlaying) {
            val videoFragment =
                getChildFragmentManager().findFragmentById(R.id.media_container)
            if (videoFragment is VideoFragment) {
                return videoFragment.backgroundVideoItem
            }
            return null
        } else {
            return BackgroundVideoItem(
                "", if (mLiveTvName != null) mLiveTvName!! else "",
                if (mLiveTvUrl != null) mLiveTvUrl!! else "",
                if (mLiveTvShowImageUrl != null) mLiveTvShowImageUrl!! else "",
                -1L, Video.VideoType.HLS
            )
        }
    }

    /**
     * Stops the trace started by downloadVideoItemData, if any, and logs the error message; the
     * screen itself is left unchanged.
     */
    private fun logDownloadFailure(error: Throwable?) {
        if (myTrace != null) {
            myTrace!!.stop()
        }
        LogUtils.LOGE(TAG, "Downloading Failure " + error?.localizedMessage)
    }

    /**
     * Clears isLoaded so the next onResume rebuilds the live player. When a clip is showing, it
     * switches back to live at once. It then moves the pager to the first page and tells that
     * page's LiveTvFragment to reload.
     */
    fun refreshPlayer() {
        this.isLoaded = false
        if (this.isVideoPlaying) {
            this.isVideoPlaying = false
            updateProgramTitle(mLiveTvShowName, false)
            addVideoPlayFragment()
        }
        // The first page's fragment is found by the tag "f" plus the current item, which is 0
        // after setCurrentItem(0). A fragment of any other type is left alone.
        binding.viewPager.setCurrentItem(0)
        val currentFragment =
            this.getChildFragmentManager()
                .findFragmentByTag("f" + binding.viewPager.getCurrentItem())
        if (currentFragment is LiveTvFragment) {
            currentFragment.setIsLoaded()
        }
    }

    fun resetScroll() {
        binding.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * Disposes only the subscription stored last; a response still in flight for it is dropped, so
     * neither the schedule nor the video data callback runs after onStop.
     */
    override fun onStop() {
        super.onStop()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Returns the clip title while a clip plays and the channel name otherwise; getKeyForPipGA
     * returns the matching key, so the two must change together.
     */
    fun getTitleForPIPGA(): String? {
        return if (this.isVideoPlaying) this.mVideoTitle else this.mLiveTvName
    }

    fun getKeyForPipGA(): String {
        return if (this.isVideoPlaying) "headline_identifier" else "channel_name"
    }

    /**
     * Sends the current media to the cast device through playVideoRemote, then replaces the local
     * player with the cast screen, so the local VideoFragment is no longer in media_container.
     */
    override fun startPlayRemote() {
        super.startPlayRemote()
        playVideoRemote()
        addCastScreenFragment()
    }

    override fun addCastScreen() {
        addCastScreenFragment()
    }

    /**
     * Left empty, so the cast option remains in the options menu on this screen.
     */
    override fun hideCastOptionFromOptionMenu() {
    }

    /**
     * The cast MediaInfo follows isVideoPlaying: a clip sends its URL, title, description and
     * image, and the live stream sends its URL, channel name, current show name and show image.
     * The same image is passed for both image arguments.
     */
    override fun getMediaInfo(): MediaInfo? {
        if (this.isVideoPlaying) {
            return ChromecastUtil.createMediaInfo(
                this.mVideoPlayUrl,
                this.mVideoTitle,
                this.mVideoDetail,
                this.mVideoImage,
                this.mVideoImage
            )
        } else {
            return ChromecastUtil.createMediaInfo(
                this.mLiveTvUrl, this.mLiveTvName,
                this.mLiveTvShowName, this.mLiveTvShowImageUrl, this.mLiveTvShowImageUrl
            )
        }
    }

    /**
     * Enters picture-in-picture only when no cast session is connected, and shows a toast
     * otherwise. The host must be a LiveTvActivity for the cast to succeed.
     */
    fun onPipMenuClick() {
        if (getActivity() != null) {
            if (!isAppConnectedToCastDevice) {
                (getActivity() as LiveTvActivity?)!!.enterPipMode()
            } else {
                UiUtil.showToastS(
                    getString(R.string.message_chromecast_already_connected)
                )
            }
        }
    }

    /**
     * Page changes pause the player and record whether it was playing, so the schedule sheet path
     * can resume it later.
     */
    override fun onPauseVideoOnPageChange() {
        pauseVideoIfPlaying()
    }

    override fun onResumePausedVideo() {
    }

    /**
     * Reads back the keys written by getInstance. Without arguments every field keeps its default,
     * null for strings and 0 for both positions, and a missing int key also reads as 0.
     */
    private fun readArguments() {
        val bundle = this.getArguments()
        if (bundle != null) {
            mShareUrl = bundle.getString("share_url")
            mScheduleUrl = bundle.getString("schedule_url")
            mLiveTvUrl = bundle.getString("live_tv_url")
            mLiveTvName = bundle.getString("live_tv_name")
            mNavigationPosition = bundle.getInt("navigation_position")
            mSectionPosition = bundle.getInt("section_position")
            mDaiAssetKey = bundle.getString("daiAssest_Key")
            mLiveTvShowImageUrl = bundle.getString("live_show_image")
            this.liveTvGaType = bundle.getString("ga_type")
            tvScheduleTitle = bundle.getString("live_tv_schedule_title")
            tvScheduleUrl = bundle.getString("live_tv_schedule_url")
        }
    }

    /**
     * Position 0 restores the original URL. Positions 1 to 3 use variants 0 to 2 only when that
     * entry exists and is non-empty; otherwise mLiveTvUrl keeps its current value. Example: two
     * variants found and position 3 chosen leaves the URL unchanged. The player's quality label is
     * then refreshed.
     */
    private fun applyQualityPosition(select_pos: Int) {
        when (select_pos) {
            0 -> mLiveTvUrl = mLiveTvUrlAuto
            1 -> {
                if (stringNewPlayUrlVector.size >= 1 && !TextUtils.isEmpty(
                        stringNewPlayUrlVector.get(
                            0
                        )
                    )
                ) {
                    mLiveTvUrl = stringNewPlayUrlVector.get(0)
                }
            }

            2 -> {
                if (stringNewPlayUrlVector.size >= 2 && !TextUtils.isEmpty(
                        stringNewPlayUrlVector.get(
                            1
                        )
                    )
                ) {
                    mLiveTvUrl = stringNewPlayUrlVector.get(1)
                }
            }

            3 -> {
                if (stringNewPlayUrlVector.size >= 3 && !TextUtils.isEmpty(
                        stringNewPlayUrlVector.get(
                            2
                        )
                    )
                ) {
                    mLiveTvUrl = stringNewPlayUrlVector.get(2)
                }
            }
        }
        LogUtils.LOGD(TAG, "Live tv m3u8 quality " + select_pos + " url  :" + mLiveTvUrl)
        refreshVideoQualityText()
    }

    /**
     * Updates the quality text only while attached, since the child fragment manager cannot be
     * used after the fragment is detached.
     */
    private fun refreshVideoQualityText() {
        if (!(this.getActivity() == null || !this.isAdded)) {
            val videoFragment =
                getChildFragmentManager().findFragmentById(R.id.media_container)
            if (videoFragment is VideoFragment) {
                videoFragment.setVideoQualityText()
            }
        }
    }

    /**
     * Passes the URL to the VideoFragment currently in media_container; nothing happens when the
     * cast screen or no fragment is there. playUrl is unwrapped with !!, so it must not be null
     * when a player is present.
     */
    fun changeVideoQuality(playUrl: String?) {
        val videoFragment = getChildFragmentManager().findFragmentById(R.id.media_container)
        if (videoFragment != null && videoFragment is VideoFragment) {
            videoFragment.changeVideoQuality(playUrl!!)
        }
    }

    /**
     * Releases the player only when media_container holds a VideoFragment; the fragment itself
     * stays attached.
     */
    fun releaseVideoPlayer() {
        val videoFragment = getChildFragmentManager().findFragmentById(R.id.media_container)
        if (videoFragment != null && videoFragment is VideoFragment) {
            videoFragment.releasePlayer()
        }
    }

    /**
     * Opens a centred dialog listing the four quality labels, with the current quality_pos shown
     * bold and checked. Tapping the outer layout or outside the dialog closes it, and picking a
     * row goes to onQualitySelected.
     */
    fun selectLiveTvVideoQuality() {
        val dialog = Dialog(requireActivity(), R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.row_livetv_quality_dialog)
        (dialog.findViewById<View>(R.id.quality_layout_parent) as LinearLayout).setOnClickListener(
            View.OnClickListener { view: View? -> dismissDialog(dialog, view) })
        ((dialog.findViewById<TextView?>(R.id.id_tv_quality) as TextView))
            .setText("Select Quality")
        val select_quality_list =
            dialog.findViewById<ListView?>(R.id.id_lv_quality) as ListView
        select_quality_list.setAdapter(object : ArrayAdapter<String?>(
            requireActivity(), R.layout.video_quality_dialog_list_row, lv_video_qualities
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                if (quality_pos == position) {
                    view.setTypeface(null, Typeface.BOLD)
                } else {
                    view.setTypeface(null, Typeface.NORMAL)
                }
                return view
            }
        })
        select_quality_list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE)
        // Marks the saved position as the checked row when the dialog opens, so the single-choice
        // list starts on the current quality.
        select_quality_list.setItemChecked(this.quality_pos, true)
        val window: Window = dialog.getWindow()!!
        val windowAttribute = window.getAttributes()
        windowAttribute.gravity = Gravity.CENTER
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        select_quality_list.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, pos: Int, id: Long ->
            this.onQualitySelected(
                dialog,
                this@LiveTvSectionFragment,
                parent,
                view,
                pos,
                id
            )
        })

        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    private fun dismissDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    private fun onQualitySelected(
        dialog: Dialog,
        liveTvSectionFragment: LiveTvSectionFragment?,
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long
    ) {
        dialog.dismiss()
        // Picking the current position only closes the dialog. Otherwise the position is saved to
        // preferences, applied to mLiveTvUrl and then sent to the player; applyQualityPosition
        // must run first so changeVideoQuality receives the new URL.
        if (quality_pos != pos) {
            quality_pos = pos
            PreferencesManager.getInstance(getActivity())
                .setSelectedVideoQualityPos(quality_pos)
            applyQualityPosition(quality_pos)
            changeVideoQuality(mLiveTvUrl)
        }
    }

    /**
     * Fetches the schedule only with a network connection and a non-empty URL. The request runs on
     * the io scheduler and its result or error is delivered on the main thread, and the
     * subscription replaces the one in disposable.
     */
    private fun loadSchedule(scheduleUrl: String?) {
        if (NetworkUtil.isInternetOn(getActivity()) && !TextUtils.isEmpty(scheduleUrl)) {
            disposable = RetrofitInstance.getRetrofitInstance().create(
                ApiService::class.java
            ).getLiveTvScheduleData(scheduleUrl).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({ tv: LiveTv? -> onScheduleLoaded(tv) }) { t: Throwable? ->
                logDownloadFailure(
                    t
                )
            }
        }
    }

    /**
     * Ignores a null response or one without a live schedule. Otherwise it stores the program list
     * for the timer and, when the list is non-empty, looks up the current program, which arms the
     * timer; the returned program is not used here.
     */
    private fun onScheduleLoaded(tv: LiveTv?) {
        if (tv == null) {
            return
        }
        var programs: List<Program>? = null
        if (tv.live != null && tv.live!!.schedule != null) {
            val schedule: Schedule? = tv.live?.schedule
            if (schedule != null) {
                programs = schedule.program
            }
            if (programs != null) {
                // mProgramList is read again by the timer.
                this.mProgramList = tv.live!!.schedule!!.program
                if (!mProgramList.isNullOrEmpty()) {
                    findCurrentProgram(mProgramList)
                }
            }
        }
    }

    /**
     * Walks the programs in order and returns the one on air. A start time exactly equal to now,
     * to the millisecond, returns that program; the first later start returns the one before it.
     * If every start time has passed, or no time parses, it returns null and arms no timer.
     */
    private fun findCurrentProgram(mPrograms: List<Program>?): Program? {
        for (i in mPrograms!!.indices) {
            val tvProgram = mPrograms[i]
            val today = Calendar.getInstance().time
            val showTime =
                ApplicationUtils.getProgramTime(tvProgram)
            if (showTime != null) {
                // Both values are milliseconds, so this branch matches only when the program time
                // equals the current instant exactly. A matching program without a timestamp or
                // duration is passed over and the search continues.
                if (today.time == showTime.time) {
                    if (!TextUtils.isEmpty(mPrograms[i].timestamp)) {
                        if (!TextUtils.isEmpty(mPrograms[i].showduration)) {
                            scheduleNextShowTimer(
                                mPrograms[i].timestamp!!,
                                mPrograms[i].showduration!!
                            )
                            return mPrograms[i]
                        }
                    }
                } else if (today.time < showTime.time) {
                    // When the very first program is still upcoming nothing is returned at index
                    // 0. With starts at 10:00 and 11:00 and now at 09:00, index 1 is also later
                    // and returns program 0. The previous program is returned even when its timer
                    // fields are empty.
                    if (i > 0) {
                        val duration = i - 1
                        if (!TextUtils.isEmpty(mPrograms[duration].timestamp)) {
                            if (!TextUtils.isEmpty(
                                    mPrograms[duration].showduration
                                )
                            ) {
                                scheduleNextShowTimer(
                                    mPrograms[duration].timestamp!!,
                                    mPrograms[duration].showduration!!
                                )
                            }
                        }
                        return mPrograms[duration]
                    }
                }
            }
        }
        return null
    }

    /*
        Creating timer to update the TV show details from the program list when the current show ends
     */
    private fun scheduleNextShowTimer(currentShowTime: String, showDuration: String) {
        // Works only in "HH:mm" wall-clock time. The end time is the show's start plus
        // showDuration minutes, and both it and now are re-parsed onto the same base day so they
        // can be subtracted.
        try {
            val pattern = "HH:mm"
            val simpleDateFormat =
                SimpleDateFormat(pattern)
            val currentTime = simpleDateFormat.parse(currentShowTime)
            val calendar = Calendar.getInstance()
            calendar.setTime(currentTime)
            // showDuration must be a whole number of minutes; a non-numeric value throws, the
            // catch below prints it, and no timer is set.
            calendar.add(Calendar.MINUTE, showDuration.toInt())
            val nextShowTime = simpleDateFormat.format(calendar.getTime())
            val date = System.currentTimeMillis()
            val nowTime = simpleDateFormat.format(Date(date))
            var currentMilis =
                simpleDateFormat.parse(nextShowTime).time - simpleDateFormat.parse(nowTime).time
            // A negative gap means the show ends after midnight. Start 23:30 with 60 minutes gives
            // 00:30, and now 23:45 gives -23 h 15 min; adding 24 h leaves 45 minutes, or 2,700,000
            // ms.
            if (currentMilis < 0) {
                currentMilis += 24 * 60 * 60 * 1000L
            }
            val diff = currentMilis / 1000 / 60
            LogUtils.LOGD(
                TAG,
                "LiveTv SectionnextShowTime =" + nextShowTime + "currentShowTime=" + nowTime
            )
            LogUtils.LOGD(TAG, "LiveTv Section time difference in minutes $diff")
            // Now is cut to whole minutes, so the countdown can run up to 59 seconds past the end
            // time, and a show ending within the current minute gives diff 0 and sets no timer.
            // Any earlier timer is cancelled first so only one runs.
            if (diff > 0) {
                if (timer != null) {
                    timer!!.cancel()
                }
                // Counts down the remaining milliseconds with one-second ticks that do nothing;
                // only onFinish matters.
                timer = object : CountDownTimer(currentMilis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    // Looks up the current program again from the stored list, which rearms the
                    // timer for that program. The name and image are stored only when both are
                    // non-empty, and the title is refreshed only while the screen is visible.
                    override fun onFinish() {
                        val programList = mProgramList

                        if (!programList.isNullOrEmpty()) {
                            val currentProgram = findCurrentProgram(programList)
                            if (currentProgram != null
                                && !TextUtils.isEmpty(currentProgram.name)
                                && (!TextUtils.isEmpty(currentProgram.image))
                            ) {
                                mLiveTvShowName = currentProgram.name!!
                                mLiveTvShowImageUrl = currentProgram.image
                                if (isViewVisible) {
                                    setNowPlayingVideoTitle(
                                        mLiveTvShowName, mLiveTvShowImageUrl!!
                                    )
                                }
                            }
                        }
                    }
                }
                timer!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes effect only while the live stream is shown. The name and image are stored for the cast
     * MediaInfo and the next live player, and the title row is refreshed through the
     * schedule-title path.
     */
    fun setNowPlayingVideoTitle(title: String, showImage: String) {
        if (!isVideoPlaying) {
            mLiveTvShowName = title
            mLiveTvShowImageUrl = showImage
            updateProgramTitle(title, false)
        }
    }

    /**
     * State for the tab analytics in initView: the last logged tab name and whether the first page
     * selection has already passed.
     */
    internal var prevSelectedTabTitle: String? = null
    internal var isSubNavClicked = false

    /**
     * Dismisses the schedule sheet only when one was created and is currently visible.
     */
    fun dismissBottomSheet() {
        if (this.bottomSheet != null) {
            if ((this.bottomSheet as Fragment?)!!.isVisible()) {
                bottomSheet!!.dismiss()
            }
        }
    }

    /**
     * Loads a clip by id and plays the first item returned. A null id does nothing, and no network
     * shows a toast without starting the trace. The request runs on the io scheduler, and its
     * subscription replaces the one in disposable, so onStop cancels it.
     */
    fun downloadVideoItemData(mVideoId: String?) {
        if (mVideoId == null) {
            return
        }
        val strURL = UrlUtils.getVideoUrl(
            mVideoId,
            getActivity()
        )
        val newsManager = RetrofitInstance.getRetrofitInstance()
            .create(ApiService::class.java)
        if (NetworkUtil.isInternetOn(getActivity())) {
            // The trace is started here and stopped in onVideoDataLoaded or logDownloadFailure; a
            // metric named by the request URL is added before the call.
            myTrace =
                FirebasePerformance.getInstance().newTrace("live_tv_selected_video_detail_time_start")
            myTrace?.start()
            myTrace?.incrementMetric(strURL, System.currentTimeMillis())
            disposable = newsManager.getVideoItemData(strURL).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({ videos: Videos? -> this.onVideoDataLoaded(videos) })
            { t: Throwable? ->
                logDownloadFailure(
                    t
                )
            }
        } else {
            UiUtil.showToastS(
                getString(R.string.no_network_message)
            )
        }
    }

    /**
     * Plays the first item of the list through addVideoPlayFragment(VideoItem) and stops the trace
     * whether or not the response held a list.
     */
    private fun onVideoDataLoaded(videos: Videos?) {
        if (videos != null && videos.videoList != null) {
            val videoItemList = videos.videoList
            this.addVideoPlayFragment(videoItemList!![0])
        }
        if (myTrace != null) {
            myTrace!!.stop()
        }
    }

    /**
     * Returns the player in media_container only when it is a VideoFragment, so callers get null
     * while the cast screen is shown.
     */
    fun getChildPlayerFragment(): Fragment? {
        val mediaFragment =
            this.getChildFragmentManager().findFragmentById(R.id.media_container)
        if (mediaFragment is VideoFragment) {
            return mediaFragment
        }
        return null
    }

    /**
     * Reaches ViewPager2's inner RecyclerView and its touch slop through reflection on the private
     * fields mRecyclerView and mTouchSlop. If either field is missing or cannot be read, the
     * exception is printed and the default slop stays.
     */
    private fun setViewPagerTouchSlop() {
        try {
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView =
                field.get(binding.viewPager) as RecyclerView

            val slopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            slopField.isAccessible = true
            val touchSlop = slopField.get(recyclerView) as Int
            // Triples the distance a drag must travel before the pager claims it, for example a 24
            // px slop becoming 72 px, so short diagonal moves are less likely to change the tab.
            slopField.set(recyclerView, touchSlop * 3)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
