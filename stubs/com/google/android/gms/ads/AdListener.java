/*
 * Stand-in for the Google Mobile Ads SDK (AdListener): no ads are shown; a load reports
 * a failure to its listener, as the SDK does without a network.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    /** Hands on to the older callback, as the SDK did while both existed. */
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    /** @deprecated the older form of {@link #onAdFailedToLoad(LoadAdError)} */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    /** @deprecated the older SDK's call when an ad click left the app */
    @Deprecated
    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
