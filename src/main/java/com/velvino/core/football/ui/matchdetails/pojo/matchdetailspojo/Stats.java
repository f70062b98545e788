/*
 * Groups a team's match statistics read from JSON: nested Events_ and Touches objects plus minutes
 * played and possession percentage.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stats {

    /**
     * events and touches stay null when their keys are absent, so check them before reading nested
     * values.
     */
    @SerializedName("events")
    @Expose
    private Events_ events;
    @SerializedName("minutes_played")
    @Expose
    private int minutesPlayed;
    /**
     * possession_percentage is an int with no range check. A fractional JSON value such as 55.5
     * makes Gson throw rather than round.
     */
    @SerializedName("possession_percentage")
    @Expose
    private int possessionPercentage;
    @SerializedName("touches")
    @Expose
    private Touches touches;

    public Events_ getEvents() {
        return events;
    }

    public int getMinutesPlayed() {
        return minutesPlayed;
    }

    public int getPossessionPercentage() {
        return possessionPercentage;
    }

    public Touches getTouches() {
        return touches;
    }

    public void setEvents(Events_ events) {
        this.events = events;
    }

    public void setMinutesPlayed(int minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public void setPossessionPercentage(int possessionPercentage) {
        this.possessionPercentage = possessionPercentage;
    }

    public void setTouches(Touches touches) {
        this.touches = touches;
    }

}
