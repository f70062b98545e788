/*
 * Gson target for the match listing response: the JSON "matches" array becomes the list of Sublist
 * rows.
 */
package com.velvino.core.football.ui.schedule.listing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.football.ui.home.pojo.Sublist;

import java.util.List;

public class MatchListModel {
    @Expose
    @SerializedName("matches")
    public List<Sublist> matches;

    public List<Sublist> getMatches() {
        return matches;
    }

    public void setMatches(List<Sublist> matches) {
        this.matches = matches;
    }
}
