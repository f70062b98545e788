/*
 * Holds one innings' score as Gson reads it, with runs, wickets, overs and run rate all kept as
 * strings.
 */
package com.cynera.ndtv.cricket.matches.dto

import com.google.gson.annotations.SerializedName

data class InningDetailsDataClass(

    @SerializedName("Total")
    var totalRuns: String,

    @SerializedName("Wickets")
    var wickets: String,

    @SerializedName("Overs")
    var overs: String,

    @SerializedName("Runrate")
    var runRate: String,

    @SerializedName("Battingteam")
    var teamId: String = ""
)
