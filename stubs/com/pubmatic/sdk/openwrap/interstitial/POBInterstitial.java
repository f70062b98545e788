/*
 * Stand-in for the PubMatic OpenWrap SDK (POBInterstitial): no ads are shown; a load reports a
 * failure to its listener, as the SDK does without a network.
 */
package com.pubmatic.sdk.openwrap.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPInterstitialEventHandler;

/** Never receives an ad, so it is never ready to show. */
public class POBInterstitial {
    private final String adUnitId;
    private POBInterstitialListener listener;

    public POBInterstitial(Context context, String publisherId, int profileId, String adUnitId, DFPInterstitialEventHandler eventHandler) {
        this.adUnitId = adUnitId;
    }

    public void setListener(POBInterstitialListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(POBVideoListener videoListener) {
    }

    /**
     * Each load fails with NETWORK_ERROR on a later main-loop pass, without any request being
     * made.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(this, new POBError(POBError.NETWORK_ERROR, "No network for ad unit " + adUnitId));
            }
        });
    }

    /**
     * Always false here, as no load succeeds; in the OpenWrap SDK this turns true once an ad has
     * been received.
     */
    public boolean isReady() {
        return false;
    }

    public void show() {
        if (listener != null) {
            listener.onAdFailedToShow(this, new POBError(POBError.AD_NOT_READY, "Ad is not ready"));
        }
    }

    public void destroy() {
        listener = null;
    }

    public abstract static class POBInterstitialListener {
        public void onAdReceived(POBInterstitial interstitial) {
        }

        public void onAdFailedToLoad(POBInterstitial interstitial, POBError error) {
        }

        public void onAdFailedToShow(POBInterstitial interstitial, POBError error) {
        }

        public void onAdOpened(POBInterstitial interstitial) {
        }

        public void onAppLeaving(POBInterstitial interstitial) {
        }

        public void onAdClosed(POBInterstitial interstitial) {
        }
    }

    public abstract static class POBVideoListener {
        public void onVideoPlaybackCompleted(POBInterstitial interstitial) {
        }
    }
}
