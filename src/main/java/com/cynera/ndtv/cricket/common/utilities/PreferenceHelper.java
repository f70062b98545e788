/*
 * Wraps a private SharedPreferences file with typed getters and setters, one key constant per
 * setting. getInstance hands out a single shared helper tied to the application context and
 * rebuilds it only when that context changes. Every write goes through apply(), so a value can be
 * read back at once from memory while the disk write runs in the background. Boolean flags default
 * to false except the first-launch flag, strings default to "", and the push token is stored
 * together with the app's version code at the time it was saved.
 */
package com.cynera.ndtv.cricket.common.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The app's saved settings and flags, in one SharedPreferences file.
 */
public final class PreferenceHelper {

    /**
     * Renaming this file or any key below makes existing installs read the defaults, because the
     * old values stay under the old names.
     */
    private static final String PREF_NAME = "cricket_preferences";
    private static final String KEY_APP_FIRST_LAUNCH_COMPLETED = "app_first_launch_completed";
    private static final String KEY_PERSISTENT_NOTIFICATION = "persistent_notification";
    private static final String KEY_CUBE_VISIBILITY = "cube_visibility";
    private static final String KEY_CUBE_DISMISS = "cube_dismiss";
    private static final String KEY_CUBE_FIRST_LAUNCH = "cube_first_launch";
    private static final String KEY_DEFAULT_PUSH_DATA_SET = "default_push_data_set";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_DETAIL_PAGE_LAUNCHED = "detail_page_launched";
    private static final String KEY_SETTING_PAGE_LIST_NULL = "setting_page_list_null";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_GAID = "gaid";
    private static final String KEY_WIDGET_MATCH_TYPE = "widget_selected_match_type";
    private static final String KEY_WIDGET_MATCH_POS = "widget_selected_match_pos";

    private static PreferenceHelper sInstance;
    /**
     * Holds the application context, so the singleton does not keep an activity alive.
     */
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private PreferenceHelper(Context context) {
        mContext = context.getApplicationContext();
        mPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** One helper for the application the context belongs to. */
    public static synchronized PreferenceHelper getInstance(Context context) {
        // Synchronized, so two threads cannot both build an instance. A context from a different
        // application context replaces the cached helper.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PreferenceHelper(context);
        }
        return sInstance;
    }

    private void put(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // getter called right after a setter sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getIsAppFirstLaunchCompleted() {
        return mPreferences.getBoolean(KEY_APP_FIRST_LAUNCH_COMPLETED, false);
    }

    public void setIsAppFirstLaunchCompleted(boolean completed) {
        put(KEY_APP_FIRST_LAUNCH_COMPLETED, completed);
    }

    public boolean getPersistentNotificationStatus() {
        return mPreferences.getBoolean(KEY_PERSISTENT_NOTIFICATION, false);
    }

    public void setPersistentNotificationStatus(boolean enabled) {
        put(KEY_PERSISTENT_NOTIFICATION, enabled);
    }

    public boolean getCubeVisibility() {
        return mPreferences.getBoolean(KEY_CUBE_VISIBILITY, false);
    }

    public void setCubeVisibility(boolean visible) {
        put(KEY_CUBE_VISIBILITY, visible);
    }

    public boolean isCubeDismiss() {
        return mPreferences.getBoolean(KEY_CUBE_DISMISS, false);
    }

    public void setCubeDismiss(boolean dismissed) {
        put(KEY_CUBE_DISMISS, dismissed);
    }

    public boolean isCubeFirstLaunch() {
        return mPreferences.getBoolean(KEY_CUBE_FIRST_LAUNCH, false);
    }

    public void setCubeFirstLaunch(boolean launched) {
        put(KEY_CUBE_FIRST_LAUNCH, launched);
    }

    public boolean isDefaultPushDataSet() {
        return mPreferences.getBoolean(KEY_DEFAULT_PUSH_DATA_SET, false);
    }

    public void setDefaultPushDataSet(boolean set) {
        put(KEY_DEFAULT_PUSH_DATA_SET, set);
    }

    /** True until the home screen has been left once. */
    public boolean isFirstLaunch() {
        // The only flag whose default is true, so a fresh install reads as a first launch.
        return mPreferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        put(KEY_FIRST_LAUNCH, firstLaunch);
    }

    public void setDetailPageLaunched(boolean launched) {
        put(KEY_DETAIL_PAGE_LAUNCHED, launched);
    }

    /** Set when the user turned every notification type off on the settings page. */
    public boolean isSettingPageLisNull() {
        return mPreferences.getBoolean(KEY_SETTING_PAGE_LIST_NULL, false);
    }

    public void setSettingPageLisNull(boolean listNull) {
        put(KEY_SETTING_PAGE_LIST_NULL, listNull);
    }

    /** The push token, "" when none is registered. */
    public String getRegistrationId() {
        return mPreferences.getString(KEY_REGISTRATION_ID, "");
    }

    /** Stores the push token with the app version it was registered under. */
    public void setRegistrationId(String registrationId) {
        int version;
        try {
            // The versionCode of the installed package, read at the moment the token is stored.
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The same value as the default of getAppVersion, so a failed lookup reads back like
            // no version stored.
            version = Integer.MIN_VALUE;
        }
        // The token and the version go in one edit, so they are written together.
        mPreferences.edit().putString(KEY_REGISTRATION_ID, registrationId).putInt(KEY_APP_VERSION, version).apply();
    }

    /** The app version the push token was registered under, Integer.MIN_VALUE when none. */
    public int getAppVersion() {
        return mPreferences.getInt(KEY_APP_VERSION, Integer.MIN_VALUE);
    }

    /** Forgets the push token and the saved push settings. */
    public void clearPushData() {
        // Afterwards getRegistrationId returns "", getAppVersion returns Integer.MIN_VALUE and
        // both push flags read false; all other settings stay as they were.
        mPreferences.edit().remove(KEY_REGISTRATION_ID).remove(KEY_APP_VERSION)
                .remove(KEY_DEFAULT_PUSH_DATA_SET).remove(KEY_SETTING_PAGE_LIST_NULL).apply();
    }

    public void saveGAID(String gaid) {
        mPreferences.edit().putString(KEY_GAID, gaid).apply();
    }

    public String getGAID() {
        // "" when no id has been saved.
        return mPreferences.getString(KEY_GAID, "");
    }

    /** Which match list the home-screen widget shows (0 live, 1 recent, 2 upcoming). */
    public int getWidgetSelectedMatchType() {
        return mPreferences.getInt(KEY_WIDGET_MATCH_TYPE, 0);
    }

    public void saveWidgetSelectedMatchType(int matchType) {
        // Stored as given; nothing here checks that the value is 0, 1 or 2.
        mPreferences.edit().putInt(KEY_WIDGET_MATCH_TYPE, matchType).apply();
    }

    /** The position of the match the home-screen widget shows within its list. */
    public int getWidgetSelectedMatchPos() {
        return mPreferences.getInt(KEY_WIDGET_MATCH_POS, 0);
    }

    public void saveWidgetSelectedMatchPos(int position) {
        // Stored separately from the match type, so changing one leaves the other as it was.
        mPreferences.edit().putInt(KEY_WIDGET_MATCH_POS, position).apply();
    }
}
