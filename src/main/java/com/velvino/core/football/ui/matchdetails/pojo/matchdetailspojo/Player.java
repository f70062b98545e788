/*
 * Carries one player's line-up entry from JSON: identity, jersey, position, formation, minutes
 * played and four role flags, each with a plain getter and setter. Nothing is computed. The flags
 * are independent booleans, so nothing here stops a player from being both started and on the
 * bench.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Player {

    @SerializedName("formation")
    @Expose
    private String formation;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Each flag defaults to false when its key is missing or null, which reads the same as an
     * explicit false.
     */
    @SerializedName("is_goalkeeper")
    @Expose
    private boolean isGoalkeeper;
    @SerializedName("is_onbench")
    @Expose
    private boolean isOnbench;
    @SerializedName("is_started")
    @Expose
    private boolean isStarted;
    @SerializedName("is_substitute")
    @Expose
    private boolean isSubstitute;
    /**
     * jersey_no is a String, so a value like "07" keeps its leading zero and would sort as text,
     * not as a number.
     */
    @SerializedName("jersey_no")
    @Expose
    private String jerseyNo;
    @SerializedName("minutes_played")
    @Expose
    private int minutesPlayed;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * position, position_id and position_short are stored separately and never cross-checked. A
     * caller that shows one and filters on another relies on the feed keeping them consistent.
     */
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("position_id")
    @Expose
    private int positionId;
    @SerializedName("position_short")
    @Expose
    private String positionShort;
    /**
     * shortName has no fallback here, unlike Team.getShortName, so it can be null when the key is
     * absent.
     */
    @SerializedName("short_name")
    @Expose
    private String shortName;

    public String getFormation() {
        return formation;
    }

    @SerializedName("events")
    public int getId() {
        return id;
    }

    public String getJerseyNo() {
        return jerseyNo;
    }

    public int getMinutesPlayed() {
        return minutesPlayed;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getPositionShort() {
        return positionShort;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * These accessor names repeat "is" because the fields begin with it; the JSON mapping depends
     * only on the field annotations.
     */
    public boolean isIsGoalkeeper() {
        return isGoalkeeper;
    }

    public boolean isIsOnbench() {
        return isOnbench;
    }

    public boolean isIsStarted() {
        return isStarted;
    }

    public boolean isIsSubstitute() {
        return isSubstitute;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsGoalkeeper(boolean isGoalkeeper) {
        this.isGoalkeeper = isGoalkeeper;
    }

    public void setIsOnbench(boolean isOnbench) {
        this.isOnbench = isOnbench;
    }

    public void setIsStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public void setIsSubstitute(boolean isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    public void setJerseyNo(String jerseyNo) {
        this.jerseyNo = jerseyNo;
    }

    public void setMinutesPlayed(int minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setPositionShort(String positionShort) {
        this.positionShort = positionShort;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }


}
