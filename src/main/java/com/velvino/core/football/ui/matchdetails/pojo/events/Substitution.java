/*
 * Pairs the incoming and outgoing players of an Event's substitution; either side is null when its
 * JSON key is missing.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Substitution {

    /**
     * The fields keep the snake_case JSON names, and the accessors mix getPlayerIn with
     * getPlayer_out, so renames must cover both styles.
     */
    @Expose
    @SerializedName("player_in")
    private PlayerIn player_in;
    @Expose
    @SerializedName("player_out")
    private PlayerOut player_out;

    public PlayerIn getPlayerIn() {
        return player_in;
    }

    public PlayerOut getPlayer_out() {
        return player_out;
    }

    public void setPlayerIn(PlayerIn player_in) {
        this.player_in = player_in;
    }

    public void setPlayer_out(PlayerOut player_out) {
        this.player_out = player_out;
    }

}
