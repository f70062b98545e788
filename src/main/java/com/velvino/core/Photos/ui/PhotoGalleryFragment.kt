/*
 * Shows one photo from an album, with its title, image count, source, description and a rounded
 * image loaded through Glide, and below it an "explore galleries" pager whose tabs come from
 * config. getInstance packs every input into the arguments Bundle. readArguments unpacks them in
 * onCreate, and setUpViews builds the screen in onViewCreated. Each onResume loads the top ad if
 * its container is empty, loads the Taboola bottom widget, and sends ChartBeat and GA4 screen
 * views. Link taps inside the HTML text views come back through the OnInlinelinkClickListner
 * methods and go to the host activity's listeners, which are captured in onAttach.
 */
package com.velvino.core.Photos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.Photos.dto.Photos
import com.velvino.core.Photos.ui.adapter.ExploreGalleryViewPagerAdapter
import com.velvino.core.R
import com.velvino.core.ads.dfp.DFPTopAds
import com.velvino.core.ads.ui.BannerAdFragment
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.SectionItem
import com.velvino.core.databinding.DfpTopWidgetBinding
import com.velvino.core.databinding.FragmentPhotoGalleryBinding
import com.velvino.core.databinding.TaboolaDfpBottomWidgetBinding
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface
import com.velvino.core.nativedetail.ui.ImageDisplayActivity
import com.velvino.core.nativedetail.util.HtmlUiUtils
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.DeeplinkingNewsDetailFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.reduceDragSensitivity
import com.velvino.core.video.dto.Videos
import com.taboola.android.TBLClassicUnit
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener
import java.util.HashMap

/**
 * Implements OnInlinelinkClickListner so that the title, source and description views can report
 * taps on their links back here through setLinkCliclListner(this).
 */
class PhotoGalleryFragment : BaseFragment(), BaseFragment.OnInlinelinkClickListner {
    /**
     * Kept for reference; readArguments copies its title, description, source and fullimage into
     * the String fields below, and those fields are what the views use.
     */
    private var mPhotoDetail: Photos? = null
    private var albumID: String? = null
    private var albumTitle: String? = null
    private var mCategory: String? = null
    private var publishDate: String? = null
    private var mChartBeatWebUrl: String? = null
    private var photoTitle: String? = null
    private var photoSource: String? = null
    private var photoDesc: String? = null
    private var albumUrl: String? = null
    /**
     * Navigation and section positions come from the arguments and pass unchanged to the
     * explore-gallery adapter; the navigation position also goes to the wap-link fragment.
     */
    private var mNavigationPosition = 0
    private var mSectionPosition = 0
    private var bIsFromSearch = false
    private var isFromMicroTab = false
    private var photoCount: String? = null
    private var mExploreGalleryViewPagerAdapter: ExploreGalleryViewPagerAdapter? = null
    private var mWapLinkListener: BaseFragment.WapLinkClickedListener? = null
    private var mNativeInlineListner: BaseFragment.OnNativeInlineLinkListener? = null
    private var mDeeplinkListner: OnDeepLinkingInterface? = null
    /**
     * Starts false so the first onPageSelected call is not reported; every onPageSelected then
     * sets it true.
     */
    var isSubNavClicked = false

    private var selectedPhotoPosition = 0
    /**
     * Title of the last tab reported to GA4, so reselecting the same tab title does not send a
     * second sub_navigation_click event.
     */
    var prevSelectedTabTitle: String? = null
    /**
     * Set in onPause, read by sendGA4ScreenView in the next onResume, then cleared there.
     */
    private var isOnPauseCalled = false
    /**
     * Non-null only between onCreateView and the view being released; the binding getter below
     * throws if it is read outside that window.
     */
    private var _binding: FragmentPhotoGalleryBinding? = null
    /**
     * The ad and Taboola bindings are bound to the same root view as the main binding, so their
     * views must sit inside fragment_photo_gallery's hierarchy.
     */
    private var _adsBinding: DfpTopWidgetBinding? = null
    private var taboolaFeedBinding: TaboolaDfpBottomWidgetBinding? = null

