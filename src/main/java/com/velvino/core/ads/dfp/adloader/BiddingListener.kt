/*
 * Callbacks naming which Bidding succeeded, with a nested map of string lists, or which failed.
 */
package com.velvino.core.ads.dfp.adloader

interface BiddingListener {
    fun onResponseReceived(bidder: Bidding, response: Map<String, Map<String, List<String?>>>?)
    fun onResponseFailed(bidder: Bidding, error: Any?)
}
