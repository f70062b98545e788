package com.velvino.core.football.ui.standings.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One group of a standings table: its name and its teams.
 */
public class Group {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("teams")
    @Expose
    private Teams teams;

    public String getName() {
        return name;
    }

    public Teams getTeams() {
        return teams;
    }
}
