/*
 * Holds only a series name, which Gson reads from the Name key.
 */
package com.cynera.ndtv.cricket.matches.dto

import com.google.gson.annotations.SerializedName

data class SeriesDataClass(

    @SerializedName("Name")
    var seriesName: String = ""
)
