/*
 * Outcome of a match as Gson binds it from MatchDetail's "result" object: the outcome text and id,
 * a value string, and the winning and losing team ids.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Both team ids are ints that read 0 when absent or null, so 0 also covers the case where no
     * team was given.
     */
    @Expose
    @SerializedName("loosing_team_id")
    private int loosingTeamId;
    @Expose
    @SerializedName("outcome")
    private String outcome;
    @Expose
    @SerializedName("outcome_id")
    private String outcomeId;
    /**
     * Kept as the raw text from "value"; nothing here interprets it.
     */
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("winning_team")
    private String winningTeam;
    @Expose
    @SerializedName("winning_team_id")
    private int winningTeamId;

    public int getLoosingTeamId() {
        return loosingTeamId;
    }

    public String getOutcome() {
        return outcome;
    }

    /**
     * Declared to return Object, so callers receive the String field without its static type and
     * must cast it to use String methods.
     */
    public Object getOutcomeId() {
        return outcomeId;
    }

    public String getValue() {
        return value;
    }

    public String getWinningTeam() {
        return winningTeam;
    }

    public int getWinningTeamId() {
        return winningTeamId;
    }

    public void setLoosingTeamId(int loosingTeamId) {
        this.loosingTeamId = loosingTeamId;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public void setOutcomeId(String outcomeId) {
        this.outcomeId = outcomeId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWinningTeam(String winningTeam) {
        this.winningTeam = winningTeam;
    }

    public void setWinningTeamId(int winningTeamId) {
        this.winningTeamId = winningTeamId;
    }

}
