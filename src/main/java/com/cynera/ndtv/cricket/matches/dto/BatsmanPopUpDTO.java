package com.cynera.ndtv.cricket.matches.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The batsmen pop-up feed of one innings, keyed by batsman id.
 */
public class BatsmanPopUpDTO {
    @SerializedName("Batsmen")
    public Map<String, BatsmanPopUpDetails> batsmenList;
}
