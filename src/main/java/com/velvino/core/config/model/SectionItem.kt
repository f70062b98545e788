/*
 * Describes a named, typed section with a URL and its list of Channel entries.
 */
package com.velvino.core.config.model

data class SectionItem(
    val channels: List<Channel>,
    val name: String,
    val type: String,
    val url: String
)
