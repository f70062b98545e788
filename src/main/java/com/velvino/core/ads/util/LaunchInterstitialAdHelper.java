/*
 * Loads, holds and shows one interstitial ad at a time through the Mobile Ads SDK, and reports
 * load, close and failure events to one listener. initInterstitial has to run first: it stores the
 * ad unit id and listener that later loads and callbacks read, and starts SDK initialization.
 * loadInterstitialAd sends an asynchronous request, and its InterstitialLoadCallback stores the
 * result in the shared mInterstitialAd field that showInterstitialAd reads. When a shown ad is
 * dismissed or fails to show, FullScreenCallback clears that field, tells the listener the ad
 * closed and requests the next one, so an ad is usually ready for the next show.
 */
package com.velvino.core.ads.util;

import static com.velvino.core.utils.LogUtils.LOGD;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LaunchInterstitialAdHelper {

    private static final String TAG = "INTERSTITIAL_HELPER";
    /**
     * Created lazily by getInstance and then returned on every later call.
     */
    private static LaunchInterstitialAdHelper mInterstitialHelper;
    /**
     * The ad that is ready to show, or null when none is. The load callback sets it, and it is
     * cleared by a failed load, a dismissal, a failure to show and stopInterstitialAd.
     */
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
     * The stored ad unit id and listener are read by every later load and callback, so this must
     * run before loadInterstitialAd.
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

    /**
     * Each call builds a new request, and the result arrives later through
     * InterstitialLoadCallback. Only exceptions thrown synchronously reach the catch, where they
     * are logged and not rethrown.
     */
    public void loadInterstitialAd(Activity activity) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(this, activity));

        } catch (Exception e) {
            LOGD(TAG, e.getMessage());
        }
    }

    /**
     * With no loaded ad, nothing is shown and the listener is not told, so callers get no signal
     * beyond the log.
     */
    public void showInterstitialAd(Activity activity) {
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
     * Makes showInterstitialAd do nothing until a load completes. A load already in flight still
     * stores its ad when it finishes.
     */
    public void stopInterstitialAd() {
        mInterstitialAd = null;
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoaded();

        void onInterstitialAdClosed();

        void onInterstitialAdFailed();
    }

    /**
     * Keeps the helper and activity so that the full-screen callbacks it creates can store results
     * and reload into the same activity.
     */
    public static class InterstitialLoadCallback extends InterstitialAdLoadCallback {

        public final LaunchInterstitialAdHelper helper;
        public final Activity activity;

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // The ad is stored before the listener hears of it, so a listener that calls
            // showInterstitialAd from onInterstitialAdLoaded finds it.
            this.helper.mInterstitialAd = interstitialAd;
            LOGD("INTERSTITIAL_HELPER", " Interstitial onAdLoaded");
            LaunchInterstitialAdHelper.getListener(this.helper).onInterstitialAdLoaded();
            // Attaching the callback to each loaded ad is what makes every dismissal or failure to
            // show start the next load.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // No retry starts here, so after a failed load nothing loads until loadInterstitialAd
            // is called again.
            this.helper.mInterstitialAd = null;

            // Produces text such as "domain: d, code: 3, message: m" for the log.
            String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
            LOGD("INTERSTITIAL_HELPER", "Interstitial Ad load Failed " + error);
            LaunchInterstitialAdHelper.getListener(helper).onInterstitialAdFailed();
        }

        public InterstitialLoadCallback(LaunchInterstitialAdHelper helper, Activity activity) {
            super();
            this.helper = helper;
            this.activity = activity;
        }

        public static class FullScreenCallback extends FullScreenContentCallback {

            public final InterstitialLoadCallback loadCallback;

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the listener is notified, so a listener that tries to show again
                // finds no ad rather than the spent one.
                this.loadCallback.helper.mInterstitialAd = null;
                LOGD("INTERSTITIAL_HELPER", "Interstitial ad was dismissed.");
                LaunchInterstitialAdHelper.getListener(this.loadCallback.helper).onInterstitialAdClosed();
                LOGD("INTERSTITIAL_HELPER", "Interstitial ad reinitializing");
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
                // The field stays set while the ad is on screen and is cleared only when it is
                // dismissed or fails.
                LOGD("INTERSTITIAL_HELPER", "Interstitial ad was shown.");
            }

            public FullScreenCallback(InterstitialLoadCallback loadCallback) {
                super();
                this.loadCallback = loadCallback;
            }
        }
    }
}
