/*
 * Holds one mapped section's mapping, name and slug, all non-null strings.
 */
package com.velvino.core.nativedetail.dto

data class MappedSection(
	val mapping: String,
	val name: String,
	val slug: String
)
