/*
 * Holds a total, kept as a string, and a video list that Gson fills from the JSON key "results".
 */
package com.velvino.core.shows.dto

import com.google.gson.annotations.SerializedName
import com.velvino.core.video.dto.VideoItem

data class PrimeVideos(
	var total: String? = "",
	@SerializedName("results")
	var videoList: List<VideoItem>? = ArrayList()
)
