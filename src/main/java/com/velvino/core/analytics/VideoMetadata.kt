/*
 * Gson-mapped record for one video entry, where SerializedName ties each property to its JSON key,
 * including the colon-prefixed media keys that cannot be written as Kotlin identifiers.
 */
package com.velvino.core.analytics

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key missing from the JSON leaves its non-null
 * property null or zero, and pubDate stays the raw string as received, with no date parsing here.
 */
data class VideoMetadata(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("link") val link: String,
    @SerializedName("type") val type: String,
    @SerializedName("pubDate") val pubDate: String,
    @SerializedName("media:thumbnail") val thumbnail: String,
    @SerializedName("media:ogimage") val ogimage: String,
    @SerializedName("media:duration") val duration: Long,
    @SerializedName("description") val description: String,
    @SerializedName("highlights") val highlights: String,
    @SerializedName("media:filepath") val filepath: String,
    @SerializedName("media:rtmp") val rtmp: Int,
    @SerializedName("media:fullimage") val fullimage: String,
    @SerializedName("media:keywords") val keywordswords: String,
    @SerializedName("media:channel") val channel: Int,
    @SerializedName("media:category") val category: String,
    @SerializedName("media:show") val show: String,
    @SerializedName("media:ads") val ads: Int,
    @SerializedName("media:content_type") val content_type: String
)
