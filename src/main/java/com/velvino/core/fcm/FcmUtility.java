package com.velvino.core.fcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the device's push token and registers it with the push server (ServerUtilities), off the
 * main thread; listeners hear the outcome on the main thread.
 */
public class FcmUtility {

    private static final String TAG = LogUtils.makeLogTag(FcmUtility.class);
    /** Name of the "cricketen" notification channel. */
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "Breaking News";

    private static final String PREFS = "fcm_registration";
    private static final String KEY_REG_ID = "registration_id";
    private static final String KEY_APP_VERSION = "app_version";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface FCMListener {
        void onGCMActionSucces();

        void onGCMActionFailed();
    }

    private FcmUtility() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored token, "" when none was received yet. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY_REG_ID, "");
    }

    /** Stores the token with the app version that received it. */
    public static void storeRegistrationId(Context context, String regId) {
        prefs(context).edit().putString(KEY_REG_ID, regId)
                .putString(KEY_APP_VERSION, ApplicationUtils.getApplicationVersion(context)).apply();
    }

    /** True when the token was stored by another version of the app. */
    public static boolean isAppVersionChanged(Context context) {
        return !TextUtils.equals(ApplicationUtils.getApplicationVersion(context), prefs(context).getString(KEY_APP_VERSION, ""));
    }

    /** Push needs Google Play services on the device. */
    public static boolean checkPlayServices(Context context, Activity activity) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            LogUtils.LOGI(TAG, "Google Play services unavailable: " + result);
            return false;
        }
        return true;
    }

    /** The push sections offered to the user, in order, without blank entries; null when none. */
    public static List<String> getCustomPushList(List<String> sections) {
        if (sections == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (String section : sections) {
            if (!TextUtils.isEmpty(section)) {
                list.add(section.trim());
            }
        }
        return list.isEmpty() ? null : list;
    }

    /** Registers the token with the sections the user keeps on; a success records when and where. */
    public static void registerInBackground(Context context, String regId, FCMListener listener) {
        final Context appContext = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            boolean registered = ServerUtilities.register(appContext, regId);
            if (registered) {
                PreferencesManager manager = PreferencesManager.getInstance(appContext);
                manager.setLastSavedTime(String.valueOf(System.currentTimeMillis()));
                manager.setCurrentTimeZone(ApplicationUtils.getCurrentTimeZone().getID());
            }
            notifyListener(listener, registered);
        });
    }

    public static void unregisteInBackGround(Context context, String regId, FCMListener listener) {
        final Context appContext = context.getApplicationContext();
        EXECUTOR.execute(() -> notifyListener(listener, ServerUtilities.unregister(appContext, regId)));
    }

    private static void notifyListener(FCMListener listener, boolean success) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                listener.onGCMActionSucces();
            } else {
                listener.onGCMActionFailed();
            }
        });
    }
}
