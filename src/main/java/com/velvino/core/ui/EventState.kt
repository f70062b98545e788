package com.velvino.core.ui

/**
 * Codes for event states
 *
 */
object EventState {
    /**
     * These single-letter codes are compared as strings, so each value must stay distinct.
     */
    const val UPCOMING = "U"
    const val RECENT = "R"
    const val LIVE = "L"
}
