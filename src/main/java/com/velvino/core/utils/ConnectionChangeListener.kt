/*
 * Callback contract for reporting network bandwidth changes and connection loss.
 */
package com.velvino.core.utils

interface ConnectionChangeListener {
    fun onBandwidthStateChange(connectionQuality: ConnectionQuality)
    fun onConnectionLost()
}
