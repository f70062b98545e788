package com.velvino.core.ads.util;

import static com.velvino.core.utils.LogUtils.LOGD;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class LaunchInterstitialAdHelper$InterstitialLoadCallback$FullScreenCallback extends FullScreenContentCallback {

    public final LaunchInterstitialAdHelper$InterstitialLoadCallback loadCallback;

    @Override
    public void onAdDismissedFullScreenContent() {
        // An interstitial is shown only once, so the reference is dropped before the next load
        // replaces it.
        this.loadCallback.helper.mInterstitialAd = null;
        LOGD("INTERSTITIAL_HELPER", "Interstitial ad was dismissed.");
        LaunchInterstitialAdHelper.getListener(this.loadCallback.helper).onInterstitialAdClosed();
        LOGD("INTERSTITIAL_HELPER", "Interstitial ad reinitializing");
        // Reuses the activity from the original load to get the next ad ready.
        this.loadCallback.helper.loadInterstitialAd(this.loadCallback.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Like dismissal, this notifies the listener and starts a new load.
        this.loadCallback.helper.mInterstitialAd = null;
        LOGD("INTERSTITIAL_HELPER", "Interstitial ad failed to show.");
        LaunchInterstitialAdHelper.getListener(this.loadCallback.helper).onInterstitialAdClosed();
        this.loadCallback.helper.loadInterstitialAd(this.loadCallback.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        LOGD("INTERSTITIAL_HELPER", "Interstitial ad was shown.");
    }

    public LaunchInterstitialAdHelper$InterstitialLoadCallback$FullScreenCallback(LaunchInterstitialAdHelper$InterstitialLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }
}
