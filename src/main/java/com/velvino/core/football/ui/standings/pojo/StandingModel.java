/*
 * Top-level Gson target whose "standings" key holds the Standings object; it stays null when that
 * key is missing.
 */
package com.velvino.core.football.ui.standings.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingModel {
    @SerializedName("standings")
    @Expose
    private Standings standings;

    public Standings getStandings() {
        return standings;
    }

    public void setStandings(Standings standings) {
        this.standings = standings;
    }

}
