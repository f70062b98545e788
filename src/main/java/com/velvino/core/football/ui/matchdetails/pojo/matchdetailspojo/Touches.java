/*
 * Holds one side's touch, pass, tackle, duel and take-on figures for a match as a Gson-mapped data
 * object. Gson fills each field from the JSON key named in its annotation, and callers then read
 * the values through the getters. Each setter stores its argument as given, and no method derives
 * one field from another. Counts and percentages that belong together, such as good, bad and total
 * passes, therefore agree only if the source data or the caller keeps them in step. Duel figures
 * sit in their own nested objects, reached through the aerial and ground duel accessors.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the no-argument constructor Java supplies exists, so Gson creates an instance and then sets
 * fields. Any key missing from the JSON leaves its int field at 0 and its object field at null.
 */
public class Touches {

    @SerializedName("take_on_unsuccessful")
    @Expose
    private int takeOnUnsuccessful;
    /**
     * Null when the JSON has no aerial_duel object or the value is JSON null, so callers of
     * getAerialDuel must check before reading from it.
     */
    @SerializedName("aerial_duel")
    @Expose
    private AerialDuel aerialDuel;
    /**
     * Stored as given and not tied to goodPasses plus badPasses. For example, 30 good and 5 bad
     * passes report 35 only if the source sends 35.
     */
    @SerializedName("total_passes")
    @Expose
    private int totalPasses;
    /**
     * Like aerialDuel, this stays null unless the JSON carries a ground_duel object.
     */
    @SerializedName("ground_duel")
    @Expose
    private GroundDuel groundDuel;
    @SerializedName("interceptions")
    @Expose
    private int interceptions;
    @SerializedName("tackles")
    @Expose
    private int tackles;
    /**
     * The tackle counts in these fields are independent ints. successfulTackles plus
     * unsuccessfulTackles need not equal tackles unless the data makes it so.
     */
    @SerializedName("successful_tackles")
    @Expose
    private int successfulTackles;
    @SerializedName("last_man_tackle_successful")
    @Expose
    private int lastManTackleSuccessful;
    @SerializedName("last_man_tackle_unsuccessful")
    @Expose
    private int lastManTackleUnsuccessful;
    @SerializedName("unsuccessful_tackles")
    @Expose
    private int unsuccessfulTackles;
    @SerializedName("blocks")
    @Expose
    private int blocks;
    @SerializedName("clearance")
    @Expose
    private int clearance;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("good_passes")
    @Expose
    private int goodPasses;
    @SerializedName("bad_passes")
    @Expose
    private int badPasses;
    /**
     * The percentage fields are whole-number ints. A JSON value with a fractional part, such as
     * 62.5, cannot be read into them, and deserialization fails rather than rounding.
     */
    @SerializedName("pass_compared_percentage")
    @Expose
    private int passComparedPercentage;
    @SerializedName("successful_tackle_percentage")
    @Expose
    private int successfulTacklePercentage;
    @SerializedName("touch_compared_percentage")
    @Expose
    private int touchComparedPercentage;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a Double for a number, a
     * String, a Boolean, a List, or a map for an object. Callers must test the type before use.
     */
    @SerializedName("pass_length")
    @Expose
    private Object passLength;
    @SerializedName("pass_accuracy_percentage")
    @Expose
    private int passAccuracyPercentage;
    @SerializedName("saves")
    @Expose
    private int saves;
    /**
     * Nothing computes this from takeOnSuccessful and takeOnTotal. A caller that changes those
     * counts must set this value too.
     */
    @SerializedName("successful_take_on_percentage")
    @Expose
    private int successfulTakeOnPercentage;
    @SerializedName("take_on_total")
    @Expose
    private int takeOnTotal;
    @SerializedName("take_on_successful")
    @Expose
    private int takeOnSuccessful;

    /**
     * @return The takeOnUnsuccessful
     */
    public int getTakeOnUnsuccessful() {
        return takeOnUnsuccessful;
    }

    /**
     * @param takeOnUnsuccessful The take_on_unsuccessful
     */
    public void setTakeOnUnsuccessful(int takeOnUnsuccessful) {
        this.takeOnUnsuccessful = takeOnUnsuccessful;
    }

    /**
     * @return The aerialDuel
     */
    public AerialDuel getAerialDuel() {
        return aerialDuel;
    }

    /**
     * @param aerialDuel The aerial_duel
     */
    public void setAerialDuel(AerialDuel aerialDuel) {
        this.aerialDuel = aerialDuel;
    }

    /**
     * @return The totalPasses
     */
    public int getTotalPasses() {
        return totalPasses;
    }

    /**
     * @param totalPasses The total_passes
     */
    public void setTotalPasses(int totalPasses) {
        this.totalPasses = totalPasses;
    }

    /**
     * @return The groundDuel
     */
    public GroundDuel getGroundDuel() {
        return groundDuel;
    }

    /**
     * @param groundDuel The ground_duel
     */
    public void setGroundDuel(GroundDuel groundDuel) {
        this.groundDuel = groundDuel;
    }

    /**
     * @return The interceptions
     */
    public int getInterceptions() {
        return interceptions;
    }

    /**
     * @param interceptions The interceptions
     */
    public void setInterceptions(int interceptions) {
        this.interceptions = interceptions;
    }

    /**
     * @return The tackles
     */
    public int getTackles() {
        return tackles;
    }

    /**
     * @param tackles The tackles
     */
    public void setTackles(int tackles) {
        this.tackles = tackles;
    }

    /**
     * @return The successfulTackles
     */
    public int getSuccessfulTackles() {
        return successfulTackles;
    }

