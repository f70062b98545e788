/*
 * Watches the network for changes and passes them to a ConnectionChangeListener. The callback
 * turns the reported downstream bandwidth into connection-lost, POOR or GOOD notifications and
 * also stores that bandwidth in a companion field that every instance shares.
 */
package com.velvino.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Registers for network updates on construction, so callbacks can arrive as soon as the object
 * exists. The owner calls unregisterNetworkCallback when it is destroyed.
 */
class NetworkConnectivityManager(
    private val context: Context,
    private val connectionChangeListener: ConnectionChangeListener
) {
    /**
     * Last reported bandwidth for this instance, used so that loss and POOR are reported only when
     * the value changes.
     */
    private var previousDownSpeed = 0

    companion object {
        /**
         * Shared by all instances; holds the value most recently reported to any of them.
         */
        var downSpeed: Int = 0
    }

    /**
     * Declared before the init block so it is already assigned when registerNetworkCallback runs
     * during construction.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            downSpeed = networkCapabilities.linkDownstreamBandwidthKbps
            // Example: 100 reports POOR once, and a second 100 reports nothing. GOOD (150 kbps or
            // more) is sent on every callback, even when the speed is unchanged.
            if (previousDownSpeed != downSpeed && downSpeed < 0) {
                previousDownSpeed = downSpeed
                connectionChangeListener.onConnectionLost()
            } else if (previousDownSpeed != downSpeed && downSpeed < 150) {
                previousDownSpeed = downSpeed
                connectionChangeListener.onBandwidthStateChange(ConnectionQuality.POOR)
            } else if (downSpeed >= 150) {
                previousDownSpeed = downSpeed
                connectionChangeListener.onBandwidthStateChange(ConnectionQuality.GOOD)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            connectionChangeListener.onConnectionLost()
            // Resetting to 0 means a later report of any non-zero speed counts as a change.
            previousDownSpeed = 0
        }
    }

    init {
        registerNetworkCallback()
    }

    fun registerNetworkCallback() {
        // With two transport types the request matches a network that uses either WiFi or cellular
        // and has internet capability.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // requestNetwork is given the same callback object that unregisterNetworkCallback later
        // removes.
        connectivityManager.requestNetwork(request, networkCallback)
    }

    fun unregisterNetworkCallback() {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
