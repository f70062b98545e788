/*
 * Shows a paged list of video items in a RecyclerView, interleaving list ads and a bottom widget
 * item, and forwards item taps to whichever video detail screen is hosted alongside it. Arguments
 * and ad settings are read in onCreate, the view wires the observer, layout manager, scroll
 * listener and adapter, and onResume requests a page until one has loaded. Results arrive through
 * the view model's UI state and are appended to the single list that the adapter also holds. Ad
 * insertion state persists across pages, so later pages keep the ad spacing counted from the
 * first.
 */
package com.velvino.core.video.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentNewLivetvBinding
import com.velvino.core.fcm.GcmDeeplinkingFragment
import com.velvino.core.io.utils.reObserve
import com.velvino.core.livetv.adapter.LiveTvSectionAdapter
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.EndlessRecyclerViewScrollListener
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.video.viewmodel.VideoSectionViewModel

class VideoSectionFragment : BaseFragment(), BaseFragment.LiveTvItemClickListner {
    companion object {
        /**
         * The bundle is attached unchanged as the fragment's arguments, so its keys must match
         * those read in readArguments.
         */
        fun getInstance(bundle: Bundle?): Fragment {
            val fragment = VideoSectionFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Kept in the companion object, so the fragment is passed in explicitly. Each event is
         * consumed once, so a re-delivered UI state is not applied twice.
         */
        private fun handleUiModel(
            fragment: VideoSectionFragment,
            uiModel: VideoSectionViewModel.UIModel
        ) {
            uiModel.showError?.let { error ->
                if (!error.consumed) {
                    error.consume()?.let {

                        // Clearing the flag lets the next onResume request the page again.
                        fragment.isLoaded=false

                    }
                }
            }

            uiModel.showSuccess?.let { success ->
                if (success.consumed) return
                success.consume()?.let { newsFeed->
                    val newsItems=newsFeed.results
                    val adapter=fragment.mAdapter?:return
                    newsItems?.also {
                        fragment.isLoaded=true
                        fragment.endLessScrollListener.setTotalCount(newsFeed.total)
                        // Takes the bottom widget off the end before appending. It is removed only
                        // when the last item is type 1003 or 1004, so the widget stays after the
                        // newest results.
                        fragment.mNewsList?.let { list -> fragment.removeAdItem(list.size - 1) }
                        fragment.mNewsList?.addAll(newsItems)
                        // Runs after the append, so ad positions are computed over the combined
                        // list.
                        fragment.insertDfpAds(fragment.mNewsList!!)
                        // Passing the current size appends the widget at the very end;
                        // removeAdItem ignores this index because it is not below the size.
                        fragment.insertTaboolaWidget(fragment.mNewsList!!.size)
                        // The first page attaches the adapter to the RecyclerView; later pages
                        // only refresh the adapter, which already shares this list.
                        if ((fragment.pageNum==1)) {
                            fragment.binding.recyclerView.adapter= adapter
                        } else {
                            adapter.notifyDataSetChanged()
                        }
                    }?: kotlin.run { fragment.isLoaded=false}

                }
            }
        }
    }
    private var url: String? = null
    private var title: String? = null
    private var mNavigationPosition = 0
    private var _binding: FragmentNewLivetvBinding? = null
    private var isFromDeeplink = false

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    val binding get() = _binding!!

    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var videoSectionViewModel:VideoSectionViewModel

    private var mAdapter:LiveTvSectionAdapter? = null
    /**
     * The same list instance is handed to the adapter, so every insert and removal here changes
     * what the adapter shows.
     */
    private var mNewsList: MutableList<NewsItems>? = null
    private lateinit var endLessScrollListener: EndlessRecyclerViewScrollListener
    private var pageNum=0
    private var isLoaded=false

    //DFP Ad variables
    private var mDFPAdsEnabled = false
    private var mBottomBannerEnabled = false
    private var dfpAdsKey:String?=null
    /**
     * Zero-based list index where the next DFP ad goes. It advances by dfpAdFrequency after each
     * insert.
     */
    private var dfpListAdCurrentPos = 0 //starting position
    /**
     * Also serves as the index into the comma-separated ad unit and URL lists.
     */
    private var dfpListAdsCount = 0 //no. of list ads shown
    private var dfpApiData:Api?=null
    private var lastDfpAdObject:NewsItems?=null
    private var dfpAdFrequency = 0
    private var mVideoPlayUrl: String? = null
    private var mVideoLink: String? = null
    private var mVideoDesc: String? = null
    private var bIsFromSwipe = false

    /**
     * Subscribed users get no ads at all. Otherwise a status of "1" turns on in-list DFP ads, "2"
     * turns on only the bottom banner, and anything else turns both off.
     */
    fun extractAdsStatusData() {
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).getIsSubscribedUser()) {
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
            return
        }
        val status = AdUtils.getBannerDfpAdsStatusOnList()
        if (!TextUtils.isEmpty(status) && status.equals("1", ignoreCase = true)) {
            val navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
            mDFPAdsEnabled = true
            mBottomBannerEnabled = false
            // Uses the navigation entry's ad parent id when it has one; otherwise it falls back to
            // the default listing key.
            dfpAdsKey =
                if (navigation != null && !TextUtils.isEmpty(navigation.dfpAdsParentId)) navigation.dfpAdsParentId else "Default-listing-300x250"

            dfpApiData=ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey)
            // Converts the configured start into a list index: a startAt of 3 puts the first ad at
            // index 2.
            dfpListAdCurrentPos = dfpApiData!!.startAt - 1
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
    fun readArguments() {
        val bundle = arguments
        if (bundle != null) {
            title = bundle.getString("title")
            url = bundle.getString("url_string")
            // Defaults to -1 when the key is absent. That value is then passed to getNavigation
            // when ad settings are read.
            mNavigationPosition = bundle.getInt("navigation_position", -1)
            mVideoPlayUrl = bundle.getString("play_url")
            mVideoLink = bundle.getString("video_item_link")
            mVideoDesc = bundle.getString("video_detail")
            bIsFromSwipe = bundle.getBoolean("from_swipe")
            isFromDeeplink = bundle.getBoolean("is_form_deep_link")
        }
    }


