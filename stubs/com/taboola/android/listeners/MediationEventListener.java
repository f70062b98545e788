/*
 * Stand-in for the Taboola Android SDK (MediationEventListener): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.listeners;

public interface MediationEventListener {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdClicked();

    void onAdFailedToLoad(String reason);
}
