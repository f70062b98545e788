/*
 * Loads a single 320x50 Ad Manager banner and hands the resulting view back through AdListener,
 * using a shared volatile flag to keep a second request from starting while one is pending. The
 * flag is set just before loadAd and cleared by the load, failure, click, open and close
 * callbacks. getSelectedSection lazily caches section names from a string-array resource. A call
 * made while a load is pending, or with a null context or empty ad unit id, returns without
 * notifying the listener.
 */
package com.velvino.core.ads.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.velvino.core.R;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopAdsUtility {

    private static final String TAG = "TopAdsUtility";

    /**
     * Starts empty and is replaced on the first call with a non-null context by a fixed-size
     * Arrays.asList view, so adding to or removing from the returned list throws.
     */
    private static List<String> mSelectedSections = new ArrayList<>();

    /**
     * Volatile so that a value written in a callback is seen by later calls to loadIMBannerAd from
     * any thread.
     */
    public static volatile boolean isBannerAdsLoading;

    public static List<String> getSelectedSection(Context context){
        // With a null context the cache is returned as is, which is an empty list before any
        // resource load.
        if(context == null)
            return mSelectedSections;
        // The resource is read only while the cache is empty; if the array resource itself is
        // empty, every call reads it again.
        if(mSelectedSections.size() < 1){
            mSelectedSections = Arrays.asList(context.getResources().getStringArray(R.array.top_ads_section));
        }
        return mSelectedSections;
    }

    public interface AdListener {
        void loadBannerAd(AdManagerAdView adManagerAdView);

        void loadBannerAdFailed();

    }

    public static void loadIMBannerAd(String adUnitId, String contentUrl, String sectionSource, final AdListener adListener, Context context) {
        LogUtils.LOGD(TAG, "Banner Top ad contentUrl:" + contentUrl);
        LogUtils.LOGD(TAG, "Banner Top ad siteId:" + adUnitId);
        LogUtils.LOGD(TAG, "Banner Top ad isBannerAdsLoading:" + isBannerAdsLoading);

        // For example, two back-to-back calls: the second returns here with no callback until one
        // of the ad listener methods resets the flag.
        if (isBannerAdsLoading) {
            return;
        }

        if (context == null || TextUtils.isEmpty(adUnitId)) {
            return;
        }

        AdManagerAdView mAdManagerAdView = new AdManagerAdView(context);

        AdUtils.configureDeviceIdForAds();

        // Initialization is requested on every load, but its callback does nothing, so the load
        // below does not wait for it.
        MobileAds.initialize(context, TopAdsUtility::onMobileAdsInitialized);

        mAdManagerAdView.setAdUnitId(adUnitId);

        mAdManagerAdView.setAdSizes(new AdSize(320, 50));

        mAdManagerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdClicked() {
                LogUtils.LOGI(TAG, "onAdClicked");
                try {
                    isBannerAdsLoading = false;
                } catch (Exception e) {
                    LogUtils.LOGD("ActivityThread", e.getMessage());
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LogUtils.LOGI(TAG, "onAdClosed");
                isBannerAdsLoading = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                isBannerAdsLoading = false;
                if (adListener != null) {
                    adListener.loadBannerAdFailed();
                }

                LogUtils.LOGD(TAG, "Banner -----  ads failed" + getErrorMessage(loadAdError.getCode()));
            }

            @Override
            public void onAdImpression() {
                LogUtils.LOGI(TAG, "onAdImpression");
            }

            @Override
            public void onAdLoaded() {
                // The flag is reset before the listener runs, so the listener may start another
                // load from inside its callback.
                isBannerAdsLoading = false;
                // Code to be executed when an ad finishes loading.
                mAdManagerAdView.recordManualImpression();

                // check for current orientation
                if (adListener != null && context instanceof HomeActivity) {
                    HomeActivity activity = (HomeActivity) context;
                    // In a HomeActivity locked to landscape, a loaded ad is reported as a failure
                    // and the view is never passed on, even though the impression was already
                    // recorded above.
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        // show the ad only if the current orientation is not landscape
                        adListener.loadBannerAdFailed();
                        return;
                    }
                }
                if (adListener != null) {
                    adListener.loadBannerAd(mAdManagerAdView);
                }

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that covers the screen.
                try {
                    isBannerAdsLoading = false;
                    super.onAdOpened();
                } catch (Exception e) {
                    LogUtils.LOGD("ActivityThread", e.getMessage());
                }
            }

            // Builds the log label only. The listener is notified in onAdFailedToLoad.
            public final String getErrorMessage(int errorCode) {
                LogUtils.LOGD(this.getClass().getSimpleName(), "-----" + "  Ad error");
                // Any code other than these four falls through to "Unknown error".
                switch (errorCode) {

                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        return "Internal error";
                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        return "Invalid request";
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        return "Network Error";
                    case AdRequest.ERROR_CODE_NO_FILL:
                        return "No fill";
                }
                return "Unknown error";
            }
        });

        AdManagerAdRequest.Builder adRequest = new AdManagerAdRequest.Builder();

        adRequest.build();

        LogUtils.LOGD(TAG, "Banner -----  contentUrl" + contentUrl);

        String gaid = PreferencesManager.getInstance(context).getGAID();
        adRequest.addCustomTargeting("device_id", gaid).
                addCustomTargeting("site_url", sectionSource);

        // An empty or null content URL leaves the request without one instead of sending a blank
        // value.
        if (!TextUtils.isEmpty(contentUrl)) {
            adRequest.setContentUrl(contentUrl);
        }
        // Set immediately before loading so that calls made from here on stop at the guard until a
        // callback clears it.
        isBannerAdsLoading = true;
        // The request is built here, after the targeting and content URL were added, so they are
        // part of what is sent.
        mAdManagerAdView.loadAd(adRequest.build());
    }

    /**
     * Passed to MobileAds.initialize as a method reference; it has an empty body.
     */
    public static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Initialization complete.

    }

}
