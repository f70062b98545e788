package com.velvino.core;

import android.app.Application;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.subscription.billing.BillingClientLifecycle;
import com.velvino.core.subscription.data.SubscriptionRepository;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;

/**
 * Core's application: the one running application of the app, reachable statically by core code.
 * At start it fetches core's config, which core's screens (and the sticky strip the app hosts)
 * read; until it arrives the stored one is used.
 */
public class NdtvApplication extends Application implements androidx.work.Configuration.Provider {

    private static final String TAG = "NdtvApplication";

    private static NdtvApplication sApplication;

    /** The news item last handed from a list to a detail screen. */
    public static NewsItems newsItemsTemp;

    /** Status colour of the story last opened (its status code). */
    public static String statusColor;

    private BillingClientLifecycle mBillingClientLifecycle;
    private SubscriptionRepository mRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        ConfigManager.getInstance().downloadConfig(this, UrlUtils.getConfigUrl(this), new ConfigManager.ConfigDownloadCallbacks() {
            @Override
            public void onSuccessConfigDownload(Configuration configuration) {
                LogUtils.LOGD(TAG, "Core config loaded");
            }

            @Override
            public void onErrorConfigDownload(String error) {
                LogUtils.LOGE(TAG, "Core config not loaded: " + error);
            }
        });
    }

    public static NdtvApplication getApplication() {
        return sApplication;
    }

    /** The app's one connection to Play Billing. */
    public synchronized BillingClientLifecycle getBillingClientLifecycle() {
        if (mBillingClientLifecycle == null) {
            mBillingClientLifecycle = new BillingClientLifecycle(this);
        }
        return mBillingClientLifecycle;
    }

    /** The subscriptions the server has registered for the user. */
    public synchronized SubscriptionRepository getRepository() {
        if (mRepository == null) {
            mRepository = new SubscriptionRepository();
        }
        return mRepository;
    }

    /** Background work (widget refresh, offline sync) starts WorkManager on first use. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
}
