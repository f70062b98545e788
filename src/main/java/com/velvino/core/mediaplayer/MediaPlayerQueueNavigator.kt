package com.velvino.core.mediaplayer

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

/**
 * The media session's queue: the player's items are the episodes of the list, in its order.
 */
class MediaPlayerQueueNavigator(
    mediaSession: MediaSessionCompat,
    private val mediaSource: PlayerDataSource
) : TimelineQueueNavigator(mediaSession) {

    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat =
        mediaSource.mediaMetadataEpisodes[windowIndex].description
}
