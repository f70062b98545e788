/*
 * Data class for a participant; Gson maps the JSON key short_name to shortName, and formattedRun
 * defaults to an empty string.
 */
package com.cynera.ndtv.cricket.home.dto

import com.google.gson.annotations.SerializedName

data class Participant(
    val name: String,
    @SerializedName("short_name") var shortName: String,
    val id: Int,
    var value: String,
    val firstup: Boolean,
    val highlight: String,
    var now: Boolean,
    var formattedRun: String? = "",
)
