/*
 * Loads one native ad for the given ad unit and always answers through the listener's
 * onAdLoadSuccess, passing the ad or null. Each call builds a fresh AdLoader with default native
 * options. It then runs AdUtils.configureDeviceIdForAds and sends an empty ad-manager request.
 */
package com.velvino.core.ads.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.velvino.core.ui.BaseFragment;

/**
 * Loads one native ad (the full-screen ad pages in swipe pagers) for an ad unit; the listener gets
 * the ad, or null when none fills.
 */
public class NativeAdManager {

    /**
     * Each call returns a new manager; instances hold no state, so one can be used for several
     * loads.
     */
    public static NativeAdManager getNewInstance() {
        return new NativeAdManager();
    }

    public void downloadNativeAd(Context context, final BaseFragment.NativeAdListener listener, String adUnitId) {
        // A missing context or empty unit id answers null at once, without a request.
        if (context == null || TextUtils.isEmpty(adUnitId)) {
            listener.onAdLoadSuccess(null);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(listener::onAdLoadSuccess)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // A failed load reports null through the same success callback, so callers
                        // must test the ad for null.
                        listener.onAdLoadSuccess(null);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        AdUtils.configureDeviceIdForAds();
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }
}
