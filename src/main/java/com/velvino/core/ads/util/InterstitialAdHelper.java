package com.velvino.core.ads.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPInterstitialEventHandler;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Wraps one PubMatic OpenWrap interstitial served through a Google Ad Manager event handler. Each
 * instance keeps its own ad unit ids, listener and loaded ad.
 */
public class InterstitialAdHelper {

    /**
     * Constant with a unique identifier of the PubMatic OpenWrap publisher
     */
    private static final String PUB_ID = "158451";

    /**
     * Constant with a unique identifier of the PubMatic OpenWrap profile
     */
    private static final int PROFILE_ID = 4951;

    private static final String TAG = "INTERSTITIAL_HELPER";

    private static final String DFP_AD_UNIT_ID = "/15671365/pm_sdk/PMSDK-Demo-App-Interstitial";
    
    /**
     * Constant with a slot identifier of the OpenWrap ad unit
     */
    private static final String OPENWRAP_AD_UNIT_ONE = DFP_AD_UNIT_ID;

    /**
     * member variable for the display PubMatic's interstitial ad
     */
    public POBInterstitial pobInterstitial;
    /**
     * Two separate lazily created instances, so the general and detail screens never share ad
     * state or listeners.
     */
    private static InterstitialAdHelper mInterstitialHelper;
    private static InterstitialAdHelper mDetailInterstitialHelper;

    private String dfpAdUnitId;

    private String pubMaticAdUnitId;

    private InterstitialAdListener listener;
    public boolean stopAfterClose;


    /**
     * Callback listener for interstitial events
     */
    public interface InterstitialAdListener {

        /**
         * This method will notify when interstitial ad is loaded
         */
        void onInterstitialAdLoaded();

        /**
         * This method will notify when interstitial ad is closed
         */
        void onInterstitialAdClosed();

        /**
         * This method will notify when interstitial ad is failed
         */
        void onInterstitialAdFailed();
    }



    /**
     * This method can be used to set configuration settings into DFP bid request.
     *
     * @param adManagerAdRequestBuilder    <b>DFP ad request</b> to be configured with requested ad configuration
     * @param openWrapBid <b>OpenWrap bid</b> object is the instance of POBBid containing chosen bid
     *                       configuration by PubMatic OpenWrap SDK.
     */
    public static void configureAdRequest(AdManagerAdRequest.Builder adManagerAdRequestBuilder, POBBid openWrapBid) {
        // set configuration on ad request

        String gaid = PreferencesManager.getInstance(NdtvApplication.getApplication()).getGAID();

        // 6000 ms, so each Ad Manager request made through this handler gets a 6 second HTTP
        // timeout.
        int HTTP_CONNECTION_TIMEOUT = 6000 ; // 6 seconds

        adManagerAdRequestBuilder.setHttpTimeoutMillis(HTTP_CONNECTION_TIMEOUT);
        adManagerAdRequestBuilder.addCustomTargeting("device_id", gaid);
        adManagerAdRequestBuilder.addCustomTargeting("site_url", "launch/launch");
    }


    /**
     * Created on first call without locking, so concurrent first calls could each construct an
     * instance.
     */
    public static InterstitialAdHelper getInstance() {

        if (mInterstitialHelper == null) {
            mInterstitialHelper = new InterstitialAdHelper();
        }
        return mInterstitialHelper;
    }

    public static InterstitialAdHelper getInstanceForDetail() {

        if (mDetailInterstitialHelper == null) {
            mDetailInterstitialHelper = new InterstitialAdHelper();
        }
        return mDetailInterstitialHelper;
    }


