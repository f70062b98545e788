/*
 * Gson-mapped response envelope: a total count plus a VideoMetadata results list.
 */
package com.velvino.core.analytics

import com.google.gson.annotations.SerializedName

data class VideoDetail(
    @SerializedName("total") val total: Int,
    @SerializedName("results") val results: List<VideoMetadata>
)
