/*
 * Describes one show; every property has a default, mostly empty strings, so the data class can be
 * built with no arguments.
 */
package com.velvino.core.shows.dto

data class PrimeShowItem(
	var id: String? = "",
	var name: String? = "",
	var slug: String? = "",
	var image: String? = "",
	var description: String? = "",
	var link: String? = "",
	var isHeader: Boolean = false,
	val hindi_name: String? = ""
)