    /**
     * Stores the ad unit ids and listener and sets the application info for OpenWrap.
     */
    public void initPOBInterstitial(Activity activity, String dfpAdUnitId, String pubMaticAdUnitId, boolean stopAfterClose, InterstitialAdListener listener) {
        // Both ids must be non-empty. Otherwise nothing is stored, the earlier ids and listener
        // stay in place, and on a fresh instance loadPOBInterstitialAd does nothing.
        if (!TextUtils.isEmpty(dfpAdUnitId) && !TextUtils.isEmpty(pubMaticAdUnitId)) {
            this.stopAfterClose = stopAfterClose;
            // Ids are trimmed before storage. The log line below prints the untrimmed values.
            this.dfpAdUnitId = dfpAdUnitId.trim();
            this.pubMaticAdUnitId = pubMaticAdUnitId.trim();
            LogUtils.LOGD(TAG,"Interstitial Ad initializing " + dfpAdUnitId + " " + pubMaticAdUnitId);

            // The listener is called without null checks from the callbacks below, so it must be
            // non-null before any load.
            this.listener = listener;

            // step:1 - Creating an object of POBApplicationInfo.
            POBApplicationInfo appInfo = new POBApplicationInfo();

            // A malformed store URL is only printed. The application info is still registered,
            // just without a store URL.
            try {
                URL storeUrl = new URL(activity.getString(R.string.app_store_url));
                appInfo.setStoreURL(storeUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            //set application information for global access at library level
            OpenWrapSDK.setApplicationInfo(appInfo);


        }
    }

    /**
     * Load the interstitial ad.
     */
    public void loadPOBInterstitialAd(Activity activity) {
        // Uses the ids stored by initPOBInterstitial, so loading does nothing until a valid init
        // call.
        if (!TextUtils.isEmpty(dfpAdUnitId) && !TextUtils.isEmpty(pubMaticAdUnitId)) {
            //Step: 1 - Creating an instance of the DFP interstitial event handler
            DFPInterstitialEventHandler openWrapOneDFPInterstitialEventHandler =
                    new DFPInterstitialEventHandler(activity, dfpAdUnitId);

            //Step: 2 - Set request configuration listener on DFP interstitial handler to configure
            // your GAM Ad Request.
            openWrapOneDFPInterstitialEventHandler.setConfigListener((builder, bid) ->
                    configureAdRequest(builder, bid));

            //Step: 3 - Creating an instance of POBInterstitial with OpenWrap Unit and DFPInterstitialEventHandler
            pobInterstitial =
                    new POBInterstitial(activity, PUB_ID, PROFILE_ID, pubMaticAdUnitId,
                            openWrapOneDFPInterstitialEventHandler);

            //Step: 4 - Set POBInterstitialListener on pobInterstitial object to get event callbacks on interstitial.
            pobInterstitial.setListener(new POBInterstitialListener(activity));
            //optional : set POBVideoListener only if the given ad unit supports video
            pobInterstitial.setVideoListener(new POBInterstitial.POBVideoListener() {
                @Override
                public void onVideoPlaybackCompleted(POBInterstitial interstitialAd) {
                    super.onVideoPlaybackCompleted(interstitialAd);
                    LogUtils.LOGD(TAG,"onVideoPlaybackCompleted");
                }
            });

            //Step: 5 - call loadAd on the pobInterstitial object to make an ad request.
            pobInterstitial.loadAd();
        }
    }


    /**
     * Destroy the interstitial ad.
     */
    public void onDestroyAd() {
        // Clearing the field after destroy makes a later showPOBInterstitialAd only log.
        if (pobInterstitial != null) {
            pobInterstitial.destroy();
            pobInterstitial = null;
        }
    }

    /**
     * Show the interstitial ad to publisher.
     */
    public void showPOBInterstitialAd() {
        // isReady guards against showing before onAdReceived or after the ad was consumed.
        if (pobInterstitial != null && pobInterstitial.isReady()) {
            // show interstitial ad
            pobInterstitial.show();
        } else {
            LogUtils.LOGD(TAG,"The Interstitial ad wasn't ready yet.");
        }
    }


    //------------------------------------------------------------------------------------------------------------------

    //                   interstitial listeners methods are implemented                               //

    //------------------------------------------------------------------------------------------------------------------

    public class POBInterstitialListener extends POBInterstitial.POBInterstitialListener {

        private final String TAG = "POBInterstitialListener";

        private final Activity activity;

        public POBInterstitialListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdReceived(POBInterstitial interstitial) {

            // Keeps the instance the SDK reports as loaded, so showPOBInterstitialAd acts on it.
            pobInterstitial = interstitial;

            LogUtils.LOGD(TAG,"Interstitial onAdReceived");
            listener.onInterstitialAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(@NonNull POBInterstitial interstitial, @NonNull POBError openWrapError) {
            // A failed load clears the ad, so show does nothing until another load succeeds. No
            // retry is made here.
            pobInterstitial = null;
            LogUtils.LOGD(TAG,"Interstitial Ad load Failed " + String.format("code: %d, message: %s",
                    openWrapError.getErrorCode(), openWrapError.getErrorMessage()));
            LogUtils.LOGD(TAG,"Interstitial Ad Failed Ids " + dfpAdUnitId + " " + pubMaticAdUnitId);
            listener.onInterstitialAdFailed();
        }

        @Override
        public void onAdFailedToShow(@NonNull POBInterstitial interstitial, @NonNull POBError openWrapError) {
            // A show failure only clears the ad and logs. The listener gets no callback for it.
            pobInterstitial = null;
            LogUtils.LOGD( TAG, "Interstitial Ad failed to show with error -" + openWrapError.toString());
        }

        @Override
        public void onAdOpened(POBInterstitial interstitial) {
            LogUtils.LOGD(TAG, "onAdOpened " + dfpAdUnitId + " , " + pubMaticAdUnitId);
        }

        @Override
        public void onAppLeaving(POBInterstitial interstitial) {
            LogUtils.LOGD(TAG, "onAppLeaving");
        }

        @Override
        public void onAdClosed(POBInterstitial interstitial) {

            // A closed ad cannot be shown again. It is cleared before the listener runs, so the
            // listener never sees a stale ready ad.
            pobInterstitial = null;
            LogUtils.LOGD(TAG,"Interstitial ad was Closed.");
            listener.onInterstitialAdClosed();

            // Unless stopAfterClose was set at init, a new ad is requested right after closing,
            // using the activity captured when this listener was made.
            if(!stopAfterClose) {
                LogUtils.LOGD(TAG,"Interstitial ad reinitializing");
                loadPOBInterstitialAd(activity);
            }
        }
    }

}
