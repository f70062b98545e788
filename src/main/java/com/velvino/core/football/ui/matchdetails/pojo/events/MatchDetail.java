/*
 * Summary of one match as Gson binds it from "match_detail". It covers attendance, awards, clock,
 * date and start time, flags for aggregate, completion and shootout, identifiers, stage,
 * officials, result, series, status, toss, coverage type and venue. Every accessor passes its
 * field straight through, so absent objects and lists come back as null, ints as 0 and booleans as
 * false. Date, offset and start time are kept as raw strings.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail {

    /**
     * Attendance is kept as text, so any number inside it must be parsed by the caller.
     */
    @Expose
    @SerializedName("attendance")
    private String attendance;
    /**
     * Null, not empty, when "awards" is absent; a JSON [] gives an empty list.
     */
    @Expose
    @SerializedName("awards")
    private List<Award> awards = null;
    @Expose
    @SerializedName("clock")
    private Clock clock;
    /**
     * date, gmtoffset and startTime are stored exactly as sent; no time zone is applied and
     * nothing is parsed here.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("gmtoffset")
    private String gmtoffset;
    /**
     * The three flags read false when their keys are missing or null, the same value as an
     * explicit false.
     */
    @Expose
    @SerializedName("is_aggregate")
    private boolean isAggregate;
    @Expose
    @SerializedName("is_completed")
    private boolean isCompleted;
    @Expose
    @SerializedName("is_shootout")
    private boolean isShootout;
    /**
     * Untyped, so Gson picks a String, Double, map, list, Boolean or null according to the JSON
     * value.
     */
    @Expose
    @SerializedName("match_group")
    private Object matchGroup;
    /**
     * 0 when "match_id" is missing or null.
     */
    @Expose
    @SerializedName("match_id")
    private int matchId;
    @Expose
    @SerializedName("match_number")
    private String matchNumber;
    @Expose
    @SerializedName("match_stage")
    private String matchStage;
    @Expose
    @SerializedName("officials")
    private List<Official> officials = null;
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("series")
    private Series series;
    @Expose
    @SerializedName("start_time")
    private String startTime;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Stored alongside the status text, and nothing here checks that the two agree.
     */
    @Expose
    @SerializedName("status_id")
    private int statusId;
    @Expose
    @SerializedName("toss")
    private Toss toss;
    @Expose
    @SerializedName("type_of_coverage")
    private String typeOfCoverage;
    @Expose
    @SerializedName("venue")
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
