/*
 * Turns screen views and category/action/label taps into named events for FirebaseAnalyticsHelper,
 * which logs them. Every public method funnels into send, which builds a bundle, writes it to the
 * debug log and passes it on. The object keeps no state beyond its log tag.
 */
package com.velvino.core.analytics

import android.content.Context
import android.os.Bundle
import com.velvino.core.utils.LogUtils

/**
 * Core's screen-view and tap-event tracking (Google Analytics style: category, action, label).
 * Hits go to the app's analytics sink, [FirebaseAnalyticsHelper].
 */
object GAAnalyticsHandler {
    private const val TAG = "GAAnalytics"

    private fun send(context: Context?, event: String, vararg params: Pair<String, String?>) {
        val bundle = Bundle()
        // Pairs with a null or empty value are dropped; for example, a null label gives a bundle
        // with only category and action.
        params.filter { !it.second.isNullOrEmpty() }.forEach { bundle.putString(it.first, it.second) }
        LogUtils.LOGD(TAG, "$event $bundle")
        // A null context is accepted, because getInstance does not use it.
        FirebaseAnalyticsHelper.getInstance(context).logEvent(event, bundle)
    }

    fun pushScreenView(context: Context?, screenName: String?, ScreenClass: String?) {
        send(context, "screen_view", "screen_name" to screenName, "screen_class" to ScreenClass)
    }

    fun pushTapEventAction(
        context: Context?, category: String?, action: String?, label: String?,
        dimensionKey: String?, dimensionValue: String?, screenName: String?
    ) {
        // A null dimensionKey falls back to the key "dimension", so dimensionValue is still sent.
        send(
            context, "tap_event", "category" to category, "action" to action, "label" to label,
            (dimensionKey ?: "dimension") to dimensionValue, "screen_name" to screenName
        )
    }

    fun pushArticleDetails(context: Context?, category: String?, action: String?, label: String?) {
        send(context, "article_event", "category" to category, "action" to action, "label" to label)
    }

    fun playPauseVideoEvents(context: Context?, category: String?, action: String?, label: String?, firebaseName: String?) {
        // When firebaseName is given, it replaces the event name; otherwise the event is named
        // "video_event".
        send(context, firebaseName ?: "video_event", "category" to category, "action" to action, "label" to label)
    }

    fun darkModeOnOFF(context: Context?, category: String?, action: String?, firebaseName: String?) {
        send(context, firebaseName ?: "dark_mode", "category" to category, "action" to action)
    }

    fun taboolaInitSuccessFailEvents(context: Context?, category: String?, action: String?, label: String?) {
        send(context, "ad_event", "category" to category, "action" to action, "label" to label)
    }

    fun prerollAdFailEvents(context: Context?, category: String?, action: String?, label: String?, firebaseName: String?) {
        send(context, firebaseName ?: "ad_event", "category" to category, "action" to action, "label" to label)
    }
}
