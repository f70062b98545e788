/*
 * Application subclass that, at process start, stores itself as a static context and sets up
 * app-wide services: Tag Manager container loading, default font injection through ViewPump and
 * Calligraphy, the image cache, comScore and Taboola. After the Tag Manager container loads
 * successfully, a background thread reads the advertising id, pushes it into the Tag Manager data
 * layer and saves it in preferences. Two Google Analytics trackers are built lazily on first
 * request, and building either one with a non-empty id also builds the other. Public static fields
 * carry state shared across screens, such as the calendar response and the match id for the
 * details screen.
 */
package com.cynera.ndtv.cricket.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.analytics.ContainerHolderSingleton;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.matches.dto.MatchScheduleOrHappendDatesResponseModel;
import com.taboola.android.api.TaboolaApi;
import com.taboola.android.js.TaboolaJs;
import com.velvino.core.NdtvApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Custom class for storing application context and get GAID.
 *
 */
public class CricketApplication extends NdtvApplication {

    /**
     * Set in onCreate; getAppContext returns null before that.
     */
    private static CricketApplication mAppContext;
    public static MatchScheduleOrHappendDatesResponseModel mCalendars;
    public static boolean sIsDefaultDetailPageLaunched = false;
    public static String mMatchIdForDetailsScreen;
    /**
     * Built lazily by getGoogleTracker; mCubeTracker is its counterpart from getGoogleCubeTracker.
     */
    private Tracker mTracker;
    private Tracker mCubeTracker;
    /**
     * Timeout in milliseconds passed with the container load in initializeGTM.
     */
    private final long TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS = 2000;
    private final String CONTAINER_ID = "GTM-XXXXXXX";
    public boolean mIsHomeActivityActive = false;

        @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initializeGTM because the container callback path ends in
        // pushDimensionValue, which reads getAppContext.
        mAppContext = this;
        initializeGTM(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Installs a global inflation interceptor so views use the font path from the
        // roboto_regular string unless a view sets the fontPath attribute itself.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getBaseContext().getResources().getString(R.string.roboto_regular))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        ImageCacheManager.getInstance(getApplicationContext()).initImageCache(getApplicationContext());
        initComScoreSDK();
        enableStrictMode();
        TaboolaJs.getInstance().init(getApplicationContext());
        initTaboolaAPI();
            // Cube visibility is reset to false at every process start.
            if (PreferenceHelper.getInstance(getApplicationContext()) != null) {
                PreferenceHelper.getInstance(this).setCubeVisibility(false);
            }
    }

    private void initTaboolaAPI() {
        TaboolaApi.getInstance().init(getApplicationContext(), "publisher-id-placeholder", getString(R.string.api_skey));
    }

    public static CricketApplication getAppContext() {
        return mAppContext;
    }

    private void enableStrictMode() {
    }

    /**
     * The publisher id comes from the comscore_id resource; client and application name are
     * configured before Analytics.start is called.
     */
    private void initComScoreSDK() {
        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId(getString(R.string.comscore_id))
                .build();
        Analytics.getConfiguration().addClient(myPublisherConfig);
        Analytics.getConfiguration().setApplicationName(getString(R.string.app_name));
        Analytics.start(this.getApplicationContext());
    }

    /**
     * Get {@link Tracker} Object
     */
    public Tracker getGoogleTracker() {
        // The logger is set to verbose on every call, not only when the tracker is first created.
        GoogleAnalytics.getInstance(this).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // The tracker id comes from DataManager; when it is empty a tracker is still created
            // with an empty id, so the return value is never null.
            if(!TextUtils.isEmpty(DataManager.INSTANCE.getCustomAPIURL(126))) {
                mTracker = analytics.newTracker(DataManager.INSTANCE.getCustomAPIURL(126));
                // mTracker is already assigned here, so the getGoogleTracker call made inside
                // getGoogleCubeTracker returns at once and the mutual calls stop after one round.
                getGoogleCubeTracker();
            } else {
                    mTracker = analytics.newTracker("");
                }
            // App version is set only when the tracker is created.
            mTracker.setAppVersion(Utility.getAppVersionName(this.getApplicationContext()));
            }
        return mTracker;
    }

    /**
     * Get {@link Tracker} Object
     */
    public Tracker getGoogleCubeTracker() {
        GoogleAnalytics.getInstance(this).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
        if (mCubeTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // Mirror of getGoogleTracker: mCubeTracker is assigned before getGoogleTracker runs,
            // so that call cannot come back here with a null tracker.
            if(!TextUtils.isEmpty(DataManager.INSTANCE.getCustomAPIURL(127))) {
                mCubeTracker = analytics.newTracker(DataManager.INSTANCE.getCustomAPIURL(127));
                getGoogleTracker();
            } else {
                mCubeTracker = analytics.newTracker("");
            }
            mCubeTracker.setAppVersion(Utility.getAppVersionName(this.getApplicationContext()));
            }
        return mCubeTracker;
    }


    /**
     * Loads the container by CONTAINER_ID with the bundled raw binary as fallback; the callback
     * receives a holder once loading ends or the 2000 ms timeout passes.
     */
    public void initializeGTM(final Context ctx) {

                TagManager.getInstance(ctx).setVerboseLoggingEnabled(true);

                TagManager.getInstance(ctx).loadContainerPreferNonDefault(CONTAINER_ID, R.raw.defaultcontainer_binary)
                                .setResultCallback(
                                        new ResultCallback<ContainerHolder>() {
                                            @Override
                                            public void onResult(ContainerHolder containerHolder) {
                                                // The holder is stored even when loading failed, so
                                                // other code can reach it whatever its status.
                                                ContainerHolderSingleton.setContainerHolder(containerHolder);
                                                containerHolder.getContainer();
                                                if (!containerHolder.getStatus().isSuccess()) {
                                                    Log.d("GTM", "failure loading container");
                                                    return;
                                                }
                                                com.cynera.ndtv.cricket.common.utilities.Log.d("GTM", "success loading container");
                                                // The advertising id is pushed only after a
                                                // successful load.
                                                CricketApplication.pushGAID(ctx);
                                            }
                                        }
                                        , TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS, TimeUnit.MILLISECONDS
                                );
        }

    private static void pushGAID(final Context ctx) {
        // getAdvertisingIdInfo blocks and may not run on the main thread, so the lookup runs on a
        // new thread.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                } catch (IOException e) {
                    // GAID not available
                } catch (GooglePlayServicesRepairableException e) {
                    Log.d("GAID", "Error while getting GAID");
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    // GAID not available
                }
                // Any of the three caught exceptions leaves idInfo null, and then nothing is
                // pushed or saved.
                if (idInfo != null) {
                    String advertId = idInfo.getId();
                    Log.d("GAID", "GAID: " + advertId);
                    pushDimensionValue("gaid", advertId);
                }
            }
        });
        thread.start();
    }


    /**
     * Pushes one key/value pair into the data layer and saves the value through saveGAID whatever
     * the dimension name is; does nothing when the data layer is null or either string is empty.
     */
    public static void pushDimensionValue(String dimension, String value)
    {
        DataLayer dataLayer = TagManager.getInstance(CricketApplication.getAppContext()).getDataLayer();
        if (dataLayer != null && !TextUtils.isEmpty(dimension) && !TextUtils.isEmpty(value))
        {
            dataLayer.push(DataLayer.mapOf(dimension, value));
            PreferenceHelper.getInstance(CricketApplication.getAppContext()).saveGAID(value);
        }
    }

}
