/*
 * A home-screen widget provider. Each onUpdate pass gives every button of every widget instance a
 * broadcast PendingIntent pointing back at this provider, each with its own request code and
 * action string. When such a tap arrives in onReceive, its action is re-sent as a "VIEW_ID" local
 * broadcast and HomeWidgetUpdateService is started, as a foreground service from Android O. The
 * enable and update broadcasts rebuild the buttons and schedule a repeating one-minute alarm that
 * starts the same service. onDisabled cancels that alarm, sends a cancel tag over the same local
 * broadcast, resets the saved widget selection, and logs analytics.
 */
package com.cynera.ndtv.cricket.homeWidget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.utilities.Log
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper

class CricketAppWidget : AppWidgetProvider() {

    /**
     * These are per-instance fields. A provider is a BroadcastReceiver, which the system usually
     * creates fresh for each broadcast, so they are normally null on entry. That is why onDisabled
     * rebuilds the PendingIntent before cancelling the alarm.
     */
    private var manager: AlarmManager? = null
    private var service: PendingIntent? = null



    /**
     * The click tags serve as intent actions on the widget's buttons and are compared by exact,
     * case-sensitive match in onReceive. The cancel tag is only ever sent as an extra, never as an
     * action.
     */
    companion object {
        val TAG_NEXT_CLICK = "next_item"
        val TAG_PREV_CLICK = "prev_item"
        val TAG_NOW_CLICK = "current_matches"
        val TAG_RECENT_CLICK = "recent_matches"
        val TAG_UPCOMING_CLICK = "upcoming_matches"
        val TAG_REFRESH_CLICK = "refresh_match"
        val TAG_CANCEL_UPDATE_SERVICE = "tag_cancel_update_service"
        val TAG_SHARE_SCORE_CLICK = "tag_share_score_click"
        val ACTION_WIDGET_VIEW_CLICK = "com.cynera.ndtv.cricket.VIEW_CLICKED"
        val TAG_HOME_WIDGET_CLICK = "tag_home_widget_click"
        const val TAG_IS_FROM_HOME_WIDGET = "is_from_home_widget"

    }

