package com.velvino.core.ads.util;

import static com.velvino.core.utils.LogUtils.LOGD;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LaunchInterstitialAdHelper$InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final LaunchInterstitialAdHelper helper;
    public final Activity activity;

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // Stored before the listener runs, so the listener can show it straight away.
        this.helper.mInterstitialAd = interstitialAd;
        LOGD("INTERSTITIAL_HELPER", " Interstitial onAdLoaded");
        LaunchInterstitialAdHelper.getListener(this.helper).onInterstitialAdLoaded();
        // Attached only after the listener returns. Through it, a dismissal clears the helper's
        // reference and starts a reload.
        interstitialAd.setFullScreenContentCallback(new LaunchInterstitialAdHelper$InterstitialLoadCallback$FullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Cleared so that showInterstitialAd logs instead of showing. Nothing retries from here.
        this.helper.mInterstitialAd = null;

        String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
        LOGD("INTERSTITIAL_HELPER", "Interstitial Ad load Failed " + error);
        LaunchInterstitialAdHelper.getListener(helper).onInterstitialAdFailed();
    }

    public LaunchInterstitialAdHelper$InterstitialLoadCallback(LaunchInterstitialAdHelper helper, Activity activity) {
        super();
        this.helper = helper;
        this.activity = activity;
    }

}
