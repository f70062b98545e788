package com.cynera.ndtv.cricket.matches.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The bowlers pop-up feed of one innings, keyed by bowler id.
 */
public class BowlerPopUpDTO {
    @SerializedName("Bowlers")
    public Map<String, BowlerPopUpDetails> bowlerList;
}
