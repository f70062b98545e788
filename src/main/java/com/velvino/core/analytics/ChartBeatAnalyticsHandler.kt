/*
 * Reports screen views to the Chartbeat tracker, but only when the ChartBeat-enabled preference is
 * on. initCbHandler sets up the tracker and marks subscribed users as paid, so it is meant to run
 * before any view is pushed. Both pushScreenView overloads skip empty URLs, store the tracked URL
 * in the shared webUrl field and send the view. The longer overload also attaches section and
 * author data.
 */
package com.velvino.core.analytics

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.chartbeat.androidsdk.Tracker
import com.velvino.core.NdtvApplication
import com.velvino.core.utils.PreferencesManager

object ChartBeatAnalyticsHandler {

    /**
     * Holds the URL of the latest view sent. It is written only when tracking actually happens.
     */
    var webUrl: String? = null

    /**
     * Sets up the Chartbeat tracker and marks subscribed users as paid.
     **/
    fun initCbHandler(ctx: Context?) {
        Log.d("ChartBeatAnalytics", "sports.example")
        Tracker.setupTracker("YOUR_CHARTBEAT_UID", "sports.example", ctx)
        val mPrefs = PreferencesManager.getInstance(
            NdtvApplication.getApplication()
        )
        // Paid status is set only when preferences exist and the user is subscribed.
        if (mPrefs != null && mPrefs.isSubscribedUser) {
            Tracker.setUserPaid()
        }
    }

    fun pushScreenView(context: Context?, webUrl: String?, viewTitle: String?) {
        // A null or empty webUrl sends nothing and leaves the stored webUrl unchanged.
        if (PreferencesManager.getInstance(context).isChartBeatEnabled && !TextUtils.isEmpty(webUrl)) {
            ChartBeatAnalyticsHandler.webUrl = webUrl
            Log.d(
                "ChartBeatAnalytics",
                "ChartBeatAnalytics $webUrl  \n  title:   $viewTitle"
            )
            Tracker.trackView(context, webUrl, viewTitle)
        }
    }

    fun pushScreenView(
        context: Context?,
        webUrl: String?,
        viewTitle: String?,
        section: String?,
        authorList: List<String>
    ) {
        if (PreferencesManager.getInstance(context).isChartBeatEnabled && !TextUtils.isEmpty(webUrl)) {
            ChartBeatAnalyticsHandler.webUrl = webUrl
            Log.d(
                "ChartBeatAnalytics",
                "ChartBeatAnalytics $webUrl \n  title:  $viewTitle \n section:  $section \n  authorList: $authorList"
            )
            Tracker.trackView(context, webUrl, viewTitle)
            // Sections and authors are set after trackView. Each is set only if non-empty, so an
            // empty authorList sends no authors.
            if (!TextUtils.isEmpty(section)) Tracker.setSections(section)
            if (authorList.size > 0) Tracker.setAuthors(authorList)
        }
    }
}
