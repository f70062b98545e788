/*
 * Bundles a list of Domain entries with section mapping items; neither list has a default, so
 * callers must supply both.
 */
package com.velvino.core.nativedetail.dto

data class CategoryDeepLinkItem(
	val domain: List<Domain>,
	val sectionMappingitems: List<SectionMappingitem>
)