    /**
     * Reading arguments must precede extractAdsStatusData, which needs mNavigationPosition. The
     * list is created here so the adapter built later in onViewCreated can share it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModelFactory=defaultViewModelProviderFactory
        videoSectionViewModel=ViewModelProvider(this,mViewModelFactory)[VideoSectionViewModel::class.java]
        readArguments()
        extractAdsStatusData()
        mNewsList=arrayListOf<NewsItems>()
        pageNum=1

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created for each new view and cleared in onDestroyView.
        _binding=FragmentNewLivetvBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onLiveTvItemClicked(view: View?, program: Program?, url: String?) {

    }

    override fun onResume() {
        super.onResume()
        // Fetches only until a page has loaded. An error or null result leaves isLoaded false, so
        // the page is requested again on the next resume.
        if (!isLoaded) {
            url?.let {
                // Re-reads ad settings before each fetch, which resets dfpListAdCurrentPos from
                // startAt.
                extractAdsStatusData()
                videoSectionViewModel.fetchVideoList(it,pageNum,UrlUtils.getDefaultPageSize())
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        val layoutManager= LinearLayoutManager(activity)
        binding.recyclerView.layoutManager=layoutManager

        setupScrollListener(layoutManager)
        setupAdapter()
    }

    /**
     * Builds the bottom widget row as item type 1003. Its URL is the HTML-decoded video link when
     * present, else the play URL.
     */
    fun createTaboolaItem(): NewsItems? {
        val item=NewsItems().apply {
            type="taboola_bottom_videodetail_widget"
            contentType="taboola_ad_bottom"
            itemType=1003 // Taboola bottom widget
            url=if (!TextUtils.isEmpty(mVideoLink)) UiUtil.getFromHtml(mVideoLink).toString()
            else mVideoPlayUrl
        }

        return item
    }




