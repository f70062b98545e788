/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a custom-layout notification that
 * opens Home. When the service is created, extractColors sets NOTIFICATION_TEXT_COLOR once: it
 * inflates a default notification view and walks it with recurseGroup, or falls back to a resource
 * id. Each message's data payload goes from onMessageReceived into sendNotification.
 * sendNotification builds the launch intent, layout, channel and builder, then posts the
 * notification. Token refreshes go to the companion, which stores the token and then registers it
 * with the backend.
 */
package com.cynera.ndtv.cricket.gcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.ui.Home
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper
import com.cynera.ndtv.cricket.common.utilities.Utility

import java.util.Random

/**
 * It is responsible for receiving the messages from Firebase Cloud Messaging and display it in the notification bar with data
 */
class FcmListenerService : FirebaseMessagingService() {
    private val TAG = "FBMessagingService"
    /**
     * Holds a raw color int when read from a TextView, but an R.color resource id on Lollipop and
     * above or after a failure; null until one of those paths sets it.
     */
    private var NOTIFICATION_TEXT_COLOR: Int? = null
    private val COLOR_SEARCH_RECURSE_TIP = "SAMPLE"

    /**
     * Every new token goes through sendRegistrationToServer, so the stored token and the backend
     * registration change together.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }


    override fun onCreate() {
        super.onCreate()
        // Runs before any message is handled, so the color lookup happens once per service
        // instance rather than per notification.
        extractColors()

    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A missing key yields null, and nulls are passed on as is; sendNotification replaces a
        // null title with the app name.
        var message: String? = remoteMessage.data.get("message")
        var section: String? = remoteMessage.data.get("section")
        var title: String? = remoteMessage.data.get("title")
        sendNotification(message, section, title)
    }

    private fun extractColors() {

        try {

            // Skips the work once a color has been found; if recurseGroup found nothing, the value
            // is still null and the next call tries again.
            if (NOTIFICATION_TEXT_COLOR != null) {
                return
            }
            // Applies an empty Notification's content view into a throwaway LinearLayout so that
            // real TextViews exist to read colors from.
            val notification = Notification()
            var testView = LinearLayout(this)
            val v = notification.contentView.apply(
                this, testView
            ) as ViewGroup
            recurseGroup(v)
            testView.removeAllViews()
        } catch (e: Exception) {
            // Any exception during the inflate or the walk lands here and stores a fallback
            // resource id chosen by API level.
            if (Utility.isLollipopAndAbove()) {
                NOTIFICATION_TEXT_COLOR = R.color.black
            } else {
                NOTIFICATION_TEXT_COLOR = R.color.white_transparent
            }

        }

    }

    /**
     * Returns true once a color is set. Below Lollipop it checks children in order and returns the
     * first nested ViewGroup's result directly, so later siblings are not seen. For example, with
     * [LinearLayout{TextView "x"}, TextView "SAMPLE"] it returns false.
     */
    private fun recurseGroup(gp: ViewGroup): Boolean {
        if (Utility.isLollipopAndAbove()) {

            NOTIFICATION_TEXT_COLOR = R.color.black
            return true
        } else {

            var kids = gp.getChildCount()
            for (i in 0..kids - 1) {
                if (gp.getChildAt(i) is TextView) {
                    val tv = gp.getChildAt(i) as TextView
                    val txt = tv.text.toString()

                    // Only a TextView whose text exactly equals COLOR_SEARCH_RECURSE_TIP counts as
                    // a match.
                    if (COLOR_SEARCH_RECURSE_TIP.equals(txt)) {
                        val color = tv.textColors.defaultColor
                        NOTIFICATION_TEXT_COLOR = color
                        val outMetrics = DisplayMetrics()
                        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val display = wm.defaultDisplay
                        display.getMetrics(outMetrics)
                        return true
                    }
                } else if (gp.getChildAt(i) is ViewGroup) {
                    return recurseGroup(gp.getChildAt(i) as ViewGroup)
                }
            }
            return false
        }

    }


    private fun sendNotification(msg: String?, section: String?, title: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var currentTime: Long = System.currentTimeMillis()
        val intent = Intent(applicationContext, Home::class.java)
        // If Home is already on the stack, CLEAR_TOP removes the activities above it and
        // SINGLE_TOP hands the intent to the existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // These extras are plain string keys, so Home must read them under the same names.
        intent.putExtra("push_click", true)
        intent.putExtra("push_msg", msg)
        intent.putExtra("push_notification_section", section)
        intent.putExtra("is_from_push_notification", true)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val rand = Random()
        // A random request code in [0, 543254) keeps this PendingIntent apart from earlier ones,
        // because matching ignores extras; if two codes collide, the older intent and its extras
        // are reused.
        val randomNum = rand.nextInt(543254)
        val contentIntent = PendingIntent.getActivity(applicationContext, randomNum, intent, PendingIntent.FLAG_IMMUTABLE)
        var contentView: RemoteViews
        if (Utility.isLollipopAndAbove()) {
            contentView = RemoteViews(packageName, R.layout.custom_notification_layout_lollipop)

        } else {
            contentView = RemoteViews(packageName, R.layout.custom_notification_layout)

        }
        contentView.setImageViewResource(R.id.image_logo, R.mipmap.app_launcher_icon)
        contentView.setTextViewText(R.id.text, msg)
        // Channels exist from API 26; creating one again with the same id keeps its importance, so
        // calling this per message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(CHANNEL_ID, "Notifications", importance)
            notificationManager.createNotificationChannel(channel)
        }
        val builder: NotificationCompat.Builder
        // The two branches differ only in the small icon.
        if (Utility.isLollipopAndAbove()) {
            builder = NotificationCompat.Builder(this, CHANNEL_ID).setTicker(msg)
                .setSmallIcon(R.drawable.lollipop_push_white).setContent(contentView).setAutoCancel(true)
                .setColor(Color.parseColor("#009CB5"))
        } else {
            builder = NotificationCompat.Builder(this, CHANNEL_ID).setTicker(msg).setSmallIcon(R.drawable.ndtv_small_icon)
                .setContent(contentView).setAutoCancel(true).setColor(Color.parseColor("#009CB5"))
        }
        builder.setContentIntent(contentIntent)
        if (title != null) {
            builder.setContentTitle(title)
        } else {
            builder.setContentTitle(CricketApplication.getAppContext().getString(R.string.app_name))
        }
        builder.setContentText(msg)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))

        // The id keeps only the low 32 bits of the millisecond time, so it may be negative, and
        // two posts in the same millisecond share an id, with the second replacing the first.
        notificationManager!!.notify(currentTime.toInt(), builder.build())
    }
    companion object {
        /**
         * Used both to create the channel and to build notifications, so both must keep the same
         * value.
         */
        val CHANNEL_ID = "Cricket"

        fun sendRegistrationToServer(token: String?) {
            // Saves the token locally before the backend call, so it is stored even if
            // registration fails.
            val preferences = PreferenceHelper.getInstance(CricketApplication.getAppContext())
            preferences.registrationId = token
            GcmRegistrar.registerToBackendServer(CricketApplication.getAppContext(), token)
        }

        fun unRegisterDeviceFromFCM(regId: String) {
            val UnRegisterDeviceRunnable = Thread(Runnable {
            })
            // Unregisters with the backend first, then clears the push data stored in preferences.
            GcmRegistrar.unRegister(regId, CricketApplication.getAppContext())
            PreferenceHelper.getInstance(CricketApplication.getAppContext()).clearPushData()
        }
    }
}
