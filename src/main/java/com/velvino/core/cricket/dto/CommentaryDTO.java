/*
 * Models one commentary entry, mapped by field name or SerializedName: batsman, bowler, text,
 * detail, runs, over, and wicket and ball flags. It also holds an optional Summary with the totals
 * for a completed over and per-batsman and per-bowler lines. toString yields only the Runs text.
 */
package com.velvino.core.cricket.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentaryDTO {

    @Override
    public String toString() {
        // Returns the raw Runs string, which is null when the entry carries none.
        return Runs;
    }

    /**
     * There can be multiple type of events in a commentary. For Ex: an over
     * completed (OverSummary) or a run-out. For this all sort of events we
     * have created a model.
     * <p>
     * The OverSummary Model is for "Over Completed:"
     */
    public class OverSummary {
        @SerializedName("Over")
        public String over;

        @SerializedName("Runs")
        public String runs;

        @SerializedName("Wickets")
        public String wickets;

        @SerializedName("Score")
        public String score;

        @SerializedName("Batsmen")
        public ArrayList<Batsman> batsmenList;

        @SerializedName("Bowlers")
        public ArrayList<Bowler> bowlerList;
    }

    public class Batsman {
        @SerializedName("Isonstrike")
        public boolean isOnStrike;

        @SerializedName("Sixes")
        public String sixes;

        @SerializedName("Fours")
        public String fours;

        @SerializedName("Runs")
        public String runs;

        @SerializedName("Batsman")
        public String batsmanID;

        @SerializedName("Balls")
        public String balls;
    }

    public class Bowler {
        @SerializedName("Bowler")
        public String bowlerId;

        @SerializedName("Wickets")
        public String wickets;

        @SerializedName("Overs")
        public String overs;

        @SerializedName("Maidens")
        public String maidens;

        @SerializedName("Runs")
        public String runs;
    }

    @SerializedName("Summary")
    public OverSummary summary;

    public String Batsman;
    public String Bowler;
    public String Commentary;
    public String Detail;
    public boolean Iswicket;
    /**
     * Defaults to false, so an entry without an Isball value reads as not a ball.
     */
    public boolean Isball = false;
    public String Runs;
    public String Over;

    /**
     * Gives reflective builders such as Gson a no-argument constructor, so the Isball default
     * above is applied.
     */
    public CommentaryDTO() {
        // empty contructor
    }

    /**
     * Parameters run isBall before isWicket and over before runs, unlike the field order, so
     * positional calls must follow this signature and not the field list.
     */
    public CommentaryDTO(String batsman, String bowler, String commentary,
                         String detail, boolean isBall, boolean isWicket, String over,
                         String runs, OverSummary summary) {
        this.Batsman = batsman;
        this.Bowler = bowler;
        this.Commentary = commentary;
        this.Detail = detail;
        this.Isball = isBall;
        this.Iswicket = isWicket;
        this.Over = over;
        this.Runs = runs;
        this.summary = summary;
    }
}
