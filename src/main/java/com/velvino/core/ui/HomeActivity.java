/*
 * Hosts the home screen that fragments call back into to open news, trending, web story, search
 * and photo views, and that takes push registration and promo broadcast events. Each such callback
 * and lifecycle hook is declared native, so the Java bodies present here are only a few helpers.
 * One helper empties the shared Edata Room table. Another downloads a fallback config, but only
 * for a root or refreshing instance. Static wrappers expose these helpers to callers that have no
 * activity in hand.
 */
package com.velvino.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.subscription.ui.IabPromoBroadcastReceiver;
import com.velvino.core.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import np.dcc.protect.EntryPoint;

/**
 * The listener interfaces make this activity the single receiver for its fragments' detail-launch,
 * photo, push registration and promo callbacks.
 */
public class HomeActivity extends BaseActivity implements
        BaseFragment.OnAddDetailActivityListener,
        BaseFragment.OnPhotoDetailFragmentListener,
        BaseFragment.GCMListener,
        IabPromoBroadcastReceiver.IabBroadcastListener,
        BaseFragment.OnFullPhotoViewFragmentListener {

    // Native method bodies are bound by the protection library under their declared names.
    static {
        // A static block runs once, at class initialization, which comes before any instance is
        // created, so binding is done before the first onCreate call reaches a native method.
        EntryPoint.stub(20);
    }


    /**
     * The name is read from the runtime class, so an instance of a subclass logs under the
     * subclass's name and not under HomeActivity.
     */
    private final String TAG = this.getClass().getName();
    private boolean mIsFromGcm, mIsFromHomeWidget, mIsFromShortcut, isOnStopCalled;
    private Bundle mSavedInstanceState;

    public IabPromoBroadcastReceiver iabPromoReceiver;




    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDFPAdDownloaded();
    @Override
    public native void onTaboolaAdsDownloaded();

    @Override
    public native void onDestroy();

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    public native void onStop();

    @Override
    public native void onRestart();
    @Override
    public native void registerGCM();




    @Override
    public native void onStart();

    @Override
    public native void onPostCreate(Bundle savedInstanceState);

    @Override
    public native void onSaveInstanceState(Bundle outState);

    @Override
    public native void onActivityReenter(int resultCode, Intent data);


    @Override
    public native void onNewIntent(Intent intent);

    @Override
    public native void unregisterGCM();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    public native void printUrlMatadata(String path);

    public native void launchSubscriptionDialog();
    @Override
    public native void receivedPromoAppliedBroadcast();
    @Override
    public native void setContentView(int resId);
    @Override
    public native void onLaunchNewsDetail(List newsList,String listPath,
            View view,
            int position,
            int isFromSearch,
            int isFromTrending,
            int isTabFragment);

    @Override
    public native void onLaunchTrendingDetail(
            String listPath,
            List newsList,
            NewsItems parentNewsItem,
            String path,View view,int position,
            int isFromSearch,
            int isFromTrending,
            boolean isFromWebStory,
            boolean isOnePlusTwo,
            boolean isVideo,
            int selectTabId,
            List trendingNewsList);

    @Override
    public native void onLaunchWebStoryDetail(
            String listPath,
            List newsList,
            NewsItems parentNewsItem,
            String path,View view,int position,
            int isFromSearch,
            int isFromTrending,
            boolean isFromWebStory,
            boolean isOnePlusTwo,
            boolean isVideo,
            int selectTabId);

    @Override
    public native void onLaunchOnePlusTwoDetail(
            String listPath,
            List newsList,
            NewsItems parentNewsItem,
            String path,View view,int position,
            int isFromSearch,
            int isFromTrending,
            boolean isFromWebStory,
            boolean isOnePlusTwo,
            boolean isVideo,
            int selectTabId);

    @Override
    public native void onLaunchSearchNewsDetail(List newsList,String listPath,View view,int position,boolean isSavedArticle);


    @Override
    public native void onAddPhotoDetailFragment(Fragment fragment,String tabId);

    @Override
    public native void onClickOfPhoto(String title);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);


    public final native boolean v3();
    public final native void u3(final Intent intent);

    public final native void A3(int resultCode, Intent data);
    public final native boolean w3(List contentList,int rawPosition);
    public final native void D3(String parentNewsItemList,List contentList, NewsItems parentNewsItem, int position,int sourceSectionId, int isFromSearch,boolean
            isFromRecommended, boolean isFromWebstory, boolean isVideoStory,int selectTabId,boolean isParentFetched,boolean isTitleAlignRequired);
    public final native void E3 (int oldStatus, int newStatus)  ;

    public final native void B3(int resultCode, Intent data);

    public final native void C3(int resultCode, Intent data);

    public final native void z3(int resultCode, Intent data);








    /** A link tapped in an ad page opens in the app, as WAP links in stories do. */
    public void onHyperLinkTextClicked(Fragment fragment, String tag, String url) {
        onWapLinkClicked(fragment, tag);
    }


    /**
     * The database is fetched through the application context rather than an activity, which is
     * what lets this method be static and callable with no live HomeActivity.
     */
    public static void clearEdataDatabase() {
        EdataAppDatabase appDatabase = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
        // If the database is closed, asking its open helper for a writable database opens it, so
        // the DAO call below has an open connection to work on.
        if (!appDatabase.isOpen()) {
            appDatabase.getOpenHelper().getWritableDatabase();
        }
        // The delete is a plain synchronous DAO call, so it blocks the calling thread until it
        // returns.
        appDatabase.edataDao().delete();


    }

    /**
     * The pattern uses hh, a 12-hour hour with no AM/PM marker, so 13:05:09 and 01:05:09 on the
     * same day both format as 01_05_09.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MM_yyyy_hh_mm_ss");
    /**
     * Field initializers run in declaration order, so dateFormat already exists here. Moving this
     * line above it would throw a NullPointerException during construction. The value is taken
     * once per instance, at construction, and is not refreshed afterwards.
     */
    public String formattedTimestamp = dateFormat.format(new Date());

    private void downloadFallbackConfig() {
        // The fallback config is fetched only when this activity is the root of its task or the
        // inherited mIsAppRefresh flag is set. Any other instance, such as one stacked above an
        // existing task root, returns without downloading.
        if (isTaskRoot() || mIsAppRefresh) {
            downloadConfig(UrlUtils.getFallbackConfig(this), false);
        }
    }


    /**
     * This forwards to clearEdataDatabase and does no other work.
     */
    public static void clearEdataCache() {
        clearEdataDatabase();
    }

    /**
     * This is the only route from outside the class to the private downloadFallbackConfig, and the
     * root and refresh check still applies. Passing a null activity throws a NullPointerException.
     */
    public static void triggerFallbackConfigDownload(HomeActivity activity) {
        activity.downloadFallbackConfig();
    }


}
