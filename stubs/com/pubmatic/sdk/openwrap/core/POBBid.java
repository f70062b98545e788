/*
 * Stand-in for the PubMatic OpenWrap SDK (POBBid): no ads are shown; a load reports a
 * failure to its listener, as the SDK does without a network.
 */
package com.pubmatic.sdk.openwrap.core;

/** A winning bid; no bid is ever won here, so callers receive null. */
public class POBBid {
}
