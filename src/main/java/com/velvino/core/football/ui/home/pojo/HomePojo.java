/*
 * Gson model of the home feed: a list of Result sections, a total count and a build-date string,
 * with plain accessors.
 */
package com.velvino.core.football.ui.home.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePojo {

    @SerializedName("results")
    @Expose
    private List<Result> results = null;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("lastBuildDate")
    @Expose
    private String lastBuildDate;

    public String getLastBuildDate() {
        return lastBuildDate;
    }

    public List<Result> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public void setLastBuildDate(String lastBuildDate) {
        this.lastBuildDate = lastBuildDate;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
