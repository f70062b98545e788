/*
 * Client-side bridge to MediaPlayerService. On construction it connects a MediaBrowserCompat. Once
 * connected, it builds a MediaControllerCompat whose callback pushes playback state and the
 * matching NewsItems episode into LiveData. playPodcast loads episodes into the shared
 * PlayerDataSource, and rewind and fastForward estimate the position and seek through the
 * transport controls. playbackState stays null until onConnected has assigned mediaController, so
 * the seek methods do nothing before a connection.
 */
package com.velvino.core.mediaplayer.services

import android.content.ComponentName
import android.content.Context
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import androidx.lifecycle.MutableLiveData
import com.velvino.core.config.model.NewsItems
import com.velvino.core.mediaplayer.PlayerDataSource

class MediaPlayerServiceConnection(context: Context, private val mediaSource: PlayerDataSource) {
    private val mediaBrowser: MediaBrowserCompat
    /**
     * Assigned only in onConnected; reading transportControls before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaController: MediaControllerCompat

    var playbackState: MutableLiveData<PlaybackStateCompat?> =
        MutableLiveData<PlaybackStateCompat?>(null)
    var currentPlayingEpisode: MutableLiveData<NewsItems?> = MutableLiveData<NewsItems?>(null)
    /**
     * Declared above init so it is already built when connect() runs there.
     */
    private val mediaBrowserConnectionCallback = MediaBrowserCallback(context)
    var serviceConnectionCallback = MutableLiveData<Boolean>(false)

    init {
        mediaBrowser = MediaBrowserCompat(
            context,
            ComponentName(context, MediaPlayerService::class.java),
            mediaBrowserConnectionCallback,
            null
        ).apply {
            connect()
        }
    }

    /**
     * Loads the list into the data source, which becomes INITIALIZED synchronously, then stores
     * the deeplink and category; this method does not send any play command.
     */
    fun playPodcast(
        episodes: List<NewsItems>,
        mNavigationTitle: String?,
        mSectionTitle: String?,
        category: String?
    ) {
        mediaSource.setPodcastList(episodes)
        mediaSource.setEpisodes(episodes)
        mediaSource.createMediaPlayerDeeplinkUrl(mNavigationTitle, mSectionTitle)
        mediaSource.gACategory = category
    }

    /**
     * Works in seconds. For example, paused at 60000 ms with the default 10 gives seekTo(50000);
     * while playing, the position is first extrapolated the same way as the currentPosition
     * extension.
     */
    fun rewind(by: Int = 10) {
        playbackState.value?.apply {
            val curTime: Long
            curTime = if (state == STATE_PLAYING) {
                val timeDelta = SystemClock.elapsedRealtime() - lastPositionUpdateTime
                (position + (timeDelta * playbackSpeed)).toLong()
            } else {
                position
            }
            transportControls.seekTo(curTime - (by * 1000))
        }
    }

    /**
     * For example, playing at 20000 ms with 1000 ms elapsed at speed 1 gives 21000, plus the
     * default 30 s gives seekTo(51000).
     */
    fun fastForward(by: Int = 30) {
        playbackState.value?.apply {
            val curTime: Long
            curTime = if (state == STATE_PLAYING) {
                val timeDelta = SystemClock.elapsedRealtime() - lastPositionUpdateTime
                (position + (timeDelta * playbackSpeed)).toLong()
            } else {
                position
            }
            transportControls.seekTo(curTime + (by * 1000))
        }
    }

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.subscribe(parentId, callback)
    }

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, callback)
    }

    fun disconnect() {
        mediaBrowser.disconnect()
    }

    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    /**
     * Counts only STATE_PLAYING, unlike the isPlaying extension, which also counts buffering.
     */
    val isPlaying: Boolean get() = playbackState.value?.state == STATE_PLAYING

    /**
     * Trigger a refresh on the media [MediaBrowserCompat].
     */
    fun refreshMediaBrowserChildren() {
        // Sends the custom action to the service with no extras and no result callback.
        mediaBrowser.sendCustomAction("NDTV_REFRESH_MEDIA_BROWSER_CHILDREN", null, null)
    }

    inner class MediaBrowserCallback internal constructor(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        /**
         * Order matters here: the controller must exist before the episode lookup and the state
         * push. Feeding the current playback state through the new callback fills the LiveData
         * without waiting for a change, and only then is the connection flagged true.
         */
        override fun onConnected() {
            super.onConnected()
            val callback = MediaControllerCallback()
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(callback)
            }

            currentPlayingEpisode.value = if (mediaController.metadata != null) {
                // Gives null when no loaded episode has the session's media ID.
                mediaSource.podcastEpisodes.find { media -> media.id == mediaController.metadata.description?.mediaId }
            } else {
                null
            }
            callback.onPlaybackStateChanged(mediaController.playbackState)
            serviceConnectionCallback.value = true
        }

        override fun onConnectionSuspended() {
            super.onConnectionSuspended()
            serviceConnectionCallback.value = false
        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()
            serviceConnectionCallback.value = false
        }
    }

    internal inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)

            // Null metadata or an unknown media ID both clear the current episode.
            currentPlayingEpisode.value = metadata?.let {
                mediaSource.podcastEpisodes.find { media -> media.id == metadata.description?.mediaId }
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            playbackState.value = state

        }

        /**
         * A destroyed session is handled like a suspension, so observers see the connection flag
         * turn false.
         */
        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }
}
