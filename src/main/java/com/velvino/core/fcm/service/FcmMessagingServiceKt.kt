package com.velvino.core.fcm.service

/**
 * Module-wide log tag used by FcmMessagingService.
 */
internal const val TAG = "FCM_MESSAGING_SERVICE"
