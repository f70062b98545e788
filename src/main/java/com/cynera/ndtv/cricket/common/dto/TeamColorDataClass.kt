/*
 * Pairs a team id with a color, both kept as strings.
 */
package com.cynera.ndtv.cricket.common.dto

data class TeamColorDataClass(
    val teamid: String,
    val color: String
)
