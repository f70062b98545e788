package com.velvino.core.ui

import com.velvino.core.video.videoplayerutil.ima.player.Video

/**
 * What is playing on a screen, for playback that goes on outside it (PiP or background audio):
 * the video, its title and image, and the position reached (-1 for a live stream).
 */
data class BackgroundVideoItem(
    val id: String,
    val title: String,
    val url: String,
    val image: String,
    val position: Long,
    val videoType: Video.VideoType = Video.VideoType.MP4
)
