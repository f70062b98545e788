/*
 * Holds the toss outcome read from JSON: the winner's id, the chosen selection as text and as an
 * int id, and a direction, with plain accessors.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Toss {
    @SerializedName("direction")
    @Expose
    private String direction;
    @SerializedName("selection")
    @Expose
    private String selection;
    /**
     * selection_id and winner_id default to 0 when absent, so a toss object that carries only text
     * fields reads as winner 0.
     */
    @SerializedName("selection_id")
    @Expose
    private int selectionId;
    @SerializedName("winner_id")
    @Expose
    private int winnerId;

    public String getDirection() {
        return direction;
    }

    public String getSelection() {
        return selection;
    }

    public int getSelectionId() {
        return selectionId;
    }

    public int getWinnerId() {
        return winnerId;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setSelectionId(int selectionId) {
        this.selectionId = selectionId;
    }

    public void setWinnerId(int winnerId) {
        this.winnerId = winnerId;
    }

}
