/*
 * Keeps the home widget's HomeWidgetApi job scheduled through WorkManager, using the app_name
 * string resource as the unique work name. getHomeWidgetRequest drops any work under that name and
 * registers a periodic job. runHomeWidgetRequestNow does the same cancel and queues a one-time
 * job, then calls getHomeWidgetRequest so the periodic schedule is restored.
 * WidgetDownloadListener declares the callbacks for finished or failed widget downloads.
 */
package com.velvino.core.homewidget

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import java.util.concurrent.TimeUnit

class HomeWidgetManager() {
    fun getHomeWidgetRequest() {
        println(" 2. WidgetNdtv getNewsUpdatedList. .. . .  . .. . . .")
        var app_name = NdtvApplication.getApplication().resources.getString(R.string.app_name)
            // Cancelling first means the KEEP policy below never holds on to an older schedule, so
            // each call starts a fresh period.
            WorkManager.getInstance(NdtvApplication.getApplication()).cancelUniqueWork(app_name)
        // Periodic runs wait for a connected network and a battery that is not low. With a
        // 20-minute period and a 5-minute flex, each run falls in roughly minutes 15 to 20 of its
        // period. A retried run backs off linearly, by 5, 10, 15 minutes and so on.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
            //15 min is minimum
            val customWM = PeriodicWorkRequest.Builder(
                HomeWidgetApi::class.java, 20,
                TimeUnit.MINUTES,5,TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    5,
                    TimeUnit.MINUTES)
                .build()

            WorkManager.getInstance(NdtvApplication.getApplication()).enqueueUniquePeriodicWork(
                app_name, //Unique work name
                ExistingPeriodicWorkPolicy.KEEP, //Existing Periodic Work policy
                customWM //PeriodicWorkRequest
            )

    }

    interface WidgetDownloadListener {
        fun onWidgetDownloaded(notifications: WidgetTabResponse)
        fun onSelectedWidgetDownloaded(
            notifications: WidgetTabResponse,
            tabType: String?,
            tabId: String?,
            headingTitle: String?
        )
        fun onInfoGraphicsWidgetDownloaded(
            response: ScreenShotResponse, tabType: String?,
            tabId: String?, headingTitle: String?
        )

        fun onWidgetDownloadFailed(errorMessage: String?)
    }

    fun runHomeWidgetRequestNow() {
        println("WidgetNdtv running HomeWidgetRequestNow... ..............")
        var app_name = NdtvApplication.getApplication().resources.getString(R.string.app_name)
        WorkManager.getInstance(NdtvApplication.getApplication()).cancelUniqueWork(app_name)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val customWM = OneTimeWorkRequest.Builder(
            HomeWidgetApi::class.java)
            .setConstraints(constraints)
            .build()
        // This job is queued without a unique name, so the cancel in getHomeWidgetRequest does not
        // touch it; it needs only a network.
        WorkManager.getInstance(NdtvApplication.getApplication()).enqueue(customWM)
        getHomeWidgetRequest()
    }

}
