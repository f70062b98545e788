/*
 * Schedules MediumHomeWidgetApi runs for the medium widget. The id given to setAppWidgetId is
 * packed into each request's input data, so it must be set before scheduling. getHomeWidgetRequest
 * replaces a unique periodic job named after the app_name string. runHomeWidgetRequestNow adds a
 * one-time run and then resets that periodic job. The worker implements WidgetDownloadListener to
 * receive the download results.
 */
package com.velvino.core.homewidget

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.velvino.core.NdtvApplication
import com.velvino.core.R

import java.util.concurrent.TimeUnit

class MediumHomeWidgetManager() {
    private var appWidgetId = 0

    /**
     * Reads appWidgetId when called, so the id must be set first. Without it, the worker sees 0.
     */
    fun createInputData(): Data {
        return Data.Builder()
            .putInt("appWidgetId", appWidgetId)
            .build()
    }

    fun getHomeWidgetRequest() {
        val TAG = NdtvApplication.getApplication().resources.getString(R.string.app_name)

        // Cancelling first means KEEP below finds no pending work under this name. The new
        // request, carrying the current input data, is therefore the one enqueued.
        WorkManager.getInstance(NdtvApplication.getApplication()).cancelUniqueWork(TAG)
        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
        // Repeats every 15 minutes with a 5-minute flex window. It runs only with a network
        // connection and a battery that is not low, and retries back off linearly from 5 minutes.
        val newsWorks = PeriodicWorkRequest.Builder(
            MediumHomeWidgetApi::class.java,
            15L, TimeUnit.MINUTES,
            5L, TimeUnit.MINUTES
        )
            .setConstraints(myConstraints)
            .setInputData(createInputData())
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                5L, TimeUnit.MINUTES
            )
            .build()
        WorkManager.getInstance(NdtvApplication.getApplication()).enqueueUniquePeriodicWork(
            TAG, ExistingPeriodicWorkPolicy.KEEP, newsWorks
        )
    }

    fun runHomeWidgetRequestNow() {
        val TAG = NdtvApplication.getApplication().resources.getString(R.string.app_name)
        // The one-time run needs only a connection and has no battery constraint.
        WorkManager.getInstance(NdtvApplication.getApplication()).cancelUniqueWork(TAG)
        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val newsWork = OneTimeWorkRequest.Builder(MediumHomeWidgetApi::class.java)
            .setConstraints(myConstraints)
            .setInputData(createInputData())
            .build()

        // Plain enqueue, not unique, so repeated calls can queue several one-time runs. The
        // periodic job is then replaced under the same name.
        WorkManager.getInstance(NdtvApplication.getApplication()).enqueue(newsWork)
        getHomeWidgetRequest()
    }

    fun setAppWidgetId(appWidgetId: Int) {
        this.appWidgetId = appWidgetId
    }

    /**
     * Has one callback for each model the download can parse and one for failure.
     */
    interface WidgetDownloadListener {
        fun onBreakingWidgetDownloaded(breakingWidgetResponse: BreakingWidgetResponse)
        fun onSelectedWidgetDownloaded(
            notifications: WidgetTabResponse,
            tabType: String?, headingTitle: String?
        )
        fun onInfoGraphicsWidgetDownloaded(
            response: ScreenShotResponse,
            tabType: String?,
            tabId: String?,
            headingTitle: String?,
            appLink: String?
        )
        fun onWidgetDownloadFailed(errorMessage: String?)
    }
}
