/*
 * Holds a list of Section items that Gson reads from the JSON key sublist.
 */
package com.cynera.ndtv.cricket.common.dto

import com.google.gson.annotations.SerializedName

data class SectionWrapperDataClass(

    @SerializedName("sublist")
    val list: List<Section>
)
