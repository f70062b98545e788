/*
 * Keeps the shared playlist for the media player and turns a list of NewsItems into
 * MediaMetadataCompat entries, which asMediaItems, asMediaSource and getHLSMediaItems then turn
 * into browser items or ExoPlayer sources. A small state machine controls readiness. whenReady
 * queues callbacks while the state is CREATED or INITIALIZING, and updateState runs and clears
 * them once INITIALIZED or ERROR is reached. Because this is a singleton object, every caller
 * shares the episodes, the state, the deeplink and the category string.
 */
package com.velvino.core.mediaplayer

import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.velvino.core.config.model.NewsItems
import com.velvino.core.nativedetail.util.HtmlUtils

object PlayerDataSource {
    /**
     * Callbacks waiting for a load to finish; updateState synchronizes on this list, runs each
     * callback once and then drops it.
     */
    private val onReadyListeners = ArrayList<(Boolean) -> Unit>()

    /**
     * Starts as CREATED, which whenReady treats as not yet ready, so early callers are queued.
     */
    private var state: MusicSourceState = MusicSourceState.CREATED

    var podcastEpisodes: List<NewsItems> = emptyList()
    var mediaMetadataEpisodes: List<MediaMetadataCompat> = emptyList()

    var mDeeplinkUrl: String? = null
    var mCategory: String? = null

    // Reads and writes the same value as mCategory
    var gACategory: String?
        get() = mCategory
        set(value) {
            mCategory = value
        }

    val mediaPlayerDeeplinkUrl: String?
        get() = mDeeplinkUrl

    /**
     * Copies the descriptive fields of each metadata entry into a playable browser item in list
     * order; an empty playlist gives an empty mutable list.
     */
    fun asMediaItems() = mediaMetadataEpisodes.map { source ->
        val desc = MediaDescriptionCompat.Builder()
            .setMediaId(source.description.mediaId)
            .setTitle(source.description.title)
            .setSubtitle(source.description.subtitle)
            .setIconUri(source.description.iconUri)
            .setMediaUri(source.description.mediaUri)
            .build()
        MediaBrowserCompat.MediaItem(desc, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }.toMutableList()

    /**
     * Builds one progressive source per episode from its media URI and joins them in list order,
     * so window i of the result matches mediaMetadataEpisodes[i].
     */
    fun asMediaSource(dataSourceFactory: DataSource.Factory): ConcatenatingMediaSource {
        val concatenatingMediaSource = ConcatenatingMediaSource()
        mediaMetadataEpisodes.forEach { song ->
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(song.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))))
            concatenatingMediaSource.addMediaSource(mediaSource)
        }
        return concatenatingMediaSource
    }

    /**
     * The state is set before the listeners run, so each one receives isInitialized: true for
     * INITIALIZED and false for ERROR. Clearing afterwards means later whenReady calls get an
     * immediate callback instead of being queued. Other states only set the field.
     */
    fun updateState(state: MusicSourceState) {
        when (state) {
            MusicSourceState.INITIALIZED -> {
                synchronized(onReadyListeners) {
                    this.state = state
                    onReadyListeners.forEach { listener ->
                        listener(isInitialized)
                    }
                    onReadyListeners.clear()
                }
            }
            MusicSourceState.ERROR -> {
                synchronized(onReadyListeners) {
                    this.state = state
                    onReadyListeners.forEach { listener ->
                        listener(isInitialized)
                    }
                    onReadyListeners.clear()
                }
            }
            else -> this.state = state
        }
    }

    /**
     * Reads only the first episode's URI and throws IndexOutOfBoundsException when no episodes are
     * loaded.
     */
    fun getHLSMediaItems(): MediaItem {
        return MediaItem.fromUri(
                Uri.parse(
                        mediaMetadataEpisodes[0].getString(
                                MediaMetadataCompat.METADATA_KEY_MEDIA_URI
                        )
                )
        )
    }

    /**
     * Pending listeners are dropped without being called; the return to CREATED makes whenReady
     * queue again.
     */
    fun refresh() {
        onReadyListeners.clear()
        updateState(MusicSourceState.CREATED)
    }

    /**
     * Passes through INITIALIZING to INITIALIZED within this one call, so any listener queued
     * earlier is called with true before the method returns.
     */
    fun setEpisodes(data: List<NewsItems>) {
        updateState(MusicSourceState.INITIALIZING)
        podcastEpisodes = data
        mediaMetadataEpisodes = podcastEpisodes.map { episode ->
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, episode.id)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_TITLE,
                    HtmlUtils.getHtmlWithoutTags(episode.title)
                )
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, episode.mediaShow)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, episode.mediaFilePath)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, episode.getMediaThumbnail())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, episode.media_duration.toLong())
                .build()
        }
        updateState(MusicSourceState.INITIALIZED)
    }

    fun setPodcastList(podcastEpisodes: List<NewsItems>) {
        this.podcastEpisodes = podcastEpisodes
    }

    /**
     * Returns false and queues the listener while loading; otherwise it calls the listener at once
     * with the current result and returns true.
     */
    fun whenReady(listener: (Boolean) -> Unit): Boolean {
        return if (state == MusicSourceState.CREATED || state == MusicSourceState.INITIALIZING) {
            onReadyListeners += listener
            false
        } else {
            listener(isInitialized)
            true
        }
    }

    val isInitialized: Boolean
        get() = state == MusicSourceState.INITIALIZED

    fun createMediaPlayerDeeplinkUrl(mNavigationTitle: String?, mSectionTitle: String?) {
        // For ("News", "Top") this gives "category=News&subcategory=Top"; a null argument appears
        // as the text "null".
        mDeeplinkUrl = "category=$mNavigationTitle&subcategory=$mSectionTitle"
    }

}