    /**
     * Splits the config's url and pubUrl on commas and pairs them by dfpListAdsCount. Example:
     * startAt 3, frequency 5 and ten items put ads at indexes 2 and 7. The loop stops there, and
     * index 12 waits for a later page.
     */
    fun insertDfpAds(newsList: MutableList<NewsItems>) {
        val moduleData=dfpApiData ?: return
        if (TextUtils.isEmpty(moduleData.url)) return
        val adFreq = dfpAdFrequency
        val mAdsString = moduleData.url
        val mAdsUrlString = moduleData.pubUrl
        if (TextUtils.isEmpty(mAdsString) || TextUtils.isEmpty(mAdsUrlString)) return
        val adsArray = mAdsString!!.split(",").toTypedArray()
        LogUtils.LOGD(
            TAG,
            "List Ads NewsList Size Before DFP:" + mNewsList!!.size
        )
        val adsUrlArray = mAdsUrlString.split(",").toTypedArray()
        var i = 0
        // The bound is fixed before inserting, so only positions within the original length are
        // visited.
        val initialSize = newsList.size
        while (i < initialSize) {
            if (dfpListAdsCount < adsArray.size) {
                if (i == dfpListAdCurrentPos) {
                    LogUtils.LOGD(
                        TAG,
                        "DFP List Ads pos & url :" + dfpListAdsCount +
                                " size  " + adsArray[dfpListAdsCount]
                                + adsUrlArray[dfpListAdsCount]
                    )
                    var pattern: String?=null
                    // The first ad sits at startAt - 1, which is below startAt, so it gets the
                    // above-the-fold string; every later position gets the below-the-fold one.
                    pattern = if (dfpListAdCurrentPos < (dfpApiData?.startAt ?: 0)) getActivity()?.getResources()
                        ?.getString(R.string.aps_ron_300x250_atf)
                    else getActivity()?.getResources()?.getString(R.string.aps_ron_300x250_btf)
                    val mAdObject =
                        TaboolaDFPAdsManager.getNewsInstance()
                            .createNewsItemForDFPListAds(
                                adsArray[dfpListAdsCount],
                                adsUrlArray[dfpListAdsCount],pattern
                            )
                    if (mAdObject != null) {
                        lastDfpAdObject = mAdObject
                        // Replaces an existing DFP item (type 1005) at that index rather than
                        // stacking a second ad there.
                        removeDfpAdItem(dfpListAdCurrentPos)
                        newsList.add(dfpListAdCurrentPos, mAdObject)
                        LogUtils.LOGD(
                            TAG,
                            "List Ads inserted at :$dfpListAdCurrentPos"
                        )
                        // The counter and position advance only when an ad object was created.
                        dfpListAdsCount++
                        dfpListAdCurrentPos += adFreq
                    }
                }
            } else {
                // All configured ad units are used, so the rest of the list gets no more DFP ads.
                LogUtils.LOGD(
                    TAG,
                    "DFP List Ads Exhausted :" + adsArray.size + " counter : " + dfpListAdsCount
                )
                break
            }
            i++
        }
    }

    /**
     * Inserts only when the widget is enabled and a play URL exists. Any existing widget at that
     * index is removed first.
     */
    fun insertTaboolaWidget(adPosition:Int) {
        if (AdUtils.isTaboolaWidgetForVideoDetailEnabled()&&!TextUtils.isEmpty(mVideoPlayUrl)){
            createTaboolaItem()?.also { item->
                removeAdItem(adPosition)
                // An empty list gets no widget.
                if (mNewsList!!.size>0){
                    mNewsList!!.add(adPosition,item)
                }
            }
        }
    }
    /**
     * Removes the item only if it is type 1003 or 1004; a null list, an empty list or an
     * out-of-range index leaves the list unchanged.
     */
    fun removeAdItem(adPos: Int) {
        if (mNewsList==null){
            return
        }
        if (mNewsList!!.size > 0) {
            if (adPos < mNewsList!!.size) {
                val itemViewType: Int = mNewsList!![adPos].itemType
                // Taboola bottom widget items
                if (itemViewType == 1003 || itemViewType == 1004)
                    mNewsList!!.removeAt(adPos)
            }
        }
    }

