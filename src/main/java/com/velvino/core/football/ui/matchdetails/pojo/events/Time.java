/*
 * A per-event time stamp held as three ints, the same shape as Clock on MatchDetail.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Time {

    /**
     * Missing or null keys leave 0, so an event whose "time" object is empty reads as minute 0,
     * second 0, while a missing "time" object leaves Event.getTime null.
     */
    @Expose
    @SerializedName("additional_minutes")
    private int additionalMinutes;
    @Expose
    @SerializedName("minutes")
    private int minutes;
    @Expose
    @SerializedName("seconds")
    private int seconds;

    public int getAdditionalMinutes() {
        return additionalMinutes;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setAdditionalMinutes(int additionalMinutes) {
        this.additionalMinutes = additionalMinutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

}
