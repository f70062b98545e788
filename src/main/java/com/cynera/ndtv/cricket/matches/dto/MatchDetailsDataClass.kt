/*
 * Holds a match's status text and the series it belongs to, as read by Gson.
 */
package com.cynera.ndtv.cricket.matches.dto

import com.google.gson.annotations.SerializedName

data class MatchDetailsDataClass(

    @SerializedName("Status")
    var status: String = "",

    @SerializedName("Series")
    var seriesData: SeriesDataClass
)
