/*
 * Wraps a show list that Gson fills from the JSON key "results", starting as an empty list.
 */
package com.velvino.core.shows.dto

import com.google.gson.annotations.SerializedName

data class PrimeShows(
	@SerializedName("results")
	var primeShowsList: List<PrimeShowItem>? = ArrayList()
)
