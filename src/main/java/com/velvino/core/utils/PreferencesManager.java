package com.velvino.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.model.LanguageConfigApis;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.search.model.SearchHistoryItems;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Core's stored settings and state (one shared-preferences file for the whole app).
 */
public class PreferencesManager {

    private static final String PREF_NAME = "ndtv_core_prefs";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_CONFIG_VERSION = "config_version";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_LANGUAGE_CONFIG = "language_config";
    private static final String KEY_LANGUAGE_CONFIG_VERSION = "language_config_version";
    private static final String KEY_EDITION_NAME = "edition_name";
    private static final String KEY_EDITION_ABB = "edition_abb";
    private static final String KEY_SUBSCRIBED = "is_subscribed_user";
    private static final String KEY_MONTHLY = "is_monthly_subscribed";
    private static final String KEY_HALF_YEARLY = "is_half_yearly_subscribed";
    private static final String KEY_YEARLY = "is_yearly_subscribed";
    private static final String KEY_TEST_YEARLY = "is_test_yearly_subscribed";
    private static final String KEY_AUTOPLAY = "autoplay";
    private static final String KEY_PUSH_STATUS = "push_status";
    private static final String KEY_PUSH_ID = "push_id";
    private static final String KEY_PUSH_MESSAGE = "push_message";
    private static final String KEY_NOTIFICATION_ID = "current_notification_id";
    private static final String KEY_OFFLINE_DURATION = "offline_duration";
    private static final String KEY_OFFLINE_ITEMS = "offline_items";
    private static final String KEY_FAVOURITES = "favourite_items";
    private static final String KEY_CONTINUE_WATCHING = "continue_watching";
    private static final String KEY_PLAYED_PODCASTS = "played_podcasts";
    private static final String KEY_NEWS_LIST = "news_list";
    private static final String KEY_LATEST_STORY_TIME = "latest_story_prev_update_time";
    private static final String KEY_GAID = "gaid";
    private static final String KEY_TIME_ZONE = "time_zone";
    private static final String KEY_SAVED_TIME = "last_saved_time";
    private static final String KEY_CUBE_VISIBILITY = "cube_visibility";
    private static final String KEY_CUBE_DISMISS = "cube_dismiss";
    private static final String KEY_CUBE_FROM_INLINE = "cube_from_inline";
    private static final String KEY_WIDGET_ENABLED = "widget_enabled";
    private static final String KEY_WIDGET_REFRESH = "widget_is_refresh";
    private static final String KEY_WIDGET_TITLE = "selected_widget_title";
    private static final String KEY_WIDGET_TYPE = "selected_widget_type";
    private static final String KEY_WIDGET_BUTTONS = "home_widget_button_list";
    private static final String KEY_SELECTED_TAB = "selected_tab_id";
    private static final String KEY_PHOTO_FULLSCREEN = "is_photo_fullscreen";
    private static final String KEY_DTYPE_SOUND = "dtype_sound";
    private static final String KEY_DTYPE_3D = "dtype_3d";
    private static final String KEY_MAP_3D = "map_3d";
    private static final String KEY_CRICKET_COLORS = "cricket_team_colors";
    private static final String KEY_BIT_RATE = "video_bit_rate";
    private static final String KEY_VIDEO_QUALITY = "video_quality_pos";
    private static final String KEY_SUBSCRIPTION_FROM_DRAWER = "subscription_from_drawer";
    private static final String KEY_GPLUS_NAME = "gplus_user_name";
    private static final String KEY_EDITION_GA = "edition_ga_enabled";
    private static final String KEY_CHARTBEAT = "chartbeat_enabled";
    private static final String KEY_FORCE_DM = "force_dark_mode";

