/*
 * Shows a paged list of podcast episodes, mixes DFP and Taboola ad rows and a Continue Watching
 * row into it, and drives the host activity's podcast player controls. The view model's uiState
 * reaches onUiStateChanged. Its success result goes to handleFeedResult, which appends episodes to
 * mPodcastList, inserts ads and builds or refreshes the adapter. setupAdapter and
 * setupMediaService attach observers on playback state, progress and the current episode, and
 * these update the adapter's highlighted row, the player sheet and the play/pause icons.
 * mPodcastList is shared by the adapter, the ad-insertion methods and the click handlers, so every
 * index into it counts episode rows and ad rows together.
 */
package com.velvino.core.podcast.ui

import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Section
import com.velvino.core.io.utils.reObserve
import com.velvino.core.mediaplayer.PlayerDataSource
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection
import com.velvino.core.podcast.adapter.PodcastListingAdapter
import com.velvino.core.podcast.viewmodel.PodcastListingViewModel
import com.velvino.core.podcast.viewmodel.UIModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.MediaPlayerUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.taboola.android.tblnative.TBLRecommendationItem

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements the ad listener and both item-click listener interfaces so it can pass itself to the
 * adapter and to TaboolaDFPAdsManager. As a CoroutineScope it runs launched work on the main
 * dispatcher under job.
 */
