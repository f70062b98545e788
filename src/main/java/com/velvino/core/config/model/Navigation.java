/*
 * Gson model for one navigation entry. It covers child sections, a custom API map keyed by
 * integer, ad unit parents, display fields and premium hiding. Ad parent getters turn null or
 * empty into "", and title and te start as "", so absent keys leave them empty rather than null.
 */
package com.velvino.core.config.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Navigation {

    /**
     * Either JSON key fills this list; if both appear, Gson keeps the one parsed last.
     */
    @SerializedName(value = "section", alternate = {"sublist"})
    public List<Section> section;

    /**
     * Expose only matters when Gson is built to skip fields without it; when the JSON has no
     * apilist the getter returns null.
     */
    @Expose
    @SerializedName("apilist")
    @Nullable
    private final Map<Integer, Api> mCustomAPI = null;

    @Nullable
    public Map<Integer, Api> getmCustomAPI() {
        return mCustomAPI;
    }

    @SerializedName("dfp_300x250")
    private String dfpAdsParentId;

    @SerializedName("dfp_320x50")
    private String bannerAdsParentId;
    public String dfp_ad_site_id;
    public String title = "";
    public String menu_icon;
    public String status;
    private String widgetType;

    public String url;
    @SerializedName("web_url")
    public String webUrl;
    private String list;
    private String divider;
    public String te = "";
    private String morelink;

    public String type;
    private String minor;

    @SerializedName("hideforpremium")
    private String hideForPremium;
    /** The live TV channel this entry opens on. */
    @SerializedName("default_channel")
    public String defaultChannel;
    /** The Taboola widget shown at the end of this entry's lists. */
    @SerializedName("taboola_bottom")
    public String taboolaBottomId;

    public String getList() {
        return this.list;
    }

    public void setList(String list) {
        this.list = list;
    }

    /**
     * Returns the same list as the public section field, so changes through either are shared.
     */
    public List<Section> getSections() {
        return this.section;
    }

    public void setSections(List<Section> sections) {
        this.section = sections;
    }

    public String getMorelink() {
        return this.morelink;
    }

    public void setMorelink(String morelink) {
        this.morelink = morelink;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Any non-empty divider value counts, so "0" or "false" still yields true; only null or ""
     * yields false.
     */
    public boolean showDivider() {
        if (!TextUtils.isEmpty(this.divider))
            return true;
        return false;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWidgetType() {
        return this.widgetType;
    }

    public void setWidgetType(String type) {
        this.widgetType = type;
    }

    public String getMinor() {
        return minor;
    }

    public String getDfpAdsParentId() {
        // A null or empty ID both yield "", so callers get a string they can compare without a
        // null check.
        return TextUtils.isEmpty(dfpAdsParentId) ? "" : dfpAdsParentId;
    }

    public void setDfpAdsParentId(String dfpAdsParentId) {
        this.dfpAdsParentId = dfpAdsParentId;
    }

    public String getBannerAdsParentId() {
        // Same rule as the 300x250 parent: null or empty becomes "".
        return TextUtils.isEmpty(bannerAdsParentId) ? "" : bannerAdsParentId;
    }

    public void setBannerAdsParentId(String bannerAdsParentId) {
        this.bannerAdsParentId = bannerAdsParentId;
    }

    public String getHideForPremium() {
        // Returned raw, so this may be null when the JSON had no hideforpremium key.
        return hideForPremium;
    }

    public void setHideForPremium(String hideForPremium) {
        this.hideForPremium = hideForPremium;
    }
}
