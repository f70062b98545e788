package com.velvino.core.football.ui.matchdetails.pojo.events;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.utils.ApplicationUtils;

/**
 * Player credited with an event.
 */
public class OffensivePlayer {

    @Expose
    @SerializedName("display_name")
    private String displayName;
    /**
     * jersey_no is kept as a string, not a number.
     */
    @Expose
    @SerializedName("jersey_no")
    private String jerseyNo;
    @Expose
    @SerializedName("player_coordinates")
    private PlayerCoordinates playerCoordinates;
    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    @SerializedName("player_name")
    private String playerName;

    /**
     * Prefers display_name. Html.fromHtml first turns markup and entities into plain text (e.g. "A
     * &amp; B" becomes "A & B"), then ApplicationUtils.decodeString is applied. When display_name
     * is null or empty, this falls back to player_name, which may itself be null.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return ApplicationUtils.decodeString(Html.fromHtml(displayName).toString());
        }

        return playerName;
    }

    public String getJerseyNo() {
        return jerseyNo;
    }

    public PlayerCoordinates getPlayerCoordinates() {
        return playerCoordinates;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setJerseyNo(String jerseyNo) {
        this.jerseyNo = jerseyNo;
    }

    public void setPlayerCoordinates(PlayerCoordinates playerCoordinates) {
        this.playerCoordinates = playerCoordinates;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

}