    /**
     * @param successfulTackles The successful_tackles
     */
    public void setSuccessfulTackles(int successfulTackles) {
        this.successfulTackles = successfulTackles;
    }

    /**
     * @return The lastManTackleSuccessful
     */
    public int getLastManTackleSuccessful() {
        return lastManTackleSuccessful;
    }

    /**
     * @param lastManTackleSuccessful The last_man_tackle_successful
     */
    public void setLastManTackleSuccessful(int lastManTackleSuccessful) {
        this.lastManTackleSuccessful = lastManTackleSuccessful;
    }

    /**
     * @return The lastManTackleUnsuccessful
     */
    public int getLastManTackleUnsuccessful() {
        return lastManTackleUnsuccessful;
    }

    /**
     * @param lastManTackleUnsuccessful The last_man_tackle_unsuccessful
     */
    public void setLastManTackleUnsuccessful(int lastManTackleUnsuccessful) {
        this.lastManTackleUnsuccessful = lastManTackleUnsuccessful;
    }

    /**
     * @return The unsuccessfulTackles
     */
    public int getUnsuccessfulTackles() {
        return unsuccessfulTackles;
    }

    /**
     * @param unsuccessfulTackles The unsuccessful_tackles
     */
    public void setUnsuccessfulTackles(int unsuccessfulTackles) {
        this.unsuccessfulTackles = unsuccessfulTackles;
    }

    /**
     * @return The blocks
     */
    public int getBlocks() {
        return blocks;
    }

    /**
     * @param blocks The blocks
     */
    public void setBlocks(int blocks) {
        this.blocks = blocks;
    }

    /**
     * @return The clearance
     */
    public int getClearance() {
        return clearance;
    }

    /**
     * @param clearance The clearance
     */
    public void setClearance(int clearance) {
        this.clearance = clearance;
    }

    /**
     * @return The total
     */
    public int getTotal() {
        return total;
    }

    /**
     * @param total The total
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * @return The goodPasses
     */
    public int getGoodPasses() {
        return goodPasses;
    }

    /**
     * @param goodPasses The good_passes
     */
    public void setGoodPasses(int goodPasses) {
        this.goodPasses = goodPasses;
    }

    /**
     * @return The badPasses
     */
    public int getBadPasses() {
        return badPasses;
    }

    /**
     * @param badPasses The bad_passes
     */
    public void setBadPasses(int badPasses) {
        this.badPasses = badPasses;
    }

    /**
     * @return The passComparedPercentage
     */
    public int getPassComparedPercentage() {
        return passComparedPercentage;
    }

    /**
     * @param passComparedPercentage The pass_compared_percentage
     */
    public void setPassComparedPercentage(int passComparedPercentage) {
        this.passComparedPercentage = passComparedPercentage;
    }

    /**
     * @return The successfulTacklePercentage
     */
    public int getSuccessfulTacklePercentage() {
        return successfulTacklePercentage;
    }

    /**
     * @param successfulTacklePercentage The successful_tackle_percentage
     */
    public void setSuccessfulTacklePercentage(int successfulTacklePercentage) {
        this.successfulTacklePercentage = successfulTacklePercentage;
    }

    /**
     * @return The touchComparedPercentage
     */
    public int getTouchComparedPercentage() {
        return touchComparedPercentage;
    }

    /**
     * @param touchComparedPercentage The touch_compared_percentage
     */
    public void setTouchComparedPercentage(int touchComparedPercentage) {
        this.touchComparedPercentage = touchComparedPercentage;
    }

    /**
     * @return The passLength
     */
    public Object getPassLength() {
        // Returns the same reference Gson stored, so changes made through a returned map or list
        // also change this instance.
        return passLength;
    }

    /**
     * @param passLength The pass_length
     */
    public void setPassLength(Object passLength) {
        // Accepts any object, including null, with no type check. Later readers get exactly what
        // was passed.
        this.passLength = passLength;
    }

    /**
     * @return The passAccuracyPercentage
     */
    public int getPassAccuracyPercentage() {
        return passAccuracyPercentage;
    }

    /**
     * @param passAccuracyPercentage The pass_accuracy_percentage
     */
    public void setPassAccuracyPercentage(int passAccuracyPercentage) {
        this.passAccuracyPercentage = passAccuracyPercentage;
    }

    /**
     * @return The saves
     */
    public int getSaves() {
        return saves;
    }

    /**
     * @param saves The saves
     */
    public void setSaves(int saves) {
        this.saves = saves;
    }

    /**
     * @return The successfulTakeOnPercentage
     */
    public int getSuccessfulTakeOnPercentage() {
        return successfulTakeOnPercentage;
    }

    /**
     * @param successfulTakeOnPercentage The successful_take_on_percentage
     */
    public void setSuccessfulTakeOnPercentage(int successfulTakeOnPercentage) {
        this.successfulTakeOnPercentage = successfulTakeOnPercentage;
    }

    /**
     * @return The takeOnTotal
     */
    public int getTakeOnTotal() {
        return takeOnTotal;
    }

    /**
     * @param takeOnTotal The take_on_total
     */
    public void setTakeOnTotal(int takeOnTotal) {
        this.takeOnTotal = takeOnTotal;
    }

    /**
     * @return The takeOnSuccessful
     */
    public int getTakeOnSuccessful() {
        return takeOnSuccessful;
    }

    /**
     * @param takeOnSuccessful The take_on_successful
     */
    public void setTakeOnSuccessful(int takeOnSuccessful) {
        // Like every setter here, this leaves the related percentage and total fields unchanged.
        this.takeOnSuccessful = takeOnSuccessful;
    }

}
