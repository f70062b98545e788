/*
 * Holds a team's full and short names, both nullable, as Gson reads them from JSON.
 */
package com.cynera.ndtv.cricket.matches.dto

import com.google.gson.annotations.SerializedName

data class TeamDetailsDataClass(

    @SerializedName("Name_Full")
    var teamFullName: String? = "",

    @SerializedName("Name_Short")
    var teamShortName: String? = ""
)
