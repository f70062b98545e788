package com.cynera.ndtv.cricket.home.dto

/**
 * Data class to hold match details.
 */
data class MatchDataClass(
    val matches: List<MatchItemDataClass>
)
