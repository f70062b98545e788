/*
 * Wraps one nullable LiveTvSchedule, which must be passed because it has no default.
 */
package com.velvino.core.livetv.dto

data class LiveTv(
    var live: LiveTvSchedule?
)
