/*
 * Called by the player's notification manager whenever it posts or cancels the playback
 * notification, these callbacks tie the service's foreground state to that notification. Ongoing
 * playback keeps the service in the foreground. Anything else lets it leave the foreground.
 * Cancelling ends the service.
 */
package com.velvino.core.mediaplayer

import android.app.Notification
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.ServiceCompat
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.velvino.core.mediaplayer.services.MediaPlayerService

/**
 * Keeps the player service in the foreground while its notification shows ongoing playback, and
 * stops the service when the notification is dismissed.
 */
class MediaPlayerNotificationListener(private val service: MediaPlayerService) :
    PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        if (ongoing) {
            // From Android 10 (Q), the three-argument form also declares the service's foreground
            // type as media playback; older versions only have the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                service.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                service.startForeground(notificationId, notification)
            }
        } else {
            // DETACH leaves the notification on screen after the service leaves the foreground.
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // REMOVE takes the notification down with the foreground state before stopSelf ends the
        // service.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
    }
}
