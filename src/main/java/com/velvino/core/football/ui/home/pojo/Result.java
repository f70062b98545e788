/*
 * Gson model of one home-feed section: its title, type, widget type, a more-link string and the
 * Sublist rows it contains. HomePojo holds a list of these, and the presenter hands a clicked one
 * to the view for navigation.
 */
package com.velvino.core.football.ui.home.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("morelink")
    @Expose
    private String morelink;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("widget_type")
    @Expose
    private String widgetType;
    @SerializedName("sublist")
    @Expose
    private List<Sublist> sublist = null;

    public String getMorelink() {
        return morelink;
    }

    public List<Sublist> getSublist() {
        return sublist;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setMorelink(String morelink) {
        this.morelink = morelink;
    }

    public void setSublist(List<Sublist> sublist) {
        this.sublist = sublist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }
}
