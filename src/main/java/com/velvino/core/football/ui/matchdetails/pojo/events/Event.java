/*
 * One entry of EventBeans' "events" array as Gson binds it. It holds the event text and ids, the
 * team, the running score, a Time stamp, ball coordinates, the offensive player and an optional
 * Substitution. Nested objects and the score list are null when their keys are missing, and the
 * int ids fall back to 0.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Event {

    @Expose
    @SerializedName("ball_coordinates")
    private BallCoordinates ballCoordinates;
    @Expose
    @SerializedName("event")
    private String event;
    @Expose
    @SerializedName("event_id")
    private int eventId;
    @Expose
    @SerializedName("event_no")
    private int eventNo;
    @Expose
    @SerializedName("event_text")
    private String eventText;
    @Expose
    @SerializedName("offensive_player")
    private OffensivePlayer offensivePlayer;
    /**
     * A list of boxed Integers, so a JSON null element becomes a null entry that throws when
     * unboxed. The list itself is null when "score" is absent, and the entries keep their JSON
     * order.
     */
    @Expose
    @SerializedName("score")
    private List<Integer> score = null;
    @Expose
    @SerializedName("status_id")
    private int statusId;
    private Substitution substitution;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    /**
     * Null when the event has no "time" object; when the object is present, its missing keys read
     * as 0.
     */
    @Expose
    @SerializedName("time")
    private Time time;

    public BallCoordinates getBallCoordinates() {
        return ballCoordinates;
    }

    public String getEvent() {
        return event;
    }

    public int getEventId() {
        return eventId;
    }

    public int getEventNo() {
        return eventNo;
    }

    public String getEventText() {
        return eventText;
    }

    public OffensivePlayer getOffensivePlayer() {
        return offensivePlayer;
    }

    public List<Integer> getScore() {
        return score;
    }

    public int getStatusId() {
        return statusId;
    }

    public Substitution getSubstitution() {
        return substitution;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public Time getTime() {
        return time;
    }

    public void setBallCoordinates(BallCoordinates ballCoordinates) {
        this.ballCoordinates = ballCoordinates;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventNo(int eventNo) {
        this.eventNo = eventNo;
    }

    public void setEventText(String eventText) {
        this.eventText = eventText;
    }

    public void setOffensivePlayer(OffensivePlayer offensivePlayer) {
        this.offensivePlayer = offensivePlayer;
    }

    public void setScore(List<Integer> score) {
        this.score = score;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setSubstitution(Substitution substitution) {
        this.substitution = substitution;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTime(Time time) {
        this.time = time;
    }

}
