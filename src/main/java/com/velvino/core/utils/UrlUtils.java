package com.velvino.core.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds core's request URLs from the URL templates of core's config (custom APIs). Templates
 * hold placeholders such as "@id", "@page" and "@size".
 */
public class UrlUtils {

    private static final int DEFAULT_PAGE_SIZE = 20;

    private UrlUtils() {
    }

    public static String getConfigUrl(Context context) {
        return context.getString(R.string.core_config_url);
    }

    public static String getFallbackConfig(Context context) {
        return context.getString(R.string.core_fallback_config_url);
    }

    public static String getHomeWidgetConfigUrl(Context context) {
        return context.getString(R.string.core_home_widget_config_url);
    }

    public static int getDefaultPageSize() {
        int pageSize = ConfigManager.getInstance().getDeafaultPageSize();
        return pageSize > 0 ? pageSize : DEFAULT_PAGE_SIZE;
    }

    /** Fills "@page" and "@size" of a feed URL template. */
    public static String buildUrl(String url, int pageNum, String pageSize) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replace("@page", String.valueOf(pageNum)).replace("@size", pageSize);
    }

    /** Replaces each find[i] in the URL by replace[i]. */
    public static String getFinalUrl(String[] find, String[] replace, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String finalUrl = url;
        for (int i = 0; i < find.length && i < replace.length; i++) {
            finalUrl = finalUrl.replace(find[i], replace[i] == null ? "" : getEncodedUrl(replace[i]));
        }
        return finalUrl;
    }

    /** As {@link #getFinalUrl(String[], String[], String)}, then fills the page placeholders. */
    public static String getFinalUrl(String[] find, String[] replace, String url, Context context, String pageNum) {
        String finalUrl = getFinalUrl(find, replace, url);
        if (TextUtils.isEmpty(finalUrl)) {
            return finalUrl;
        }
        return finalUrl.replace("@page", pageNum).replace("@size", String.valueOf(getDefaultPageSize()));
    }

    public static String getEncodedUrl(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    /**
     * True when the URL's host is one of the domains listed (comma separated) in the sections of
     * the "supported_domains" custom API, or a subdomain of one.
     */
    public static boolean isDomainSupported(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String domains = ConfigManager.getInstance().getCustomApiSections("supported_domains");
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domains)) {
            return false;
        }
        for (String domain : domains.split(",")) {
            String trimmed = domain.trim();
            if (!trimmed.isEmpty() && (host.equalsIgnoreCase(trimmed) || host.endsWith("." + trimmed))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The native-story API for a web link of a supported domain ("inline_story" template with
     * "@url"), or null for any other link.
     */
    public static String getInlineStoryAPI(String url) {
        String template = ConfigManager.getInstance().getCustomApiUrl("inline_story");
        if (!isDomainSupported(url) || TextUtils.isEmpty(template)) {
            return null;
        }
        return template.replace("@url", getEncodedUrl(url));
    }

    public static String formNativeNewsUrl(String category, String id) {
        return getFinalUrl(new String[]{"@category", "@id"}, new String[]{category, id},
                ConfigManager.getInstance().getCustomApiUrl("native_story"));
    }

    public static String getVideoUrl(String videoId, Context context) {
        return getFinalUrl(new String[]{"@id"}, new String[]{videoId},
                ConfigManager.getInstance().getCustomApiUrl("video_detail"));
    }

    public static String getPhotoDetailUrl(String albumId, Context context) {
        return getFinalUrl(new String[]{"@id"}, new String[]{albumId},
                ConfigManager.getInstance().getCustomApiUrl("photo_detail"));
    }

    /** Adds dm=1 while the app is in night mode. */
    public static String getUrlAsPerMode(String url) {
        return url == null ? null : AppUtilsKt.getThemedUrl(url);
    }

    /** Native templates: the comma-separated sections of the "native_templates" custom API. */
    public static List<String> getTemplateList() {
        String templates = ConfigManager.getInstance().getCustomApiSections("native_templates");
        if (TextUtils.isEmpty(templates)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (String template : Arrays.asList(templates.split(","))) {
            list.add(template.trim());
        }
        return list;
    }

    /*
     * Push paths read "<navigation>/<section>/<item id>", e.g. "news/Top Stories/1234".
     */

    private static String getGcmSegment(String gcmPath, int index) {
        if (TextUtils.isEmpty(gcmPath)) {
            return "";
        }
        String[] segments = gcmPath.split("/");
        int position = index < 0 ? segments.length + index : index;
        return position >= 0 && position < segments.length ? segments[position] : "";
    }

    public static String getNavigationNameFromGCM(String gcmPath) {
        return getGcmSegment(gcmPath, 0);
    }

    public static String getSectionNameFromGCM(String gcmPath) {
        return getGcmSegment(gcmPath, 1);
    }

    public static String getItemIDFromGCM(String gcmPath) {
        return getGcmSegment(gcmPath, -1);
    }

    /** The web page of a pushed story ("news_detail" template with "@id"). */
    public static String getNewsDetailUrlFromGCM(String gcmPath, Context context, boolean isShare) {
        return getFinalUrl(new String[]{"@id"}, new String[]{getItemIDFromGCM(gcmPath)},
                ConfigManager.getInstance().getCustomApiUrl("news_detail"));
    }

    /** The native API of a pushed story ("native_story" template with "@category" and "@id"). */
    public static String getNativeNewsDeatilUrlFromGCM(String gcmPath) {
        return formNativeNewsUrl(getSectionNameFromGCM(gcmPath), getItemIDFromGCM(gcmPath));
    }
}
