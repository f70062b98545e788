/*
 * Connects a data source's readiness signal to a pending media-browser children request. When
 * ready, it sends the source's media items and marks the service's player as initialized if
 * episodes exist; otherwise it sends null.
 */
package com.velvino.core.mediaplayer.services

import android.support.v4.media.MediaBrowserCompat

import androidx.media.MediaBrowserServiceCompat

class ChildrenReadyCallback(private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
                            private val service: MediaPlayerService) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        if (isReady) {
            result.sendResult(service.mediaSource.asMediaItems())
            if (!service.isPlayerInitialized && service.mediaSource.mediaMetadataEpisodes.isNotEmpty()) {
                service.isPlayerInitialized = true
            }
        } else {
            result.sendResult(null)
        }
    }
}
