/*
 * Stand-in for the PubMatic OpenWrap SDK DFP event handler (DFPInterstitialEventHandler): no ads are shown; a load reports a
 * failure to its listener, as the SDK does without a network.
 */
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.pubmatic.sdk.openwrap.core.POBBid;

public class DFPInterstitialEventHandler {
    public DFPInterstitialEventHandler(Context context, String adUnitId) {
    }

    /** No Ad Manager request is ever made here, so the listener is not called. */
    public void setConfigListener(DFPConfigListener configListener) {
    }

    public interface DFPConfigListener {
        void configure(AdManagerAdRequest.Builder requestBuilder, POBBid bid);
    }
}
