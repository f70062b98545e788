/*
 * Shows one live-TV section in a RecyclerView, where the "type" argument selects a news feed, an
 * upcoming-program schedule or a now-playing listing. onResume checks isLoaded and starts one
 * Retrofit Rx request, which runs on the io scheduler and is delivered on the main thread. Its
 * handler fills a list, inserts DFP and Taboola ad items, builds a new adapter and sets isLoaded.
 * A CountDownTimer built from a program's start time and duration clears isLoaded when the show
 * ends and calls onResume again if the view is visible. The DFP counters are set by
 * extractAdsStatusData and advanced by the insertion methods, so they are reset before every load
 * that inserts DFP items.
 */
package com.velvino.core.livetv.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.livetv.adapter.LiveTvScheduleAdapter
import com.velvino.core.livetv.adapter.LiveTvSectionAdapter
import com.velvino.core.livetv.dto.LiveTv
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils.LOGD
import com.velvino.core.utils.LogUtils.LOGE
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.UrlUtils.buildUrl
import com.velvino.core.utils.UrlUtils.getInlineStoryAPI
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.json.JSONObject
import retrofit2.Response

/**
 * Implements both onLiveTvItemClicked overloads: one for schedule rows, which receive a Program,
 * and one for news rows, which receive a position in mNewsList.
 */
class LiveTvFragment : BaseFragment(), BaseFragment.LiveTvItemClickListner {

    private var rootLayout: ConstraintLayout? = null
    private lateinit var mRecyclerView: RecyclerView
    private var mAdapter: LiveTvSectionAdapter? = null
    private var mScheduleAdapter: LiveTvScheduleAdapter? = null
    private var feedUrl: String? = null
    private var mSectionType: String? = null
    /**
     * onCreate sets this to 1, and onResume passes it to downloadFeed.
     */
    private var pageNum = 0
    /**
     * Created in onCreate; the feed handler and the DFP and Taboola helpers dereference it with
     * !!, so onCreate must run before any load.
     */
    private var mNewsList: MutableList<NewsItems>? = null
    /**
     * True between onResume and onPause; the show timer reads it to decide whether to reload right
     * away.
     */
    var isViewVisible: Boolean = false
    /**
     * Set after a successful load so onResume does not fetch again; cleared on errors, when the
     * timer finishes, by setIsLoaded and by showInAppContent, which makes the next onResume
     * reload.
     */
    var isLoaded: Boolean = false
    private var disposable: Disposable? = null
    /**
     * Replaced by the result of trimPastPrograms, which is a subList view of the response's
     * program list, so ads inserted here also go into that backing list.
     */
    var upComingProgramList: MutableList<Program>? = ArrayList()
    private var mScheduleUrl: String? = null
    private var mChannelName: String? = null
    private var mPlayUrl: String? = null
    /**
     * At most one timer is held; scheduleNextShowTimer cancels the previous one before starting
     * another, and onDestroy cancels it.
     */
    private var timer: CountDownTimer? = null
    private var dfpAdsKey: String? = null
    private var mDFPAdsEnabled = false
    private var mBottomBannerEnabled = false
    private var dfpApiData: Api? = null
    /**
     * Gap in rows between consecutive DFP items; set by setListDfpAdFrequency.
     */
    private var dfpAdFrequency = 0
    /**
     * Index into the comma-separated DFP URL and pub URL lists; once it reaches the URL count, no
     * more DFP items are inserted.
     */
    private var dfpListAdsCount = 0
    /**
     * Zero-based list index where the next DFP item goes; it starts at startAt minus one and grows
     * by dfpAdFrequency after each insert.
     */
    private var dfpListAdCurrentPos = 0
    /**
     * Refreshed from the navigation's taboolaBottomId by both Taboola insert methods; onResume
     * also reads it after a picture-in-picture return.
     */
    private var taboolaFeedKey: String? = null
    private var mNavigationPosition = 0
    /**
     * Snapshot of the config's PiP flag, taken on pause and again at the end of resume.
     */
    private var isFromPip: Boolean = false
    private var mSectionPosition = 0
    /**
     * Each load replaces this with a new started trace, and the matching handler or
     * onDownloadError stops it.
     */
    private var myTrace: Trace? = null
    private var lastDfpAdObject: NewsItems? = null

