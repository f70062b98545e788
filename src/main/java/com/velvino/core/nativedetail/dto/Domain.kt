package com.velvino.core.nativedetail.dto

/**
 * A site (domain) whose links the category deep links cover.
 */
data class Domain(
	val name: String,
	val url: String
)
