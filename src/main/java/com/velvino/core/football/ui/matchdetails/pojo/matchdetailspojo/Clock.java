/*
 * Holds a match clock reading as three integer parts that Gson decodes from additional_minutes,
 * minutes and seconds. Nothing combines or range-checks them, and a missing key reads as 0.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clock {

    /**
     * Kept apart from minutes rather than added to it. A reading of minutes 45 and
     * additional_minutes 3 stays as 45 and 3, so any display must join them itself.
     */
    @SerializedName("additional_minutes")
    @Expose
    private int additionalMinutes;
    @SerializedName("minutes")
    @Expose
    private int minutes;
    @SerializedName("seconds")
    @Expose
    private int seconds;

    /**
     * 
     * @return
     *     The additionalMinutes
     */
    public int getAdditionalMinutes() {
        return additionalMinutes;
    }

    /**
     * 
     * @param additionalMinutes
     *     The additional_minutes
     */
    public void setAdditionalMinutes(int additionalMinutes) {
        this.additionalMinutes = additionalMinutes;
    }

    /**
     * 
     * @return
     *     The minutes
     */
    public int getMinutes() {
        return minutes;
    }

    /**
     * 
     * @param minutes
     *     The minutes
     */
    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    /**
     * 
     * @return
     *     The seconds
     */
    public int getSeconds() {
        return seconds;
    }

    /**
     * 
     * @param seconds
     *     The seconds
     */
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

}