    /**
     * Request codes 1001–1008 and distinct actions keep eight separate PendingIntents, one per
     * button, so taps cannot be mixed up. The same wiring is applied to each id in appWidgetIds;
     * an empty array does nothing.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("APP", "")
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.cricket_app_widget)
            views.setOnClickPendingIntent(R.id.tv_next, getPendingSelfIntent(context, 1001, TAG_NEXT_CLICK))
            views.setOnClickPendingIntent(R.id.tv_prev, getPendingSelfIntent(context, 1002, TAG_PREV_CLICK))
            views.setOnClickPendingIntent(R.id.tv_live_match_switch, getPendingSelfIntent(context, 1003, TAG_NOW_CLICK))
            views.setOnClickPendingIntent(R.id.tv_recent_match_switch, getPendingSelfIntent(context, 1004, TAG_RECENT_CLICK))
            views.setOnClickPendingIntent(R.id.tv_upcoming_match_switch, getPendingSelfIntent(context, 1005, TAG_UPCOMING_CLICK))
            views.setOnClickPendingIntent(R.id.tv_refresh, getPendingSelfIntent(context, 1006, TAG_REFRESH_CLICK))
            views.setOnClickPendingIntent(R.id.tv_share, getPendingSelfIntent(context, 1007, TAG_SHARE_SCORE_CLICK))
            views.setOnClickPendingIntent(R.id.LineaRLayout1, getPendingSelfIntent(context, 1008, TAG_HOME_WIDGET_CLICK))
            appWidgetManager.updateAppWidget(appWidgetId, views)

        }

    }

    /**
     * The first run is one second from now, then every 60000 ms, and it can wake the device.
     * Request code 10008 and this intent identify the alarm. Calling setRepeating again with a
     * matching PendingIntent replaces the earlier alarm instead of adding a second one.
     */
    fun scheduleAlam(context: Context) {
        // Start the update service every minute
        val intent = Intent(context, HomeWidgetUpdateService::class.java)
        if (service == null) {
            service = PendingIntent.getService(context, 10008, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (manager != null) {
            manager!!.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000,
                    (60 * 1000).toLong(),
                    service)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive already routes the standard update, enabled and disabled broadcasts to
        // their callbacks. The checks below add a direct onUpdate call over all ids plus the alarm
        // on top of that.
        super.onReceive(context, intent)

        val action = intent.action
        Log.d("ONRECEIVE", intent!!.action)
        // The ENABLED broadcast arrives when the first widget instance is placed. The ids are
        // fetched here because that broadcast carries none.
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED, ignoreCase = false)) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, CricketAppWidget::class.java.name))
            this.onUpdate(context, appWidgetManager, ids)
            scheduleAlam(context)
        }
        if (intent!!.action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, ignoreCase = false)) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, CricketAppWidget::class.java.name))
            this.onUpdate(context, appWidgetManager, ids)
            scheduleAlam(context)

        }
        if (action.equals(TAG_NEXT_CLICK, ignoreCase = false) || action.equals(TAG_PREV_CLICK, ignoreCase = false)
                || action.equals(TAG_NOW_CLICK, ignoreCase = false) || action.equals(TAG_RECENT_CLICK, ignoreCase = false)
                || action.equals(TAG_UPCOMING_CLICK, ignoreCase = false) || action.equals(TAG_REFRESH_CLICK, ignoreCase = false)
                || action.equals(TAG_HOME_WIDGET_CLICK, ignoreCase = false)) {
            // Receivers registered in this process through LocalBroadcastManager for the action
            // "VIEW_ID" get the tapped action under the extra of the same name.
            val viewClickIntent = Intent("VIEW_ID")
            viewClickIntent.putExtra("VIEW_ID", intent!!.action)
            LocalBroadcastManager.getInstance(context).sendBroadcast(viewClickIntent)
            val serviceIntent = Intent(context, HomeWidgetUpdateService::class.java)
            // From Android O, a background app must use startForegroundService, and the started
            // service then has to call startForeground within the system's time limit.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }

        }
    }

    /**
     * Records the enable event twice: once as an Analytics event, and once with the same category,
     * action and label pushed to the Tag Manager data layer. A null data layer skips the push.
     */
    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        CricketApplication.getAppContext().googleTracker.send(HitBuilders.EventBuilder()
                .setCategory("NDTV Widget")
                .setAction("Enable")
                .setLabel("Home widget enabled")
                .build())

        val tagManager = TagManager.getInstance(context)
        val dataLayer = tagManager.dataLayer
        dataLayer?.pushEvent("tvc_gtmevent_NDTV Widget", DataLayer.mapOf("tvc_ga_category", "NDTV Widget", "tvc_ga_action", "Enable",
                "tvc_ga_label", "Home widget enabled")
        )
    }

    override fun onDisabled(context: Context) {
        if (service != null) {
            service!!.cancel()
            service = null
        }
        if (manager != null)
            manager!!.cancel(AlarmManager.OnAlarmListener { })
        manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, HomeWidgetUpdateService::class.java)
        // The PendingIntent is rebuilt with the same request code and target as in scheduleAlam,
        // so it matches the alarm's intent and cancel(service) can remove that alarm.
        if (service == null) {

            service = PendingIntent.getService(context, 10008,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        if (manager != null) {
            manager!!.cancel(service)
        }
        // notify the widget update service to stop
        val viewClickIntent = Intent("VIEW_ID")
        viewClickIntent.putExtra("VIEW_ID", TAG_CANCEL_UPDATE_SERVICE)
        LocalBroadcastManager.getInstance(context).sendBroadcast(viewClickIntent)
        PreferenceHelper.getInstance(context).saveWidgetSelectedMatchType(0)

        CricketApplication.getAppContext().googleTracker.send(HitBuilders.EventBuilder()
                .setCategory("NDTV Widget")
                .setAction("Disable")
                .setLabel("Home widget disabled")
                .build())

        val tagManager = TagManager.getInstance(context)
        val dataLayer = tagManager.dataLayer
        dataLayer?.pushEvent("tvc_gtmevent_NDTV Widget", DataLayer.mapOf("tvc_ga_category", "NDTV Widget", "tvc_ga_action", "Disable",
                "tvc_ga_label", "Home widget disabled")
        )
        // Both the saved match type and position go back to 0, so a widget added later starts from
        // index 0.
        PreferenceHelper.getInstance(context).saveWidgetSelectedMatchType(0)
        PreferenceHelper.getInstance(context).saveWidgetSelectedMatchPos(0)
    }


    /**
     * This is an explicit broadcast aimed at this provider class, so a tap comes back through
     * onReceive carrying the given tag as its action.
     */
    private fun getPendingSelfIntent(context: Context, reqCode: Int, tag: String): PendingIntent {
        val intent = Intent(context, CricketAppWidget::class.java)

        intent.action = tag
        return PendingIntent.getBroadcast(context, reqCode, intent, PendingIntent.FLAG_IMMUTABLE)
    }

}