    /**
     * Uses the named node's frequency when it is positive; otherwise it falls back to the default
     * listing node's frequency.
     */
    fun setListDfpAdFrequency(adsNodeName: String?) {
        val mAdsObject = ConfigManager.getInstance().getCustomAdsObj(adsNodeName)
        if (mAdsObject != null) {
            dfpAdFrequency = if (mAdsObject.adsFrequency > 0) mAdsObject.adsFrequency else {
                val moduleData =
                    ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250")
                moduleData.adsFrequency
            }
        } else {
            val moduleData = ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250")
            dfpAdFrequency = moduleData.adsFrequency
        }
    }


    /**
     * Opens the link as an inline story when its domain is supported, the screen was not reached
     * by swipe, and the host is a BaseActivity; otherwise it opens the link externally.
     */
    fun showInAppContent(url: String?) {
        if (UrlUtils.isDomainSupported(url) && !bIsFromSwipe && activity is BaseActivity) {
            // Only this host activity gets its title switched to the inline form.
            if (activity is VideoPlayActivity) {
                val videoPlayActivity = activity as VideoPlayActivity
                videoPlayActivity.setInlineTitle()
            }
            val storyAPI = UrlUtils.getInlineStoryAPI(url)
            LogUtils.LOGD(TAG, "ShowInAppContent url : $url storyAPI : $storyAPI")
            handleVideoStoryInlineLinks(url, storyAPI, "TABOOLA OC TAP ")
        } else {
            openExternalLinks(url)
        }
    }



    /**
     * Only list DFP items (type 1005) are removed. An out-of-range index is ignored.
     */
    fun removeDfpAdItem(adPos: Int) {
        if (mNewsList!!.isEmpty()) return
        if (adPos < mNewsList!!.size) {
            val itemViewType = mNewsList!![adPos].itemType
            // list DFP ad item
            if (itemViewType == 1005) mNewsList!!.removeAt(adPos)
        }
    }


    /**
     * Needs an attached activity; without one mAdapter stays null, and the success handler then
     * returns without touching the list.
     */
    fun setupAdapter(){
        activity?.let {
            // The ad flag passed here is the value set by the time the view is created.
            mAdapter=mNewsList?.let { newsList -> LiveTvSectionAdapter(newsList,mDFPAdsEnabled,it,this) }
            binding.recyclerView.adapter=mAdapter

        }
    }
    fun setupScrollListener(layoutManager: LinearLayoutManager){

        val perPageCount=UrlUtils.getDefaultPageSize()
        endLessScrollListener= object : EndlessRecyclerViewScrollListener(perPageCount,layoutManager){
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            }
        }
        // Clears the listener's paging state for each newly created view.
        endLessScrollListener.resetState()

        binding.recyclerView.also {
            it.addOnScrollListener(endLessScrollListener)
        }

    }

    /**
     * Uses the fragment itself as the lifecycle owner, and runs from onViewCreated so each new
     * view gets an observer.
     */
    fun observeViewModel(){
        reObserve(videoSectionViewModel.uiState,this) { model -> handleUiModel(this, model) }

    }

    /**
     * Taps on the bottom widget open its URL. Any other item is handed to the video detail
     * fragment found in the player, expanded view or deep link container, checked in that order.
     */
    override fun onLiveTvItemClicked(position: Int, url: String?) {
        mNewsList?.let {
            if (it[position].itemType==1003){
                url?.also {
                    showInAppContent(url)
                }
            } else {
                var fragment=activity?.supportFragmentManager?.findFragmentById(R.id.play_container)
                if (fragment==null) fragment=activity?.supportFragmentManager?.findFragmentById(R.id.expandedViewContainer)
                if (fragment==null) fragment=activity?.supportFragmentManager?.findFragmentById(R.id.deep_link_frame_body)
                if (fragment is VideoDetailFragment){
                        fragment.onVideoItemClicked(it[position])
                } else if (fragment is GcmDeeplinkingFragment){
                    val childFragment=fragment.currentChildFragment
                    if (childFragment is VideoDetailFragment){
                        childFragment.onVideoItemClicked(it[position])
                    }

                }
            }
        }
    }

}
