/*
 * Gson model of a live-update payload, whose matches array is mapped to Sublist items and left
 * null when the key is absent.
 */
package com.velvino.core.football.ui.home.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveMatchModel {

    @SerializedName("matches")
    @Expose
    private List<Sublist> matches = null;

    public List<Sublist> getMatches() {
        return matches;
    }

    public void setMatches(List<Sublist> matches) {
        this.matches = matches;
    }
}
