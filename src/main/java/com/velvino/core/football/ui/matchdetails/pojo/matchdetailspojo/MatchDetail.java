/*
 * Holds one match's header data as Gson fills it from JSON. Each field is bound to its JSON key by
 * SerializedName, and every getter and setter passes the value through unchanged. Nested objects
 * such as Clock, Result, Series, Toss and Venue, and the Award and Official lists, are separate
 * types filled in the same pass. Fields stay null, 0 or false when their key is absent, and
 * nothing is validated or derived here, so callers must check the nullable parts before use.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail {

    /**
     * Expose only takes effect if the Gson instance is built to exclude fields without it. With
     * default Gson, the SerializedName keys alone decide the mapping.
     */
    @SerializedName("attendance")
    @Expose
    private String attendance;
    /**
     * The null initializer equals the Java default, so an absent "awards" key leaves the list
     * null, not empty, and callers iterating it must check for null first.
     */
    @SerializedName("awards")
    @Expose
    private List<Award> awards = null;
    @SerializedName("clock")
    @Expose
    private Clock clock;
    /**
     * date, gmtoffset and start_time are kept as raw strings; this class does no parsing or
     * time-zone arithmetic.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("gmtoffset")
    @Expose
    private String gmtoffset;
    /**
     * A missing or JSON-null key leaves these primitives false, so false cannot tell "not a
     * shootout" from "not sent".
     */
    @SerializedName("is_aggregate")
    @Expose
    private boolean isAggregate;
    @SerializedName("is_completed")
    @Expose
    private boolean isCompleted;
    @SerializedName("is_shootout")
    @Expose
    private boolean isShootout;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a string stays a String, a
     * number becomes a Double and an object becomes a map. Check the type before casting.
     */
    @SerializedName("match_group")
    @Expose
    private Object matchGroup;
    /**
     * An absent match_id leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("match_id")
    @Expose
    private int matchId;
    @SerializedName("match_number")
    @Expose
    private String matchNumber;
    @SerializedName("match_stage")
    @Expose
    private String matchStage;
    @SerializedName("officials")
    @Expose
    private List<Official> officials = null;
    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("series")
    @Expose
    private Series series;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * As with matchId, an absent status_id reads as 0.
     */
    @SerializedName("status_id")
    @Expose
    private int statusId;
    @SerializedName("toss")
    @Expose
    private Toss toss;
    @SerializedName("type_of_coverage")
    @Expose
    private String typeOfCoverage;
    @SerializedName("venue")
    @Expose
    private Venue venue;

    public String getAttendance() {
        return attendance;
    }

    public List<Award> getAwards() {
        return awards;
    }

    public Clock getClock() {
        return clock;
    }

    public String getDate() {
        return date;
    }

    public String getGmtoffset() {
        return gmtoffset;
    }

    public Object getMatchGroup() {
        return matchGroup;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public String getMatchStage() {
        return matchStage;
    }

    public List<Official> getOfficials() {
        return officials;
    }

    public Result getResult() {
        return result;
    }

    public Series getSeries() {
        return series;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public Toss getToss() {
        return toss;
    }

    public String getTypeOfCoverage() {
        return typeOfCoverage;
    }

    public Venue getVenue() {
        return venue;
    }

    /**
     * These getters repeat the "is" prefix because the fields start with it. The JSON mapping
     * depends only on the field annotations, not on these method names.
     */
    public boolean isIsAggregate() {
        return isAggregate;
    }

    public boolean isIsCompleted() {
        return isCompleted;
    }

    public boolean isIsShootout() {
        return isShootout;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setAwards(List<Award> awards) {
        this.awards = awards;
    }

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGmtoffset(String gmtoffset) {
        this.gmtoffset = gmtoffset;
    }

    public void setIsAggregate(boolean isAggregate) {
        this.isAggregate = isAggregate;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsShootout(boolean isShootout) {
        this.isShootout = isShootout;
    }

    public void setMatchGroup(Object matchGroup) {
        this.matchGroup = matchGroup;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public void setMatchStage(String matchStage) {
        this.matchStage = matchStage;
    }

    public void setOfficials(List<Official> officials) {
        this.officials = officials;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setSeries(Series series) {
        this.series = series;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setToss(Toss toss) {
        this.toss = toss;
    }

    public void setTypeOfCoverage(String typeOfCoverage) {
        this.typeOfCoverage = typeOfCoverage;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

}
