package com.velvino.core.livetv.dto

import java.util.Date

/**
 * A show of a channel's schedule (start "HH:mm" and duration in minutes), or an ad row placed in
 * the schedule list (itemType 1003 Taboola, 1005 DFP).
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
    val date: Date? = null,
    var showduration: String? = "",
    var channelName: String? = "",
    var type: String? = null,
    var contentType: String? = null,
    var itemType: Int = 0,
    var showtimestamp: String? = "",
    var dfpListAdUrl: String = "",
    var pubMaticListAdUrl: String = ""
)
