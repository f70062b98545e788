/*
 * Receives Firebase data messages, turns each into a Payload, shows a notification unless it
 * repeats the last push, and posts the device token and section to the configured "alertfeedback"
 * URL. After the payload is handled, onMessageReceived can ask a home-screen widget to refresh.
 * onNewToken registers a new token only when push is switched on in PreferencesManager.
 */
package com.velvino.core.fcm.service

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velvino.core.NdtvApplication
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.fcm.FcmUtility
import com.velvino.core.fcm.Payload
import com.velvino.core.fcm.processNotification
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.MediumNdtvWidgetProvider
import com.velvino.core.homewidget.NdtvWidgetProvider
import com.velvino.core.io.response.FcmPostApi
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

internal const val TAG = "FCM_MESSAGING_SERVICE"

class FcmMessagingService : FirebaseMessagingService() {

    /**
     * Shows the notification first, then records this push in PreferencesManager for the next
     * comparison, then sends the feedback request, which happens even when the notification was
     * skipped as a repeat.
     */
    fun handlePayload(payload: Payload) {
        val previosPushID = PreferencesManager.getInstance(applicationContext).previosPushID
        // Only show the notification when it differs from the last push received
        if (!PreferencesManager.getInstance(applicationContext).previosPushMessage.equals(
                payload.message, ignoreCase = true
            )
                || !previosPushID.equals(
                payload.id.toString(), ignoreCase = true
            )
        ) {
            processNotification(this, payload)
        }
        PreferencesManager.getInstance(applicationContext).pushId = payload.id.toString()
        PreferencesManager.getInstance(applicationContext).pushMessage = payload.message
        // If building the JSON fails, the error is printed and the request is still sent with
        // whatever fields were added.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("token", FcmUtility.getRegistrationId(NdtvApplication.getApplication()))
            jsonObject.put("section", payload.section)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Nothing is posted when there is no "alertfeedback" config entry or it has no URL.
        val apiDetailsObj =
            ConfigManager.getInstance().getCustomApiObj("alertfeedback")
        if (apiDetailsObj != null) {
            val fcmPostApi = FcmPostApi()
            val url = apiDetailsObj.url
            if (url != null) {
                fcmPostApi.sendPostVerificationFcmData(url, jsonObject.toString())
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogUtils.LOGD(TAG, "From: " + remoteMessage.from)
        val extras = remoteMessage.data
        if (!extras.isNullOrEmpty()) {
            // The !! cannot fail here, because the data map was checked to be non-empty just
            // above.
            val data: Payload = remoteMessage.data?.let { Payload(it) }!!
            handlePayload(data)
            var isWidgetPushRefreshNeeded = false
            // Refreshing is considered only when at least one of the two widget types is enabled.
            if (PreferencesManager.getInstance(this).isWidgetEnabled("widget_enabled") || PreferencesManager.getInstance(
                    this
                ).isWidgetEnabled("medium_widget_enabled")
            ) {
                // The section is lowercased before the check, so "Cricket/Matches/Recent/123"
                // contains "matches/recent" and skips the refresh.
                isWidgetPushRefreshNeeded =
                    !data.section.lowercase(Locale.ROOT).contains("matches/recent", false)
                if (isWidgetPushRefreshNeeded) sendWidgetRefresh()
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            LogUtils.LOGD(TAG, "FCM on new token: $token")
            val preferencesManager = PreferencesManager.getInstance(this@FcmMessagingService)
            // An empty token is later ignored by registerToken, and any exception during
            // registration is caught and printed.
            if (preferencesManager != null && preferencesManager.pushStatus) {
                registerToken(token)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendWidgetRefresh() {
        val refreshIntent = Intent()
        refreshIntent.action = BaseWidgetProvider.ACTION_REFRESH
        // With both widgets enabled, only NdtvWidgetProvider is sent the refresh.
        // MediumNdtvWidgetProvider gets it only when the small widget is off.
        if (PreferencesManager.getInstance(this)
                .isWidgetEnabled("widget_enabled")
        ) {
            refreshIntent.component = ComponentName(applicationContext, NdtvWidgetProvider::class.java)
            sendBroadcast(refreshIntent)
        } else {
            refreshIntent.component = ComponentName(applicationContext, MediumNdtvWidgetProvider::class.java)
            sendBroadcast(refreshIntent)
        }
    }

    fun registerToken(token: String) {
        if (!TextUtils.isEmpty(token)) FcmUtility.registerInBackground(this, token, null)
    }

}
