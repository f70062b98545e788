/*
 * Loads the 300x250 top-of-detail banner in one of two ways. The direct path puts a Google Ad
 * Manager view into a FrameLayout. The other path uses a PubMatic OpenWrap banner, with a
 * DFPBannerEventHandler handling the Ad Manager side. Both paths add the stored GAID as
 * "device_id" custom targeting, show the caller's viewToShow only once an ad arrives, and report
 * the same analytics events when an ad fails or opens. initTopDetailPOBAds sets the OpenWrap
 * application info before calling loadTopDetailPOBAds, and loadTopDetilDfpAds is a shortcut into
 * the direct path with no navigation or section.
 */
package com.velvino.core.ads.dfp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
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

public class DFPTopDetailAds {

    /**
     * Serves as the body of the event handler's config listener in loadTopDetailPOBAds, so each
     * request builder the handler passes in gets the device id as "device_id" targeting; only the
     * builder is changed.
     */
    public static void applyDeviceIdTargeting(String deviceId, AdManagerAdView adView, AdManagerAdRequest.Builder builder, POBBid bid) {
        builder.addCustomTargeting("device_id", deviceId);
    }

    /**
     * Creates a fresh AdManagerAdView, attaches its listener and targeting, then makes it the only
     * child of parentLayout and loads it. The position and height arguments are not read. The
     * parent and viewToShow keep their current visibility until onAdLoaded makes both visible.
     */
    public static void loadDfpTopDetailAd(final Context context, FrameLayout parentLayout, String dfpnativeDisplayAdId,
                                          Navigation nav, Section sec, int position, int height, View viewToShow) {
        LogUtils.LOGD("DFP_Top_Ads", "DFP Top Detail  contentUrl:" + dfpnativeDisplayAdId);

        AdManagerAdView adView = new AdManagerAdView(context);

        // Only one size is offered, so only 300x250 creatives can fill this view.
        adView.setAdSizes(new AdSize(300, 250));

        adView.setAdUnitId(dfpnativeDisplayAdId);
        
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.LOGI("DFP_Top_Ads", "onAdClicked");
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtils.LOGD("DFP_Top_Ads", "onAdClosed");
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override
                    public void onAdImpression() {
                        LogUtils.LOGI("DFP_Top_Ads", "onAdImpression");
                        // Code to be executed after an ad impression has
                        // been recorded.
                    }

                    @Override
                    public void onAdLoaded() {
                        LogUtils.LOGD("DFP_Top_Ads", "onAdLoaded");
                        // Both the container and the caller's view are revealed only after a fill,
                        // so a caller that keeps them hidden shows no empty slot when loading
                        // fails.
                        viewToShow.setVisibility(View.VISIBLE);
                        parentLayout.setVisibility(View.VISIBLE);
                        // Code to be executed when an ad finishes
                        // loading.
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        // Failure only logs and sends an "adfail" event; visibility is left
                        // untouched, so a hidden slot stays hidden.
                        LogUtils.LOGD("DFP_Top_Ads", "onAdFailedToLoad errorCode:" + errorCode.getCode());
                        // Code to be executed when an ad request
                        // fails.

                        GAAnalyticsHandler
                                .INSTANCE
                                .taboolaInitSuccessFailEvents(context,
                                        "adfail",
                                        "DfpTop - DfpTop",
                                        "DfpTop - DfpTop");

                    }

                    @Override
                    public void onAdOpened() {
                        LogUtils.LOGD("DFP_Top_Ads", "onAdOpened");
                        // Analytics counts the ad opening its overlay as the click; onAdClicked
                        // above only logs.
                        GAAnalyticsHandler.INSTANCE.pushTapEventAction(context, "DfpTop", "click", "DfpTop", "",
                                "", "");

                        // Code to be executed when an ad opens an
                        // overlay that
                        // covers the screen.
                    }
                });

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        builder.build();

        AdUtils.configureDeviceIdForAds();
        String contentUrl = "";
        String ssaiModelTitle = "";
        // A null or empty GAID becomes an empty string, so the device_id targeting value passed
        // below is never null.
        String deviceIdGA = PreferencesManager.getInstance(context).getGAID();
        if (TextUtils.isEmpty(deviceIdGA)) {
            deviceIdGA = "";
        }

        // site_url joins the navigation and section titles: nav "News" with section "India" gives
        // "News/India", a section alone gives "/India", and neither gives an empty string, as in
        // loadTopDetilDfpAds.
        if (nav != null) {
            ssaiModelTitle = nav.getTitle();
        }
        if (sec != null && !TextUtils.isEmpty(sec.getTitle())) {
            ssaiModelTitle += "/" + sec.getTitle();
        }
        builder.addCustomTargeting("device_id", deviceIdGA)
                .addCustomTargeting("site_url", ssaiModelTitle);

        // The ad unit id is also passed as the content URL when it is non-empty; an empty id
        // leaves the content URL unset.
        if (!TextUtils.isEmpty(dfpnativeDisplayAdId)) {
            contentUrl = dfpnativeDisplayAdId;
            builder.setContentUrl(contentUrl);
        }

        // Clearing the container first keeps one ad view per container, so calling this again
        // replaces the previous ad instead of stacking another.
        parentLayout.removeAllViews();
        parentLayout.addView(adView);
        adView.loadAd(builder.build());
    }

    /**
     * Registers the store URL from the app_store_url string with OpenWrap, then loads. If that URL
     * is malformed, the exception is only printed, the application info is still set without a
     * store URL, and the load still runs.
     */
    public static void initTopDetailPOBAds(final Context context, POBBannerView pobBannerView, int height, int width, String dfpBannerAdUnit,
                                           String pobBannerAdUnit, int position, View viewToShow) {

        POBApplicationInfo appInfo = new POBApplicationInfo();
        try {
            appInfo.setStoreURL(new URL(context.getString(R.string.app_store_url)));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        OpenWrapSDK.setApplicationInfo(appInfo);

        //Load POBAds after setting application info
        loadTopDetailPOBAds(context, pobBannerView, height, width, dfpBannerAdUnit, pobBannerAdUnit, position, viewToShow);
    }

    /**
     * The height, width and position arguments are not read; the event handler asks for the
     * LARGE_BANNER and MEDIUM_RECTANGLE sizes instead.
     */
    public static void loadTopDetailPOBAds(final Context context, POBBannerView pobBannerView, int height, int width, String dfpBannerAdUnit,
                                           String pobBannerAdUnit, int position, View viewToShow) {
        String deviceId = PreferencesManager.getInstance(context).getGAID();

        LogUtils.LOGD("DFP_Top_Ads", "POB_TOP AD_IDS: " + dfpBannerAdUnit + " , " + pobBannerAdUnit);

        // Loading goes ahead unless both ids are empty, so one non-empty id is enough. Both
        // strings are then trimmed, which requires each one to be non-null.
        if (!(TextUtils.isEmpty(dfpBannerAdUnit) && TextUtils.isEmpty(pobBannerAdUnit))) {
            final String dfpAdUnit = dfpBannerAdUnit.trim();
            final String pobAdUnit = pobBannerAdUnit.trim();

            // Ad Manager is requested on the trimmed DFP unit, accepting either of the two listed
            // sizes.
            final DFPBannerEventHandler eventHandler = new DFPBannerEventHandler(context, dfpAdUnit, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE);

            // deviceId is read once per load call and added to every request the handler
            // configures.
            eventHandler.setConfigListener((view, builder, bid) -> {
                applyDeviceIdTargeting(deviceId, view, builder, bid);
            });

            final POBBannerView bannerView = pobBannerView;
            bannerView.init("YOUR_PUBLISHER_ID", 4951, pobAdUnit, eventHandler);
            bannerView.setListener(new POBBannerView.POBBannerViewListener() {
                private final String TAG = "POB_Banner_Listener_TOP";

                @Override
                public void onAdClosed(POBBannerView pobBannerView) {
                    LogUtils.LOGD(TAG, "Ad Closed");
                }

                @Override
                public void onAdReceived(POBBannerView pobBannerView) {
                    LogUtils.LOGD(TAG, "Ad Received");
                    // As in the direct path, the placeholder and banner are shown only when an ad
                    // is received; onAdFailed leaves them unchanged and reports the same "adfail"
                    // event.
                    viewToShow.setVisibility(View.VISIBLE);
                    bannerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailed(POBBannerView pobBannerView, POBError pobError) {
                    LogUtils.LOGE(TAG, "onAdFailed " + pobError.toString());
                    LogUtils.LOGE(TAG, "onAdFailed For AdUnits: " + dfpAdUnit + " , " + pobAdUnit);

                    GAAnalyticsHandler
                            .INSTANCE
                            .taboolaInitSuccessFailEvents(context,
                                    "adfail",
                                    "DfpTop - DfpTop",
                                    "DfpTop - DfpTop");
                }

                @Override
                public void onAdOpened(POBBannerView pobBannerView) {
                    LogUtils.LOGD(TAG, "Ad Opened");
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(context, "DfpTop", "click", "DfpTop", "",
                            "", "");
                }

                @Override
                public void onAppLeaving(POBBannerView pobBannerView) {
                    LogUtils.LOGD(TAG, "App Leaving");
                }
            });
            // Auto refresh is paused before the first load, so the banner keeps the ad it receives
            // instead of rotating on a timer.
            bannerView.pauseAutoRefresh();
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Error);
            bannerView.loadAd();
        }
    }

    /**
     * Sends the call into the direct Ad Manager path with no navigation or section, so site_url is
     * empty. Width is dropped, and height and position are passed on but not read.
     */
    public static void loadTopDetilDfpAds(final Context context, FrameLayout parentLayout,
                                          int height, int width, String dfpBannerAdUnit, int position, View viewToShow) {
        loadDfpTopDetailAd(context, parentLayout, dfpBannerAdUnit,
                null, null, position, height, viewToShow);
    }
}
