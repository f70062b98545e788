package com.cynera.ndtv.cricket.matches.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One bowler's pop-up details: his figures against each batsman faced, keyed by batsman id. Every
 * figure arrives as a String.
 */
public class BowlerPopUpDetails {
    @SerializedName("Bowler")
    public String bowlerName;
    @SerializedName("Against")
    public Map<String, AgainstBatsmanDTO> againstBatsmanList;

    public static class AgainstBatsmanDTO {
        @SerializedName("Batsman")
        public String batsmanName;
        @SerializedName("Balls")
        public String balls;
        @SerializedName("Runs")
        public String runs;
        @SerializedName("Fours")
        public String fours;
        @SerializedName("Sixes")
        public String sixes;
        @SerializedName("Scoringshots")
        public String scoringShotsOffered;
    }
}