    /**
     * Builds a new section adapter over mNewsList on every call instead of notifying the old one;
     * does nothing without an activity, and sets a null adapter if mNewsList is null.
     */
    fun updateSectionAdapter() {
        activity?.let {
            mAdapter =
                mNewsList?.let { list ->
                    LiveTvSectionAdapter(
                        list,
                        mDFPAdsEnabled,
                        it,
                        this
                    )
                }
            mRecyclerView.adapter = mAdapter
        }
    }

    /**
     * Rebinds the RecyclerView to a new schedule adapter over upComingProgramList; any exception
     * from construction is logged and the previous adapter stays.
     */
    fun updateScheduleAdapter() {
        try {
            if (activity == null) {
                return
            }
            mScheduleAdapter = LiveTvScheduleAdapter(
                activity,
                upComingProgramList,
                mChannelName,
                "",
                mDFPAdsEnabled,
                this
            )
            mRecyclerView.adapter = mScheduleAdapter
        } catch (ex: Exception) {
            LOGD("NewsListAdapter Error", ex.message)
        }
    }

    /**
     * Takes schedule.program from the response, drops shows that have already started, adds ads
     * and shows the result. isLoaded is set only when upcoming programs remain, so an empty result
     * is fetched again on the next onResume. The trace is stopped in every case.
     */
    fun handleScheduleResponse(liveTv: LiveTv?) {
        if (liveTv != null) {
            var list: MutableList<Program>? = null

            if (liveTv.live?.schedule != null) {
                list = liveTv.live?.schedule?.program
            }

            if (list != null) {
                upComingProgramList?.clear()
                // trimPastPrograms may also start the timer for the show that is on air, and
                // returns null when no program starts in the future.
                upComingProgramList = trimPastPrograms(liveTv.live!!.schedule!!.program!!)
                if (!upComingProgramList.isNullOrEmpty()) {
                    insertDfpUpcomingAds()
                    // Passing the size as the position appends the Taboola item after the last
                    // program, DFP items included.
                    insertTaboolaProgramAd(upComingProgramList!!, upComingProgramList!!.size)
                    updateScheduleAdapter()
                    isLoaded = true
                }
            }
        }
        myTrace?.stop()
    }

    /**
     * Clears the loaded flag so the next onResume fetches again.
     */
    fun setIsLoaded() {
        isLoaded = false
    }

    /**
     * Removes the item at adPos only when its itemType is 1003 or 1004; an empty list or a
     * position at or past the end is left unchanged.
     */
    fun removeAdProgram(mPrograms: MutableList<Program>, adPos: Int) {
        if (mPrograms.isNotEmpty() && adPos < mPrograms.size) {
            val program = mPrograms[adPos]
            if ((program != null && program.itemType == 1003) || (program != null && program.itemType == 1004)) {
                mPrograms.removeAt(adPos)
            }
        }
    }

    /**
     * Returns the list from the first program whose start time is later than now. Example: shows
     * at 10:00, 11:00 and 12:00 with the time at 11:20 give [12:00], and a timer is set from the
     * 11:00 show's timestamp and duration. When the first program is still in the future (i is 0),
     * no timer is set. Returns null if every program has started. The result is a subList view, so
     * changing it changes mPrograms.
     */
    fun trimPastPrograms(mPrograms: MutableList<Program>): MutableList<Program>? {
        for (i in 0 until mPrograms.size) {
            val program = mPrograms[i]
            val currentDate = Calendar.getInstance().time
            val programDate = ApplicationUtils.getProgramTime(program)
            // A program whose time ApplicationUtils cannot produce is skipped and never becomes
            // the cut-off point.
            if (programDate != null && currentDate.time < programDate.time) {
                // start a timer for the duration of the show
                if (i > 0 && !TextUtils.isEmpty(
                        mPrograms[i - 1].timestamp) && !TextUtils.isEmpty(
                        mPrograms[i - 1].showduration)) {
                    // The previous program is the one on air, so the list reloads when it ends.
                    scheduleNextShowTimer(mPrograms[i - 1].timestamp!!,
                        mPrograms[i - 1].showduration!!)
                }
                return mPrograms.subList(i, mPrograms.size)
            }
        }
        return null
    }