    val binding: FragmentPhotoGalleryBinding get() = _binding!!

    /**
     * Only forwards the album to the host; if the host was not a BaseActivity the listener is null
     * and the tap is only logged.
     */
    override fun onAlbumInlineLinkClicked(albums: Albums?) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Album link Clcked : ")
        mNativeInlineListner?.onAlbumInlineLinkClicked(albums)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Listeners are wired only when the host is a BaseActivity, and all three are cast from
        // that same activity; any other host leaves them null, so the forwarding methods below do
        // nothing.
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            mWapLinkListener = activity as BaseFragment.WapLinkClickedListener
            mNativeInlineListner = activity as BaseFragment.OnNativeInlineLinkListener
            mDeeplinkListner = activity as OnDeepLinkingInterface
        }
        // Assigns the inherited mAdUpdateListener; the try keeps a host without
        // BannerAdFragment.AdListener from crashing attach, and only prints the stack trace.
        try {
            mAdUpdateListener = activity as BannerAdFragment.AdListener?
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView and onViewCreated, so every field that setUpViews uses is
        // already filled from the Bundle.
        readArguments()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhotoGalleryBinding.inflate(inflater, container, false)
        // Binding the ad and Taboola layouts to the root looks their views up inside this
        // fragment's inflated tree rather than inflating new ones.
        _adsBinding = DfpTopWidgetBinding.bind(binding.getRoot())
        taboolaFeedBinding = TaboolaDfpBottomWidgetBinding.bind(binding.getRoot())
        return binding.getRoot()
    }

    /**
     * Only logs; a deeplinked-story tap triggers no navigation from this screen.
     */
    override fun onDeeplinkStoryClicked(url: String?) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Inline link of the Deeplinked story Clicked")
    }


    override fun onDeviceLinkClicked(deviceUrl: String, wapUrl: String, item: NewsItems?) {

        LogUtils.LOGD(
            PHOTO_DETAIL_TAG,
            "Native Page link Clickeddevice:${deviceUrl}Web url:$wapUrl"
        )
        // Builds a DeeplinkingNewsDetailFragment for the device and web URLs and hands it to the
        // host along with this class's name.
        mNativeInlineListner?.onLoadNativeWebStory(
            DeeplinkingNewsDetailFragment.newInstance(
                deviceUrl, wapUrl,
                item, true
            ), PhotoGalleryFragment::class.java.getName()
        )

    }

    override fun onEmbedLinkClicked(url: String?) {

        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Inline link of the Embed Clicked")
        // Embed links are passed straight to the inherited openExternalLinks, without the domain
        // check that showInAppContent applies.
        openExternalLinks(url)


    }


    override fun onNativeInlineLinkClicked(item: NewsItems) {


        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Native Page link Clicked" + item.title)
        mNativeInlineListner?.onLoadNativeInlineStory(item)


    }

    override fun onPause() {
        super.onPause()
        if (activity != null) {

            // During the activity's own pause its state has already dropped to STARTED, so the
            // flag is set only when the whole activity pauses; a fragment paused while the
            // activity stays RESUMED leaves it false.
            if (requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) {
                isOnPauseCalled = true
            }


        }
    }


    override fun onResume() {
        super.onResume()

        // A non-empty ad container means an earlier resume already placed an ad, so returning to
        // this screen does not request a new one.
        if (_adsBinding != null && _adsBinding!!.pobTopRectBanner != null && _adsBinding!!.pobTopRectBanner.childCount == 0) {
            // Loading ads only when the ads container is empty
            loadDfpTopAd()
            LogUtils.LOGD("DFP TOP", "DFP Top Load Initiated")
        } else {
            LogUtils.LOGD("DFP TOP", "DFP Top Already Loaded")
        }

        // Called on every resume; the method returns early once the Taboola view has been laid
        // out, so the widget is built only once.
        loadTaboolaBottomWidget()
        sendChartBeatScreenView(mChartBeatWebUrl, albumTitle, mCategory, ArrayList())
        sendGA4ScreenView()
        // Cleared after the GA4 call, so only the first resume after an activity pause reports
        // true.
        isOnPauseCalled = false

    }

    /**
     * Offline, or with the photo-detail Taboola widget disabled, it only hides the loader. A
     * laid-out Taboola view is treated as already loaded. Otherwise it shows the loader,
     * configures the view, registers it on a page built from the
     * "taboola_bottom_photodetail_widget" config, fetches content, and makes the view visible.
     */
    fun loadTaboolaBottomWidget() {
        if (activity == null || !NetworkUtil.isInternetOn(activity) || !AdUtils.isTaboolaWidgetForPhotoDetailEnabled()
        ) {
            hideBottomWidgetLoader(true)
            return
        }
        // isLaidOut turns true after the view's first layout pass, which marks a widget that a
        // previous resume has already set up.
        if (taboolaFeedBinding!!.taboolaBottomView.isLaidOut) {
            hideBottomWidgetLoader(true)
            return
        }
        hideBottomWidgetLoader(false)
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Bottom Widget called")
        // The page URL, page type, placement and mode passed to Taboola below all come from this
        // config object.
        val customAdsObj = ConfigManager.getInstance()
            .getCustomAdsObj("taboola_bottom_photodetail_widget")
        val publisher = getString(R.string.publisher)
        taboolaFeedBinding!!.taboolaBottomView
            .setPublisherName(publisher)
            .setTargetType("mix")
            .setInterceptScroll(true)

        // Create additional properties HashMap
        val additionalProperties = HashMap<String, String?>()
        additionalProperties["useOnlineTemplate"] = "true"

        // Config extras are added after "useOnlineTemplate", so a config entry with the same key
        // replaces it.
        additionalProperties.putAll(AdUtils.getTaboolaExtraProperties())

        taboolaFeedBinding!!.taboolaBottomView.setUnitExtraProperties(additionalProperties)

        // Create Taboola Page w/ URL and Page type retrieved from the config
        val classicPage = Taboola.getClassicPage(
            customAdsObj.pageurl,
            customAdsObj.pagetype
        )

        // Add the bottom widget view to the page
        classicPage.addUnitToPage(
            taboolaFeedBinding?.taboolaBottomView,
            customAdsObj.taboolaplacement,
            customAdsObj.mode,
            2,
            object : TBLClassicListener() {
                // Every tap logs a TaboolaBottom GA tap event. Organic items with a non-empty URL
                // open through showInAppContent and return false; every other tap returns true.
                override fun onItemClick(
                    placementName: String?,
                    itemId: String?,
                    clickUrl: String?,
                    isOrganicAd: Boolean,
                    customData: String?
                ): Boolean {
                    GAAnalyticsHandler.pushTapEventAction(
                        activity,
                        "TaboolaBottom",
                        "click", "", "", "", ""
                    )
                    var finalInterceptFlag = true
                    if (isOrganicAd && !TextUtils.isEmpty(clickUrl)) {
                        showInAppContent(clickUrl!!)
                        finalInterceptFlag = false
                    }
                    return finalInterceptFlag
                }
            })

        taboolaFeedBinding!!.taboolaBottomView.fetchContent()
        // The loader is hidden right after fetchContent is requested, without waiting for the
        // content to arrive.
        hideBottomWidgetLoader(true)
        showTaboolaWidget(taboolaFeedBinding!!.taboolaBottomView)
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Bottom Widget Created")

    }


    override fun onVideoInlineLinkClicked(video: Videos?) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Inline link of the Video Clicked")
        mNativeInlineListner?.onVideoInlineLinkClicked(video)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        setUpViews()

    }

    override fun onWapStoryLinkClicked(url: String) {

        LogUtils.LOGD(PHOTO_DETAIL_TAG, "Native Page link ClickedWeb url:$url")
        mWapLinkListener?.onWapLinkClicked(
            DeeplinkingNewsDetailFragment.newInstance(
                url, true, NewsItems(),
                mNavigationPosition
            ), PhotoGalleryFragment::class.java.getName()
        )
    }


    /**
     * Loads the 300x250 top ad for "Photos-Detail-300x250". When the ad is disabled in config, all
     * three ad layouts are hidden. When the device is merely offline, or the activity is gone, it
     * returns and leaves their visibility as it is.
     */
    fun loadDfpTopAd() {
        if (activity == null || !NetworkUtil.isInternetOn(activity) || !AdUtils.isCustomAdsEnabled(
                "Photos-Detail-300x250"
            )
        ) {
            if (!AdUtils.isCustomAdsEnabled("Photos-Detail-300x250")) {
                _adsBinding!!.pobTopRectBanner.visibility = View.GONE
                _adsBinding!!.dfpTopLayout.visibility = View.GONE
                binding.topAdsLayout.visibility = View.GONE
            }
            return
        }
        LogUtils.LOGD("DFP TOP", "DFP Top Widget called")

        // Taken from a safe call, so a missing ads binding ends the method here with a log line
        // instead of a crash.
        val topContainer = _adsBinding?.pobTopRectBanner

        if (topContainer == null) {
            LogUtils.LOGD("DFP TOP", "Top widget container is null")
            return
        }
        // Clears the container first so a new ad never stacks on top of an old one.
        _adsBinding!!.pobTopRectBanner.removeAllViews()

        // Ensure the container is visible
        binding.topAdsLayout.visibility = View.VISIBLE
        _adsBinding!!.dfpTopLayout.visibility = View.VISIBLE
        _adsBinding!!.pobTopRectBanner.visibility = View.VISIBLE
        hideBannerIf()
        val apspreBid = requireActivity().resources.getString(R.string.aps_ron_300x250_atf)

        // Both slot ids come from the same config key, one per ad source; either may be null.
        val slotId: String? =
            AdUtils.getCustomAdsUnit("Photos-Detail-300x250")
        val pubMaticSlotId: String? =
            AdUtils.getCustomAdsPubUnit("Photos-Detail-300x250")


        // The DFPTopAds instance is not stored; it is given the activity, the container, both slot
        // ids and the APS prebid string from resources.
        DFPTopAds(
            requireActivity(),
            topContainer,
            0,
            0,
            slotId,
            pubMaticSlotId,
            1,
            apspreBid
        )

    }


    /**
     * Keys must match the ones getInstance writes. Missing strings read as null, missing ints as 0
     * and missing booleans as false, so a fragment built without arguments has every field empty.
     */
    fun readArguments() {
        val bundle = arguments
        if (bundle != null) {
            albumTitle = bundle.getString(ALBUM_TITLE)
            mCategory = bundle.getString(ALBUM_CATEGORY)
            albumID = bundle.getString(ALBUM_ID)
            publishDate = bundle.getString(ALBUM_PUBLISH_DATE)
            mChartBeatWebUrl = bundle.getString(CHART_BEAT_WEB_URL)
            mNavigationPosition = bundle.getInt("navigation_position")
            mSectionPosition = bundle.getInt("section_position")
            bIsFromSearch = bundle.getBoolean("is_from_search")
            isFromMicroTab = bundle.getBoolean("is_from_micro_tab")
            photoCount = bundle.getString(PHOTO_COUNT)
            selectedPhotoPosition = bundle.getInt(PHOTO_POS)
            val photoDetail: Photos? = bundle.getSerializable(PHOTO_DETAIL) as Photos
            mPhotoDetail = photoDetail
            // Copies the photo's text fields and full-image URL into plain fields that setUpViews
            // and openFullImage read.
            if (photoDetail != null) {
                photoTitle = photoDetail.title
                photoDesc = photoDetail.description
                photoSource = photoDetail.source
                albumUrl = photoDetail.fullimage
            }
        }
    }

    /**
     * Hides the section label, the tab strip and the pager together, so an empty or missing config
     * leaves no blank gallery area.
     */
    fun hideTabs() {
        binding.tabLayout.visibility = View.GONE
        binding.viewpager.visibility = View.GONE
        binding.exploreGallery.visibility = View.GONE
    }

    fun sendGA4ScreenView() {
        // Example: category "Sports" and album "42" give "Photo - Sports - 42"; an empty category
        // gives "Photo - 42".
        val screenName = if (!TextUtils.isEmpty(mCategory)) "Photo - ${mCategory} - ${albumID}"
        else "Photo - ${albumID}"

        // The last argument tells GA4 whether this view follows an activity-level pause.
        GA4AnalyticsHandler.pushGA4ScreenView(
            requireContext(),
            screenName,
            "PhotoGalleryFragment",
            albumTitle, null, publishDate, albumID, mCategory, isOnPauseCalled
        )
    }

    fun hideBottomWidgetLoader(hide: Boolean) {
        if (hide) {
            taboolaFeedBinding!!.taboolaProgressBar.visibility = View.GONE
        } else {
            taboolaFeedBinding!!.taboolaProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * URLs from supported domains are turned into the inline story API URL and opened in the app
     * through handleStoryInlineLinks, tagged as a Taboola organic tap; any other URL goes to
     * openExternalLinks.
     */
    fun showInAppContent(url: String) {
        LogUtils.LOGD(PHOTO_DETAIL_TAG, "PhotoDetailFragment showInAppContent :$url")
        if (UrlUtils.isDomainSupported(url)) {
            val validUrl = UrlUtils.getInlineStoryAPI(url)
            LogUtils.LOGD(
                PHOTO_DETAIL_TAG,
                "$url : showInAppContent :$validUrl"
            )
            handleStoryInlineLinks(
                url,
                validUrl,
                "TABOOLA OC TAP "
            )
        } else {
            openExternalLinks(url)
        }
    }

    fun showTaboolaWidget(tblClassicUnit: TBLClassicUnit?) {
        tblClassicUnit?.visibility = View.VISIBLE
    }

    /**
     * Fills the header views from the argument fields, loads the image, then builds the explore
     * gallery last. Empty texts hide their views rather than showing blanks.
     */
    fun setUpViews() {
        if (!TextUtils.isEmpty(albumTitle)) {
            binding.photoMainTitle.text = UiUtil.getFromHtml(albumTitle)
        } else {
            binding.photoMainTitle.visibility = View.GONE
        }
        val photoTitleCategories: Array<String>? =
            ConfigManager.getInstance().photoTitleCategories
        var isTitleCategory = false
        // The photo title is shown only when the album's category matches, ignoring case, an entry
        // of the configured photoTitleCategories; a null or empty category or list leaves it
        // hidden.
        if (!mCategory.isNullOrEmpty() && !photoTitleCategories.isNullOrEmpty()) {
            for (category in photoTitleCategories) {
                if (category.equals(mCategory, ignoreCase = true)) {
                    isTitleCategory = true
                    break
                }
            }
        }
        if (!TextUtils.isEmpty(photoTitle) && isTitleCategory) {
            binding.photoTitle.visibility = View.VISIBLE
            binding.photoTitle.setLinkCliclListner(this)
            binding.photoTitle.setHtmlFromString(
                HtmlUiUtils.removeNdtvRelDivs(
                    photoTitle!!
                ), requireContext()
            )

        } else {
            binding.photoTitle.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(photoCount)) {
            // Exact matches "1" and "0" use the singular total_image string, so "1" shows "1 "
            // plus total_image; any other non-empty count, such as "12", uses total_images.
            if (photoCount.equals("1", ignoreCase = false) || photoCount.equals(
                    "0",
                    ignoreCase = false
                )
            ) binding.photoCount.text =
                photoCount + " " + resources.getString(R.string.total_image)
            else binding.photoCount.text =
                photoCount + " " + resources.getString(R.string.total_images)
        } else {
            binding.photoCount.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(photoSource)) {
            binding.photoSource.visibility = View.VISIBLE
            binding.photoSource.setLinkCliclListner(this)
            binding.photoSource.setHtmlFromString(
                HtmlUiUtils.removeNdtvRelDivs(
                    photoSource!!
                ), requireContext()
            )
            // A shown source hides the photo title even when the title qualified above, so at most
            // one of the two appears.
            binding.photoTitle.visibility = View.GONE
        } else {
            binding.photoSource.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(photoDesc)) {
            binding.photoDesc.visibility = View.VISIBLE
            binding.photoDesc.setLinkCliclListner(this)
            binding.photoDesc.setHtmlFromString(
                HtmlUiUtils.removeNdtvRelDivs(
                    photoDesc!!
                ), requireContext()
            )

        } else {
            binding.photoDesc.visibility = View.GONE
        }
        // The image is drawn with a rounded-corner radius of 18 and shows ic_place_holder until
        // albumUrl loads.
        Glide.with(requireActivity()).load(albumUrl).apply(
            RequestOptions().transforms(RoundedCorners(18))
                .placeholder(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_place_holder
                    )
                )
        ).into(DrawableImageViewTarget(binding.photoImgView))
        binding.photoImgView.setOnClickListener { openFullImage() }
        UiUtil.applyDynamicFontSize(
            binding.photoMainTitle,
            binding.photoTitle,
            binding.photoCount,
            binding.photoDesc
        )
        setUpExploreGallery()
    }


    /**
     * The screen view goes out with an empty author list.
     */
    fun sendChartBeatScreenView(
        webLink: String?,
        title: String?,
        section: String?,
        authorList: List<String>
    ) {
        ChartBeatAnalyticsHandler.pushScreenView(
            activity,
            webLink,
            title,
            section,
            authorList
        )
    }

    /**
     * Uses the "explore_galleries" API config. A missing config or an empty tab list hides the
     * whole gallery. With exactly one tab only tabLayout is hidden, while the pager still shows
     * that tab's page.
     */
    fun setUpExploreGallery() {
        val customApiObj =
            ConfigManager.getInstance().getCustomApiObj("explore_galleries")
        if (customApiObj == null) {
            hideTabs()
            return
        }
        binding.exploreGallery.text = customApiObj.title
        UiUtil.applyDynamicFontSize(binding.exploreGallery)
        val tabs = customApiObj.tabs

        if (!tabs.isNullOrEmpty()) {
            if (tabs.size == 1) {
                binding.tabLayout.visibility = View.GONE
            }
            // childFragmentManager and this fragment's lifecycle tie the pager's page fragments to
            // this fragment, not to the activity.
            mExploreGalleryViewPagerAdapter = ExploreGalleryViewPagerAdapter(
                childFragmentManager, lifecycle, tabs,
                mNavigationPosition, mSectionPosition, albumID, bIsFromSearch, isFromMicroTab
            )
            binding.viewpager.orientation =
                ViewPager2.ORIENTATION_HORIZONTAL

            binding.viewpager.adapter = mExploreGalleryViewPagerAdapter
            binding.viewpager.reduceDragSensitivity()
            val tabLayout: TabLayout = binding.slidingTab
            // The mediator asks configureTab for each position, so every tab gets the custom text
            // view with that position's name.
            TabLayoutMediator(
                tabLayout,
                binding.viewpager,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, i: Int ->
                    configureTab(
                        tab,
                        tabs,
                        i
                    )
                }).attach()
            binding.viewpager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val currentTabTitle: String? = tabs[position].name
                    // Counts an interaction and sends one GA4 sub_navigation_click only after the
                    // first selection, only for a non-empty title, and only when that title
                    // differs from the last one reported.
                    if (isSubNavClicked && !TextUtils.isEmpty(currentTabTitle) &&
                        currentTabTitle != prevSelectedTabTitle
                    ) {
                        if (activity != null && activity is BaseActivity) {
                            val baseActivity: BaseActivity = activity as BaseActivity
                            baseActivity.setInteractionCount()
                        }
                        prevSelectedTabTitle = currentTabTitle
                        GA4AnalyticsHandler.ga4ClickEvent(
                            activity,
                            "sub_navigation_click",
                            "element_title",
                            currentTabTitle
                        )
                    }
                    isSubNavClicked = true
                }
            })
        } else {
            hideTabs()
        }
    }

    /**
     * The custom_tab_view layout's root must be a TextView; inflating with a null parent means it
     * takes no layout params from the tab.
     */
    private fun configureTab(tab: TabLayout.Tab, items: List<SectionItem>, position: Int) {
        val tabView: TextView =
            LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_view, null) as TextView
        tabView.text = items[position].name
        tab.customView = tabView
        UiUtil.applyDynamicFontSize(tabView)
    }

    /**
     * Counts an interaction when the host is a BaseActivity, then opens ImageDisplayActivity with
     * the photo's full-image URL under the "IMG_URL" extra.
     */
    private fun openFullImage() {
        if (activity != null && activity is BaseActivity) {
            val baseActivity: BaseActivity = activity as BaseActivity
            baseActivity.setInteractionCount()
        }
        val intent = Intent(requireContext(), ImageDisplayActivity::class.java)
        intent.putExtra("IMG_URL", albumUrl)
        startActivity(intent)

    }

    /**
     * Argument keys shared by getInstance and readArguments. Four keys are written as string
     * literals in both places instead of constants, and must stay identical in both.
     */
    companion object {
        private val PHOTO_DETAIL_TAG = LogUtils.makeLogTag(PhotoGalleryFragment::class.java)
        private const val PHOTO_POS = "photo_pos"
        private const val PHOTO_DETAIL = "photo_detail"
        private const val ALBUM_TITLE = "album_title"
        private const val ALBUM_ID = "album_id"
        private const val ALBUM_PUBLISH_DATE = "album_pub_date"
        private const val ALBUM_CATEGORY = "album_category"
        private const val CHART_BEAT_WEB_URL = "chart_beat_web_url"
        private const val PHOTO_COUNT = "photo_count"
        /**
         * The only place the arguments Bundle is built; the photo goes in as a Serializable and
         * comes back out through getSerializable in readArguments.
         */
        fun getInstance(
            mPhotoDetail: Photos,
            albumTitle: String?, photoCount: String?,
            albumID: String?, category: String?, pubDate: String?,
            webUrl: String?,
            mNavPos: Int, mSectionPos: Int, bIsFromSearch: Boolean, isFromMicroTab: Boolean,
            selectedPhotoPosition: Int
        ): PhotoGalleryFragment {
            val detailsFragment = PhotoGalleryFragment()
            val bundle = Bundle()
            bundle.putSerializable(PHOTO_DETAIL, mPhotoDetail)
            bundle.putString(ALBUM_TITLE, albumTitle)
            bundle.putString(PHOTO_COUNT, photoCount)
            bundle.putString(ALBUM_ID, albumID)
            bundle.putString(ALBUM_CATEGORY, category)
            bundle.putString(ALBUM_PUBLISH_DATE, pubDate)
            bundle.putString(CHART_BEAT_WEB_URL, webUrl)
            bundle.putInt("navigation_position", mNavPos)
            bundle.putInt("section_position", mSectionPos)
            bundle.putInt(PHOTO_POS, selectedPhotoPosition)
            bundle.putBoolean("is_from_search", bIsFromSearch)
            bundle.putBoolean("is_from_micro_tab", isFromMicroTab)
            detailsFragment.arguments = bundle
            return detailsFragment
        }
    }
}
