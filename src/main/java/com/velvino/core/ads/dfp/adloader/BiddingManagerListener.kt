package com.velvino.core.ads.dfp.adloader

/**
 * Listener interface for receiving bidding events.
 */
interface BiddingManagerListener {
    /**
     * Called when a bidding response is received.
     *
     * @param response The received bidding response.
     */
    fun onResponseReceived(response: Map<String, Map<String, List<String?>>>?)
    /**
     * The error is untyped, so handlers must check its type before use.
     */
    fun onResponseFailed(error: Any?)
}
