/*
 * Answers ad on/off and ad-unit questions by looking up config entries by key through
 * ConfigManager.getCustomAdsObj. Most switches go through isOn, which returns false for a
 * subscribed user. Otherwise isOn returns true only when the entry exists and its status is "1".
 * Unit lookups go through unitOf, which gives "" for a missing entry or a missing url. The public
 * methods are thin wrappers that fix a key, so changing a key string here changes which config
 * entry a feature reads. The class also holds the banner loading flag, Taboola helper values and a
 * background read of the advertising id.
 */
package com.velvino.core.ads.util;

import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.taboola.android.TaboolaWidget;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Section;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad switches and ad units, read from the ad entries of core's config (custom APIs keyed by ad
 * slot): an entry is on when its status is "1"; its url holds the ad unit and its puburl the
 * PubMatic unit. Subscribers get no ads.
 */
public class AdUtils {

    private static final String TAG = "AdUtils";

    /** Set while the banner slot is loading an ad. */
    public static boolean isBannerAdsLoading;

    private AdUtils() {
    }

    /**
     * Every keyed lookup passes through here; callers treat a null result as "no entry for this
     * key".
     */
    private static Api ads(String key) {
        return ConfigManager.getInstance().getCustomAdsObj(key);
    }

    /**
     * Subscription is checked first, so a subscriber gets false for every key whatever the config
     * says. Otherwise the status must equal "1" exactly, so "0", "true" or a null status all give
     * false.
     */
    private static boolean isOn(String key) {
        if (PreferencesManager.getInstance(NdtvApplication.getApplication()).getIsSubscribedUser()) {
            return false;
        }
        Api api = ads(key);
        return api != null && "1".equals(api.getStatus());
    }

    private static String unitOf(String key) {
        // A missing entry and a null url both become "", so the unit getters built on this never
        // return null.
        Api api = ads(key);
        return api == null || api.getUrl() == null ? "" : api.getUrl();
    }

    private static int frequencyOf(String key) {
        Api api = ads(key);
        // A missing entry gives 0.
        return api == null ? 0 : api.getAdsFrequency();
    }

    public static boolean isCustomAdsEnabled(String key) {
        return isOn(key);
    }

    public static String getCustomAdsUnit(String key) {
        return unitOf(key);
    }

    public static String getCustomAdsPubUnit(String key) {
        // Unlike unitOf, this returns getPubUrl() unchanged when the entry exists, without the
        // null-to-"" step.
        Api api = ads(key);
        return api == null ? "" : api.getPubUrl();
    }

    public static boolean isBannerAdEnabled() {
        return isOn("banner");
    }

    /** "1": DFP ads inside lists, "2": a bottom banner instead, else none. */
    public static String getBannerDfpAdsStatusOnList() {
        // Subscribers and a missing entry get "", which matches neither "1" nor "2" and so means
        // no list ads. The value read here is the entry's ads status, not the on/off status that
        // isOn checks.
        Api api = ads("list_ads");
        return api == null || PreferencesManager.getInstance(NdtvApplication.getApplication()).getIsSubscribedUser()
                ? "" : api.getAdsStatus();
    }

    public static String getDFPListId() {
        return unitOf("list_ads");
    }

    public static boolean isStripAdsEnabled() {
        return isOn("strip_ads");
    }

    public static String getStripAdsId() {
        return unitOf("strip_ads");
    }

    public static boolean getDFPStoryDetailMidWidgetStatus() {
        return isOn("story_detail_dfp");
    }

    public static boolean getAffiliateWidgetStatus() {
        return isOn("affilatewidget");
    }

    public static boolean isVideoDetailMidAdsEnable() {
        return isOn("video_detail_mid");
    }

    public static String getVideoDetailMidAdsId() {
        return unitOf("video_detail_mid");
    }

    public static String getVideoPreRollAdId() {
        // Returns the unit only when the switch is on; a switch that is off, a missing entry or a
        // subscriber gives "". Callers can therefore test the result for emptiness instead of
        // calling a separate switch.
        return isOn("video_preroll") ? unitOf("video_preroll") : "";
    }

    public static boolean isVideoPreRollEnabledForFAN() {
        return isOn("video_preroll_fan");
    }

    public static String getLiveTvPreRollAdId() {
        return isOn("livetv_preroll") ? unitOf("livetv_preroll") : "";
    }

    public static boolean isLiveTvBannerAdsEnable() {
        return isOn("livetv_banner");
    }

    public static String getLiveTvBannerAdsId() {
        return unitOf("livetv_banner");
    }

