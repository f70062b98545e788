/*
 * Plays one video inside a fragment, either through an ExoPlayer with optional IMA preroll ads or,
 * when isDaiEnabled is set and an asset key is present, through a DaiVideoPlayer driven by a
 * live-stream ad request. onCreate copies the argument bundle built by newInstance into fields,
 * and onCreateView inflates the layout and builds the IMA ads loader. Depending on API level, the
 * lifecycle callbacks then create the player in onStart or onResume and release it in onStop or
 * onPause. One AnalyticsListener is attached to whichever player exists and drives the progress
 * spinner, the keep-screen-on flag, and the play, pause, seek and end reports sent to GA and to
 * the comscoreAnalytics tracker. Releasing the player first writes watch progress into a
 * continue-watching list kept in preferences. Fullscreen is toggled in place or, on detail
 * screens, handed to a separate activity that returns the playback position.
 */
package com.velvino.core.video.videoplayerutil

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.velvino.core.R
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentVideoBinding
import com.velvino.core.fcm.GcmDeeplinkingFragment
import com.velvino.core.livetv.ui.LiveTvPlayFragment
import com.velvino.core.nativedetail.ui.embeds.NativeFullScreenVideoDisplayActivity
import com.velvino.core.ui.BackgroundVideoItem
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.video.videoplayerutil.ima.player.Video.VideoType

import java.io.IOException

import kotlin.jvm.JvmStatic

class VideoFragment : Fragment() {
    private lateinit var mPlayerView: PlayerView
    /**
     * Position in ms to resume from. It comes from the arguments, is refreshed in onPause and from
     * the fullscreen activity's result, and initPlayer applies it only when the URL lacks "m3u8"
     * and the value is above 0.
     */
    private var mSeekTime: Long = 0
    /**
     * Preroll ad tag; when null or empty, initPlayer builds the media item with no ad tag URI, so
     * no ads are requested.
     */
    private var mAdUrl: String? = null
    private lateinit var mVideoImage: String
    private lateinit var mVideoUrl: String
    private lateinit var mVideoType: VideoType
    private lateinit var mChannelName: String
    private lateinit var mVideoTitle: String
    private lateinit var mVideoId: String
    private lateinit var mVideoChannelId: String
    private lateinit var mVideoContentType: String
    private lateinit var mVideoShowType: String
    private lateinit var adsLoader: ImaAdsLoader
    /**
     * Whether toggleFullscreen last entered the in-place fullscreen layout; onConfigurationChanged
     * compares it with the new orientation.
     */
    var isFullscreen = false
    /**
     * Height of videoLayout, saved just before entering fullscreen and restored on exit; it stays
     * MATCH_PARENT until fullscreen is first entered.
     */
    private var mNormalVideoHeight = ViewGroup.LayoutParams.MATCH_PARENT
    private lateinit var mDaiAssestKey: String
    /**
     * Created only on the non-DAI path of initPlayer, so the members that touch it check
     * isInitialized first; after releasePlayer the field still holds the released instance.
     */
    private lateinit var mPlayer: SimpleExoPlayer
    private var isDaiEnabled: Boolean = false
    private var isPipMenuClicked = false
    /**
     * Set by initAnalytics from mGAVideoTAGKey and used as the GA category for every play and
     * pause event.
     */
    var gaCategory: String = ""
    private var _binding: FragmentVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    private var mGAVideoTAGKey: String = ""
    private var mIsDetailFragment = false
    private var mIsEmbed = false
    private lateinit var comscoreAnalytics: ComscoreVideoAnalytics

    /**
     * Set only by initDaiPlayer. When non-null, the player getter and toggleFullscreen prefer it
     * over mPlayer, while mute and pause act on both.
     */
    var daiVideoPlayer: DaiVideoPlayer? = null
    /**
     * While true, updatePlayWhenReady never starts playback; playVideoAfterExpand clears it.
     */
    private var bIsFromSwipe = false
    /**
     * Set only in onActivityResult. Once true, updatePlayWhenReady stops muting detail playback
     * and no longer shows the unmute button.
     */
    private var unmute: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoBinding.inflate(inflater, container, false)
        val view = binding.root
        mPlayerView = binding.playerView
        // Controls stay hidden until playback actually starts; onIsPlayingChanged turns them on.
        mPlayerView.useController = false

        val fullscreenButton = mPlayerView.findViewById<ImageButton>(R.id.fullscreen_btn)
        fullscreenButton.setOnClickListener { view -> onFullscreenButtonClick(view) }
        binding.buttonUnmute.setOnClickListener { view -> onUnmuteButtonClick(view) }
        // onCreate has already run, so mVideoType and mIsEmbed hold their argument values here.
        if (mVideoType == VideoType.HLS) {
            setupLiveControls()
        }
        // Embeds lose the unmute and fullscreen buttons and get the same live-style controls as
        // HLS streams.
        if (mIsEmbed) {
            binding.buttonUnmute.visibility = View.GONE
            fullscreenButton.visibility = View.GONE
            setupLiveControls()
        }

