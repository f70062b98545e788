/*
 * Schedules a periodic background refresh that runs only while a network connection is available.
 * It reads the user's offline duration choice from preferences and maps it to an interval. It then
 * replaces any refresh already registered under the fixed unique work name with a new one.
 */
package com.velvino.core.ui.uiUtil

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.velvino.core.NdtvApplication
import com.velvino.core.config.model.OfflineSectionsItem
import com.velvino.core.service.RefreshWorkManager
import com.velvino.core.utils.PreferencesManager
import java.util.concurrent.TimeUnit

class OfflineSyncUtil {
    companion object {
        @JvmStatic
        fun triggerSectionReqForoffline(
            offlineItems: java.util.ArrayList<OfflineSectionsItem>,
            checkedItems: BooleanArray
        ) {
            val offlineTimePref = PreferencesManager.getInstance(NdtvApplication.getApplication()).offlineDuration


            // Choice 0 gives 10800 s, 1 gives 21600 s and 2 gives 43200 s. Any other value falls
            // back to 10800 s.
            val offlineTimeInSeconds = when (offlineTimePref) {
                0 -> 3 * 60 * 60
                1 -> 6 * 60 * 60
                2 -> 12 * 60 * 60
                else -> 3 * 60 * 60
            }

            // The existing work is cancelled first so that the KEEP policy below does not retain
            // the old interval.
            WorkManager.getInstance().cancelUniqueWork("Ndtv-scheduled-data-Refresh")
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val refreshRequest =
                PeriodicWorkRequest.Builder(RefreshWorkManager::class.java, offlineTimeInSeconds.toLong(), TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .build()
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                "Ndtv-scheduled-data-Refresh", ExistingPeriodicWorkPolicy.KEEP, refreshRequest
            )
        }
    }
}
