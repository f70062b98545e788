/*
 * Three int counters read from MatchDetail's "clock" object; they have the same shape as Time,
 * which each Event carries instead.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clock {

    /**
     * Each of the three fields stays 0 when its key is absent or null, so a 0 cannot be told apart
     * from missing data.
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
