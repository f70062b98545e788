/*
 * Mutable holder for a single icon string, which is empty unless set.
 */
package com.velvino.core.hub.dto

data class Metadata(var icon: String = "")