    private static PreferencesManager sInstance;
    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private PreferencesManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }
        return sInstance;
    }

    private boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    private String getString(String key) {
        return mPreferences.getString(key, "");
    }

    private void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    private <T> T fromJson(String key, Type type) {
        String json = mPreferences.getString(key, null);
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, type);
    }

    /* Config */

    public String getConfig() {
        return mPreferences.getString(KEY_CONFIG, null);
    }

    public void saveConfig(String config) {
        putString(KEY_CONFIG, config);
    }

    public float getSavedConfigVersion() {
        return mPreferences.getFloat(KEY_CONFIG_VERSION, 0);
    }

    public void saveConfigVersion(float version) {
        mPreferences.edit().putFloat(KEY_CONFIG_VERSION, version).apply();
    }

    public String getCricketTeamColorCode() {
        return mPreferences.getString(KEY_CRICKET_COLORS, null);
    }

    public void saveCricketTeamColors(String colorCode) {
        putString(KEY_CRICKET_COLORS, colorCode);
    }

    /* Language and edition */

    public String getLanguage() {
        return mPreferences.getString(KEY_LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        putString(KEY_LANGUAGE, language);
    }

    public LanguageConfigApis getLanguageConfig() {
        return fromJson(KEY_LANGUAGE_CONFIG, LanguageConfigApis.class);
    }

    public void saveLanguageConfig(LanguageConfigApis config) {
        putString(KEY_LANGUAGE_CONFIG, config == null ? null : mGson.toJson(config));
    }

    public void saveLanguageConfigVersion(float version) {
        mPreferences.edit().putFloat(KEY_LANGUAGE_CONFIG_VERSION, version).apply();
    }

    public String getEditionName() {
        return getString(KEY_EDITION_NAME);
    }

    public void setEditionName(String name) {
        putString(KEY_EDITION_NAME, name);
    }

    public String getEditionAbb() {
        return getString(KEY_EDITION_ABB);
    }

    public void setEditionAbb(String abb) {
        putString(KEY_EDITION_ABB, abb);
    }

    public boolean isEditionGAEnabled() {
        return getBoolean(KEY_EDITION_GA, false);
    }

    /**
     * After a language or edition switch the stored config and the per-language lists no longer
     * apply; they are cleared so the relaunched app downloads them again.
     */
    public void resetPreferencesOnLanguageSwitch(boolean isLanguageChange) {
        SharedPreferences.Editor editor = mPreferences.edit()
                .remove(KEY_CONFIG)
                .remove(KEY_CONFIG_VERSION)
                .remove(KEY_NEWS_LIST)
                .remove(KEY_OFFLINE_ITEMS);
        if (isLanguageChange) {
            editor.remove(KEY_LANGUAGE_CONFIG).remove(KEY_LANGUAGE_CONFIG_VERSION);
        }
        editor.apply();
    }

    /* Subscription */

    public boolean getIsSubscribedUser() {
        return getBoolean(KEY_SUBSCRIBED, false);
    }

    public void setIsSubscribedUser(boolean value) {
        putBoolean(KEY_SUBSCRIBED, value);
    }

    public boolean getIsMonthlySubscribed() {
        return getBoolean(KEY_MONTHLY, false);
    }

    public void setIsMonthlySubscribed(boolean value) {
        putBoolean(KEY_MONTHLY, value);
    }

    public boolean getIsHalfYearlySubscribed() {
        return getBoolean(KEY_HALF_YEARLY, false);
    }

    public void setIsHalfYearlySubscribed(boolean value) {
        putBoolean(KEY_HALF_YEARLY, value);
    }

    public boolean getIsYearlySubscribed() {
        return getBoolean(KEY_YEARLY, false);
    }

    public void setIsYearlySubscribed(boolean value) {
        putBoolean(KEY_YEARLY, value);
    }

    public boolean getIsTestYearlySubscribed() {
        return getBoolean(KEY_TEST_YEARLY, false);
    }

    public void setIsTestYearlySubscribed(boolean value) {
        putBoolean(KEY_TEST_YEARLY, value);
    }

    /** Whether the paywall was opened from the drawer (rather than from a locked screen). */
    public void launchSubscriptionFromDrawer(boolean fromDrawer) {
        putBoolean(KEY_SUBSCRIPTION_FROM_DRAWER, fromDrawer);
    }

    /* Theme */

    public boolean getNightModeSettings(String key) {
        return getBoolean(key, false);
    }

    public void setNightModeSettings(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getIsSystemTheme(String key) {
        return getBoolean(key, false);
    }

    public void setIsSystemTheme(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean isForceDMEnabled() {
        return getBoolean(KEY_FORCE_DM, false);
    }

    /* Notifications and push */

    public boolean getNotificationSettings(String key) {
        return getBoolean(key, false);
    }

    /** Settings read through this getter are on until the user turns them off. */
    public boolean getInverseNotificationSettings(String key) {
        return getBoolean(key, true);
    }

    public void setNotificationSettings(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getPushStatus() {
        return getBoolean(KEY_PUSH_STATUS, true);
    }

    public void setPushStatus(boolean value) {
        putBoolean(KEY_PUSH_STATUS, value);
    }

    public String getPreviosPushID() {
        return getString(KEY_PUSH_ID);
    }

    public String getPushId() {
        return getString(KEY_PUSH_ID);
    }

    public void setPushId(String id) {
        putString(KEY_PUSH_ID, id);
    }

    public String getPreviosPushMessage() {
        return getString(KEY_PUSH_MESSAGE);
    }

    public String getPushMessage() {
        return getString(KEY_PUSH_MESSAGE);
    }

    public void setPushMessage(String message) {
        putString(KEY_PUSH_MESSAGE, message);
    }

    public void saveCurrentNotificationId(int id) {
        mPreferences.edit().putInt(KEY_NOTIFICATION_ID, id).apply();
    }

    public String getCurrentTimeZone() {
        return getString(KEY_TIME_ZONE);
    }

    public void setCurrentTimeZone(String timeZone) {
        putString(KEY_TIME_ZONE, timeZone);
    }

    public String getLastSavedTime() {
        return getString(KEY_SAVED_TIME);
    }

    public void setLastSavedTime(String time) {
        putString(KEY_SAVED_TIME, time);
    }

    public String getGAID() {
        return getString(KEY_GAID);
    }

    public void setGAID(String gaid) {
        putString(KEY_GAID, gaid);
    }

    /* Video and audio */

    public boolean getAutoplay() {
        return getBoolean(KEY_AUTOPLAY, true);
    }

    public void setAutoplay(boolean value) {
        putBoolean(KEY_AUTOPLAY, value);
    }

    public int readBPFromPreference() {
        return mPreferences.getInt(KEY_BIT_RATE, 1);
    }

    public void writeBPToPreference(int value) {
        mPreferences.edit().putInt(KEY_BIT_RATE, value).apply();
    }

    public List<NewsItems> loadSharedPreferencesLogList() {
        List<NewsItems> list = fromJson(KEY_CONTINUE_WATCHING, new TypeToken<List<NewsItems>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Videos the user stopped part way ("continue watching"), oldest first. */
    public void saveSharedPreferencesLogList(List<NewsItems> list) {
        putString(KEY_CONTINUE_WATCHING, mGson.toJson(list));
    }

    public int getSelectedVideoQualityPos() {
        return mPreferences.getInt(KEY_VIDEO_QUALITY, 0);
    }

    public void setSelectedVideoQualityPos(int position) {
        mPreferences.edit().putInt(KEY_VIDEO_QUALITY, position).apply();
    }

    public List<NewsItems> getPlayedPodcastList() {
        List<NewsItems> list = fromJson(KEY_PLAYED_PODCASTS, new TypeToken<List<NewsItems>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void savePlayedPodcastList(List<NewsItems> list) {
        putString(KEY_PLAYED_PODCASTS, mGson.toJson(list));
    }

    public boolean isChartBeatEnabled() {
        return getBoolean(KEY_CHARTBEAT, false);
    }

    /* Cube */

    public void setCubeVisibility(boolean value) {
        putBoolean(KEY_CUBE_VISIBILITY, value);
    }

    public void setCubeDismiss(boolean value) {
        putBoolean(KEY_CUBE_DISMISS, value);
    }

    public void setCubeFromInline(boolean value) {
        putBoolean(KEY_CUBE_FROM_INLINE, value);
    }

    /* News lists, favourites, search */

    public List<NewsItems> getNewsList() {
        return fromJson(KEY_NEWS_LIST, new TypeToken<List<NewsItems>>() {
        }.getType());
    }

    public Map<String, String> loadFavoriteItems() {
        Map<String, String> map = fromJson(KEY_FAVOURITES, new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    public void storeFavouriteItems(Map<String, String> items) {
        putString(KEY_FAVOURITES, mGson.toJson(items));
    }

    public List<SearchHistoryItems.SearchTags> getSearchHistoryList(String key) {
        List<SearchHistoryItems.SearchTags> list = fromJson(key, new TypeToken<ArrayList<SearchHistoryItems.SearchTags>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSearchHistoryList(String key, List<SearchHistoryItems.SearchTags> list) {
        putString(key, mGson.toJson(list));
    }

    public void setIsBackFromCommentList(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setIsSerachTabs(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setSearchTabsSectionPos(String key, String position) {
        putString(key, position);
    }

    public void setIsFromNavigationDrawer(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setSelectedTabId(String tabId) {
        putString(KEY_SELECTED_TAB, tabId);
    }

    public String getLatestStoryPrevUpdateTime() {
        return getString(KEY_LATEST_STORY_TIME);
    }

    /** Stores now, in the timestamp form the latest-stories API takes. */
    public void setLatestStoryPrevUpdateTime() {
        putString(KEY_LATEST_STORY_TIME, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
    }

    /* Photos */

    public void setCurrentPhotoIndex(String key, int index) {
        mPreferences.edit().putInt(key, index).apply();
    }

    public void setCurrentAlbumPosition(String key, int position) {
        mPreferences.edit().putInt(key, position).apply();
    }

    public void setCurrentSectionName(String key, String name) {
        putString(key, name);
    }

    public void setIsPhotoFullscreen(boolean value) {
        putBoolean(KEY_PHOTO_FULLSCREEN, value);
    }

    public boolean getIsExpanded(String key) {
        return getBoolean(key, false);
    }

    public void setIsExpanded(String key, boolean value) {
        putBoolean(key, value);
    }

    /* Election */

    public boolean getDtypeSoundStatus() {
        return getBoolean(KEY_DTYPE_SOUND, true);
    }

    public void setDypeStatus(boolean value) {
        putBoolean(KEY_DTYPE_SOUND, value);
    }

    public void setIsDType3DOn(boolean value) {
        putBoolean(KEY_DTYPE_3D, value);
    }

    public boolean isMap3DOn() {
        return getBoolean(KEY_MAP_3D, false);
    }

    public void setIsMap3DOn(boolean value) {
        putBoolean(KEY_MAP_3D, value);
    }

    /* Offline */

    public int getOfflineDuration() {
        return mPreferences.getInt(KEY_OFFLINE_DURATION, 0);
    }

    public void setOfflineDuration(int selection) {
        mPreferences.edit().putInt(KEY_OFFLINE_DURATION, selection).apply();
    }

    public ArrayList<OfflineSectionsItem> loadOfflineItems() {
        return fromJson(KEY_OFFLINE_ITEMS, new TypeToken<ArrayList<OfflineSectionsItem>>() {
        }.getType());
    }

    public void storeOfflineItems(ArrayList<OfflineSectionsItem> items) {
        putString(KEY_OFFLINE_ITEMS, mGson.toJson(items));
    }

    public void storeArray(boolean[] array, String key, Context context) {
        SharedPreferences.Editor editor = mPreferences.edit().putInt(key + "_size", array.length);
        for (int i = 0; i < array.length; i++) {
            editor.putBoolean(key + "_" + i, array[i]);
        }
        editor.apply();
    }

    public boolean[] loadArray(String key, Context context, int size) {
        boolean[] array = new boolean[size];
        for (int i = 0; i < size; i++) {
            array[i] = mPreferences.getBoolean(key + "_" + i, false);
        }
        return array;
    }

    /* Home-screen widgets */

    public boolean isWidgetEnabled(String key) {
        return getBoolean(key, false);
    }

    public void setWidgetEnabled(boolean value) {
        putBoolean(KEY_WIDGET_ENABLED, value);
    }

    public void setWidgetEnabled(String key, boolean value) {
        putBoolean(key, value);
    }

    public String getHomeWidgetList(String key) {
        return getString(key);
    }

    public String getHomeWidgetList() {
        return getString("home_widget_list");
    }

    public void setHomeWidgetList(String data) {
        putString("home_widget_list", data);
    }

    public void setHomeWidgetList(String data, String key) {
        putString(key, data);
    }

    public void clearHomeWidgetData() {
        mPreferences.edit().remove("home_widget_list").remove(KEY_WIDGET_BUTTONS).apply();
    }

    public void clearHomeWidgetData(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public String getHomeWidgetButtonList() {
        return getString(KEY_WIDGET_BUTTONS);
    }

    public void setHomeWidgetButtonList(String data) {
        putString(KEY_WIDGET_BUTTONS, data);
    }

    public String getSelectedWidgetData(String key) {
        return getString(key);
    }

    public void setSelectedWidgetData(String data, String key) {
        putString(key, data);
    }

    public String getSelectedWidgetSection(String key) {
        return getString(key);
    }

    public void setSelectedWidgetSection(String section, String key) {
        putString(key, section);
    }

    public String getSelectedWidgetTitle() {
        return getString(KEY_WIDGET_TITLE);
    }

    public void setSelectedWidgetTitle(String title) {
        putString(KEY_WIDGET_TITLE, title);
    }

    public void setSelectedWidgetType(String type) {
        putString(KEY_WIDGET_TYPE, type);
    }

    public boolean isRefresh() {
        return getBoolean(KEY_WIDGET_REFRESH, false);
    }

    public void saveIsRefresh(boolean value) {
        putBoolean(KEY_WIDGET_REFRESH, value);
    }

    /* Comments sign-in */

    public String getGPlusUserName() {
        return getString(KEY_GPLUS_NAME);
    }
}
