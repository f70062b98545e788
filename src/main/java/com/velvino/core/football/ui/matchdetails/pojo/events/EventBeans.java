/*
 * Root of the match events response: the "events" list and the "match_detail" object, each left
 * null when its key is missing. Nothing here links the two beyond holding them side by side.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventBeans {

    @Expose
    @SerializedName("events")
    private List<Event> events = null;
    @Expose
    @SerializedName("match_detail")
    private MatchDetail matchDetail;

    public List<Event> getEvents() {
        return events;
    }

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setMatchDetail(MatchDetail matchDetail) {
        this.matchDetail = matchDetail;
    }

}
