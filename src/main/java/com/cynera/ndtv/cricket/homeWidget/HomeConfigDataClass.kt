/*
 * Widget config read by Gson, where the JSON keys session_text, teamFlags and url fill the session
 * text, flag base URL and match feed URL.
 */
package com.cynera.ndtv.cricket.homeWidget

import com.google.gson.annotations.SerializedName

data class HomeConfigDataClass(

        @SerializedName(value = "session_text")
        val sessionText: String = "",
        @SerializedName(value = "teamFlags")
        val teamFlagBaseUrl: String = "",

        @SerializedName(value = "url")
        val matchFeedUrl: String = "",
        val status: Int = 0
)
