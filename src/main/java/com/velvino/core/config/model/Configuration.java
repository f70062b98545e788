package com.velvino.core.config.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Core's config: the navigation entries (drawer and bottom menu, each with its sections) and the
 * custom APIs (URL templates and feature switches, found by type).
 */
public class Configuration {

    @SerializedName("navigation")
    private List<Navigation> navigation;

    @SerializedName("customapis")
    private CustomApis customApis;

    /** "Navigation/Section" whose feed carries the config version. */
    @SerializedName("default_nav")
    private String defaultNav;

    @SerializedName("page_size")
    private int pageSize;

    /** A navigation opened by a deep link, shown once by the next section pager. */
    public transient Navigation deeplinkNavigation;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public CustomApis getCustomApis() {
        return customApis;
    }

    public String getDefaultNav() {
        return defaultNav;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Navigation getNavigation(int position) {
        if (navigation == null || position < 0 || position >= navigation.size()) {
            return null;
        }
        return navigation.get(position);
    }

    public String getNavTilte(int position) {
        Navigation nav = getNavigation(position);
        return nav == null ? "" : nav.getTitle();
    }

    /** Position of the navigation entry with this title (ignoring case), or -1. */
    public int getNavIndex(String title) {
        if (navigation != null && title != null) {
            for (int i = 0; i < navigation.size(); i++) {
                if (title.equalsIgnoreCase(navigation.get(i).getTitle())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public String getWebUrl(int position) {
        Navigation nav = getNavigation(position);
        return nav == null ? null : nav.webUrl;
    }

    /** The web page of an item: its url, else its link. */
    public String getWebLink(NewsItems item) {
        if (item == null) {
            return null;
        }
        return TextUtils.isEmpty(item.url) ? item.link : item.url;
    }
}
