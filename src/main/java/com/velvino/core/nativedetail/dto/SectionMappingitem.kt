/*
 * Pairs a section name and listing URL with its list of mapped sections.
 */
package com.velvino.core.nativedetail.dto

data class SectionMappingitem(
	val listingUrl: String,
	val mappedSections: List<MappedSection>,
	val section: String
)
