/*
 * Stand-in for the PubMatic OpenWrap SDK DFP event handler (DFPBannerEventHandler): no ads are shown; a load reports a
 * failure to its listener, as the SDK does without a network.
 */
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.pubmatic.sdk.openwrap.core.POBBid;

public class DFPBannerEventHandler {
    public DFPBannerEventHandler(Context context, String adUnitId, AdSize... adSizes) {
    }

    /** No Ad Manager request is ever made here, so the listener is not called. */
    public void setConfigListener(DFPConfigListener configListener) {
    }

    public interface DFPConfigListener {
        void configure(AdManagerAdView adView, AdManagerAdRequest.Builder requestBuilder, POBBid bid);
    }
}
