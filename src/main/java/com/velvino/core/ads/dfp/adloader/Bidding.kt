/*
 * Contract for a bidder that loads a bid and reports to a BiddingListener.
 */
package com.velvino.core.ads.dfp.adloader

interface Bidding {
    fun loadBid()
    fun setBiddingListener(listener: BiddingListener?)
}
