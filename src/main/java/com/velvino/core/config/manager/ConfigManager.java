package com.velvino.core.config.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Downloads and holds core's config. The last downloaded config is also stored, so a later start
 * has it before (or without) a new download.
 */
public class ConfigManager {

    private static final String TAG = LogUtils.makeLogTag(ConfigManager.class);
    private static final String DEFAULT_LISTING_ADS_KEY = "Default-listing-300x250";

    private static ConfigManager sInstance;

    private Configuration mConfiguration;

    /** Set while returning from a photo detail, so the section pager is rebuilt as it was. */
    public boolean isBackFromPhotoDetail;
    /** Set while returning from a TV-show video list, for the same reason. */
    public boolean isBackFromTvShowsVideoListing;
    /** Whether picture-in-picture is on for live TV (the "pip" custom API has status "1"). */
    public boolean isPipEnabled;

    public interface ConfigDownloadCallbacks {
        void onSuccessConfigDownload(Configuration configuration);

        void onErrorConfigDownload(String error);
    }

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigManager();
        }
        return sInstance;
    }

    /** The config in use: the one set last, else the stored one. */
    public Configuration getConfiguration() {
        if (mConfiguration == null && NdtvApplication.getApplication() != null) {
            String stored = PreferencesManager.getInstance(NdtvApplication.getApplication()).getConfig();
            if (!TextUtils.isEmpty(stored)) {
                try {
                    setConfiguration(new Gson().fromJson(stored, Configuration.class));
                } catch (JsonSyntaxException e) {
                    LogUtils.LOGE(TAG, "Stored config unreadable: " + e.getMessage());
                }
            }
        }
        return mConfiguration;
    }

    public void setConfiguration(Configuration configuration) {
        mConfiguration = configuration;
        Api pip = getCustomApiObj("pip");
        isPipEnabled = pip != null && "1".equals(pip.getStatus());
    }

    /**
     * Downloads the config at url; on success it becomes the config in use and is stored. A reply
     * without navigation counts as an error.
     */
    public void downloadConfig(final Context context, String url, final ConfigDownloadCallbacks callbacks) {
        Call<Configuration> call = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getConfig(url);
        call.enqueue(new Callback<Configuration>() {
            @Override
            public void onResponse(Call<Configuration> call, retrofit2.Response<Configuration> response) {
                Configuration configuration = response.body();
                if (configuration == null || configuration.getNavigation() == null || configuration.getNavigation().isEmpty()) {
                    callbacks.onErrorConfigDownload("Config download failed: HTTP " + response.code());
                    return;
                }
                setConfiguration(configuration);
                PreferencesManager.getInstance(context).saveConfig(new Gson().toJson(configuration));
                callbacks.onSuccessConfigDownload(configuration);
            }

            @Override
            public void onFailure(Call<Configuration> call, Throwable t) {
                callbacks.onErrorConfigDownload(String.valueOf(t.getMessage()));
            }
        });
    }

    /** Downloads the section list of a navigation entry whose sections are served separately. */
    public void downloadSection(String url, Response.Listener<Navigation> listener, Response.ErrorListener errorListener) {
        VolleyRequestQueue.getInstance().addToRequestQueue(
                new GsonObjectRequest<>(url, Navigation.class, listener, errorListener));
    }

    public void downloadAlbum(Context context, String url, Response.Listener<Albums> listener, Response.ErrorListener errorListener) {
        VolleyRequestQueue.getInstance().addToRequestQueue(
                new GsonObjectRequest<>(url, Albums.class, listener, errorListener));
    }

    /** Keeps downloaded sections in the navigation entry at navPos and stores the config. */
    public void updateConfigLocally(Context context, int navPos, Navigation downloaded) {
        Navigation navigation = getNavigation(navPos);
        if (navigation == null || downloaded == null) {
            return;
        }
        navigation.setSections(downloaded.getSections());
        PreferencesManager.getInstance(context).saveConfig(new Gson().toJson(mConfiguration));
    }

    /* Navigation and sections */

    public Navigation getNavigation(int navPos) {
        Configuration configuration = getConfiguration();
        return configuration == null ? null : configuration.getNavigation(navPos);
    }

    public Navigation getNavigation(int navPos, Context context) {
        return getNavigation(navPos);
    }

    public Section getSection(int secPos, int navPos) {
        Navigation navigation = getNavigation(navPos);
        if (navigation == null || navigation.getSections() == null
                || secPos < 0 || secPos >= navigation.getSections().size()) {
            return null;
        }
        return navigation.getSections().get(secPos);
    }

    /** URL of the section titled secTitle in the navigation titled navTitle (ignoring case). */
    public String getSectionURL(String navTitle, String secTitle) {
        Configuration configuration = getConfiguration();
        if (configuration == null) {
            return null;
        }
        Navigation navigation = configuration.getNavigation(configuration.getNavIndex(navTitle));
        if (navigation == null || navigation.getSections() == null) {
            return null;
        }
        for (Section section : navigation.getSections()) {
            if (section.title != null && section.title.equalsIgnoreCase(secTitle)) {
                return section.url;
            }
        }
        return null;
    }

    /** Position of the first navigation entry of this type (ignoring case), or -1. */
    public int getNavigationIndexBasedOnType(String type) {
        Configuration configuration = getConfiguration();
        if (configuration != null && configuration.getNavigation() != null) {
            for (int i = 0; i < configuration.getNavigation().size(); i++) {
                if (configuration.getNavigation().get(i).getType() != null
                        && configuration.getNavigation().get(i).getType().equalsIgnoreCase(type)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** "Navigation/Section" of the default screen, e.g. "Home/Top Stories". */
    public String getDefaultNav() {
        Configuration configuration = getConfiguration();
        return configuration == null ? null : configuration.getDefaultNav();
    }

    /** Position of the default screen's navigation entry (0 when none is named). */
    public int getDefaultNavPos() {
        Configuration configuration = getConfiguration();
        String defaultNav = getDefaultNav();
        if (configuration == null || TextUtils.isEmpty(defaultNav)) {
            return 0;
        }
        return Math.max(configuration.getNavIndex(defaultNav.split("/")[0]), 0);
    }

    public int getDeafaultPageSize() {
        Configuration configuration = getConfiguration();
        return configuration == null ? 0 : configuration.getPageSize();
    }

    /* Custom APIs */

    /** The custom API entry of this type (ignoring case), or null. */
    public Api getCustomApiObj(String type) {
        Configuration configuration = getConfiguration();
        if (type == null || configuration == null || configuration.getCustomApis() == null) {
            return null;
        }
        List<Api> apis = configuration.getCustomApis().api;
        if (apis != null) {
            for (Api api : apis) {
                if (type.equalsIgnoreCase(api.getType())) {
                    return api;
                }
            }
        }
        return null;
    }

    public Api getCustomApiObj(int type) {
        return getCustomApiObj(String.valueOf(type));
    }

    /** URL of the custom API of this type, or "" when it has none. */
    public String getCustomApiUrl(String type) {
        Api api = getCustomApiObj(type);
        return api == null || api.getUrl() == null ? "" : api.getUrl();
    }

    public String getCustomApiUrl(int type) {
        return getCustomApiUrl(String.valueOf(type));
    }

    /** The sections (titles, comma separated) the custom API applies to, or null. */
    public String getCustomApiSections(String type) {
        Api api = getCustomApiObj(type);
        return api == null ? null : api.getSections();
    }

    /** Ad settings are custom API entries too, keyed by ad slot. */
    public Api getCustomAdsObj(String key) {
        return getCustomApiObj(key);
    }

    /** The ad slot of a section: its own, else its navigation's, else the default listing slot. */
    public String getDfpAdsKey(int navPos, Section section) {
        if (section != null && !TextUtils.isEmpty(section.getDfpAdsChildId())) {
            return section.getDfpAdsChildId();
        }
        Navigation navigation = getNavigation(navPos);
        return navigation != null && !TextUtils.isEmpty(navigation.getDfpAdsParentId())
                ? navigation.getDfpAdsParentId() : DEFAULT_LISTING_ADS_KEY;
    }

    /** Ad unit ids of the story-detail slots (url of "story_detail_dfp", comma separated). */
    public String[] getDfpAdUnitIdsForStoryDetail() {
        return splitList(getCustomApiUrl("story_detail_dfp"));
    }

    /** PubMatic units of the story-detail slots (puburl of "story_detail_dfp", comma separated). */
    public String[] getPubMaticAdUnitsForStoryDetail() {
        Api api = getCustomApiObj("story_detail_dfp");
        return splitList(api == null ? null : api.getPubUrl());
    }

    private static String[] splitList(String list) {
        return TextUtils.isEmpty(list) ? new String[0] : list.split(",");
    }

    /** Latest-stories bar: "latestStoriesWidget" holds the URL, title, refresh (s) and max items. */
    public String getLatestStoryApiUrl() {
        return getCustomApiUrl("latestStoriesWidget");
    }

    public String getLatestStoryTitle() {
        Api api = getCustomApiObj("latestStoriesWidget");
        return api == null ? "" : api.getTitle();
    }

    public long getLatestStoryApiRefreshInterval() {
        Api api = getCustomApiObj("latestStoriesWidget");
        return api == null ? 0 : api.getRefreshRate();
    }

    public int getLatestStoryMaxLimit() {
        Api api = getCustomApiObj("latestStoriesWidget");
        return api == null ? 0 : api.getMaxLimit();
    }

    /** Message shown after reporting a comment: the text of that custom API. */
    public String getReportAbuseMsg(String type) {
        Api api = getCustomApiObj(type);
        return api == null ? null : api.getText();
    }

    /** The web page shown for screens without their own ("default_web" custom API). */
    public String getDefaultWebUrl() {
        return getCustomApiUrl("default_web");
    }

    public String getSearchTagsUrl() {
        return getCustomApiUrl("search_tags");
    }

    /** Photo categories whose albums show their titles ("photo_title" sections). */
    public String[] getPhotoTitleCategories() {
        return splitList(getCustomApiSections("photo_title"));
    }

    /* Per-item switches: an item's flag is on unless it says "0". */

    private static boolean isFlagOn(String flag) {
        return TextUtils.isEmpty(flag) || !"0".equals(flag.trim());
    }

    public boolean isAdsEnabled(String displayAds) {
        return isFlagOn(displayAds);
    }

    public boolean isCommentsEnabled(String enableComments) {
        return isFlagOn(enableComments);
    }

    public boolean isShareEnabled(String enableShare) {
        return isFlagOn(enableShare);
    }

    /* Deep links read "ndtv://category=<category>&subcategory=<sub>&id=<id>". */

    private static String getDeeplinkParam(String link, String key) {
        if (TextUtils.isEmpty(link) || link.startsWith("http")) {
            return null;
        }
        String query = link.contains("://") ? link.substring(link.indexOf("://") + 3) : link;
        for (String pair : query.split("[&?]")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(key)) {
                String value = Uri.decode(pair.substring(eq + 1));
                return TextUtils.isEmpty(value) ? null : value;
            }
        }
        return null;
    }

    /** The category a deep link opens, or null for a link that is not a deep link. */
    public String getDeeplinkCategory(String link) {
        return getDeeplinkParam(link, "category");
    }

    public String getDeeplinkSubcategory(String link) {
        return getDeeplinkParam(link, "subcategory");
    }

    public String getDeeplinkingId(String link) {
        return getDeeplinkParam(link, "id");
    }
}
