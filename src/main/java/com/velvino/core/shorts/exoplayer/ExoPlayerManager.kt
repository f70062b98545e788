/*
 * Builds, runs and tears down one ExoPlayer for a short vertical video, and reports play, pause,
 * completion and errors to an OnPlayStateChange and to analytics. Lifecycle calls drive it:
 * onResume builds a fresh player through preparePlayer, onPause stops and releases it while
 * keeping the position, and onDestroy releases everything. For item type 1006 with an ads URL, an
 * IMA ads loader plays the ad tag on a square view with no controller listener, and ad events end
 * the item through onPlayComplete. One Player.Listener uses bufferCount and isFromBuffer so that
 * rebuffering is not reported as a pause or a new play.
 */
package com.velvino.core.shorts.exoplayer

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.velvino.core.R
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.shorts.ui.ShortsPlayFragment
import com.velvino.core.shorts.ui.listeners.OnPlayStateChange
import com.velvino.core.utils.replaceParamValue

class ExoPlayerManager(
    mContext: FragmentActivity,
    playerView: CustomPlayerView,
    mVodDetailsFragment: ShortsPlayFragment?,
    videoUrl: String?,
    itemType: Int,
    adsUrl: String?,
    webUrl: String
) {
    private var mVideoUrl: String? = videoUrl
    private var mItemType: Int = itemType
    private var mAdsUrl: String? = adsUrl
    private val playerView: CustomPlayerView = playerView
    private val mContext: Context
    private var player: ExoPlayer? = null
    /**
     * False until the first reported play; after that every reported play is sent as "Resume",
     * including plays after an onPause and onResume cycle.
     */
    private var isVideoResumed: Boolean = false
    /**
     * 0 before any buffering stall, 1 after a stall that came before the first reported play, 2
     * once a play has been reported; onPause resets it to 0.
     */
    private var bufferCount = 0
    private val onPlayStateChange: OnPlayStateChange?
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Written by releasePlayer and restored by the seek in preparePlayer, so playback resumes
     * where it stopped.
     */
    private var mLastPosition: Long = 0
    private var isFromBuffer: Boolean = false
    private var mWebUrl: String = webUrl

    /**
     * The ads URL is rewritten only here, once, before any player is built.
     */
    init {
        onPlayStateChange = mVodDetailsFragment
        this.mContext = mContext
        applyDescriptionUrl()
    }
    /**
     * Buffer sizes and adaptive-selection durations, all in milliseconds except the bandwidth
     * fraction.
     */
    companion object {
        const val MIN_BUFFER_DURATION = 2000
        const val MAX_BUFFER_DURATION = 5000
        const val MIN_PLAYBACK_START_BUFFER = 1500
        const val MIN_PLAYBACK_RESUME_BUFFER = 2000
        const val MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000
        const val MAX_DURATION_FOR_QUALITY_DECREASE_MS = 15000
        const val BANDWIDTH_FRACTION = 0.5f
        const val MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 20000
    }

    /**
     * Item type 1006 gets no play or pause analytics; errors and the end of playback are handled
     * for every type.
     */
    private var eventListener: Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (mItemType != 1006) {
                if (isPlaying) {
                    // Trace: a rebuffer after a reported play sets isFromBuffer while bufferCount
                    // is 2, so the next play is suppressed; a stall before the first play leaves
                    // bufferCount 1, so that play is still reported.
                    if (!player!!.isPlayingAd && (bufferCount == 1 || !isFromBuffer)) {
                        onPlayStateChange?.sendGAEvent("Play", "play")
                        if (isVideoResumed) {
                            onPlayStateChange?.sendGA4PlayPauseEvent("Resume")
                        } else {
                            isVideoResumed = true
                            onPlayStateChange?.sendGA4PlayPauseEvent("Play")
                        }
                        bufferCount = 2
                        isFromBuffer = false
                    }
                } else {
                    // A stop caused by buffering only marks isFromBuffer and returns, so it is
                    // never reported as a pause.
                    if(player!=null && player!!.playbackState==Player.STATE_BUFFERING) {
                        isFromBuffer = true
                        if(bufferCount==0) {
                            bufferCount=1
                        }
                        return
                    }
                    // Pauses during ad playback are not reported.
                    if (!player!!.isPlayingAd) {
                        isFromBuffer = false
                        onPlayStateChange?.sendGAEvent(
                            "Pause ",
                            "pause"
                        )
                    }
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                // Rewinds to the start so the item can be replayed, then tells the listener it
                // finished.
                player?.seekTo(0)
                onPlayStateChange?.onPlayComplete()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // For item type 1006, error code 2001 is treated as completion; every other error
            // shows the thumbnail.
            if(mItemType == 1006 && error.errorCode == 2001) {
                onPlayStateChange?.onPlayComplete()
            } else {
                onPlayStateChange?.showThumbnail()

            }
        }
    }

    /**
     * Runs only when both the ads URL and the web URL are non-empty; replaceParamValue gets the
     * "[description_url]" key and the web URL.
     */
    private fun applyDescriptionUrl() {
        if (mAdsUrl != null && mAdsUrl!!.isNotEmpty() && mWebUrl.isNotEmpty()) {
            mAdsUrl = replaceParamValue(
                mAdsUrl!!,
                "[description_url]",
                mWebUrl
            )
        }
    }
    /**
     * Method for initializing video player
     */
    private fun preparePlayer() {
        val videoURI = Uri.parse(mVideoUrl)
        // Every media and ad request goes through this HTTP factory, with a user agent built from
        // the app name.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        dataSourceFactory.setUserAgent(
            Util.getUserAgent(
                mContext,
                mContext.getString(R.string.app_name)
            )
        )
        val mediaDataSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        val mediaItem: MediaItem
        // The ad path runs only for item type 1006 with a non-empty ads URL; otherwise a plain
        // media item is built.
        if (mItemType == 1006 && !TextUtils.isEmpty(mAdsUrl)) {
            onPlayStateChange?.showAdTitle()
            adsLoader = ImaAdsLoader.Builder(mContext)
                .setAdEventListener(::handleAdEvent)
                .setAdErrorListener(::handleAdError)
                .build()
            val adTagUri = Uri.parse(mAdsUrl)
            val adsConfiguration = MediaItem.AdsConfiguration.Builder(adTagUri).build()
            mediaItem = MediaItem.Builder()
                .setUri(videoURI)
                .setAdsConfiguration(adsConfiguration)
                .build()
            // The ads loader and the view provider must be set on the source factory before the
            // player is built from it.
            mediaDataSourceFactory.setAdsLoaderProvider { adsLoader }
            mediaDataSourceFactory.setAdViewProvider(playerView)
            playerView!!.hideController()
            // Width is 0 until the view has been laid out, and then the layout is left as it is;
            // with a width of 1080, the view becomes 1080 by 1080 and centred.
            val containerWidth = playerView!!.width
            if (containerWidth > 0) {
                val params = FrameLayout.LayoutParams(containerWidth, containerWidth)
                params.gravity = Gravity.CENTER
                playerView!!.layoutParams = params
            }
            // Removes CustomPlayerView's own listener, so controller visibility changes no longer
            // toggle the overlay or re-show the controller during ads.
            playerView!!.setControllerVisibilityListener(null as PlayerControlView.VisibilityListener?)
        } else {
            mediaItem = MediaItem.Builder().setUri(videoURI).build()
        }
        val playerBuilder = ExoPlayer.Builder(mContext)
        val bandwidthMeter = DefaultBandwidthMeter.Builder(mContext).build()

        // Quality steps up only after 10 s are buffered and may step down with up to 15 s
        // buffered; the bandwidth fraction assumes only half of the estimated bandwidth is usable.
        val adaptiveTrackSelection = AdaptiveTrackSelection.Factory(
            MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, BANDWIDTH_FRACTION
        )

        val trackSelector = DefaultTrackSelector(mContext, adaptiveTrackSelection)

        // Keeps between 2 s and 5 s buffered, starts after 1.5 s and resumes after a stall once 2
        // s are buffered. Time limits win over byte size.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(
                MIN_BUFFER_DURATION,
                MAX_BUFFER_DURATION,
                MIN_PLAYBACK_START_BUFFER,
                MIN_PLAYBACK_RESUME_BUFFER
            )
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        playerBuilder.setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter).setSeekForwardIncrementMs(10000)
            .setSeekBackIncrementMs(10000)
        playerBuilder.setMediaSourceFactory(mediaDataSourceFactory)
        player = playerBuilder.build()
        configureAudioAttributes(player!!)
        player!!.playWhenReady = true
        playerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        playerView!!.player = player
        // The ads loader gets the player only after the view holds it.
        if (adsLoader != null) {
            adsLoader?.setPlayer(player)
        }
        playerView!!.requestFocus()
        player!!.setMediaItem(mediaItem)
        player!!.addListener(eventListener)
        // mLastPosition is 0 on the first build, so the first playback starts at the beginning.
        player?.seekTo(mLastPosition)
        player!!.prepare()
    }

    /**
     * Saves the position before releasing, because a released player cannot be queried.
     */
    private fun releasePlayer() {
        if (player != null) {
            mLastPosition = player!!.currentPosition
            player!!.release()
        }
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
        }
    }

    private fun handleAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.STARTED -> {
                onPlayStateChange?.hideAdTitle()
                trackPlayPauseEvent("Preroll", "Play", "play")
            }

            AdEvent.AdEventType.ALL_ADS_COMPLETED -> onPlayStateChange?.onPlayComplete()
            AdEvent.AdEventType.SKIPPED -> trackPlayPauseEvent("Preroll", "Skip", "skip")
            else -> {}
        }
    }


    /**
     * Every event is sent under the fixed category "Vertical Videos".
     */
    fun trackPlayPauseEvent(
        label: String,
        action: String,
        firebasePlayPause: String
    ) {
        GAAnalyticsHandler.playPauseVideoEvents(
            mContext,
            label,
            action,
            "Vertical Videos",
            firebasePlayPause
        )
    }

    /**
     * An ad error ends the item just as finishing all ads does, so the caller moves on either way.
     */
    private fun handleAdError(event: AdErrorEvent) {
        onPlayStateChange?.hideAdTitle()
        onPlayStateChange?.onPlayComplete()
    }

    private fun configureAudioAttributes(player: ExoPlayer) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        // The true flag makes the player handle audio focus for media playback.
        player.setAudioAttributes(audioAttributes, true)
    }

    fun onDestroy() {
        if (player != null) {
            player!!.release()
        }
        if (player != null) {
            player = null
        }
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
        }
    }


    /**
     * Resets the buffering flags so the next player built by onResume reports its first play
     * again.
     */
    fun onPause() {
        bufferCount = 0
        isFromBuffer = false
        if (player != null) {
            player!!.stop()
        }
        releasePlayer()
    }


    /**
     * Does nothing when no player exists; the volume is not stored, so a player built later starts
     * at the library default.
     */
    fun setMute(isMutedToggle: Boolean) {
        if (player != null) {
            if (isMutedToggle) {
                player!!.volume = 0f
            } else {
                player!!.volume = 1f
            }
        }
    }

    /**
     * Builds a new player each time, so each call should follow an onPause, which releases the
     * previous one.
     */
    fun onResume() {
        preparePlayer()
    }
}
