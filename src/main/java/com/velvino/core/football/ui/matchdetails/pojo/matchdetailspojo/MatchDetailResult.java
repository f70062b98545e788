/*
 * Top-level wrapper for a match-details response. Gson fills the match_detail object and the teams
 * list, while setAdditionalProperty puts extra key-value pairs into a map created at construction,
 * so put needs no null check.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchDetailResult {
    /**
     * getAdditionalProperties returns this same map, so later changes through it show in every
     * read.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    @SerializedName("match_detail")
    @Expose
    private MatchDetail match_detail;

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @SerializedName("teams")
    @Expose
    private List<Team> teams = null;

    public MatchDetail getMatchDetail() {
        return match_detail;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setAdditionalProperty(String key, Object value) {
        this.additionalProperties.put(key, value);
    }

    public void setMatchDetail(MatchDetail matchDetail) {
        this.match_detail = matchDetail;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }
}
