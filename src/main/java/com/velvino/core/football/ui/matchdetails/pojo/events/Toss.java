/*
 * Holds a toss record that Gson decodes from JSON. Gson fills each field by reflection from the
 * key in its @SerializedName, and the getters and setters only read or replace those fields. If a
 * key is missing from the input, the two strings stay null and the two ids stay 0.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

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
     * selection_id and winner_id are plain ints. A toss with no winner in the data therefore reads
     * back as 0 rather than null, so callers cannot tell an absent id from a real id of 0.
     */
    @SerializedName("selection_id")
    @Expose
    private int selectionId;
    @SerializedName("winner_id")
    @Expose
    private int winnerId;

    /**
     * 
     * @return
     *     The direction
     */
    public String getDirection() {
        return direction;
    }

    /**
     * 
     * @param direction
     *     The direction
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * 
     * @return
     *     The selection
     */
    public String getSelection() {
        return selection;
    }

    /**
     * 
     * @param selection
     *     The selection
     */
    public void setSelection(String selection) {
        this.selection = selection;
    }

    /**
     * 
     * @return
     *     The selectionId
     */
    public int getSelectionId() {
        return selectionId;
    }

    /**
     * 
     * @param selectionId
     *     The selection_id
     */
    public void setSelectionId(int selectionId) {
        this.selectionId = selectionId;
    }

    /**
     * 
     * @return
     *     The winnerId
     */
    public int getWinnerId() {
        return winnerId;
    }

    /**
     * 
     * @param winnerId
     *     The winner_id
     */
    public void setWinnerId(int winnerId) {
        this.winnerId = winnerId;
    }

}
