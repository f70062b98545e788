/*
 * Loads the ad shown in the middle of a detail page in one of two ways: a plain Google Ad Manager
 * banner added to a container, or a PubMatic OpenWrap banner whose bidding is passed to Ad Manager
 * through a DFP event handler. Both paths add the device's advertising ID as device_id targeting,
 * report failures to GA, and make the ad view visible on success and on failure alike.
 * initMidDetailPOBAds checks and trims the IDs and sets the app's store URL before calling
 * loadMidDetailPOBAds.
 */
package com.velvino.core.ads.dfp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

import java.net.MalformedURLException;
import java.net.URL;

public class DFPMidDetailAds {

    public static void loadMidDetailDfpAds(Context context, FrameLayout container, int sectionType, int contentType, String AdIds, int positionOfAd) {
        // Initialization is started without waiting for it, and the ad is requested right away; no
        // navigation or section is passed, so site_url targeting stays empty.
        MobileAds.initialize(context, initializationStatus -> onMobileAdsInitialized(initializationStatus));
        AdUtils.configureDeviceIdForAds();
        showMidDetailDfpAd(context, container, AdIds, null, null, positionOfAd, sectionType);
    }

    // nothing to do once the ads SDK is initialized
    public static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
    }

    /**
     * Each call creates a new 300 by 250 ad view and adds it to the container, so two calls on one
     * container leave two ad views in it.
     */
    public static void showMidDetailDfpAd(Context context, FrameLayout container, String AdIds, Navigation navigation, Section sectionObj, int adOrdering, int sectionType) {
        LogUtils.LOGD("DFP_Mid_Ads", "DFP Mid Detail " + " contentUrl:" + AdIds);
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        AdSize myAdSize = new AdSize(300, 250);
        adManagerAdView.setAdSizes(myAdSize);
        adManagerAdView.setAdUnitId(AdIds);
        adManagerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                LogUtils.LOGD("DFP_Mid_Ads", "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                LogUtils.LOGD("DFP_Mid_Ads", "onAdClosed");
            }

            @Override
            public void onAdImpression() {
                LogUtils.LOGD("DFP_Mid_Ads", "onAdImpression");
            }

            @Override
            public void onAdLoaded() {
                LogUtils.LOGD("DFP_Mid_Ads", "onAdLoaded");
                // Visibility changes are wrapped so an error from the container is only logged.
                try {
                    container.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    LogUtils.LOGD("DFPMidDetailAds", e.getMessage());
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtils.LOGD("DFP_Mid_Ads", "onAdFailedToLoad errorCode:" + loadAdError.getCode());
                // A failure still shows the container, as on success, after logging the error code
                // and a GA adfail event.
                GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(context, "adfail", "DfpMid" + " - " + "DfpMid", "DfpMid" + " - " + "DfpMid");
                try {
                    container.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    LogUtils.LOGD("DFP_Mid_Ads", e.getMessage());
                }
            }

            @Override
            public void onAdOpened() {
                LogUtils.LOGD("DFP_Mid_Ads", "onAdOpened");
                // Opening the ad is counted as a click in GA.
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(context, "DfpMid", "click", "DfpMid", "", "", "");
            }
        });

        String deviceId = "";

        AdManagerAdRequest.Builder adRequestBuilderRefresh = new AdManagerAdRequest.Builder();
        adRequestBuilderRefresh.build();

        deviceId = PreferencesManager.getInstance(context).getGAID();

        // TextUtils.isEmpty is true for null too, so a missing GAID becomes an empty string before
        // it is used as targeting.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }

        // site_url joins the navigation title and section title with a slash, e.g. "Photos" and
        // "Cricket" give "Photos/Cricket"; with only a section it is "/Cricket", and with neither
        // it stays empty.
        String sectionUrl = "";
        if (navigation != null) {
            sectionUrl = navigation.getTitle();
        }


        if (sectionObj != null && !TextUtils.isEmpty(sectionObj.getTitle())) {
            sectionUrl = sectionUrl + "/" + sectionObj.getTitle();
        }

        adRequestBuilderRefresh.addCustomTargeting("device_id", deviceId).addCustomTargeting("site_url", sectionUrl);

        if (!TextUtils.isEmpty(AdIds)) {
            // The ad unit ID string is also sent as the content URL when it is not empty.
            adRequestBuilderRefresh.setContentUrl(AdIds);
        }
        // The view is added before loading, so the listener's visibility change reveals a view
        // already in place.
        container.addView(adManagerAdView);
        adManagerAdView.loadAd(adRequestBuilderRefresh.build());
        return;
    }

    /**
     * Proceeds only when both IDs are non-empty. A malformed store URL is printed and the app info
     * is still set without it. The IDs are trimmed after the check, so an ID of only spaces passes
     * here, becomes empty, and is then skipped by loadMidDetailPOBAds.
     */
    public static void initMidDetailPOBAds(Context context, POBBannerView bannerView, int apsAdOrdering, int sectionId, String googleAdUnitID, String pobID, int position) {
        if (!TextUtils.isEmpty(googleAdUnitID)) {
            if (!TextUtils.isEmpty(pobID)) {
                POBApplicationInfo appInfo = new POBApplicationInfo();
                try {
                    appInfo.setStoreURL(new URL(context.getString(R.string.app_store_url)));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                OpenWrapSDK.setApplicationInfo(appInfo);
                googleAdUnitID = googleAdUnitID.trim();
                pobID = pobID.trim();
                LogUtils.LOGD("DFP_Mid_Ads", "POB Mid AD_IDS : " + googleAdUnitID + " " + pobID);
                loadMidDetailPOBAds(context, bannerView, apsAdOrdering, sectionId, googleAdUnitID, pobID, position);
            }
        }
    }

    public static void loadMidDetailPOBAds(Context context, POBBannerView bannerView, int apsAdOrdering, int sectionId, String googleAdUnitID, String pobID, int position) {
        // The GAID is read once and captured by the config listener, so each Ad Manager request
        // from this banner uses this value, here without the empty-string replacement of the plain
        // DFP path.
        String deviceId = PreferencesManager.getInstance(context).getGAID();
        LogUtils.LOGD("DFP_Mid_Ads", "POB_Mid AD_IDS : " + googleAdUnitID + " , " + pobID);
        if (!TextUtils.isEmpty(googleAdUnitID) && !TextUtils.isEmpty(pobID)) {
            AdSize gamAdSize = AdSize.LARGE_BANNER;
            AdSize gamNativeAdSize = AdSize.MEDIUM_RECTANGLE;
            // Ad Manager is given a large banner size and a medium rectangle size.
            DFPBannerEventHandler dfpBannerEventHandler = new DFPBannerEventHandler(context, googleAdUnitID, gamAdSize, gamNativeAdSize);
            dfpBannerEventHandler.setConfigListener((adView, adRequestBuilder, winningBid) -> {
                applyDeviceTargeting(deviceId, adView, adRequestBuilder, winningBid);
            });

            // init ties the OpenWrap profile and ad unit to the DFP event handler built above.
            bannerView.init("OPENWRAP_PUB_ID_PLACEHOLDER", 4951, pobID, dfpBannerEventHandler);
            bannerView.setListener(new POBBannerView.POBBannerViewListener() {
                private static final String TAG = "POB_Banner_Listener_MID";

                @Override
                public void onAdReceived(POBBannerView view) {
                    LogUtils.LOGD(TAG, "Ad Received");
                    bannerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailed(POBBannerView view, POBError error) {
                    LogUtils.LOGE(TAG, "onAdFailed " + error.toString());
                    LogUtils.LOGE(TAG, "onAdFailed For AdUnits: " + googleAdUnitID + " , " + pobID);
                    GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(context, "adfail", "DfpMid" + " - " + "DfpMid", "DfpMid" + " - " + "DfpMid");
                    try {
                        // As on the plain DFP path, the banner is made visible after a failure as
                        // well.
                        bannerView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        LogUtils.LOGD("POB_Banner_Listener_MID", e.getMessage());
                    }
                }

                @Override
                public void onAdOpened(POBBannerView view) {
                    LogUtils.LOGD(TAG, "Ad Opened");
                }

                @Override
                public void onAdClosed(POBBannerView view) {
                    LogUtils.LOGD(TAG, "Ad Closed");
                }

                @Override
                public void onAppLeaving(POBBannerView view) {
                    LogUtils.LOGD(TAG, "App Leaving");
                }
            });
            // Auto refresh is paused before the first load, so the banner keeps the first ad it
            // gets instead of refreshing on a timer.
            bannerView.pauseAutoRefresh();
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Error);
            bannerView.loadAd();
        }
    }

    public static void applyDeviceTargeting(String deviceId, AdManagerAdView adManagerAdView, AdManagerAdRequest.Builder adRequestBuilder, POBBid winningBid) {
        // Runs through the event handler's config listener for each Ad Manager request, adding the
        // captured GAID as device_id.
        adRequestBuilder.addCustomTargeting("device_id", deviceId);
    }
}
