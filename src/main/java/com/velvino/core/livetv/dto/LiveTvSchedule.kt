package com.velvino.core.livetv.dto

/**
 * The property is named Schedule like its type. It has no default, so it must be passed, possibly
 * as null.
 */
data class LiveTvSchedule(
    var Schedule: Schedule?
)
