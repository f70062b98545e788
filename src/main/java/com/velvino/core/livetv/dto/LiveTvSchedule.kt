package com.velvino.core.livetv.dto

import com.google.gson.annotations.SerializedName

/**
 * A channel's schedule, served under the key "Schedule". It has no default, so it must be passed,
 * possibly as null.
 */
data class LiveTvSchedule(
    @SerializedName("Schedule")
    var schedule: Schedule?
)
