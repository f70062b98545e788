package com.velvino.core.livetv.dto

import java.util.Date

/**
 * date has no default, so every caller must pass it; all other fields fall back to empty strings.
 */
data class Program(
    var progid: String?
        = "",
    var name: String?
        = "",
    var desc: String?
        = "",
    var timestamp: String?
        = "",
    var image: String?
        = "",
    var thumb: String?
        = "",
    var showTime: String = "",
    val date: Date?
)
