/*
 * Maps one batsman's pop-up payload through Gson's SerializedName keys. It holds the name, style,
 * dot-ball and dropped counts, a list of individual shots, and a map of per-bowler figures against
 * that batsman. Every numeric value is held as a String, so readers must parse before doing
 * arithmetic.
 */
package com.velvino.core.cricket.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class BatsmanPopUpDetails {
    @SerializedName("Shots")
    public List<ShotsItem> shotsList;
    @SerializedName("Batsman")
    public String batsmanName;
    @SerializedName("TimesDropped")
    public String timesDropped;
    @SerializedName("Style")
    public String battingStyle;
    @SerializedName("DotBalls")
    public String dotBalls;
    @SerializedName("Against")
    public Map<String, AgainstBowlerDTO> againstBowlerList;

    public class ShotsItem {

        @SerializedName("Distance")
        public String distance;

        @SerializedName("Runs")
        public String runs;

        @SerializedName("Angle")
        public String angle;

        @SerializedName("Zone")
        public String zone;

        @SerializedName("Id")
        public String shotId;

    }

    public class AgainstBowlerDTO {

        @SerializedName("Scoringshots")
        public String scoringShots;

        @SerializedName("Fours")
        public String fours;

        @SerializedName("Strikerate")
        public String strikeRate;

        @SerializedName("Position")
        public String position;

        @SerializedName("Bowler")
        public String bowlerName;

        @SerializedName("Runs")
        public String runs;

        @SerializedName("Dots")
        public String dots;

        @SerializedName("Balls")
        public String balls;

        @SerializedName("Sixes")
        public String sixes;
    }
}
