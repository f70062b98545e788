/*
 * Bandwidth categories passed to ConnectionChangeListener.onBandwidthStateChange.
 */
package com.velvino.core.utils

enum class ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
