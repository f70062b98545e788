/*
 * Holds penalty-kick goals and total as two ints read from JSON. Absent keys read as 0, so a zero
 * total can also mean no data was sent.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PenaltyKicks {

    @SerializedName("goals")
    @Expose
    private int goals;
    @SerializedName("total")
    @Expose
    private int total;

    public int getGoals() {
        return goals;
    }

    public int getTotal() {
        return total;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
