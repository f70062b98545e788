/*
 * Holds three penalty counts (goals allowed, saves and shots faced) as ints Gson reads from JSON,
 * with plain accessors.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PenaltyKicks_ {

    /**
     * The three counts are not tied together. For example, saves 3, goals_allowed 1 and
     * shots_faced 5 are stored as sent, with no check on the sum.
     */
    @SerializedName("goals_allowed")
    @Expose
    private int goalsAllowed;
    @SerializedName("saves")
    @Expose
    private int saves;
    @SerializedName("shots_faced")
    @Expose
    private int shotsFaced;

    public int getGoalsAllowed() {
        return goalsAllowed;
    }

    public int getSaves() {
        return saves;
    }

    public int getShotsFaced() {
        return shotsFaced;
    }

    public void setGoalsAllowed(int goalsAllowed) {
        this.goalsAllowed = goalsAllowed;
    }

    public void setSaves(int saves) {
        this.saves = saves;
    }

    public void setShotsFaced(int shotsFaced) {
        this.shotsFaced = shotsFaced;
    }

}
