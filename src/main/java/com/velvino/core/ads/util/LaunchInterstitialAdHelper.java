package com.velvino.core.ads.util;

import static com.velvino.core.utils.LogUtils.LOGD;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One shared instance holds the last loaded interstitial, the ad unit and the listener for every
 * caller.
 */
public class LaunchInterstitialAdHelper {

    private static final String TAG = "INTERSTITIAL_HELPER";
    private static LaunchInterstitialAdHelper mInterstitialHelper;
    public InterstitialAd mInterstitialAd;
    private String adUnitId;
    private InterstitialAdListener listener;

    public static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        LOGD(TAG, "Interstitial Ad Initialized");
    }

    public static LaunchInterstitialAdHelper getInstance() {
        if (mInterstitialHelper == null) {
            mInterstitialHelper = new LaunchInterstitialAdHelper();
        }
        return mInterstitialHelper;
    }

    /**
     * Must run before loadInterstitialAd, which reads adUnitId and reports through the listener
     * stored here. A second call replaces both.
     */
    public void initInterstitial(Activity activity, String adUnit, InterstitialAdListener adListener) {
        adUnitId = adUnit;
        listener = adListener;
        // Init Mobile ads
        MobileAds.initialize(activity, initializationStatus -> {
            LaunchInterstitialAdHelper.onMobileAdsInitialized(initializationStatus);
        });
        // Init ads for device
        AdUtils.configureDeviceIdForAds();
    }

    public void loadInterstitialAd(Activity activity) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The result arrives later on the load callback, which keeps this activity so a
            // dismissed ad can start the next load.
            InterstitialAd.load(activity, adUnitId, adRequest, new LaunchInterstitialAdHelper$InterstitialLoadCallback(this, activity));

        } catch (Exception e) {
            LOGD(TAG, e.getMessage());
        }
    }

    public void showInterstitialAd(Activity activity) {
        // Null until a load succeeds, and null again after a dismissal, a failed show or a failed
        // load.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            LOGD(TAG, "The Interstitial ad wasn't ready yet.");
        }
    }

    // Gives the load callbacks access to the listener
    public static InterstitialAdListener getListener(LaunchInterstitialAdHelper helper) {
        return helper.listener;
    }

    /**
     * A load still in flight can set the ad again when it completes.
     */
    public void stopInterstitialAd() {
        mInterstitialAd = null;
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoaded();

        void onInterstitialAdClosed();

        void onInterstitialAdFailed();
    }

}
