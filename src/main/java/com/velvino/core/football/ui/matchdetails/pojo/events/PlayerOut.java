/*
 * The player leaving in a Substitution, identified by an id and a name.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerOut {

    /**
     * The fields are public as well as exposed through the underscore-named accessors, and both
     * routes read the same value.
     */
    @Expose
    @SerializedName("player_id")
    public int playerId;
    @Expose
    @SerializedName("player_name")
    public String playerName;

    public int getPlayer_id() {
        return playerId;
    }

    public String getPlayer_name() {
        return playerName;
    }

    public void setPlayer_id(int player_id) {
        this.playerId = player_id;
    }

    public void setPlayer_name(String player_name) {
        this.playerName = player_name;
    }

}