    /**
     * Replaces mNewsList with the response results, inserts DFP items and then one Taboola item at
     * the end, and rebuilds the adapter. isLoaded is set whenever results is non-null, even if it
     * is empty.
     */
    fun handleFeedResponse(newsFeedResponse: NewsFeed?) {
        if (newsFeedResponse != null) {
            if (newsFeedResponse?.results != null) {
                isLoaded = true
                if (!mNewsList.isNullOrEmpty()) {
                    mNewsList?.clear()
                }
                mNewsList?.addAll(newsFeedResponse.results)
                // DFP items go in first, so the Taboola item placed at the new size lands after
                // them.
                insertDfpListAds(mNewsList!!)
                insertTaboolaNewsAd(mNewsList!!.size)
                updateSectionAdapter()
            }
        }
        myTrace?.stop()
    }

    /**
     * Leaving isLoaded false lets the next onResume retry the same request.
     */
    fun onDownloadError(error: Throwable?) {
        isLoaded = false
        LOGE(TAG, "Downloading Failure " + error?.localizedMessage)
        myTrace?.stop()
    }

    /**
     * Reads the keys that newInstance writes; missing integers default to 0.
     */
    fun readArguments() {
        val args = arguments
        if (args != null) {
            mSectionType = args.getString("type")
            feedUrl = args.getString("url_string")
            mScheduleUrl = args.getString("schedule_url")
            mChannelName = args.getString("channel_name")
            mPlayUrl = args.getString("play_url")
            mNavigationPosition = args.getInt("navigation_position")
            mSectionPosition = args.getInt("section_position")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        // Must follow readArguments and run before any load, because the handlers use mNewsList
        // with !!.
        mNewsList = ArrayList()
        pageNum = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initViews must run here because mRecyclerView is lateinit and every adapter update
        // writes to it.
        val view = inflater.inflate(R.layout.fragment_new_livetv, container, false)
        initViews(view)
        return view
    }

    fun initViews(rootView: View) {
        rootLayout = rootView.findViewById(R.id.rootLayout)
        mRecyclerView = rootView.findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(activity)
        mRecyclerView.layoutManager = layoutManager
    }

    /**
     * Requests one page of the section feed, with the page size taken from config. When offline it
     * shows a toast; when feedUrl is empty nothing happens and isLoaded stays false. The trace
     * gets a metric named by the feed URL, with the current epoch milliseconds as its value.
     */
    fun downloadFeed(pageNum: Int) {
        if (NetworkUtil.isInternetOn(activity)) {
            if (!TextUtils.isEmpty(feedUrl)) {
                val url = buildUrl(
                    feedUrl, pageNum,
                    ConfigManager.getInstance().deafaultPageSize.toString()
                )
                LOGD(TAG, "Mapping URL = $pageNum")
                myTrace = FirebasePerformance.getInstance().newTrace("belowLiveTvDetail_feed_time_start");
                myTrace?.start()
                myTrace?.incrementMetric(feedUrl!!, System.currentTimeMillis())
                // Only the latest subscription is kept, so onDestroy disposes just the most recent
                // request.
                disposable = RetrofitInstance.getRetrofitInstance().create(
                    ApiService::class.java)
                    .getSectionFeedObservable(url).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ liveTv ->
                        handleFeedResponse(liveTv)
                    }, { error -> onDownloadError(error) })
            }
        } else {
            UiUtil.showToastS(getString(R.string.no_network_message))
        }
    }

    /**
     * Unlike the other two loaders, this one does nothing, with no toast, when offline or when the
     * schedule URL is empty.
     */
    fun loadUpcomingSchedule(scheduleUrl: String?) {
        if (NetworkUtil.isInternetOn(activity) && !TextUtils.isEmpty(scheduleUrl)) {
            myTrace = FirebasePerformance.getInstance().newTrace("live_tv_upcoming_schedule_time_start");
            myTrace?.start()
            myTrace?.incrementMetric(scheduleUrl!!, System.currentTimeMillis())
            disposable = RetrofitInstance.getRetrofitInstance().create(
                ApiService::class.java).getLiveTvScheduleData(scheduleUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ liveTv -> handleScheduleResponse(liveTv) },
                    { error -> onDownloadError(error) })
        }
    }

    /**
     * When online, url is dereferenced with !! for the trace metric, so it must be non-null.
     */
    fun loadNowPlaying(url: String?) {
        if (NetworkUtil.isInternetOn(activity)) {
            myTrace = FirebasePerformance.getInstance().newTrace("live_tv_now_playing_schedule_time_start");
            myTrace?.start()
            myTrace?.incrementMetric(url!!, System.currentTimeMillis())
            disposable = RetrofitInstance.getRetrofitInstance().create(
                ApiService::class.java).getNowPlayingData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ liveTv ->
                    parseNowPlayingResponse(
                        liveTv)
                }, { error -> onDownloadError(error) })
        } else {
            UiUtil.showToastS(getString(R.string.no_network_message))
        }
    }

    /**
     * Cancelling the timer keeps onFinish from calling onResume after the fragment is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Reads a JSON object keyed by channel name, where each value holds Schedule.program, into one
     * Program per channel. "program" and "showduration" are read with get methods, which throw
     * JSONException when absent; the other fields use optString and fall back to an empty string.
     * Non-object values are skipped.
     */
    fun parseNowPlayingResponse(response: Response<String>?) {
        if (response != null && response.isSuccessful) {
            val entityJson = JSONObject(response.body())
            val iterator = entityJson.keys()
            val mProgramList: MutableList<Program> = ArrayList()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val singleChannel = entityJson.optJSONObject(key)
                if (singleChannel != null) {
                    val singleProgram = singleChannel.optJSONObject("Schedule").getJSONObject(
                        "program")
                    val program = Program()
                    program.progid = singleProgram.optString("progid")
                    program.name = singleProgram.optString("name")
                    program.desc = singleProgram.optString("desc")
                    program.timestamp = singleProgram.optString("timestamp")
                    program.image = singleProgram.optString("image")
                    program.thumb = singleProgram.optString("thumb")
                    program.showduration = singleProgram.getString("showduration")
                    program.channelName = key
                    // The channel matching mChannelName, compared case-insensitively, is reported
                    // to the listener as now playing and gets a timer for the end of its show;
                    // every channel is added to the list either way.
                    if (!TextUtils.isEmpty(mChannelName) && key.equals(mChannelName, true)) {
                        mProgramList.add(program)
                        mVideoItemClickListener?.nowPlayingVideo(program.name, program.image)
                        if (!TextUtils.isEmpty(program.timestamp) && !TextUtils.isEmpty(
                                program.showduration)) {
                            scheduleNextShowTimer(program.timestamp!!, program.showduration!!)
                        }
                    } else {
                        mProgramList.add(program)
                    }
                }
            }
            // The Taboola item is appended after the last channel, and only when the list is not
            // empty.
            if (mProgramList.size > 0) {
                insertTaboolaProgramAd(mProgramList, mProgramList.size)
            }
            // The adapter is rebuilt and isLoaded is set even when no channel was parsed.
            mScheduleAdapter = LiveTvScheduleAdapter(
                activity,
                mProgramList,
                mChannelName,
                "",
                mDFPAdsEnabled,
                this
            )
            mRecyclerView.adapter = mScheduleAdapter
            isLoaded = true
        }
        myTrace?.stop()
    }

    /**
     * Only hours and minutes are used, so the result is the time until the show ends on the clock.
     * Example: a show at 14:00 lasting 45 minutes with the time at 14:20 gives 14:45, a 25-minute
     * difference of 1,500,000 ms, which becomes the timer length. A difference under one minute
     * gives timeRemaining 0, and no timer is started. A non-numeric duration or an unparsable time
     * throws inside the try and is only printed.
     */
    fun scheduleNextShowTimer(currentShowTime: String, showDuration: String) {
        try {
            val sdf: DateFormat = SimpleDateFormat("HH:mm")
            val date = sdf.parse(currentShowTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.MINUTE, showDuration.toInt())
            // Formatting back to "HH:mm" wraps past midnight. A show at 23:30 lasting 60 minutes
            // gives "00:30", which sorts before the current time, so a day is added to the
            // negative difference.
            val nextShowTime = sdf.format(calendar.time)
            val dateTime = Date(System.currentTimeMillis())
            // Formatting and parsing the current time strips its date, so it can be compared with
            // nextShow, which is parsed the same way.
            val currentTime = sdf.parse(sdf.format(dateTime)).time
            val nextShow = sdf.parse(nextShowTime).time
            var difference = nextShow - currentTime
            if (difference < 0) {
                difference += 24 * 60 * 60 * 1000L
            }
            val timeRemaining = difference / 1000 / 60
            LOGD(TAG, "LiveTvnextShowTime =" + nextShowTime + "currentShowTime=" + sdf.format(dateTime))
            LOGD(TAG, "LiveTv time difference in minutes $timeRemaining")
            if (timeRemaining > 0) {

                // destroy existing one
                timer?.cancel()

                // start a timer for new programme
                timer = object : CountDownTimer(difference, 1000) {

                    // Ticks are ignored; only the end of the countdown matters.
                    override fun onTick(millisUntilFinished: Long) {}

                    // Clearing isLoaded makes the next onResume reload. When the view is visible,
                    // onResume is called directly so the reload happens now; otherwise it waits
                    // for the fragment to resume.
                    override fun onFinish() {
                        isLoaded = false
                        if (isViewVisible) {
                            onResume()
                        }
                    }
                }.start()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Taboola items (itemType 1003) with a URL open in the app when the domain is supported and
     * the host activity was not opened from a deeplink; otherwise they open externally. The host
     * must be a LiveTvActivity for the cast to succeed. In a now-playing section, any other
     * program goes to the listener.
     */
    override fun onLiveTvItemClicked(view: View?, program: Program?, url: String?) {
        if (program != null && program.itemType == 1003 && !TextUtils.isEmpty(
                url)) {
            val isFromDeeplink: Boolean =
                (activity as LiveTvActivity).isFromDeeplink
            if (UrlUtils.isDomainSupported(url) && !isFromDeeplink) {
                showInAppContent(url!!)
            } else {
                openExternalLinks(url)
            }
        } else if (mSectionType != null && mSectionType.equals("nowplaying", true)) {
            if (program != null) {
                mVideoItemClickListener?.onNowPlayingItemClick(program)
            }
        }
    }

    /**
     * Records whether PiP is enabled so the next onResume can tell it may be returning from
     * picture-in-picture.
     */
    override fun onPause() {
        super.onPause()
        isViewVisible = false
        isFromPip = ConfigManager.getInstance().isPipEnabled
    }

    override fun onResume() {
        super.onResume()
        isViewVisible = true
        rootLayout?.requestLayout()
        // The now-playing and upcoming loads cancel the timer first because their handlers may
        // start a new one; the feed load does not touch it.
        if (!isLoaded) {
            if (mSectionType != null && mSectionType.equals("nowplaying", true)) {
                timer?.cancel()
                loadNowPlaying(feedUrl)
            } else if (mSectionType != null && mSectionType.equals("upcomingshow", true)) {
                timer?.cancel()
                // Resets the DFP counters and the enabled flag before the handler inserts ads.
                extractAdsStatusData()
                loadUpcomingSchedule(mScheduleUrl)
            } else {
                extractAdsStatusData()
                downloadFeed(pageNum)
            }
        } else {
            // With data already loaded, coming back from PiP with the Taboola widget enabled only
            // notifies the existing adapters so the ad rows rebind.
            if (isFromPip && !TextUtils.isEmpty(taboolaFeedKey) && AdUtils.isTaboolaWidgetEnabledForLiveTV(
                    taboolaFeedKey)) {
                mScheduleAdapter?.notifyDataSetChanged()
                if (mAdapter != null && !mNewsList.isNullOrEmpty() && mNewsList!!.size > 0) {
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
        isFromPip = ConfigManager.getInstance().isPipEnabled
    }

    /**
     * Uses the node's adsFrequency when it is positive; otherwise, or when the node is missing, it
     * uses the frequency of "Default-listing-300x250". Example: a frequency of 0 falls back to the
     * default node's value.
     */
    fun setListDfpAdFrequency(adsNodeName: String?) {
        val customAdsObj = ConfigManager.getInstance().getCustomAdsObj(adsNodeName)
        if (customAdsObj != null) {
            dfpAdFrequency = if (customAdsObj.adsFrequency > 0
            ) {
                customAdsObj.adsFrequency
            } else {
                ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250").adsFrequency
            }
        } else {
            dfpAdFrequency = ConfigManager.getInstance().getCustomAdsObj(
                "Default-listing-300x250").adsFrequency
        }
    }

    /**
     * Subscribed users get no ads. Otherwise status "1" enables DFP list ads, configured by the
     * navigation's dfpAdsParentId or the default node; "2" enables only the bottom banner; any
     * other value disables both. DFP is also disabled when the ad node is missing or its adsStatus
     * is not "1".
     */
    fun extractAdsStatusData() {
        if (PreferencesManager.getInstance(
                NdtvApplication.getApplication().applicationContext).isSubscribedUser) {
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
            return
        }
        val navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        val status = AdUtils.getBannerDfpAdsStatusOnList()
        if (!TextUtils.isEmpty(status) && status.equals("1", true) && navigation != null) {
            mDFPAdsEnabled = true
            mBottomBannerEnabled = false
            dfpAdsKey = if (!TextUtils.isEmpty(navigation.dfpAdsParentId)) {
                navigation.dfpAdsParentId
            } else {
                "Default-listing-300x250"
            }
            dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey)
            if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData!!.adsStatus)) {
                if (TextUtils.equals(dfpApiData!!.adsStatus, "1")) {
                    // startAt counts from one, while list positions count from zero; startAt 3
                    // places the first ad at index 2, the third row.
                    dfpListAdCurrentPos = dfpApiData!!.startAt
                    dfpListAdCurrentPos--
                    dfpListAdsCount = 0
                    setListDfpAdFrequency(dfpAdsKey)
                    LOGD(TAG, "DFP List Ads : DFP enabled $dfpAdsKey")
                } else {
                    mDFPAdsEnabled = false
                }
            } else {
                mDFPAdsEnabled = false
            }
        } else if (!TextUtils.isEmpty(status) && status.equals("2", true)) {
            LOGD(TAG, "DFP List Ads : Banner enabled")
            mBottomBannerEnabled = true
            mDFPAdsEnabled = false
        } else {
            LOGD(TAG, "DFP List Ads : Both Disabled")
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
        }
    }

    /**
     * Creates the Taboola ad item for the news list
     */
    fun createTaboolaNewsItem(): NewsItems? {
        // Returns null when no Taboola key is set.
        var newsItems: NewsItems? = null
        if (!TextUtils.isEmpty(taboolaFeedKey)) {
            newsItems = NewsItems()
            newsItems.type = taboolaFeedKey
            newsItems.contentType = "taboola_ad_bottom"
            newsItems.itemType = 1003
        }
        return newsItems
    }

    /**
     * Refreshes the Taboola key from the navigation and, when the widget is enabled for live TV,
     * inserts one item at adPosition. Any 1003 or 1004 item already there is removed first, so
     * repeated calls leave one item. Nothing is inserted into an empty list. Example: with 10
     * items and adPosition 10, the ad becomes index 10.
     */
    fun insertTaboolaNewsAd(adPosition: Int) {
        val navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        if (navigation != null) {
            taboolaFeedKey = navigation.taboolaBottomId
        }
        if (!TextUtils.isEmpty(taboolaFeedKey) && AdUtils.isTaboolaWidgetEnabledForLiveTV(
                taboolaFeedKey)) {
            val taboolaNewsItems = createTaboolaNewsItem()
            if (taboolaNewsItems != null) {
                removeTaboolaNewsAt(adPosition)
                if (mNewsList!!.size > 0) {
                    mNewsList!!.add(adPosition, taboolaNewsItems)
                }
            }
        }
    }

    /**
     * Same as createTaboolaNewsItem, but builds a Program for the schedule lists.
     */
    fun createTaboolaProgram(): Program? {
        var program: Program? = null
        if (!TextUtils.isEmpty(taboolaFeedKey)) {
            program = Program()
            program.type = taboolaFeedKey
            program.contentType = "taboola_ad_bottom"
            program.itemType = 1003
        }
        return program
    }

    /**
     * Follows the same steps as insertTaboolaNewsAd on the given program list, which can be
     * upComingProgramList or the parsed now-playing list.
     */
    fun insertTaboolaProgramAd(mPrograms: MutableList<Program>, adPosition: Int) {
        val navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        if (navigation != null) {
            taboolaFeedKey = navigation.taboolaBottomId
        }
        if (!TextUtils.isEmpty(taboolaFeedKey) && AdUtils.isTaboolaWidgetEnabledForLiveTV(
                taboolaFeedKey)) {
            val taboolaProgram = createTaboolaProgram()
            if (taboolaProgram != null) {
                removeAdProgram(mPrograms, adPosition)
                if (mPrograms.isNotEmpty()) {
                    mPrograms.add(adPosition, taboolaProgram)
                }
            }
        }
    }


    /**
     * position indexes mNewsList, which includes the inserted ad items, so it lines up with the
     * adapter rows.
     */
    override fun onLiveTvItemClicked(position: Int, url: String) {
        if (mNewsList != null) {
            if (mNewsList!![position].itemType == 1003) {
                val isFromDeeplink: Boolean =
                    (activity as LiveTvActivity).isFromDeeplink
                if (UrlUtils.isDomainSupported(url) && !isFromDeeplink) {
                    showInAppContent(url)
                } else {
                    openExternalLinks(url)
                }
            } else {
                mVideoItemClickListener?.onVideoItemClicked(mNewsList!![position])
            }
        }
    }

    /**
     * Walks the list and places a DFP item whenever the loop index equals dfpListAdCurrentPos,
     * using the URL and pub URL at dfpListAdsCount. Example: startAt 3, frequency 5 and two URLs
     * give inserts at 2 and 7; then the counter reaches 2 and the method returns. The loop range
     * is fixed at entry, and each insert shifts the later rows down by one.
     */
    fun insertDfpListAds(newsList: MutableList<NewsItems>) {
        if (dfpApiData == null) {
            return
        }
        if (TextUtils.isEmpty(dfpApiData!!.url)) {
            return
        }

        val adFrequency = dfpAdFrequency
        val adUrlArray = dfpApiData!!.url
        val pubUrlArray = dfpApiData!!.pubUrl
        if (TextUtils.isEmpty(adUrlArray) || TextUtils.isEmpty(pubUrlArray)) {
            return
        }

        val tempUrlArray =
            adUrlArray!!.split(",".toRegex())
                .toTypedArray()
        LOGD(TAG, "List Ads NewsList Size Before DFP:" + mNewsList!!.size)
        // The pub list is indexed with the same counter as the URL list, so the two are read in
        // step.
        val tempPubArray =
            pubUrlArray!!.split(",".toRegex())
                .toTypedArray()

        for (i in 0 until newsList.size) {
            // dfpListAdsCount is reset with the start position before each load. Once it reaches
            // the number of URLs, no further DFP items are inserted in this load.
            if (dfpListAdsCount >= tempUrlArray.size) {
                LOGD(
                    TAG,
                    "DFP List Ads Exhausted :" + tempUrlArray.size + " counter : " + dfpListAdsCount
                )
                return
            }

            if (i == dfpListAdCurrentPos) {
                LOGD(
                    TAG, "DFP List Ads pos & url :" + this.dfpListAdsCount +
                            " size  " + tempUrlArray[dfpListAdsCount] + tempPubArray[dfpListAdsCount]
                )

                // The first ad sits at startAt minus one, which is below startAt, so it gets the
                // above-the-fold ID; later ads, moved on by a positive frequency, get the
                // below-the-fold ID. Example: startAt 3 puts index 2 above the fold and index 7
                // below it.
                val listDfpAdCntr = dfpApiData?.let { dfpApiData ->
                    dfpApiData.startAt
                } ?: 0

                val adId: String? = if (dfpListAdCurrentPos < listDfpAdCntr) {
                    //show Above The Fold Ads
                    activity?.let { activity ->
                        activity.resources?.let { res ->
                            res.getString(R.string.aps_ron_300x250_atf)
                        }
                    }
                } else {
                    //show Below The Fold Ads
                    activity?.let { activity ->
                        activity.resources?.let { res ->
                            res.getString(R.string.aps_ron_300x250_btf)
                        }
                    }
                }

                val newsItem =
                    TaboolaDFPAdsManager.getNewsInstance().createNewsItemForDFPListAds(
                        tempUrlArray[dfpListAdsCount], tempPubArray[dfpListAdsCount],
                        adId
                    )
                // If no item is created, the counters stay put, and because the loop index has
                // already passed that position, no more DFP items are inserted in this pass.
                newsItem?.let {
                    lastDfpAdObject = it
                    // Works on mNewsList rather than the newsList parameter; the only caller
                    // passes mNewsList, so both are the same list.
                    removeDfpNewsItem(dfpListAdCurrentPos)
                    newsList.add(dfpListAdCurrentPos, it)
                    LOGD(TAG, "List Ads inserted at :" + i)
                    dfpListAdsCount++
                    dfpListAdCurrentPos += adFrequency
                }
            }
        }
    }

    /**
     * Removes the item at adPos only when its itemType is 1005; an out-of-range position leaves
     * the list unchanged.
     */
    fun removeDfpNewsItem(adPos: Int) {
        if (mNewsList!!.isNotEmpty() && adPos < mNewsList!!.size) {
            val newsItem = mNewsList!![adPos]
            if (newsItem.itemType == 1005) {
                mNewsList!!.removeAt(adPos)
            }
        }
    }

    /**
     * Same check as removeAdProgram but on mNewsList, and it also returns when the list is null.
     */
    fun removeTaboolaNewsAt(adPos: Int) {
        if (mNewsList != null) {
            if (mNewsList!!.size > 0 && adPos < mNewsList!!.size) {
                val newsItem = mNewsList!![adPos]
                val itemType = newsItem.itemType
                if (itemType == 1003 || itemType == 1004) {
                    mNewsList!!.removeAt(adPos)
                }
            }
        }
    }

    /**
     * Applies the itemType 1005 check to upComingProgramList, which must be non-null.
     */
    fun removeDfpProgram(adPos: Int) {
        if (upComingProgramList!!.isNotEmpty() && adPos < upComingProgramList!!.size) {
            val program = upComingProgramList!![adPos]
            if (program != null && program.itemType == 1005) {
                upComingProgramList!!.removeAt(adPos)
            }
        }
    }

    /**
     * Uses the same position and counter scheme as insertDfpListAds, but on upComingProgramList
     * and without an above- or below-the-fold ad ID. It shares dfpListAdCurrentPos and
     * dfpListAdsCount, so extractAdsStatusData must run before it.
     */
    fun insertDfpUpcomingAds() {
        if (dfpApiData == null) {
            return
        }
        if (TextUtils.isEmpty(dfpApiData!!.url)) {
            return
        }

        val adFrequency = dfpAdFrequency
        val adUrlArray = dfpApiData!!.url
        val pubUrlArray = dfpApiData!!.pubUrl
        if (TextUtils.isEmpty(adUrlArray) || TextUtils.isEmpty(pubUrlArray)) {
            return
        }

        val tempUrlArray =
            adUrlArray!!.split(",".toRegex())
                .toTypedArray()
        LOGD(TAG, "List Ads NewsList Size Before DFP:" + mNewsList!!.size)
        val tempPubArray =
            pubUrlArray!!.split(",".toRegex())
                .toTypedArray()

        // The range is read once, so programs added during the loop do not extend it.
        for (i in 0 until upComingProgramList!!.size) {
            if (dfpListAdsCount >= tempUrlArray.size) {
                LOGD(
                    TAG,
                    "DFP List Ads Exhausted :" + tempUrlArray.size + " counter : " + dfpListAdsCount
                )
                return
            }

            if (i == dfpListAdCurrentPos) {
                LOGD(
                    TAG, "DFP List Ads pos & url :" + dfpListAdsCount +
                            " size  " + tempUrlArray[dfpListAdsCount] + tempPubArray[dfpListAdsCount]
                )

                val program =
                    TaboolaDFPAdsManager.getNewsInstance()
                        .createUpcomingProgramItemForDFPListAds(
                            tempUrlArray[dfpListAdsCount],
                            tempPubArray[dfpListAdsCount]
                        )
                program?.let {
                    removeDfpProgram(dfpListAdCurrentPos)
                    upComingProgramList!!.add(dfpListAdCurrentPos, it)
                    LOGD(TAG, "List Ads inserted at :" + i)
                    dfpListAdsCount++
                    dfpListAdCurrentPos += adFrequency
                }
            }
        }
    }

    /**
     * Opens supported links inside the app, others externally
     */
    fun showInAppContent(url: String) {
        if (UrlUtils.isDomainSupported(url)) {
            val storyAPI: String? = getInlineStoryAPI(url)
            LOGD(TAG, url + " : showInAppContent :" + storyAPI)
            // Clearing the flag makes the list reload when the user comes back to this fragment.
            isLoaded = false
            handleStoryInlineLinks(url, storyAPI, "TABOOLA OC TAP ")
        } else {
            openExternalLinks(url)
        }
    }

    companion object {
        /**
         * Packs the values into the argument keys that readArguments reads in onCreate, so the
         * values survive the fragment being recreated.
         */
        fun newInstance(
            type: String, url: String?, scheduleUrl: String?, channelName: String?,
            mPlayUrl: String?, navigationPosition: Int, sectionPosition: Int
        ): Fragment {
            val fragment: Fragment = LiveTvFragment()
            val args = Bundle()
            args.putString("type", type)
            args.putString("url_string", url)
            args.putString("schedule_url", scheduleUrl)
            args.putString("channel_name", channelName)
            args.putString("play_url", mPlayUrl)
            args.putInt("navigation_position", navigationPosition)
            args.putInt("section_position", sectionPosition)
            fragment.arguments = args
            return fragment
        }
    }
}
