/*
 * Re-downloads, in the background, the offline sections the user has checked. It loads the saved
 * offline section list and a boolean flag array indexed like that list from preferences. For each
 * checked entry it splits the path into two parts, asks ConfigManager for that section's URL and
 * starts a feed download. Empty data ends in failure, any exception in a retry, and otherwise
 * success.
 */
package com.velvino.core.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;

public class RefreshWorkManager extends Worker {

    private final Context mContext;
    /**
     * Stays null when the offline list is empty, which sends doWork to failure.
     */
    private boolean[] checkedItems;

    /**
     * @param context      The application's context.
     * @param workerParams Parameters to setup the internal state of this worker.
     */
    public RefreshWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtils.LOGI("Refresh", "On start job");
        ArrayList<OfflineSectionsItem> offlineList;
        PreferencesManager instance = PreferencesManager.getInstance(mContext);
        offlineList = instance.loadOfflineItems();
        if (null != offlineList && offlineList.size() > 0) {
            // The list's size is passed as the length the saved array should be read with.
            checkedItems = instance.loadArray("offline_checked_section_array", mContext, offlineList.size());
        }
        try {
            // Both empty-data branches return failure rather than retry, so WorkManager will not
            // run this work again for them.
            if (null != offlineList && offlineList.size() > 0) {
                if (checkedItems != null && checkedItems.length > 0 ) {
                    for (int i = 0; i < offlineList.size(); i++) {
                        if (checkedItems[i]) {
                            // Without a ConfigManager instance the checked section is skipped
                            // silently and the run can still report success.
                            if (ConfigManager.getInstance() != null) {
                                LogUtils.LOGD("RefreshService", "nav " + offlineList.get(i).getPathSplit()[0] + " sec " + offlineList.get(i).getPathSplit()[1]);
                                String sectionURL = ConfigManager.getInstance().getSectionURL(offlineList.get(i).getPathSplit()[0], offlineList.get(i).getPathSplit()[1]);
                                // The key passed is the two path parts joined, so parts "news" and
                                // "local" give "newslocal".
                                new NewsFeedHandler(null, getApplicationContext(), sectionURL, 1, true, offlineList.get(i).getPathSplit()[0] + offlineList.get(i).getPathSplit()[1], 30).downloadFeed();

                            }
                        }
                    }
                } else {
                    return Result.failure();
                }
            } else {
                return Result.failure();
            }
        } catch (Exception e) {
            // Any exception, including a path that splits into fewer than two parts or a flag
            // array shorter than the list, is logged and the work is scheduled for a retry.
            LogUtils.LOGD("offline exception", e.getMessage());
            return Result.retry();
        }

        return Result.success();
    }
}