class PodcastListingFragment : RecyclerViewFragment(),
    TaboolaDFPAdsManager.NewsListAdListener,
    RecyclerViewFragment.ListItemClickListner,
    RecyclerViewFragment.ContinueListeningItemClickListener, CoroutineScope {

    companion object {
        /**
         * Index in mPodcastList where the Continue Watching row is inserted. Both insertion paths
         * first require more than four rows, so the list has at least five entries and an add at
         * index 5 stays within bounds.
         */
        const val CONTINUE_LISTENING_POS = 5

        /**
         * The bundle keys written here must match the ones readArguments reads during onCreate.
         */
        fun newInstance(
            title: String?,
            url: String?,
            navigationPos: Int,
            sectionPos: Int,
            webUrl: String?
        ): Fragment {
            val fragment: Fragment = PodcastListingFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url_string", url)
            bundle.putInt("navigation_position", navigationPos)
            bundle.putInt("section_position", sectionPos)
            bundle.putString("web_url", webUrl)
            fragment.arguments = bundle
            return fragment
        }
    }
    private val TAGS = "PodcastListing"

    private var mSectionPos: Int = 0
    private var mFeedUrl: String? = null
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    lateinit var mPodcastListingViewModel: PodcastListingViewModel
    /**
     * Last DFP row created by insertDfpListAds. handleFeedResult looks it up after each new page
     * to continue ad positions, and clearNewsList resets it to null.
     */
    private var lastDfpAdObject: NewsItems? = null
    private var mPodcastListingAdapter: PodcastListingAdapter? = null
    /**
     * Set by fetchPodcastPage and never cleared in this class. When the view is recreated on the
     * same instance, onViewCreated rebuilds the adapter from mPodcastList instead of fetching
     * again.
     */
    private var mIsAlreadyLoaded = false
    /**
     * The one backing list handed to the adapter. Episode rows sit in it alongside ad rows of
     * itemType 1003, 1004 and 1005 and the Continue Watching row, so all position arithmetic in
     * this class runs against this mixed list.
     */
    private val mPodcastList: ArrayList<NewsItems> = ArrayList<NewsItems>()
    private var mSectionTitle: String? = null
    private var mNavigationTitle: String? = null
    /**
     * Created on the first setupMediaService call, reused afterwards and disconnected in
     * onDestroy.
     */
    private var serviceConnection: MediaPlayerServiceConnection? = null

    /**
     * True only for non-subscribers whose list-ad setting is "1", when a section exists and the
     * custom ad object has adsStatus "1". It gates the DFP pass in insertTaboolaAds and the DFP
     * insertion on resume.
     */
    private var mDFPAdsEnabled = false
    private var mBottomBannerEnabled = false

    /**
     * Next index in mPodcastList for a DFP row. It starts at startAt minus one and moves by
     * adsFrequency after each insert. handleFeedResult recomputes it from lastDfpAdObject after
     * each page.
     */
    private var dfpListAdCurrentPos: Int = 0
    private var dfpAdsKey: String? = null
    private var dfpApiData: Api? = null

    /**
     * Number of DFP rows inserted so far, used as the index into the comma-separated ad-unit and
     * pub-URL arrays. Once it reaches the number of ad units, no more DFP rows are added until
     * clearNewsList resets it to 0.
     */
    private var dfpListAdsCount: Int = 0
    private var mNavPosition: Int = 0

    /**
     * Set to true by handleFeedResult for non-subscribers once a page has rows. Until then
     * insertTaboolaAds does nothing and onResume skips both ad insertions.
     */
    private var withAdsBool: Boolean = false
    /**
     * Counts inserted Taboola and DFP rows. onResume calls insertPendingTaboolaAds only while it
     * is still 0.
     */
    private var adCount: Int = 0
    private var webUrl: String? = null
    /**
     * Set together with currentPlayingEpisode in onCurrentPlayingEpisodeChanged. The id picks the
     * row the adapter highlights, and the episode is the one whose progress is saved.
     */
    private var mCurrentPlayingItemId: String? = null
    private var currentPlayingEpisode: NewsItems? = null
    /**
     * Playback position in milliseconds, as last estimated from a PlaybackStateCompat. It is
     * passed to savePlayedPodcastInfo and calculateAudioProgress.
     */
    private var mCurrentDuration: Long = 0
    /**
     * True between an onPause that finds the activity STARTED and the next onResume.
     * sendToAnalytics passes it to the GA4 screen view, and onResume sends that view before
     * clearing the flag.
     */
    private var isOnPauseCalled = false


    /**
     * Cancelled in onDestroy, which also cancels any coroutine launched from this fragment, such
     * as the position update in onPlaybackStateChanged.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Rewind and fast forward go straight to the view model. These handlers are attached to the
     * activity's buttons in bindPlayerControls.
     */
    private fun onRewindClick(view: View?) = mPodcastListingViewModel.rewind()

    private fun onFastForwardClick(view: View?) = mPodcastListingViewModel.fastForward()

    /**
     * Collapses the player, then navigates to the show named by mNavigationTitle. The host must be
     * a BaseActivity, or the cast throws ClassCastException.
     */
    private fun onPodcastShowClick(view: View?) = activity?.let {
        (it as BaseActivity).collapsePodcastPlayer()
        (it as BaseActivity).onPodcastShowNameClick(mNavigationTitle)
    }

    /**
     * Chooses by the view model's current playback state: playing or buffering pauses, and any
     * other state plays. Both activity buttons then get the icon for the next action. The view
     * model must have emitted a playback state, because a null value makes the cast throw.
     */
    private fun onPlayPauseClick(view: View?) {
        if (activity != null) {
            if (activity != null && activity is BaseActivity) {
                (activity as BaseActivity?)!!.setInteractionCount()
            }
            if ((mPodcastListingViewModel.playbackState.value as PlaybackStateCompat).state == PlaybackStateCompat.STATE_PLAYING
                || (mPodcastListingViewModel.playbackState.value as PlaybackStateCompat).state == PlaybackStateCompat.STATE_BUFFERING
            ) {
                mPodcastListingViewModel.pause()
                (activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_play)
                (activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_play)
            } else {
                mPodcastListingViewModel.play()
                (activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_pause)
                (activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_pause)
            }
        }
    }

    /**
     * Same toggle as onPlayPauseClick, bound to the detail button. Both handlers set the icons on
     * both buttons so they stay in step.
     */
    private fun onPlayPauseDetailClick(view: View?) {
        if (activity != null) {
            if (activity != null && activity is BaseActivity) {
                (activity as BaseActivity?)!!.setInteractionCount()
            }
            if ((mPodcastListingViewModel.playbackState.value as PlaybackStateCompat).state == PlaybackStateCompat.STATE_PLAYING
                || (mPodcastListingViewModel.playbackState.value as PlaybackStateCompat).state == PlaybackStateCompat.STATE_BUFFERING
            ) {
                mPodcastListingViewModel.pause()
                (activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_play)
                (activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_play)
            } else {
                mPodcastListingViewModel.play()
                (activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_pause)
                (activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_pause)
            }
        }
    }

    /**
     * Observer for the view model's playback state. It first estimates the current position. Then
     * it either marks the current item as playing and refreshes the stored position, or, when the
     * session offers play, saves the listened position and marks the item as not playing.
     */
    private fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
        playbackState ?: return
        // While playing, the position is extrapolated from the last update. For example, position
        // 60000 ms, last updated 2000 ms ago at speed 1.0, gives 62000 ms. Other states use the
        // reported position as is.
        mCurrentDuration = if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            val timeDelta =
                SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
            (playbackState.getPosition() + timeDelta * playbackState.playbackSpeed).toLong()
        } else {
            playbackState.getPosition()
        }
        // Both branches need an episode id, which exists only after onCurrentPlayingEpisodeChanged
        // has run, so states that arrive earlier change nothing.
        if ((playbackState.state == PlaybackStateCompat.STATE_PLAYING
                    || playbackState.state == PlaybackStateCompat.STATE_BUFFERING)
            && !TextUtils.isEmpty(mCurrentPlayingItemId)
        ) {
            mPodcastListingAdapter?.setCurrentPlayingItemId(mCurrentPlayingItemId!!, true)
            updatePlayPauseIcons()
            // Runs on the main dispatcher as a child of job, so it is cancelled with the fragment.
            launch {
                mPodcastListingViewModel.updateCurrentPlaybackPosition()
            }

        } else if (((playbackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L
                    || ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L
                    && playbackState.state == PlaybackStateCompat.STATE_PAUSED))
            && !TextUtils.isEmpty(mCurrentPlayingItemId)
        ) {
            // Reached when the state is neither playing nor buffering but the session offers
            // ACTION_PLAY, or offers ACTION_PLAY_PAUSE while paused. Progress is saved only for a
            // positive position on a media path that does not contain m3u8.
            if (mCurrentDuration > 0 && currentPlayingEpisode?.mediaFilePath != null && !currentPlayingEpisode?.mediaFilePath!!.contains(
                    "m3u8"
                )
            ) {
                MediaPlayerUtils.savePlayedPodcastInfo(
                    requireContext(),
                    currentPlayingEpisode!!,
                    mCurrentDuration,
                    false
                )
            }
            // The item stays the current one but is shown as not playing.
            mPodcastListingAdapter?.setCurrentPlayingItemId(mCurrentPlayingItemId!!, false)
            updatePlayPauseIcons()
        }
    }

    /**
     * Progress ticks are ignored until an episode is current. After that, a null progress would
     * make the !! throw.
     */
    private fun onPlaybackProgressChanged(progress: Long?) {
        if (mCurrentPlayingItemId == null) {
            return
        }
        if (mPodcastListingAdapter != null) {
            mPodcastListingAdapter!!.updateCurrentPlaybackPosition(
                mCurrentPlayingItemId!!,
                progress!!
            )
        }
    }

    /**
     * Observer for the episode the player is on. It records the episode, links the activity's seek
     * bar to the media controller and reveals the player if it is hidden. It then pushes the
     * episode and its estimated position to the activity's player view and refreshes the icons.
     */
    private fun onCurrentPlayingEpisodeChanged(newsItems: NewsItems?) {
        newsItems ?: return
        currentPlayingEpisode = newsItems
        mCurrentPlayingItemId = newsItems.id

        if (!TextUtils.isEmpty(mCurrentPlayingItemId)) {
            activity?.let {
                (it as BaseActivity).mPodcastSeekBar.setMediaController(
                    mPodcastListingViewModel.controller,
                    (it as BaseActivity).currentDur
                )
            }
            expandPlayerIfNeeded()
            // The branches differ only in whether the adapter shows the item as playing. In both,
            // a null playback state gives position 0, and the position is truncated to Int for
            // setPlayerData.
            when {
                mPodcastListingViewModel.podcastIsPlaying -> {
                        mPodcastListingAdapter?.setCurrentPlayingItemId(mCurrentPlayingItemId!!, true)
                    activity?.let {
                        val pbState = mPodcastListingViewModel.playbackState.value as PlaybackStateCompat?
                        val duration = if (pbState == null) {
                            0L
                        } else if (pbState.state == PlaybackStateCompat.STATE_PLAYING) {
                            val timeDelta =
                                SystemClock.elapsedRealtime() - pbState.lastPositionUpdateTime
                            (pbState.getPosition() + timeDelta * pbState.playbackSpeed).toLong()
                        } else {
                            pbState.getPosition()
                        }
                        (it as BaseActivity).setPlayerData(currentPlayingEpisode, duration.toInt())
                        updatePlayPauseIcons()
                    }

                }

                else -> {
                        mPodcastListingAdapter?.setCurrentPlayingItemId(mCurrentPlayingItemId!!, false)
                    val pbState = mPodcastListingViewModel.playbackState.value as PlaybackStateCompat?
                    val duration = if (pbState == null) {
                        0L
                    } else if (pbState.state == PlaybackStateCompat.STATE_PLAYING) {
                        val timeDelta =
                            SystemClock.elapsedRealtime() - pbState.lastPositionUpdateTime
                        (pbState.getPosition() + timeDelta * pbState.playbackSpeed).toLong()
                    } else {
                        pbState.getPosition()
                    }
                    activity?.let {
                        (it as BaseActivity).setPlayerData(currentPlayingEpisode, duration.toInt())
                        updatePlayPauseIcons()
                    }

                }
            }
        }
    }

    /**
     * Progress maps to swipe-to-refresh being enabled or disabled. Error and success are one-shot
     * events: each is acted on only if it has not been consumed, so a model delivered again does
     * not repeat the toast or add the page twice.
     */
    private fun onUiStateChanged(it: UIModel) {
        if (it.showProgress) {
            enableSwipeToRefresh()
        } else {
            disableSwipeToRefresh()
        }
        if (it.showError != null && !it.showError.consumed) {
            it.showError.consume()?.let {
                hideHorizontalLoader()
                UiUtil.showToastS(getString(R.string.download_failure_msg))
            }
        }
        if (it.showSuccess != null && !it.showSuccess.consumed) {
            it.showSuccess.consume()?.let {
                handleFeedResult(it)
            }
        }
    }

    /**
     * Merges one page of results. The first page fills the empty list, inserts ads, adds the
     * Continue Watching row and builds the adapter. Later pages append, redo ad insertion over the
     * whole list, and either notify the existing adapter or build one if none exists. A null or
     * empty page only hides the loader and clears the loading flags.
     */
    fun handleFeedResult(newsFeed: NewsFeed?) {
        hideHorizontalLoader()
        newsFeed?.results?.let {
            if (!it.isNullOrEmpty()) {
                // Total is stored before ads are inserted, because the Taboola lookup in
                // insertTaboolaAds passes mTotalPageCount.
                mTotalPageCount = newsFeed.total
                if (mPodcastList.isEmpty()) {
                    mPodcastList.addAll(it)
                    if (!PreferencesManager.getInstance(requireContext()).isSubscribedUser
                        && mPodcastList.size > 0
                    ) {
                        withAdsBool = true
                        insertTaboolaAds(mPodcastList)
                    }
                    addContinueListeningSection()
                    setupAdapter()
                } else {
                    mPodcastList.addAll(it)
                    if (!PreferencesManager.getInstance(requireContext()).isSubscribedUser
                        && mPodcastList.size > 0
                    ) {
                        withAdsBool = true
                        insertTaboolaAds(mPodcastList)
                    }
                    mPodcastListingAdapter?.let {
                        it.notifyDataSetChanged()
                    } ?: setupAdapter()
                }

                // When a new page is loaded and list ads were already inserted,
                // continue the DFP ad positions after the last inserted ad
                if (mPodcastList.size > 0 && lastDfpAdObject != null) {
                    // For example, if the last DFP row now sits at index 12 and dfpAdFrequency is
                    // 8, the next DFP row is planned for index 20.
                    dfpListAdCurrentPos = findItemPositionInNewsList(mPodcastList, lastDfpAdObject!!) + dfpAdFrequency
                }
            }
        }

        mIsLoading = false
        bIsListLoading = false
    }


    /**
     * Synchronized on the fragment, as insertPendingTaboolaAds is, so the two Taboola passes never
     * edit mPodcastList at the same time. Both passes also require fragmentUiVisibleHint, so a
     * call while the fragment is not visible adds no ads.
     */
    @Synchronized
    fun insertTaboolaAds(newsList: ArrayList<NewsItems>) {
        if (withAdsBool) {
            if (mDFPAdsEnabled && fragmentUiVisibleHint) {
                LogUtils.LOGD(TAGS, "DFP List Ads load initiated ")
                insertDfpListAds(newsList, false)
            }
            if (AdUtils.isTaboolaListWidgetEnabled() && fragmentUiVisibleHint) {
                newsList.removeAll { it.itemType == 1003 || it.itemType == 1004 }
                for (position in newsList.indices) {
                    // Taboola items go at every index divisible by 4 except 0. The range is fixed
                    // when the loop starts, so rows added during the loop do not extend it.
                    // Existing Taboola rows are removed before the loop, so a re-run replaces the
                    // ads rather than stacking them.
                    if (position > 0 && position % 4 == 0) {
                        val item: TBLRecommendationItem =
                            TaboolaDFPAdsManager.getNewsInstance()
                                .getTaboolaItem(mSectionTitle, mPageNum, mTotalPageCount)
                        val newsItemData =
                            TaboolaDFPAdsManager.getNewsInstance().createNewsAdItem(
                                item
                            )
                        // If the manager's item cannot be converted, the index is left without an
                        // ad and the loop moves on.
                        if (newsItemData != null) {
                            // For a 10-row list, ads go in at 4 and 8. The insert at 4 shifts
                            // later rows down by one, so the second ad lands after original row 6.
                            removeTaboolaAdAt(position)
                            newsList.add(position, newsItemData)
                            // Each Taboola insert also advances mAdPosition, so
                            // insertPendingTaboolaAds continues beyond the rows placed here.
                            adCount++
                            mAdPosition += mAdFrequency
                        }
                    }
                }
                LogUtils.LOGD(
                    TAGS,
                    "list size after taboola:" + newsList.size
                            + "page No :" + mPageNum
                            + "Db count :" + mSectionTitle
                )
            }
        }
    }


    /**
     * Walks the list positions. Each position that equals dfpListAdCurrentPos, while ad units
     * remain, gets a DFP row built from the next ad-unit and pub-URL pair, replacing a DFP row
     * already at that index. Because dfpListAdCurrentPos then moves ahead by adsFrequency, a later
     * position in the same walk can match again. Rows are always put into mPodcastList, whichever
     * list is passed in.
     */
    fun insertDfpListAds(newsList: List<NewsItems>, isCalledFromResume: Boolean) {

        dfpApiData?.let {
            val dfpAdUnits: String? = it.url
            val listAdUrls: String? = it.pubUrl
            val adsFrequency = it.adsFrequency
            // Both config strings must be non-empty. They are split on commas and indexed by the
            // same counter, so pubUrl needs at least as many entries as url, or the pub lookup
            // throws.
            if (!TextUtils.isEmpty(dfpAdUnits) && !TextUtils.isEmpty(listAdUrls)) {
                val adUnitUrlsArray =
                    dfpAdUnits!!.split(",".toRegex()).toTypedArray()
                LogUtils.LOGD(
                    TAGS,
                    "List Ads NewsList Size Before DFP:" + mPodcastList.size
                )
                val pubUrlsArray =
                    listAdUrls!!.split(",".toRegex()).toTypedArray()
                var inserted = false
                for (position in newsList.indices) {
                    if (dfpListAdsCount < adUnitUrlsArray.size) {
                        if (position == dfpListAdCurrentPos) {
                            LogUtils.LOGD(
                                TAGS,
                                "DFP List Ads pos & url :" + dfpListAdsCount + " size  " + adUnitUrlsArray[dfpListAdsCount] + pubUrlsArray[dfpListAdsCount]
                            )
                            val adRonLabel =
                                if (dfpListAdCurrentPos < it.startAt)
                                    activity?.resources?.getString(R.string.aps_ron_300x250_atf)
                                else activity?.resources?.getString(R.string.aps_ron_300x250_btf)
                            val newsItem =
                                TaboolaDFPAdsManager
                                    .getNewsInstance()
                                    .createNewsItemForDFPListAds(
                                        adUnitUrlsArray[dfpListAdsCount],
                                        pubUrlsArray[dfpListAdsCount], adRonLabel
                                    )
                            // A null item leaves dfpListAdCurrentPos unchanged, so no later
                            // position in this walk can match it again.
                            if (newsItem != null) {
                                lastDfpAdObject = newsItem

                                // Removing first means a repeated pass, such as the one from
                                // onResume, replaces a DFP row already at that index instead of
                                // placing a second one beside it.
                                removeDfpAdAt(dfpListAdCurrentPos)
                                mPodcastList.add(dfpListAdCurrentPos, newsItem)

                                LogUtils.LOGE(
                                    TAGS,
                                    "List Ads inserted at :$dfpListAdCurrentPos"
                                )
                                // With startAt 3 and adsFrequency 5, rows land at indices 2, 7 and
                                // 12 until the ad units run out.
                                dfpListAdsCount++
                                adCount++
                                dfpListAdCurrentPos += adsFrequency
                                inserted = true
                            }
                        }
                    } else {
                        LogUtils.LOGD(TAGS, "DFP List Ads Exhausted :" + adUnitUrlsArray.size + " counter : " + dfpListAdsCount)
                        break
                    }
                }

                // Only the resume path rebinds here. On the page path, handleFeedResult notifies
                // or builds the adapter itself after this returns.
                if (inserted && isCalledFromResume && mRecyclerView != null && mPodcastListingAdapter != null) {
                    // The cached view holders are dropped before the full rebind, because rows
                    // have shifted and changed type at the new ad positions.
                    mRecyclerView.recycledViewPool.clear()
                    mPodcastListingAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Adds Taboola rows from mAdPosition onward in steps of mAdFrequency until the list ends or
     * the manager returns no usable item, then rebinds once if anything was added. It does nothing
     * while a page load is in flight.
     */
    @Synchronized
    fun insertPendingTaboolaAds() {
        if (mIsLoading == false && mPodcastList.size > 0) {
            var inserted = false
            // Each insert grows the list, so the bound is checked again on every pass. With
            // mAdPosition 4, mAdFrequency 5 and 12 rows, ads go at 4 and 9, and the loop stops
            // when the next position, 14, equals the new size of 14.
            while (mAdPosition < mPodcastList.size) {
                LogUtils.LOGD(
                    TAGS, "existing list" + mSectionTitle + mPodcastList[mAdPosition].title +
                            "Size:" + mPodcastList.size
                )
                val item: TBLRecommendationItem =
                    TaboolaDFPAdsManager.getNewsInstance()
                        .getTaboolaItem(mSectionTitle, mPageNum, mTotalPageCount)
                val newsItemData =
                    TaboolaDFPAdsManager.getNewsInstance().createNewsAdItem(item)
                if (newsItemData != null) {
                    removeTaboolaAdAt(mAdPosition)
                    mPodcastList.add(mAdPosition, newsItemData)
                    LogUtils.LOGD(TAGS, "Ad inserted at position:" + mAdPosition)
                    adCount++
                    mAdPosition += mAdFrequency
                    inserted = true
                } else {
                    break
                }
            }
            if (inserted && mRecyclerView != null && mPodcastListingAdapter != null) {
                mRecyclerView.recycledViewPool.clear()
                mPodcastListingAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Removes a Taboola ad from the position
     */
    fun removeTaboolaAdAt(adPos: Int) {
        // Out-of-range indices are ignored, and only rows of type 1003 or 1004 are removed, so
        // callers can run it before every insert without losing an episode row.
        if (mPodcastList.size > 0 && adPos < mPodcastList.size) {
            val tempNewsItem = mPodcastList.get(adPos)
            if (tempNewsItem.itemType == 1003
                || tempNewsItem.itemType == 1004
            ) {
                mPodcastList.removeAt(adPos)
            }
        }
    }

    /**
     * Same guard as removeTaboolaAdAt, applied to the DFP row type 1005.
     */
    fun removeDfpAdAt(adPos: Int) {
        if (mPodcastList.size > 0 && adPos < mPodcastList.size) {
            val tempNewsItem = mPodcastList.get(adPos)
            if (tempNewsItem.itemType == 1005) {
                mPodcastList.removeAt(adPos)
            }
        }
    }

    /**
     * Downloads Taboola items when the widget is enabled and sectionTitle is non-empty, and the
     * manager either has no list yet or holds six items or fewer. The download uses mSectionTitle,
     * so that field must be non-null here.
     */
    fun loadTaboolaAdsIfNeeded(
        sectionTitle: String,
        shouldClearList: Boolean,
        mContext: TaboolaDFPAdsManager.NewsListAdListener
    ) {
        if (AdUtils.isTaboolaListWidgetEnabled() && !TextUtils.isEmpty(sectionTitle)) {
            if (TaboolaDFPAdsManager.getNewsInstance().mTaboolaItemList == null) {
                downloadTaboolaAds(mSectionTitle!!)
            } else if (TaboolaDFPAdsManager.getNewsInstance().mTaboolaItemList != null &&
                TaboolaDFPAdsManager.getNewsInstance().mTaboolaItemList.size <= 6
            ) {
                downloadTaboolaAds(mSectionTitle!!)
            }
        }
    }

    /**
     * Marks loading, records that a fetch has happened and asks the view model for page mPageNum.
     * The result comes back through uiState to onUiStateChanged. mFeedUrl must be set;
     * readArguments sets it with an empty-string default when arguments exist.
     */
    fun fetchPodcastPage() {
        mIsLoading = true
        mIsAlreadyLoaded = true
        showHorizontalLoader()
        mPodcastListingViewModel.fetchPodcastList(
            mFeedUrl!!,
            mPageNum,
            UrlUtils.getDefaultPageSize()
        )

    }

    /**
     * Requests Taboola items for the section, then re-attaches this fragment as the ad callback,
     * which the scroll listener detaches while a page loads.
     */
    fun downloadTaboolaAds(sectionName: String) {
        TaboolaDFPAdsManager.getNewsInstance().downloadTaboolaAds(
            activity,
            sectionName,
            12
        )
        TaboolaDFPAdsManager.getNewsInstance().setAdCallbackListner(this)
    }

    /**
     * Wires the activity's player buttons to this fragment's handlers and requires a BaseActivity
     * host. It is called from onViewCreated, so each new view points the buttons at the current
     * fragment.
     */
    fun bindPlayerControls() {
        activity?.let {
            (it as BaseActivity).rewind.setOnClickListener { view -> onRewindClick(view) }
            it.fastFwd.setOnClickListener { view -> onFastForwardClick(view) }
            it.mPodcastShow.setOnClickListener { view -> onPodcastShowClick(view) }
            it.playPause.setOnClickListener { view -> onPlayPauseClick(view) }
            it.play_pause_detail.setOnClickListener { view -> onPlayPauseDetailClick(view) }
        }
    }

    /**
     * Sets both play/pause buttons from the view model's podcastIsPlaying flag: the play icon when
     * not playing, the pause icon when playing.
     */
    fun updatePlayPauseIcons() {
        if (activity != null) {
            if (!mPodcastListingViewModel.podcastIsPlaying) {
                (activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_play)
                (activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_play)
            } else {
                (activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_pause)
                (activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_pause)
            }
        }
    }

    /**
     * Each call builds a new adapter over the shared mPodcastList and re-attaches the
     * playback-state and progress observers with this fragment as owner.
     */
    fun setupAdapter() {
        // The media service connection and the current-episode observer are set up only when
        // building for page 1, the connection once per fragment. Adapters built for later pages
        // skip this.
        if (mPageNum == 1) {
            setupMediaService()
        }
        mPodcastListingAdapter = PodcastListingAdapter(
            requireActivity(),
            mSectionTitle,
            mPodcastList,
            this,
            this
        )
        mRecyclerView.adapter = mPodcastListingAdapter

        // These observers use the fragment as owner, while the current-episode observer in
        // setupMediaService uses viewLifecycleOwner.
        reObserve(mPodcastListingViewModel.playbackState, this) {
            onPlaybackStateChanged(it)
        }
        reObserve(mPodcastListingViewModel.mCurrentPodcastProgress, this) {
            onPlaybackProgressChanged(it)
        }
    }

    /**
     * Called once per view from onViewCreated, and each call adds another listener to the
     * RecyclerView.
     */
    fun setupScrollListener() {
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(
                    recyclerView,
                    dx,
                    dy
                )
                if (canLoadMore()) {
                    showHorizontalLoader()
                    // mIsLoading also keeps insertPendingTaboolaAds from running until
                    // handleFeedResult clears the flag for this page.
                    mIsLoading = true

                    if (mPodcastList.size > 0)
                        // The next page is derived from the count of episode rows, leaving out ad
                        // rows and the Continue Watching row. For example, 45 episode rows with a
                        // page size of 20 gives page 45 / 20 + 1 = 3.
                        mPageNum = mPodcastList.count { it.itemType != 1003 && it.itemType != 1004 && it.itemType != 1005 && it.contentType != "trending" } / ConfigManager.getInstance().getDeafaultPageSize() + 1
                    else
                        mPageNum++

                    bIsListLoading = true
                    fetchPodcastPage()
                    // The Taboola callback is detached while a page is in flight.
                    // downloadTaboolaAds attaches it again.
                    if (AdUtils.isTaboolaListWidgetEnabled()) TaboolaDFPAdsManager.getNewsInstance()
                        .setAdCallbackListner(null)
                }
            }
        })
    }

    /**
     * Expands the player sheet fully and shows its container when a play starts while nothing is
     * playing. It does nothing if the activity has no sheet behaviour.
     */
    fun showPlayerSheet() {
        if (activity != null) {
            val bottomSheetBehavior = (activity as BaseActivity).mPodcastBottomSheetBehaviour
            if (bottomSheetBehavior != null) {

                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                val container = (activity as BaseActivity).mPodcastPlayerContainer
                if (container != null) {
                    container?.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Only moves a hidden sheet to collapsed, leaving other sheet states as they are, and only
     * when the current episode has an id and a positive media_duration. media_duration must parse
     * as a Long, or toLong throws NumberFormatException.
     */
    fun expandPlayerIfNeeded() {
        if (activity != null) {
            if (!TextUtils.isEmpty(currentPlayingEpisode?.id) && (!TextUtils.isEmpty(currentPlayingEpisode?.media_duration) && currentPlayingEpisode?.media_duration!!.toLong() > 0)) {
                val bottomSheetBehavior =
                    (activity as BaseActivity).mPodcastBottomSheetBehaviour
                if (bottomSheetBehavior != null && bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    (activity as BaseActivity).mPodcastPlayerContainer?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hands the one connection to the view model and observes the current episode with the view's
     * lifecycle, so that observer ends with the view.
     */
    fun setupMediaService() {
        serviceConnection = serviceConnection ?:
            MediaPlayerServiceConnection(requireContext(), PlayerDataSource)
        serviceConnection?.let { mPodcastListingViewModel.initializeServiceConnection(it) }
        reObserve(mPodcastListingViewModel.currentPlayingEpisode, viewLifecycleOwner) {
            onCurrentPlayingEpisodeChanged(it)
        }
    }

    /**
     * Rebuilds the Continue Watching row. It removes the row at CONTINUE_LISTENING_POS when that
     * row is trending or titled Continue Watching. It then inserts a fresh row built from recently
     * played podcasts when that list is non-empty.
     */
    fun refreshContinueListening() {
        val newsList = MediaPlayerUtils.getRecentlyPlayedPodcast(requireContext())
        if (mPodcastList.size > CONTINUE_LISTENING_POS) {
            val item = mPodcastList[CONTINUE_LISTENING_POS]
            if (item.contentType == "trending" || item.title == "Continue Watching") {
                mPodcastList.remove(item)
                mPodcastListingAdapter?.notifyDataSetChanged()
            }
        }
        if (!newsList.isNullOrEmpty()) {
            val newsItems = NewsItems()
            newsItems.contentType = "trending"
            newsItems.title = "Continue Watching"
            newsItems.sublist = newsList
            mPodcastList.add(CONTINUE_LISTENING_POS, newsItems)
            mPodcastListingAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Resets the DFP counters, so the next pass starts at startAt minus one with the first ad
     * unit, and zeroes adCount. It then hands mPodcastList to the adapter's clearNewsList and
     * detaches the adapter. With no adapter, the list is left as it is.
     */
    override fun clearNewsList() {
        dfpListAdsCount = 0
        lastDfpAdObject = null
        dfpApiData?.let {
            dfpListAdCurrentPos = it.startAt - 1
        }

        adCount = 0
        if (mPodcastListingAdapter != null) {
            mPodcastListingAdapter!!.clearNewsList(mPodcastList)
            mRecyclerView.adapter = null
        }
    }

    /**
     * Disconnects the seek bar and hides the player, cancels coroutines launched here, then
     * disconnects the media service connection.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            (it as BaseActivity).mPodcastSeekBar.disconnectController()
            (it as BaseActivity).hidePodcastPlayer()
        }
        job.cancel()
        serviceConnection?.disconnect()
    }

    override fun onItemClicked(position: Int, id: String?, view: View?, url: String?) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity?)!!.setInteractionCount()
        }
        // Types 1003, 1004 and 1005 are ad rows and open their URL, which must be non-null. Every
        // other row is played.
        when (mPodcastList[position].itemType) {
            1003, 1004, 1005 -> {
                showInAppContent(url!!)
            }
            else -> {
                // If something is playing, its position is estimated as in onPlaybackStateChanged
                // and saved first, so switching rows keeps the outgoing episode's progress. A
                // playback state must exist here, or pbState!! throws.
                if (mPodcastListingViewModel.podcastIsPlaying) {
                    val pbState = mPodcastListingViewModel.playbackState.value as PlaybackStateCompat?
                    mCurrentDuration = if (pbState!!.state == PlaybackStateCompat.STATE_PLAYING) {
                        val timeDelta =
                            SystemClock.elapsedRealtime() - pbState.lastPositionUpdateTime
                        (pbState.getPosition() + timeDelta * pbState.playbackSpeed).toLong()
                    } else {
                        pbState.getPosition()
                    }
                    if (mCurrentDuration > 0 && currentPlayingEpisode?.mediaFilePath != null && !currentPlayingEpisode?.mediaFilePath!!.contains(
                            "m3u8"
                        )
                    ) {
                        MediaPlayerUtils.savePlayedPodcastInfo(
                            requireContext(),
                            currentPlayingEpisode!!,
                            mCurrentDuration,
                            false
                        )
                    }
                }

                val newsItems = mPodcastList[position]
                val tempNewsList = ArrayList<NewsItems>()
                val itemPos: Int
                // The play queue excludes DFP rows, Taboola rows and the Continue Watching row,
                // so the episode index matches the queue. The clicked row must therefore be one
                // that stays in the queue, otherwise indexOf returns -1 and the lookup below
                // throws.
                for (item in mPodcastList) {
                    if (item.itemType != 1005 &&
                        item.itemType != 1003 &&
                        item.itemType != 1004 &&
                        item.contentType != "trending"
                    ) {
                        tempNewsList.add(item)
                    }
                }
                itemPos = tempNewsList.indexOf(newsItems)
                // The outgoing episode's progress is also recorded through calculateAudioProgress,
                // but only when a different episode is picked while playing.
                if (tempNewsList[itemPos].id != currentPlayingEpisode?.id) {
                    if (mPodcastListingViewModel.podcastIsPlaying) {
                        MediaPlayerUtils.calculateAudioProgress(
                            requireContext(),
                            currentPlayingEpisode,
                            mCurrentDuration
                        )
                    }
                }
                // A fresh start expands the sheet fully; while already playing, the sheet is only
                // revealed if it is hidden.
                if (!mPodcastListingViewModel.podcastIsPlaying) {
                    showPlayerSheet()
                } else {
                    expandPlayerIfNeeded()
                }
                // The view model gets the filtered queue and the chosen episode, with "Podcast" as
                // the source label.
                mPodcastListingViewModel.playPodcast(
                    tempNewsList,
                    tempNewsList[itemPos],
                    mNavigationTitle,
                    mSectionTitle,
                    "Podcast"
                )
                updatePlayPauseIcons()
            }
        }
    }

    /**
     * The pause is recorded only when the activity's lifecycle is STARTED at this point.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null && getActivity()?.lifecycle
                ?.currentState === Lifecycle.State.STARTED
        ) {
            isOnPauseCalled = true
        }
    }

    /**
     * Pull-to-refresh resets to page 1, clears the list and the DFP counters, resets the ad
     * positions and fetches again. Without a network it stops the refresh and shows a toast.
     */
    override fun onRefreshData() {
        if (NetworkUtil.isInternetOn(activity)) {
            sendToAnalytics(" - Pull to Refresh")
            mPageNum = 1
            clearNewsList()
            hideBannerIf()
            setAdRecurringPosition()
            showHorizontalLoader()
            bIsListLoading = true
            if (!TextUtils.isEmpty(dfpAdsKey))
                setListDfpAdFrequency(dfpAdsKey)

            fetchPodcastPage()
        } else {
            disableSwipeToRefresh()
            UiUtil.showToastS(getString(R.string.no_network_message))
        }
    }

    /**
     * On each resume it reapplies the activity chrome, tops up Taboola items and rebuilds Continue
     * Watching. It also reruns DFP insertion, fills pending Taboola rows if none have been added,
     * sends screen views and reveals the player if it is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).hideShowSearchView(mNavigationTitle)
            (activity as BaseActivity).enableBackButton(false)
        }

        loadTaboolaAdsIfNeeded(
            mSectionTitle!!,
            true, this
        )

        // Uses the same more-than-four-rows threshold as addContinueListeningSection.
        if (mPodcastList.size > 4)
            refreshContinueListening()

        // Continues from dfpListAdCurrentPos and dfpListAdsCount left by earlier passes, so it
        // only fills positions that earlier passes did not reach.
        if (mPodcastList.size > 0 && withAdsBool && mDFPAdsEnabled)
            insertDfpListAds(mPodcastList, true)


        if (mPodcastList.size > 0 && adCount == 0 && withAdsBool && AdUtils.isTaboolaListWidgetEnabled()) {
            insertPendingTaboolaAds();
        }

        activity?.let {
            ChartBeatAnalyticsHandler.pushScreenView(
                it,
                webUrl,
                "$mNavigationTitle - $mSectionTitle"
            )
            // Sent before isOnPauseCalled is cleared below, so this view carries the pause flag.
            sendToAnalytics("")
        }

        isOnPauseCalled = false

        if (activity != null && activity is HomeActivity) {
            (activity as HomeActivity).hideLatestStoryPill()
        }

        expandPlayerIfNeeded()
    }

    /**
     * Both download callbacks take no action; downloaded ads are placed only when a page result
     * arrives or on resume.
     */
    override fun onTaboolaAdsDownloaded() {

    }

    override fun onDFPAdDownloaded() {

    }

    /**
     * Every new view sets page 1 and the loading flag. It then fetches the first page, or, when
     * this instance has already fetched and kept rows, rebuilds the adapter from mPodcastList.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mRootLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.live_tv_bottom_bg)
        )

        mIsLoading = true
        mPageNum = 1

        enableSwipeToRefresh(true)
        observeUiState()
        if (!mIsAlreadyLoaded) {
            bIsListLoading = true
            fetchPodcastPage()
        } else {
            if (mPodcastList.isNotEmpty()) {
                if (mPodcastList.size > 0) {
                    hideHorizontalLoader()
                    setupAdapter()
                }
            }
        }

        setAdRecurringPosition()
        setupScrollListener()
        bindPlayerControls()
    }


    /**
     * The screen name joins the navigation title, section title and suffix. For example, the
     * suffix " - Pull to Refresh" gives "Nav - Section - Pull to Refresh".
     */
    fun sendToAnalytics(suffix: String) {
        if (activity != null) {
            val tag = "$mNavigationTitle - $mSectionTitle$suffix"
            GAAnalyticsHandler.pushScreenView(activity, tag, "")
            GA4AnalyticsHandler.pushGA4ListScreenView(
                requireContext(),
                tag,
                "PodcastListingFragment",
                mNavigationTitle,
                isOnPauseCalled
            )
        }
    }

    /**
     * Plays an episode from the Continue Watching row. The sublist is the queue and
     * selectedItemPos indexes it directly, so mSublist must be non-null and hold that index.
     * Unlike onItemClicked, the outgoing position is saved whenever it is positive and an episode
     * is known, whatever its path, and the source label is "Continue Listening".
     */
    override fun onContinueListeningItemClick(
        selectedItemPos: Int,
        mSublist: List<NewsItems>?,
        mOriginalList: List<NewsItems>?
    ) {

        if (mPodcastListingViewModel.podcastIsPlaying) {
            val pbState = mPodcastListingViewModel.playbackState.value as PlaybackStateCompat?
            mCurrentDuration = if (pbState!!.state == PlaybackStateCompat.STATE_PLAYING) {
                val timeDelta =
                    SystemClock.elapsedRealtime() - pbState.lastPositionUpdateTime
                (pbState.position + timeDelta * pbState.playbackSpeed).toLong()
            } else {
                pbState.position
            }

            if (mCurrentDuration > 0 && currentPlayingEpisode != null) {
                MediaPlayerUtils.savePlayedPodcastInfo(
                    requireContext(),
                    currentPlayingEpisode!!,
                    mCurrentDuration,
                    false
                )
            }
        }

        val listItem = mSublist!![selectedItemPos]
        if (listItem.id != currentPlayingEpisode?.id) {
            if (mPodcastListingViewModel.podcastIsPlaying) {
                MediaPlayerUtils.calculateAudioProgress(
                    requireContext(),
                    currentPlayingEpisode,
                    mCurrentDuration
                )
            }
        }

        if (!mPodcastListingViewModel.podcastIsPlaying) {
            showPlayerSheet()
        } else {
            expandPlayerIfNeeded()
        }
        mPodcastListingViewModel.playPodcast(
            mSublist, mSublist[selectedItemPos], mNavigationTitle,
            mSectionTitle, "Continue Listening"
        )
        updatePlayPauseIcons()

    }

    override fun onContinueListeningItemDelete() {
        refreshContinueListening()
    }

    @JvmName("setCurrentPlayingEpisode")
    fun setCurrentPlayingEpisode(newsItems: NewsItems?) {
        currentPlayingEpisode = newsItems
    }

    @JvmName("getCurrentPlayingEpisode")
    fun getCurrentPlayingEpisode(): NewsItems? {
        return currentPlayingEpisode
    }


    /**
     * Gets the fragment-scoped view model, then reads arguments, which also settles the ad
     * settings, and resolves the navigation title from config. All of this runs before
     * onViewCreated, which needs the view model and mFeedUrl to fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModelFactory = defaultViewModelProviderFactory
        mPodcastListingViewModel =
            ViewModelProvider(this, mViewModelFactory)
                .get(PodcastListingViewModel::class.java)
        readArguments()
        val mNavigation = ConfigManager.getInstance().getNavigation(mNavPosition)
        if (mNavigation != null) {
            mNavigationTitle = mNavigation.title
        }
    }

    /**
     * Called only on the first-page path of handleFeedResult. It adds the row only when recently
     * played podcasts exist and the list has more than four rows.
     */
    fun addContinueListeningSection() {
        val newsList = MediaPlayerUtils.getRecentlyPlayedPodcast(requireContext())
        if (!newsList.isNullOrEmpty() && mPodcastList.size > 4) {
            val newsItems = NewsItems()
            newsItems.contentType = "trending"
            newsItems.title = "Continue Watching"
            newsItems.sublist = newsList
            mPodcastList.add(CONTINUE_LISTENING_POS, newsItems)
        }
    }

    /**
     * Without arguments, the fields keep their defaults, but the ad settings are still computed.
     */
    fun readArguments() {
        arguments?.let {
            mNavPosition = it.getInt("navigation_position")
            mFeedUrl = it.getString("url_string", "")
            mSectionTitle = it.getString("title")
            mSectionPos = it.getInt("section_position")
            webUrl = it.getString("web_url")
        }
        extractAdsStatusData()
    }

    /**
     * Subscribers get neither DFP list rows nor the bottom banner. Otherwise the list-ad setting
     * decides. "1" enables DFP list rows when the section and its custom ad object exist and
     * adsStatus is "1". "2" enables only the bottom banner, and any other value disables both.
     */
    fun extractAdsStatusData() {
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).isSubscribedUser) {
            mDFPAdsEnabled = false
            mBottomBannerEnabled = false

        } else {
            val section: Section? =
                ConfigManager.getInstance().getSection(mSectionPos, mNavPosition)
            val mAdsOnList = AdUtils.getBannerDfpAdsStatusOnList()
            if (!TextUtils.isEmpty(mAdsOnList) && mAdsOnList.equals(
                    "1",
                    ignoreCase = true
                ) && section != null
            ) {
                mDFPAdsEnabled = true
                mBottomBannerEnabled = false
                dfpAdsKey =
                    ConfigManager.getInstance().getDfpAdsKey(mNavPosition, section)
                dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey)
                dfpApiData?.let {

                    if (!TextUtils.isEmpty(it.adsStatus)) {
                        if (TextUtils.equals(dfpApiData?.adsStatus, "1")) {
                            // The same start index that clearNewsList restores on refresh.
                            dfpListAdCurrentPos = it.startAt - 1
                            setListDfpAdFrequency(dfpAdsKey)

                            LogUtils.LOGD(TAGS, "DFP List Ads : DFP enabled $dfpAdsKey")
                        } else
                            mDFPAdsEnabled = false
                    } else
                        mDFPAdsEnabled = false
                }
                if (dfpApiData == null) {
                    mDFPAdsEnabled = false
                }

            } else if (!TextUtils.isEmpty(mAdsOnList) && mAdsOnList.equals(
                    "2",
                    ignoreCase = true
                )
            ) {
                LogUtils.LOGD(TAGS, "DFP List Ads : Banner enabled")
                mDFPAdsEnabled = false
                mBottomBannerEnabled = true
            } else {
                LogUtils.LOGD(TAGS, "DFP List Ads : Both Disabled")
                mDFPAdsEnabled = false
                mBottomBannerEnabled = false
            }
        }
    }

    /**
     * Registered in onViewCreated before the first fetch is started.
     */
    fun observeUiState() {
        reObserve(mPodcastListingViewModel.uiState, this) { it ->
            onUiStateChanged(it)
        }
    }

    /**
     * Ad-row clicks from onItemClicked arrive here with the row's link.
     */
    fun showInAppContent(link: String) {
        // Supported domains open inside the app, other links open externally
        val runningDomain = UrlUtils.isDomainSupported(link)
        if (runningDomain) {
            val openInApp = UrlUtils.getInlineStoryAPI(link)
            handleStoryInlineLinks(link, openInApp, "TABOOLA OC TAP ")
        } else {
            openExternalLinks(link)
        }
    }
}
