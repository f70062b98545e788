/*
 * Stand-in for the PubMatic OpenWrap SDK (POBBannerView): no ads are shown; a load reports a
 * failure to its listener, as the SDK does without a network.
 */
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

/** A banner slot that shows nothing. */
public class POBBannerView extends FrameLayout {
    private POBBannerViewListener listener;
    private String adUnitId;

    public POBBannerView(Context context) {
        super(context);
    }

    public POBBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String publisherId, int profileId, String adUnitId, DFPBannerEventHandler eventHandler) {
        this.adUnitId = adUnitId;
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Every load fails with NETWORK_ERROR on a later main-loop pass, with no request made; the
     * OpenWrap SDK requests bids and an ad, calling onAdReceived on success.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(this, new POBError(POBError.NETWORK_ERROR, "No network for ad unit " + adUnitId));
            }
        });
    }

    public void pauseAutoRefresh() {
    }

    public void destroy() {
        listener = null;
    }

    public abstract static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {
        }

        public void onAdFailed(POBBannerView view, POBError error) {
        }

        public void onAdOpened(POBBannerView view) {
        }

        public void onAdClosed(POBBannerView view) {
        }

        public void onAppLeaving(POBBannerView view) {
        }
    }
}
