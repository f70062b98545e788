package com.velvino.core.mediaplayer.services

/**
 * The same id on every post replaces the existing notification.
 */
internal const val PLAYBACK_NOTIFICATION_ID = 546778346
internal const val PLAYBACK_CHANNEL_ID = "NDTV Radio and Podcasts"
