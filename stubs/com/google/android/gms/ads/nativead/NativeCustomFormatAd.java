/*
 * Stand-in for the Google Mobile Ads SDK (NativeCustomFormatAd): no ads are shown; a load reports
 * a failure to its listener, as the SDK does without a network.
 */
package com.google.android.gms.ads.nativead;

/** No custom-format ad ever loads, so no instance exists. */
public interface NativeCustomFormatAd {
    void performClick(String assetName);
}
