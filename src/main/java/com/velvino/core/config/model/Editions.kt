/*
 * Holds one edition entry with required abb and title, and optional stitle and title_hi.
 */
package com.velvino.core.config.model

data class Editions(
    val abb: String,
    val title: String,
    val stitle: String?,
    val title_hi: String?)
