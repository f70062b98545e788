/*
 * Data class pairing two string fields, t and tc.
 */
package com.cynera.ndtv.cricket.home.dto

data class Stype(
    val t: String,
    val tc: String
)
