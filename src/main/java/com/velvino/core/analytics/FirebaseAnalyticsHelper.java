package com.velvino.core.analytics;

import android.content.Context;
import android.os.Bundle;

import com.velvino.core.utils.LogUtils;

/**
 * Core's event sink for analytics events. The app carries no analytics backend here, so each
 * event is written to the log with its parameters.
 */
public class FirebaseAnalyticsHelper {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalyticsHelper sInstance;

    private FirebaseAnalyticsHelper() {
    }

    public static synchronized FirebaseAnalyticsHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalyticsHelper();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder event = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                event.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        LogUtils.LOGI(TAG, event.toString());
    }

    /** GA4 events go to the same sink. */
    public void logGA4Event(String name, Bundle params) {
        logEvent(name, params);
    }
}
