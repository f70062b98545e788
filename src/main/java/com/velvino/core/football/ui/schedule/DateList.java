/*
 * Gson model for a response whose "dates" field is a list of date strings; the list stays null
 * until it is filled.
 */
package com.velvino.core.football.ui.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DateList {

    @SerializedName("dates")
    @Expose public List<String> dates = null;

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }
}
