/*
 * Holds a match result as read from JSON: outcome text, a free-form value string and the ids of
 * the winning and losing teams, with plain accessors and no logic.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * When these keys are absent, both team ids read 0, which callers cannot tell apart from a
     * real team with id 0.
     */
    @SerializedName("loosing_team_id")
    @Expose
    private int loosingTeamId;
    @SerializedName("outcome")
    @Expose
    private String outcome;
    /**
     * outcome_id is Object, so Gson gives a Double for a number or a String for text. Compare by
     * type and value, not with ==.
     */
    @SerializedName("outcome_id")
    @Expose
    private Object outcomeId;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("winning_team")
    @Expose
    private String winningTeam;
    @SerializedName("winning_team_id")
    @Expose
    private int winningTeamId;

    public int getLoosingTeamId() {
        return loosingTeamId;
    }

    public String getOutcome() {
        return outcome;
    }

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

    public void setOutcomeId(Object outcomeId) {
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
