/*
 * Channel and title default to empty, but the nullable program list must be passed.
 */
package com.velvino.core.livetv.dto

data class Schedule(
    var channel: String?
        = "",
    var title: String?
        = "",
    var program: MutableList<Program>?
)
