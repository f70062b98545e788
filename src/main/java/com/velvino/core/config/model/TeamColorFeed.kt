/*
 * Gson maps one team record; every field defaults to null when its key is missing.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class TeamColorFeed(

		@SerializedName("teamid")
		var teamId: String? = null,

		@SerializedName("name")
		val name: String? = null,

		@SerializedName("short_name")
		val shortName: String? = null,

		@SerializedName("color")
		val color: String? = null

)
