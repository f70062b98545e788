/*
 * Holds goalkeeper statistics that Gson decodes from eight JSON keys, including a nested
 * penalty_kicks object decoded into PenaltyKicks_. The accessors only read or replace fields.
 * Nothing derives saves, goals allowed or the shutout flag from the other counts. Absent keys
 * leave 0, false or null.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Goaltenders {

    @SerializedName("catches")
    @Expose
    private int catches;
    @SerializedName("goals_allowed")
    @Expose
    private int goalsAllowed;
    /**
     * is_shutout is stored as received, not computed from goals_allowed. A record with
     * goals_allowed 2 and is_shutout true is kept exactly as given.
     */
    @SerializedName("is_shutout")
    @Expose
    private boolean isShutout;
    /**
     * Shares the PenaltyKicks_ type with Events_. If the key is absent the field stays null, and
     * getPenaltyKicks returns null.
     */
    @SerializedName("penalty_kicks")
    @Expose
    private PenaltyKicks_ penaltyKicks;
    @SerializedName("punches")
    @Expose
    private int punches;
    /**
     * saves, shots_faced and shots_on_goal_faced are independent ints. For example, 5 saves from 4
     * shots on goal is stored without any check.
     */
    @SerializedName("saves")
    @Expose
    private int saves;
    @SerializedName("shots_faced")
    @Expose
    private int shotsFaced;
    @SerializedName("shots_on_goal_faced")
    @Expose
    private int shotsOnGoalFaced;

    /**
     * 
     * @return
     *     The catches
     */
    public int getCatches() {
        return catches;
    }

    /**
     * 
     * @param catches
     *     The catches
     */
    public void setCatches(int catches) {
        this.catches = catches;
    }

    /**
     * 
     * @return
     *     The goalsAllowed
     */
    public int getGoalsAllowed() {
        return goalsAllowed;
    }

    /**
     * 
     * @param goalsAllowed
     *     The goals_allowed
     */
    public void setGoalsAllowed(int goalsAllowed) {
        this.goalsAllowed = goalsAllowed;
    }

    /**
     * 
     * @return
     *     The isShutout
     */
    public boolean isIsShutout() {
        // Returns false both for an absent key and for an explicit false.
        return isShutout;
    }

    /**
     * 
     * @param isShutout
     *     The is_shutout
     */
    public void setIsShutout(boolean isShutout) {
        this.isShutout = isShutout;
    }

    /**
     * 
     * @return
     *     The penaltyKicks
     */
    public PenaltyKicks_ getPenaltyKicks() {
        // Returns the held reference, so callers must handle null before reading the nested
        // values.
        return penaltyKicks;
    }

    /**
     * 
     * @param penaltyKicks
     *     The penalty_kicks
     */
    public void setPenaltyKicks(PenaltyKicks_ penaltyKicks) {
        this.penaltyKicks = penaltyKicks;
    }

    /**
     * 
     * @return
     *     The punches
     */
    public int getPunches() {
        return punches;
    }

    /**
     * 
     * @param punches
     *     The punches
     */
    public void setPunches(int punches) {
        this.punches = punches;
    }

    /**
     * 
     * @return
     *     The saves
     */
    public int getSaves() {
        return saves;
    }

    /**
     * 
     * @param saves
     *     The saves
     */
    public void setSaves(int saves) {
        // Stores any int unchanged, negative values included.
        this.saves = saves;
    }

    /**
     * 
     * @return
     *     The shotsFaced
     */
    public int getShotsFaced() {
        return shotsFaced;
    }

    /**
     * 
     * @param shotsFaced
     *     The shots_faced
     */
    public void setShotsFaced(int shotsFaced) {
        this.shotsFaced = shotsFaced;
    }

    /**
     * 
     * @return
     *     The shotsOnGoalFaced
     */
    public int getShotsOnGoalFaced() {
        return shotsOnGoalFaced;
    }

    /**
     * 
     * @param shotsOnGoalFaced
     *     The shots_on_goal_faced
     */
    public void setShotsOnGoalFaced(int shotsOnGoalFaced) {
        this.shotsOnGoalFaced = shotsOnGoalFaced;
    }

}
