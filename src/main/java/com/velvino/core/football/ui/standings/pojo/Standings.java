/*
 * Gson model for a standings payload: series identifiers, a last-updated text and the list of
 * groups, with plain getters and setters.
 */
package com.velvino.core.football.ui.standings.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Standings {

/**
 * The int ids default to 0 when their keys are absent.
 */
@SerializedName("parent_series_id")
@Expose
private int parentSeriesId;
@SerializedName("parent_series_global_id")
@Expose
private int parentSeriesGlobalId;
@SerializedName("series_id")
@Expose
private int seriesId;
/**
 * Kept as raw text from the JSON; nothing here parses it as a date.
 */
@SerializedName("last_updated")
@Expose
private String lastUpdated;
/**
 * Stays null when the JSON has no "groups" key, so callers should check it before iterating.
 */
@SerializedName("groups")
@Expose
private List<Group> groups = null;

public List<Group> getGroups() {
return groups;
}

public String getLastUpdated() {
return lastUpdated;
}

public int getParentSeriesGlobalId() {
return parentSeriesGlobalId;
}

public int getParentSeriesId() {
return parentSeriesId;
}

public int getSeriesId() {
return seriesId;
}

public void setGroups(List<Group> groups) {
this.groups = groups;
}

public void setLastUpdated(String lastUpdated) {
this.lastUpdated = lastUpdated;
}

public void setParentSeriesGlobalId(int parentSeriesGlobalId) {
this.parentSeriesGlobalId = parentSeriesGlobalId;
}

public void setParentSeriesId(int parentSeriesId) {
this.parentSeriesId = parentSeriesId;
}

public void setSeriesId(int seriesId) {
this.seriesId = seriesId;
}
}