        // A new loader is built for each view and released in onDestroyView. Because initPlayer
        // hands it to the media source factory and the player, the player can only be created
        // after this point, which onStart and onResume satisfy.
        adsLoader = ImaAdsLoader.Builder(requireContext())
            .setAdPreloadTimeoutMs(5_000L)
            .setVastLoadTimeoutMs(5_000)
            .setAdErrorListener { event -> onAdError(event) }
            .setAdEventListener { event -> onAdEvent(event) }
            .build()
        return view
    }

    /**
     * Returns the one loader built in onCreateView, whatever ad configuration the media source
     * factory passes in.
     */
    fun getAdsLoader(configuration: MediaItem.AdsConfiguration): AdsLoader {
        return adsLoader
    }

    fun onFullscreenButtonClick(view: View?) {
        toggleFullscreen()
    }

    /**
     * Restores full volume on the ExoPlayer, when it exists and exposes an audio component, and
     * unmutes the DAI player as well, since only one of the two is normally in use.
     */
    fun onUnmuteButtonClick(view: View?) {
        binding.buttonUnmute.visibility = View.GONE
        if (::mPlayer.isInitialized && mPlayer.audioComponent != null) {
            mPlayer.audioComponent!!.volume = 1f
        }
        if (daiVideoPlayer != null) {
            daiVideoPlayer!!.unMute()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getString with a default returns "" both for a missing key and for a stored null,
        // so null strings passed to newInstance arrive here as "".
        arguments?.let { args ->
            mVideoUrl = args.getString(ARG_VIDEO_URL_PARAM, "")
            mAdUrl = args.getString(ARG_AD_URL_PARAM, "")
            mVideoType = args.getSerializable(ARG_VIDEO_TYPE_PARAM) as VideoType
            mChannelName = args.getString(LiveTvPlayFragment.LIVETV_CHANNEL_NAME, "")
            mVideoTitle = args.getString(ARG_VIDEO_TITLE_PARAM, "")
            mVideoId = args.getString(ARG_VIDEO_ID_PARAM, "")
            mVideoChannelId = args.getString(ARG_VIDEO_CHANNEL_ID_PARAM, "")
            mVideoContentType = args.getString(ARG_VIDEO_CONTENT_TYPE_PARAM, "")
            mVideoShowType = args.getString(ARG_VIDEO_SHOW_TYPE_PARAM, "")
            mVideoImage =args.getString(ARG_VIDEO_IMAGE_PARAM, "")
            mSeekTime = args.getLong(ARG_VIDEO_SEEK_TIME, 0)
            isDaiEnabled = args.getBoolean(ARG_IS_DAI, false)
            mDaiAssestKey = args.getString(ARG_DAI_ASSET_KEY, "")
            isPipMenuClicked = args.getBoolean(ARG_IS_PIP_CLICKED, false)
            mGAVideoTAGKey = args.getString(ARG_GA_VIDEO_TAG, "")
            mIsDetailFragment = args.getBoolean(ARG_IS_DETAIL_FRAGMENT, false)
            mIsEmbed = args.getBoolean(ARG_IS_EMBED, false)
            bIsFromSwipe = args.getBoolean(ARG_FROM_SWIPE)

        }
        // Runs after the arguments are read, because it depends on the GA tag, the video type, the
        // channel name and the video id.
        initAnalytics()
    }

    /**
     * Every ad error is reported the same way, using the GA tag suffixed with " -  Preroll" and
     * the ad URL, or "" when that is null.
     */
    fun onAdError(event: AdErrorEvent) {
        GAAnalyticsHandler.prerollAdFailEvents(
            activity, "adfail",
            "$mGAVideoTAGKey -  Preroll",
            mAdUrl ?: "",
            "pre_roll_ad_fail"
        )
    }

    /**
     * A content pause request means an ad is about to play, so the tracker switches to ad
     * metadata; a resume request switches it back to content.
     */
    fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                val adId = event.ad.adId
                // The IMA SDK reports the ad duration in seconds, so it is scaled to ms. For
                // example, a 15 s ad is sent as 15000.
                comscoreAnalytics.setAdvertisementMetadata(
                    adId,
                    211,
                    event.ad.duration * 1000
                )
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> comscoreAnalytics.setContentMetaData()
            else -> {}
        }
    }

    /**
     * Handles a tap on the autoplay overlay: the overlay and thumbnail are hidden and the spinner
     * is shown until onIsPlayingChanged hides it. This requires mPlayer to exist.
     */
    fun onAutoplayClick(view: View?) {
        binding.autoplay.visibility = View.GONE
        binding.videoImage.visibility = View.GONE
        binding.playerProgress.visibility = View.VISIBLE
        mPlayer.playWhenReady = true
    }

    /**
     * Rebuilds the player for the new URL. Neither step updates mSeekTime, so the new player
     * starts from the last stored mSeekTime rather than from the current position.
     */
    fun changeVideoQuality(url: String) {
        mVideoUrl = url
        releasePlayer()
        initPlayer()
    }

    val backgroundVideoItem: BackgroundVideoItem?
        get() {
            // Strips markup from the title. For example, "<b>Rain &amp; floods</b>" becomes the
            // plain text "Rain & floods".
            val html = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                mVideoTitle,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(mVideoTitle))
            val plainTextTitle = html.toString()
            // The position comes from mPlayer when it was ever created; otherwise it comes from
            // the DAI player, and 0 is used when neither gives one.
            val item = BackgroundVideoItem(
                mVideoId,
                plainTextTitle,
                mVideoUrl,
                mVideoImage,
                if (::mPlayer.isInitialized) mPlayer.currentPosition else daiVideoPlayer?.player?.currentPosition ?: 0L
            )
            return item
        }

    /**
     * Prefers the DAI player whenever one exists and otherwise returns mPlayer.
     */
    val player: Player?
        get() = if (daiVideoPlayer != null) daiVideoPlayer!!.player else mPlayer
    val videoLayoutPrams: ViewGroup.LayoutParams?
        get() = binding.videoLayout.layoutParams

    /**
     * Shared by both players: initPlayer attaches it to mPlayer and initDaiPlayer to the DAI
     * player, so UI and analytics react the same way either way.
     */
    private val analyticsListener: AnalyticsListener = object : AnalyticsListener {
        override fun onPlayerError(
            eventTime: AnalyticsListener.EventTime,
            error: PlaybackException
        ) {
            binding.playerProgress.visibility = View.GONE
        }

        override fun onLoadError(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            binding.playerProgress.visibility = View.GONE
        }

        override fun onPositionDiscontinuity(
            eventTime: AnalyticsListener.EventTime,
            reason: Int
        ) {
            // Every discontinuity except the automatic move to the next item counts as a user
            // seek, including seeks and skips.
            if (reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                comscoreAnalytics.notifySeek()
            }
        }


        override fun onIsPlayingChanged(
            eventTime: AnalyticsListener.EventTime,
            isPlaying: Boolean
        ) {
            // Keeps the screen awake only while media is actually playing.
            mPlayerView.setKeepScreenOn(isPlaying)
            if (isPlaying) {
                binding.playerProgress.visibility = View.GONE
                mPlayerView.useController = true
                GAAnalyticsHandler.playPauseVideoEvents(
                    activity, gaCategory,
                    "Play", "$mVideoId - $mVideoTitle", "play"
                )
                comscoreAnalytics.notifyPlay()
                // Marks this fragment, by its tag, as the current video fragment each time
                // playback starts; onResume does the same.
                UiUtil.setCurrentVideoFragmentTag(tag)
            } else {
                // A stop caused by reaching the end is reported as an end, and any other stop as a
                // pause.
                if (player?.playbackState == Player.STATE_ENDED) {
                    comscoreAnalytics.notifyEnd()
                    // Replaces the tracker with a fresh one, so a replay after the end is reported
                    // on a new object.
                    initAnalytics()
                } else {
                    comscoreAnalytics.notifyPause()
                }
                GAAnalyticsHandler.playPauseVideoEvents(
                    activity, gaCategory,
                    "Pause ", "$mVideoId - $mVideoTitle", "pause"
                )
            }
        }
    }

    /**
     * For a subscribed user the category gets a suffix. For example, the tag "Video - Detail"
     * becomes "Video - Detail - Premium".
     */
    private fun initAnalytics() {
        gaCategory = mGAVideoTAGKey
        if (PreferencesManager.getInstance(activity).isSubscribedUser) {
            gaCategory = "$mGAVideoTAGKey - Premium"
        }

        // HLS streams are tracked by channel name with the live flag set; everything else is
        // tracked by video id.
        comscoreAnalytics = if (mVideoType === VideoType.HLS) {
            ComscoreVideoAnalytics(mChannelName, true)
        } else {
            ComscoreVideoAnalytics(mVideoId, false)
        }
    }

    private fun initDaiPlayer() {
        daiVideoPlayer = DaiVideoPlayer(
            binding.videoLayout.context,
            binding.playerView,
            binding.autoplay,
            mVideoId,
            mChannelName,
            mGAVideoTAGKey,
            comscoreAnalytics,
            binding.playerProgress,
            null,
            null

        )
        // Controls start disabled, in the same way as useController is false for the ExoPlayer
        // path.
        daiVideoPlayer!!.enableControls(false)
        // The local copy lets the nullable field be passed as non-null to the wrapper below.
        val daiVideoPlayer = daiVideoPlayer

        // The wrapper receives the plain video URL through setFallbackUrl and requests a live
        // stream for mDaiAssestKey. The analytics listener is added before the request so that the
        // first playback events are caught.
        DaiAdsWrapper(requireContext(), daiVideoPlayer!!, binding.adUiContainer, mAdUrl).apply {
            setFallbackUrl(mVideoUrl)
            this@VideoFragment.daiVideoPlayer?.player?.addAnalyticsListener(analyticsListener)
            requestAndPlayAds(
                ImaSdkFactory.getInstance()
                    .createLiveStreamRequest(mDaiAssestKey, null)
            )
        }
        // Detail screens start the DAI stream muted, in the same way updatePlayWhenReady mutes the
        // ExoPlayer.
        if (mIsDetailFragment) {
            this.daiVideoPlayer?.mute()
        }
    }


    private fun initPlayer() {
        // DAI is used only when it is enabled and the asset key is non-empty; with an empty key,
        // playback falls through to ExoPlayer.
        if (isDaiEnabled && mDaiAssestKey.isNotEmpty()) {
            initDaiPlayer()
            return
        }

        val videoUri = Uri.parse(mVideoUrl)
        val adTagUri = if (mAdUrl.isNullOrEmpty()) null else Uri.parse(mAdUrl)
        val mediaItem = MediaItem.Builder()
            .setUri(videoUri)
            .setAdTagUri(adTagUri)
            .build()
        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), getString(R.string.app_name))
        )

        // Any media item that carries an ad tag gets the fragment's ads loader, and mPlayerView is
        // where ad UI overlays are drawn.
        val mediaSourceFactory =
            DefaultMediaSourceFactory(dataSourceFactory)
                .setAdsLoaderProvider { configuration -> getAdsLoader(configuration) }
                .setAdViewProvider(mPlayerView)
        // Seek back and seek forward both move 10 s.
        val playerBuilder = SimpleExoPlayer.Builder(requireContext()).setSeekBackIncrementMs(10_000).setSeekForwardIncrementMs(10_000)
        // Only detail screens get the tuned bandwidth, track selection and buffering below; other
        // screens keep the library defaults.
        if (mIsDetailFragment) {
            // Seeds the bandwidth estimate from the given country code until real measurements
            // arrive.
            val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).setInitialBitrateEstimate("IN").build()
            // With BANDWIDTH_FRACTION at 0.5, a measured 4 Mbps leaves 2 Mbps for track choice, so
            // the tracks picked are at most 2 Mbps.
            val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory(
                    MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                    MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                    MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                    BANDWIDTH_FRACTION)

            val trackSelector = DefaultTrackSelector(requireContext(), adaptiveTrackSelectionFactory)
            // Keeps between 2 and 5 s buffered, starts after 1.5 s, and resumes after a stall once
            // 2 s is buffered. A target of -1 bytes lets the library size the target from the
            // selected tracks, and prioritizing time keeps buffering toward the time thresholds
            // even past that size.
            val loadControl = DefaultLoadControl.Builder()
                    .setAllocator(DefaultAllocator(true, 16))
                    .setBufferDurationsMs(MIN_BUFFER_DURATION,
                            MAX_BUFFER_DURATION,
                            MIN_PLAYBACK_START_BUFFER,
                            MIN_PLAYBACK_RESUME_BUFFER)
                    .setTargetBufferBytes(-1)
                    .setPrioritizeTimeOverSizeThresholds(true).build()

            playerBuilder.setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
        }
        playerBuilder.setMediaSourceFactory(mediaSourceFactory)
        mPlayer = playerBuilder.build()
        // Audio attributes are set before the player is attached to the view and the ads loader.
        configureAudioAttributes(mPlayer)
        mPlayerView.player = mPlayer
        // The ads loader must know the player before prepare, so that the preroll can be inserted
        // at the start.
        adsLoader.setPlayer(mPlayer)
        mPlayer.addAnalyticsListener(analyticsListener)
        mPlayer.setMediaItem(mediaItem)
        // HLS URLs, spotted by "m3u8", always start at the default position; other media resumes
        // from mSeekTime. For example, 42000 seeks to 0:42 once the player is prepared.
        if (!mVideoUrl.contains("m3u8") && mSeekTime > 0) {
            mPlayer.seekTo(mSeekTime)
        }
        mPlayer.prepare()
    }

    /**
     * Silences both players when present, without changing the unmute field.
     */
    fun mute() {
        if(::mPlayer.isInitialized)
            mPlayer.volume = 0F
        if (daiVideoPlayer != null) daiVideoPlayer!!.mute()
    }

    /**
     * 999 matches the request code used in onGoToFullscreen. The returned "saved_position" becomes
     * the resume point, and a missing intent gives 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            val position = if (data == null) 0 else data.getLongExtra("saved_position", 0)
            mSeekTime = position
            // Returning from fullscreen counts as an explicit unmute, so later calls to
            // updatePlayWhenReady leave the volume alone.
            unmute = true
            if (mSeekTime > 0) {
                val mediaPlayer = mPlayerView.player
                mediaPlayer?.seekTo(mSeekTime)
            }
        }
    }

    /**
     * The tracker's end notice is sent only when mPlayer exists and is set to play; the GA pause
     * event is always sent.
     */
    public fun onBackPressed() {
        if(::mPlayer.isInitialized) {
            if (mPlayer.playWhenReady) {
                comscoreAnalytics.notifyEnd()
            }
        }
        GAAnalyticsHandler.playPauseVideoEvents(
            activity, gaCategory, "Pause ",
            "$mVideoId - $mVideoTitle", "pause"
        )
    }

    /**
     * Keeps the in-place fullscreen state in step with the device orientation. The orientation
     * change that toggleFullscreen requests for itself finds isFullscreen already flipped, so it
     * does not toggle back.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullscreen) {
            toggleFullscreen()
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT && isFullscreen) {
            toggleFullscreen()
        }
    }

    /**
     * The loader is tied to this view; onCreateView builds a new one if the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adsLoader.release()
        _binding = null
    }

    fun onGoToFullscreen() {
        // contentPosition excludes ad time, so the fullscreen activity resumes within the video
        // itself.
        mSeekTime =
            if (mPlayerView.player != null) mPlayerView.player!!.contentPosition else 0.toLong()
        val intent = Intent(
            requireActivity().applicationContext,
            NativeFullScreenVideoDisplayActivity::class.java
        )
        intent.putExtra(ARG_VIDEO_URL_PARAM, mVideoUrl)
        intent.putExtra(ARG_VIDEO_IMAGE_PARAM, mVideoImage)
        intent.putExtra("play_position", mSeekTime)
        intent.putExtra(ARG_VIDEO_TITLE_PARAM, mVideoTitle)
        // Started from the activity with request code 999; onActivityResult checks that code
        // before reading the returned position.
        requireActivity().startActivityForResult(intent, 999)
    }

    /**
     * The position is stored before any release, so the next initPlayer can resume from it.
     */
    override fun onPause() {
        super.onPause()
        mSeekTime =
            if (mPlayerView.player != null) mPlayerView.player!!.currentPosition else 0.toLong()
        // On API 23 and below the player lives only between onResume and onPause. From API 24,
        // where an activity can stay visible while paused in multi-window, it lives between
        // onStart and onStop instead.
        if (Util.SDK_INT <= 23) {
            mPlayerView.onPause()
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23) {
            initPlayer()
        }
        // Runs at every resume, because embed, swipe, detail and autoplay settings decide again
        // whether playback starts.
        updatePlayWhenReady()
        UiUtil.setCurrentVideoFragmentTag(tag)
        mPlayerView.onResume()
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initPlayer()
            mPlayerView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            mPlayerView.onPause()
            releasePlayer()
        }
    }

    /**
     * Only non-detail fragments tagged "Video - Detail", compared case-insensitively, record
     * progress, and only once mPlayer exists.
     */
    fun saveWatchProgress() {
        if (mIsDetailFragment) {
            return
        }
        if (!::mPlayer.isInitialized) {
            return
        }

        val resumePostion = mPlayer.currentPosition
        val totalDuration = mPlayer.duration

        if (mGAVideoTAGKey.equals("Video - Detail", true)) {
            val continueWatchingdata = PreferencesManager.getInstance(activity)
                    .loadSharedPreferencesLogList()
            // Once the list holds 10 or more entries and has none for this video, the oldest at
            // index 0 is dropped first. For example, 10 entries become 9, then become 10 again with
            // the addition.
            if (continueWatchingdata.size >= 10 && continueWatchingdata.none { it.videoIdCW.equals(mVideoId, true) }) continueWatchingdata.removeAt(0)
            // An empty id or "-" is never stored or removed.
            if (!TextUtils.isEmpty(mVideoId) && !mVideoId.equals("-", true)) {
                // save partially watched videos
                if (continueWatchingdata.size > 0) {
                    var isUpdated = false
                    for (i in 0 until continueWatchingdata.size) {
                        val data = continueWatchingdata[i]
                        // Existing entries are matched on videoIdCW, ignoring case; a match
                        // refreshes the position, duration, metadata, deep link and timestamp, and
                        // saves the list at once.
                        if (data.videoIdCW.equals(mVideoId, true)
                                && resumePostion != -1L) {
                            data.seekPosition = mPlayer.currentPosition
                            data.totalVideoTime = mPlayer.duration
                            data.type = "video"
                            data.id = mVideoId
                            data.media_fullImage = mVideoImage
                            data.title = mVideoTitle
                            data.applink = "ndtv://category=videos&subcategory=featured&id=$mVideoId"
                            data.continueWatchingExpiryTime = System.currentTimeMillis()
                            continueWatchingdata[i] = data
                            PreferencesManager.getInstance(activity)
                                    .saveSharedPreferencesLogList(continueWatchingdata)
                            isUpdated = true
                            break
                        }
                    }
                    // A new entry is appended only when no entry matched and playback is neither
                    // at -1 nor exactly at the end. For example, 30000 of 120000 is appended,
                    // while 120000 of 120000 is not.
                    if (!isUpdated && resumePostion != -1L && resumePostion != totalDuration) {
                        val data = NewsItems()
                        data.type = "video"
                        data.id = mVideoId
                        data.videoId= mVideoId
                        data.seekPosition = mPlayer.currentPosition
                        data.totalVideoTime = mPlayer.duration
                        data.media_fullImage = mVideoImage
                        data.title = mVideoTitle
                        data.applink = "ndtv://category=videos&subcategory=featured&id=$mVideoId"
                        data.continueWatchingExpiryTime = System.currentTimeMillis()
                        continueWatchingdata.add(data)
                        PreferencesManager.getInstance(activity)
                                .saveSharedPreferencesLogList(continueWatchingdata)
                    }
                } else if (resumePostion != totalDuration) {
                    // With an empty list, the only condition for a new entry is that playback is
                    // not exactly at the end.
                    val data = NewsItems()
                    data.id = mVideoId
                    data.videoId = mVideoId
                    data.seekPosition = mPlayer.currentPosition
                    data.totalVideoTime = mPlayer.duration
                    data.media_fullImage = mVideoImage
                    data.title = mVideoTitle
                    data.type = "video"
                    data.applink = "ndtv://category=videos&subcategory=featured&id=$mVideoId"
                    data.continueWatchingExpiryTime = System.currentTimeMillis()
                    continueWatchingdata.add(data)
                    PreferencesManager.getInstance(activity)
                            .saveSharedPreferencesLogList(continueWatchingdata)
                }
            }
            // A finished video, meaning position ≥ duration with a known positive duration, is
            // dropped. An entry refreshed above in the same call is therefore removed right after.
            if (!TextUtils.isEmpty(mVideoId) && !mVideoId.equals("-", true) &&
                    resumePostion >= totalDuration && totalDuration > 0) {
                // remove fully watched videos
                for (i in 0 until continueWatchingdata.size) {
                    val data = continueWatchingdata[i]
                    // Removal matches on id rather than videoIdCW, and only the first match is
                    // removed, after which the loop stops.
                    if (mVideoId.equals(data.id, true)) {
                        continueWatchingdata.remove(data)
                        // These shared flags are set only here and are never reset in this class.
                        isDeleted = true
                        sVideoId = mVideoId
                        break
                    }
                }
                // The list is saved even when no entry matched.
                PreferencesManager.getInstance(activity)
                        .saveSharedPreferencesLogList(continueWatchingdata)
            }
        }
    }

    /**
     * Pauses both players when present, since only one of them is normally in use.
     */
    fun pause() {
        if(::mPlayer.isInitialized)
            mPlayer.pause()
        daiVideoPlayer?.player?.pause()
    }

    /**
     * Acts on whichever player the player getter returns, preferring the DAI player.
     */
    fun resume() {
        player?.play()
    }

    /**
     * False when there is no player, as well as when it is paused or buffering.
     */
    val isPlaying: Boolean
        get() = player?.isPlaying == true

    /** Names the stream quality the subscriber chose (Auto, Low, Medium, High) on the player. */
    fun setVideoQualityText() {
        val qualities = resources.getStringArray(R.array.video_qualities)
        val pos = PreferencesManager.getInstance(context).selectedVideoQualityPos
        // A stored position outside the array, such as -1, falls back to the first entry.
        mPlayerView.contentDescription = qualities[if (pos in qualities.indices) pos else 0]
    }

    private fun configureAudioAttributes(player: SimpleExoPlayer) {
        val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build()
        // Passing true makes the player request audio focus and react when it loses focus.
        player.setAudioAttributes(audioAttributes, true)
    }

    /**
     * Decides whether playback starts on its own and what is shown when it does not. Embeds and
     * swiped-in fragments never start; other non-detail screens always start; detail screens start
     * only when the autoplay preference is on.
     */
    fun updatePlayWhenReady() {
        if(!::mPlayer.isInitialized)  return
        if (mIsEmbed || bIsFromSwipe) {
            mPlayer.playWhenReady = false
        } else {
            mPlayer.playWhenReady = (!mIsDetailFragment
                    || PreferencesManager.getInstance(context).autoplay)
        }
        // When not starting, the spinner is swapped for the autoplay overlay. Detail screens also
        // load the thumbnail, but show it only to non-subscribers.
        if (!mPlayer.playWhenReady) {
            binding.playerProgress.visibility = View.GONE
            binding.autoplay.visibility = View.VISIBLE
            if (mIsDetailFragment) {
                context?.let {
                    Glide.with(it).load(mVideoImage)
                            .into(binding.videoImage)
                    if (!PreferencesManager.getInstance(context).isSubscribedUser) {
                        binding.videoImage.visibility = View.VISIBLE
                    }
                }
            }
        } else if (mIsDetailFragment && !unmute) {
            // Detail playback that autostarts is muted further below, so the unmute button is
            // offered.
            binding.buttonUnmute.visibility = View.VISIBLE
        }
        // The overlay listener is attached here rather than in onCreateView, so it only runs once
        // a player exists.
        binding.autoplay.setOnClickListener { view -> onAutoplayClick(view) }
        // For example, a detail screen with autoplay on and no return from fullscreen yet plays at
        // volume 0 until the unmute button is pressed.
        if (!unmute && mIsDetailFragment && !mIsEmbed) {
            if (mPlayer.playWhenReady && mPlayer.audioComponent != null) {
                mPlayer.audioComponent!!.volume = 0f
            }
        }
    }

    fun releasePlayer() {
        // Progress is saved first, because it reads the position and duration of mPlayer, which
        // must not yet be released.
        saveWatchProgress()
        if (daiVideoPlayer != null) {
            daiVideoPlayer!!.release()
        }
        if(::adsLoader.isInitialized)
            adsLoader.setPlayer(null)
        if(::mPlayerView.isInitialized)
            mPlayerView.player = null
        if(::mPlayer.isInitialized)
                  mPlayer.release()
    }


    // Moves the play/pause buttons into the live wrapper and hides the seek controls
    private fun setupLiveControls() {
        // A view can have only one parent, so each button is detached before being added to the
        // live wrapper.
        val playButton = mPlayerView.findViewById<ImageButton>(R.id.exo_play)
        val pauseButton = mPlayerView.findViewById<ImageButton>(R.id.exo_pause)
        (playButton.parent as ViewGroup).removeView(playButton)
        (pauseButton.parent as ViewGroup).removeView(pauseButton)
        val wrapperView = mPlayerView.findViewById<FrameLayout>(R.id.live_play_pause)
        wrapperView.addView(playButton)
        wrapperView.addView(pauseButton)
        // Position and progress views become INVISIBLE and keep their layout space, while the
        // rewind and forward groups become GONE and free theirs.
        mPlayerView.findViewById<View?>(R.id.exo_progress).visibility = View.INVISIBLE
        mPlayerView.findViewById<View?>(R.id.exo_duration)
            .visibility = View.INVISIBLE
        mPlayerView.findViewById<View?>(R.id.exo_position).visibility = View.INVISIBLE
        mPlayerView.findViewById<View?>(R.id.rewind_layout).visibility = View.GONE
        mPlayerView.findViewById<View?>(R.id.forward_layout)
            .visibility = View.GONE
    }

    /**
     * Switches between the in-place normal and fullscreen layouts: it flips the button icon,
     * system UI flags, requested orientation, layout height, resize mode and toolbar together, and
     * flips isFullscreen last.
     */
    fun toggleFullscreen() {

        // Detail pages open the fullscreen activity instead
        if (mIsDetailFragment) {
            onGoToFullscreen()
            return
        }
        // Resizing applies to the DAI player's own view when one exists; the button icon is always
        // taken from mPlayerView.
        var playerView: PlayerView = binding.playerView
        if (daiVideoPlayer != null && daiVideoPlayer?.playerView != null) {
            playerView = daiVideoPlayer?.playerView!!
        }
        if (isFullscreen) {
            val fullscreenButton = mPlayerView.findViewById<ImageButton>(R.id.fullscreen_btn)
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_fullscreen_24))

            // restore orientation to PORTRAIT_MODE
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // restore player to NORMAL STATE
            binding.videoLayout.layoutParams = binding.videoLayout.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Restores the height saved on entry, or MATCH_PARENT if fullscreen was never
                // entered.
                height = mNormalVideoHeight
            }
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            isFullscreen = false
            val activity: FragmentActivity? = activity
            // When a GcmDeeplinkingFragment fills expandedViewContainer, its toolbar is shown
            // again on exit and hidden on entry.
            if((activity != null) && (activity.findViewById<View>(R.id.expandedViewContainer)!=null)) {
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.expandedViewContainer)
                if(fragment!=null &&( fragment is GcmDeeplinkingFragment)){
                    fragment.showToolbar()
                }
            }
        } else {
            val fullscreenButton = mPlayerView.findViewById<ImageButton>(R.id.fullscreen_btn)
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_fullscreen_exit_24))

            // change orientation to LANDSCAPE_MODE
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // Saved before the height is replaced, so that exiting can restore it.
            mNormalVideoHeight = binding.videoLayout.layoutParams.height
            binding.videoLayout.layoutParams = binding.videoLayout.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // FILL stretches the video to the whole view, whereas FIT on exit keeps the aspect
            // ratio with bars.
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            isFullscreen = true
            val activity: FragmentActivity? = activity
            if((activity != null) && (activity.findViewById<View>(R.id.expandedViewContainer)!=null)) {
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.expandedViewContainer)
                if(fragment!=null &&( fragment is GcmDeeplinkingFragment)){
                    fragment.hideToolbar()
                }
            }
        }
    }

    /**
     * Sends a screen view named "id - title" only when the call comes from the PiP path.
     */
    fun sendPageViewGA(isfromPip: Boolean) {
        var screenName :String
        if(isfromPip){
            screenName = "$mVideoId - $mVideoTitle";
            GAAnalyticsHandler.pushScreenView(activity, screenName,"")
        }
    }

    /**
     * Clearing the swipe flag first lets updatePlayWhenReady apply the normal autoplay rules. The
     * spinner is shown until onIsPlayingChanged hides it.
     */
    fun playVideoAfterExpand(){
        bIsFromSwipe = false
        binding.playerProgress.visibility = View.VISIBLE
        binding.autoplay.visibility = View.GONE
        if (mIsDetailFragment) {
            binding.videoImage.visibility = View.GONE
        }
        updatePlayWhenReady()
        mPlayerView.onResume()
    }

    /**
     * The argument keys are shared by newInstance, onCreate and the fullscreen intent, so changing
     * one key breaks the others.
     */
    companion object {
        var sVideoId = ""
        var isDeleted = false
        private const val ARG_VIDEO_URL_PARAM = "play_url"
        private const val ARG_AD_URL_PARAM = "pre_roll_ad_id"
        private const val ARG_VIDEO_TYPE_PARAM = "Type"
        private const val ARG_VIDEO_TITLE_PARAM = "video_title"
        private const val ARG_VIDEO_IMAGE_PARAM = "video_image"
        private const val ARG_VIDEO_ID_PARAM = "video_id"
        private const val ARG_VIDEO_CHANNEL_ID_PARAM = "video_channel_id"
        private const val ARG_VIDEO_CONTENT_TYPE_PARAM = "video_content_type"
        private const val ARG_VIDEO_SHOW_TYPE_PARAM = "video_show_type"
        private const val ARG_VIDEO_SEEK_TIME = "video_seek_time"
        private const val ARG_IS_PIP_CLICKED = "video_pip_click"
        private const val ARG_IS_DAI = "isDai_enabled"
        private const val ARG_DAI_ASSET_KEY = "daiAssest_Key"
        private const val ARG_GA_VIDEO_TAG = "GA_VIDEO_TAG"
        private const val ARG_IS_DETAIL_FRAGMENT = "is_detail_fragment"
        private const val ARG_IS_EMBED = "is_embed"
        private const val ARG_FROM_SWIPE = "from_swipe"

        // Video BandWidth Tuning Start //
        const val MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000

        /**
         * ExoPlayer drops to a lower-quality track only while less than 15 s is buffered;
         * MIN_DURATION_FOR_QUALITY_INCREASE_MS above is the buffered time needed before it moves
         * up.
         */
        const val MAX_DURATION_FOR_QUALITY_DECREASE_MS = 15000

        /**
         * After a quality increase, at least 20 s of already buffered media is kept rather than
         * discarded.
         */
        const val MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 20000

        /**
         * Only half of the measured bandwidth is treated as available when choosing a track.
         */
        const val BANDWIDTH_FRACTION = 0.5f

        /**
         * The least buffered media, in ms, that the detail-screen load control aims to keep.
         */
        const val MIN_BUFFER_DURATION = 2000

        /**
         * The point, in ms of buffered media, at which loading pauses.
         */
        const val MAX_BUFFER_DURATION = 5000

        /**
         * Buffered ms needed before playback first starts.
         */
        const val MIN_PLAYBACK_START_BUFFER = 1500

        /**
         * Buffered ms needed before playback resumes after a stall.
         */
        const val MIN_PLAYBACK_RESUME_BUFFER = 2000

        // Video BandWidth Tuning End //
        @JvmStatic
        fun newInstance(
            videoUrl: String?,
            adUrl: String?,
            videoType: VideoType,
            channelName: String?,
            videoTitle: String?,
            videoId: String?,
            videoChannelId: String?,
            videoContentType: String?,
            videoShowType: String?,
            videoImage: String?,
            seektime: Long,
            isDaiEnabled: Boolean,
            daiAssetKey: String?,
            pipMenuClick: Boolean,
            gaTagScreenName: String?,
            isDetailFragment: Boolean,
            isEmbed: Boolean,
            bIsFromSwipe : Boolean
        ): VideoFragment {
            // Null strings are stored as null, and onCreate turns them into "" through its
            // getString defaults.
            val fragment = VideoFragment()
            val args = Bundle()
            args.putString(ARG_VIDEO_URL_PARAM, videoUrl)
            args.putString(ARG_AD_URL_PARAM, adUrl)
            args.putSerializable(ARG_VIDEO_TYPE_PARAM, videoType)
            args.putString(LiveTvPlayFragment.LIVETV_CHANNEL_NAME, channelName)
            args.putString(ARG_VIDEO_TITLE_PARAM, videoTitle)
            args.putString(ARG_VIDEO_ID_PARAM, videoId)
            args.putString(ARG_VIDEO_CHANNEL_ID_PARAM, videoChannelId)
            args.putString(ARG_VIDEO_CONTENT_TYPE_PARAM, videoContentType)
            args.putString(ARG_VIDEO_SHOW_TYPE_PARAM, videoShowType)
            args.putString(ARG_VIDEO_IMAGE_PARAM, videoImage)
            args.putLong(ARG_VIDEO_SEEK_TIME, seektime)
            args.putBoolean(ARG_IS_DAI, isDaiEnabled)
            args.putString(ARG_DAI_ASSET_KEY, daiAssetKey)

            args.putBoolean(ARG_IS_PIP_CLICKED, pipMenuClick)
            args.putString(ARG_GA_VIDEO_TAG, gaTagScreenName)
            args.putBoolean(ARG_IS_DETAIL_FRAGMENT, isDetailFragment)
            args.putBoolean(ARG_IS_EMBED, isEmbed)
            args.putBoolean(ARG_FROM_SWIPE, bIsFromSwipe)
            fragment.arguments = args
            return fragment
        }

        /**
         * The live TV screen's form: the share link, description, GA type, category, vertical and
         * web url of what plays stay with that screen, which shows and shares them.
         */
        @JvmStatic
        fun newInstance(
            videoUrl: String?, adUrl: String?, videoType: VideoType, channelName: String?,
            videoTitle: String?, videoId: String?, videoChannelId: String?, videoContentType: String?,
            videoShowType: String?, videoImage: String?, seektime: Long, isDaiEnabled: Boolean,
            daiAssetKey: String?, pipMenuClick: Boolean, gaTagScreenName: String?,
            isDetailFragment: Boolean, isEmbed: Boolean, bIsFromSwipe: Boolean, isLiveTv: Boolean,
            shareUrl: String?, description: String?, gaType: String?, mediaCategory: String?,
            vertical: Int, webUrl: String?
        ): VideoFragment = newInstance(
            videoUrl, adUrl, videoType, channelName, videoTitle, videoId, videoChannelId,
            videoContentType, videoShowType, videoImage, seektime, isDaiEnabled, daiAssetKey,
            pipMenuClick, gaTagScreenName, isDetailFragment, isEmbed, bIsFromSwipe
        )
    }
}