    public static boolean isShortsVideoAdsEnabled() {
        return isOn("shorts_video_ads");
    }

    public static String getShortsVideoAdsUrl() {
        return unitOf("shorts_video_ads");
    }

    public static int getShortsVideoAdsFrequency() {
        return frequencyOf("shorts_video_ads");
    }

    public static boolean isStoriesInterstitialAdsEnabled() {
        return isOn("stories_interstitial");
    }

    public static String getStoriesInterstitialUrl() {
        return unitOf("stories_interstitial");
    }

    public static String getStoriesInterstitialPubUnitUrl() {
        return getCustomAdsPubUnit("stories_interstitial");
    }

    public static int getStoriesInterstitialAdsFrequency() {
        return frequencyOf("stories_interstitial");
    }

    /** The house ad shown when no ad fills a slot: its link (url) and image (icon). */
    public static String getNdtvAdFallbackUrl() {
        return unitOf("ad_fallback");
    }

    public static String getNdtvAdFallbackImageUrl() {
        Api api = ads("ad_fallback");
        return api == null ? "" : api.getIcon();
    }

    /* Taboola */

    public static boolean isTaboolaListWidgetEnabled() {
        return isOn("taboola_list_widget");
    }

    public static boolean isTaboolaMidWidgetEnabled() {
        return isOn("taboola-midwidget");
    }

    public static boolean isTaboolaWidgetHomeEnabled(String key) {
        return isOn(key);
    }

    public static boolean isTaboolaWidgetForVideoDetailEnabled() {
        return isOn("taboola_video_detail");
    }

    public static boolean isTaboolaWidgetForPhotoDetailEnabled() {
        return isOn("taboola_bottom_photodetail_widget");
    }

    public static boolean isTaboolaWidgetEnabledForLiveTV(String feedKey) {
        return isOn(feedKey);
    }

    /** The Taboola feed entry of a section: its ad key when it has one, else the list default. */
    public static String getTaboolaFeedId(Section section) {
        if (section == null) {
            return "";
        }
        // For example, a section titled "Cricket" looks for "taboola_feed_Cricket" first, then the
        // shared "taboola_feed", and gives "" if neither exists. Only the entry's existence is
        // checked here; isTaboolaFeedEnabled checks status and subscription.
        String key = "taboola_feed_" + section.getTitle();
        return ads(key) != null ? key : (ads("taboola_feed") != null ? "taboola_feed" : "");
    }

    public static boolean isTaboolaFeedEnabled(Api api) {
        // Same rule as isOn, but for an entry the caller already holds; here the status is checked
        // before the subscription.
        return api != null && "1".equals(api.getStatus())
                && !PreferencesManager.getInstance(NdtvApplication.getApplication()).getIsSubscribedUser();
    }

    /** Properties every Taboola unit gets: the dark-mode flag. */
    public static Map<String, String> getTaboolaExtraProperties() {
        Map<String, String> properties = new HashMap<>();
        boolean isNight = PreferencesManager.getInstance(NdtvApplication.getApplication()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
        // String.valueOf gives "true" or "false".
        properties.put("darkMode", String.valueOf(isNight));
        return properties;
    }

    /** Height for a Taboola unit: the configured height, or wrap content. */
    public static int getTaboolaDisplayHeight(TaboolaWidget widget) {
        // The configured height always comes from the taboola_bottom_widget entry, whichever
        // widget is passed in.
        Api api = ads("taboola_bottom_widget");
        if (api != null && !TextUtils.isEmpty(api.getHeight())) {
            try {
                // A non-numeric height is logged and ignored, so the code falls through to the
                // widget's own height.
                return Integer.parseInt(api.getHeight());
            } catch (NumberFormatException e) {
                LogUtils.LOGE(TAG, "Bad Taboola height " + api.getHeight());
            }
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used when the widget has no layout params
        // yet.
        return widget.getLayoutParams() == null ? -2 : widget.getLayoutParams().height;
    }

    /** Reads the device's advertising id (off the main thread) and keeps it for ad targeting. */
    public static void configureDeviceIdForAds() {
        // getAdvertisingIdInfo blocks and must not run on the main thread, so each call starts a
        // new thread.
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(NdtvApplication.getApplication());
                if (info != null && info.getId() != null) {
                    PreferencesManager.getInstance(NdtvApplication.getApplication()).setGAID(info.getId());
                }
            } catch (Exception e) {
                // Any failure is only logged, and the stored id stays as it was.
                LogUtils.LOGE(TAG, "No advertising id: " + e.getMessage());
            }
        }).start();
    }
}
