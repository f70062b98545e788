/*
 * Describes one config section as Gson reads it from JSON: fields with @SerializedName take that
 * key, and the rest use their own field name. Callers read it through public fields or getters.
 * Three getters turn raw values into ready answers; the others return the stored value as is,
 * which is null when the key is absent.
 */
package com.velvino.core.config.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section (tab) of a navigation entry in core's config. Flag fields hold "1" for on.
 */
public class Section {

    public String title;
    public String type;
    public String url;
    @SerializedName("applink")
    private String appLink;
    /** "1" turns swiping between sections off while this section is shown. */
    @SerializedName("enable_swipe")
    public String enableSwipe;
    @SerializedName("latest_story")
    private String latestStory;
    @SerializedName("dfp_300x250")
    private String dfpAdsChildId;
    @SerializedName("item_subtype")
    private String itemSubType;
    @SerializedName("tablist")
    private List<TabItem> tabList;
    @SerializedName("prioritywidget")
    private List<NewsItems> prioritywidget;
    @SerializedName("web_url")
    public String webUrl;
    /** Live TV and video sections: the channel, content type and show their player reports. */
    public String channel;
    @SerializedName("content_type")
    public String contentType;
    public String show;
    @SerializedName("match_url")
    private String matchUrl;

    public String league;
    @SerializedName("header")
    private String header;
    @SerializedName("below_text")
    private String belowText;
    private String churl;
    @SerializedName("sponsor_url")
    private String sponsorUrl;
    @SerializedName("status_color")
    private String statusColor;
    @SerializedName("state_list")
    private String stateList;
    @SerializedName("data_list")
    private String dataListUrl;
    @SerializedName("last_election_yr")
    private String lastElectionYr;
    /**
     * These flags are kept as raw strings with no getter, so any "1" check is left to whoever
     * reads the field.
     */
    @SerializedName("drop_prev_yr_change")
    public String needToDropPrevYrChnage;
    @SerializedName("party_color_in_name")
    public String needToShowPartyColorInName;
    @SerializedName("party_flag")
    public String needToShowPartyFlag;
    @SerializedName("target_value")
    public String needToShowTargetValue;
    @SerializedName("party_color_bullet")
    public String partyColorBulletStyle;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getAppLink() {
        return appLink;
    }

    /**
     * True only for exactly "1"; null, "0", " 1" or "true" all give false.
     */
    public boolean isLatestStoryEnabled() {
        return "1".equals(latestStory);
    }

    /**
     * Null and empty both become "", so callers never receive null from this getter.
     */
    public String getDfpAdsChildId() {
        return TextUtils.isEmpty(dfpAdsChildId) ? "" : dfpAdsChildId;
    }

    public String getItemSubType() {
        return itemSubType;
    }

    /**
     * Returned as stored, not copied; null when the JSON has no tablist key.
     */
    public List<TabItem> getTabList() {
        return tabList;
    }

    public List<NewsItems> getPrioritywidget() {
        return prioritywidget;
    }

    /**
     * Enabled only when the list holds at least one item: a missing key (null) and an empty array
     * both give false.
     */
    public boolean isPrioirtyWidgetenabled() {
        return prioritywidget != null && !prioritywidget.isEmpty();
    }

    public String getMatchUrl() {
        return matchUrl;
    }

    public String getHeader() {
        return header;
    }

    public String getBelowText() {
        return belowText;
    }

    public String getChurl() {
        return churl;
    }

    public String getSponsorUrl() {
        return sponsorUrl;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStateList() {
        return stateList;
    }

    public String getDataListUrl() {
        return dataListUrl;
    }

    /**
     * Kept as the text the JSON gives; nothing here parses it to a number.
     */
    public String getLastElectionYr() {
        return lastElectionYr;
    }
}
