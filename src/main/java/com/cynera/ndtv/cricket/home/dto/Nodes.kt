/*
 * Holds a node's type string paired with its Stype value.
 */
package com.cynera.ndtv.cricket.home.dto

data class Nodes(
    val type: String,
    val stype: Stype,
    )
