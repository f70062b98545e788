/*
 * Gathers one match's teams (held in a map by string key), its innings list and its match details,
 * as Gson reads them.
 */
package com.cynera.ndtv.cricket.matches.dto

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class MiniMatchDetailDataClass(

    @SerializedName("Teams")
    var teams: HashMap<String, TeamDetailsDataClass>,

    @SerializedName("Innings")
    var innings: List<InningDetailsDataClass>,

    @SerializedName("Matchdetail")
    var matchDetails: MatchDetailsDataClass
)
