/*
 * Shows one news item's web page inside a full-screen layout that can be dragged down to dismiss.
 * onCreate reads the arguments and builds the content URL, adding query flags for subscription,
 * night mode and autoplay. onViewCreated then binds the views, sets up the WebView, loads the URL
 * and sizes the containers to the screen. The flag mIsHtmlPageLoaded links loadWebPage, onStop,
 * onResume and reloadWebView, so a page left in onStop is reloaded on the next resume. The
 * toolbar-hidden argument decides whether the host BaseActivity's chrome is hidden, with a delayed
 * close button, or shown.
 */
package com.velvino.core.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.flip.utils.NewsBeepClickListener;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.dragdismiss.DragDismissCallback;
import com.velvino.core.ui.dragdismiss.ElasticDragDismissLinearLayout;
import com.velvino.core.ui.dragdismiss.SystemChromeFader;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.views.VideoEnabledWebview;

public class BasicWebViewFragments extends BaseFragment {
    /**
     * Used only to build the screen-view name sent when the navigation position is -1.
     */
    private static final String SCREEN_TAG = "WebStories";
    private static final String TAG_BW = "BasicWebViewFragments";
    public FrameLayout wsContainer;
    public RelativeLayout rlContainerMain;
    public  String  mContentUrl;
    public boolean bIsViewCreated;
    private NewsBeepClickListener mClickListener;
    private VideoEnabledWebview mWebView;
    private boolean bIsFromSetting;
    private TextView noNetworkView;
    private RelativeLayout mStoryContainer;
    private String mStoryTitle;
    public NewsItems mNewsItem;
    private int mNavigationPosition;
    private int mSectionPosition;
    private int mSecPos;
    private ProgressBar mProgressBar;
    private AppCompatImageView mCloseImageView;
    private String mLink;
    private boolean mIsAdFree;
    private String mTitle;
    private View mRootView;
    /**
     * Set to true by loadWebPage after loadUrl. It is cleared in onStop and after reloadWebView
     * loads the URL again. onResume reloads only while it is false.
     */
    private boolean mIsHtmlPageLoaded;
    public boolean mIsFromInline;
    private ViewTreeObserver.OnScrollChangedListener listener;
    private float mTouchPosition, mReleasePosition;
    private boolean mIsToolbarHidden;
    /**
     * Navigation title read in readArguments. It stays empty when no configuration is loaded, and
     * it feeds the pull-to-refresh label when there is no news item.
     */
    private String navigation = "";
    private String mSectionTitle;
    private ElasticDragDismissLinearLayout llDraggableLayout;
    private SystemChromeFader mChromeFader;
    /**
     * Added to the draggable layout in initViews and removed in onDestroyView, so it only receives
     * drags while the view exists.
     */
    public DragDismissCallback dragDismissCallback = new DragDismissCallback() {
        @Override
        public void onDrag(float elasticOffset, float elasticOffsetPixels,
                           float rawOffset, float rawOffsetPixels) {
            super.onDrag(elasticOffset, elasticOffsetPixels, rawOffset,
                    rawOffsetPixels);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onDragDismissed() {
            // Only a downward drag (positive translation) finishes the activity. Shared elements
            // are drawn in the window overlay during the exit.
            if (getDraggableLayout(BasicWebViewFragments.this).getTranslationY() > 0) {
                getActivity().getWindow().setSharedElementsUseOverlay(true);
                getActivity().finish();
            }

        }
    };

    /**
     * Static accessor used by the anonymous drag callback to reach the layout field.
     */
    public static ElasticDragDismissLinearLayout getDraggableLayout(BasicWebViewFragments basicWebViewFragments) {
        return basicWebViewFragments.llDraggableLayout;
    }


    /**
     * Only the news item, both positions and the toolbar flag go into the arguments. The title
     * and the click listener live only in fields set here, so they are not rebuilt from the
     * Bundle when the system recreates the fragment; a recreated fragment takes its parent
     * screen as the click listener when that is one.
     */
    public static Fragment newInstance(NewsItems newsItem, int position, int sectionPosition, boolean bHideToolbar, NewsBeepClickListener newsBeepClickListener) {
        BasicWebViewFragments basicWebViewFragment = new BasicWebViewFragments();
        basicWebViewFragment.mSectionPosition = sectionPosition;
        basicWebViewFragment.mTitle = newsItem.title;
        basicWebViewFragment.mNavigationPosition = position;
        basicWebViewFragment.mClickListener=newsBeepClickListener;
        Bundle bundle = new Bundle();
        // These keys must match those read in readArguments. "IS_AD_FREE", "isFromInline",
        // "url_string" and "is_from_settings" are not put here, so for a fragment built only by
        // this method they read as false or null.
        bundle.putParcelable("news_item", newsItem);
        bundle.putInt("navigation_position", position);
        bundle.putInt("section_position", sectionPosition);
        bundle.putBoolean("is_toolbar_hidden", bHideToolbar);
        basicWebViewFragment.setArguments(bundle);
        return basicWebViewFragment;
    }


    /**
     * The clicked view is not used; the close click is reported through the news item listener.
     */
    private void onCloseClicked(View view) {
        notifyNewsItemClicked();
    }

    public void hideCloseButton() {
        if (mCloseImageView != null)
            mCloseImageView.setVisibility(View.GONE);
    }

    public void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews(View rootView) {

        mProgressBar = rootView.findViewById(R.id.progress_bar);
        // Tints the indeterminate spinner with the accent colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(rootView.getContext(), R.color.colorAccent),
                PorterDuff.Mode.SRC_IN);
        mWebView = rootView.findViewById(R.id.wvBasic);
        mStoryContainer = rootView.findViewById(R.id.news_detail_container);
        noNetworkView = rootView.findViewById(R.id.no_network_view);
        mCloseImageView = rootView.findViewById(R.id.iv_close_ws);
        rlContainerMain = rootView.findViewById(R.id.rlParent);
        wsContainer =  rootView.findViewById(  R.id.fl_ws_container);
        mCloseImageView.setOnClickListener(view -> onCloseClicked(view));

        // The background follows the night-mode preference, so the area behind the page matches
        // the theme before content paints.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                .getNightModeSettings("NIGHT_MODE_ENABLE_v1")){
            mWebView.setBackgroundColor(getResources().getColor(R.color.webview_night_bg));}
        else {
            mWebView.setBackgroundColor(getResources().getColor(R.color.webview_day_bg));
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // When the platform gives no default video poster, a blank 10 by 10 bitmap is
                // returned instead of null.
                if (super.getDefaultVideoPoster() == null) {
                    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                }
                return super.getDefaultVideoPoster();
            }
        });
        llDraggableLayout =
                rootView.findViewById(R.id.ll_drag_dismiss);
        llDraggableLayout.addListener(dragDismissCallback);
        // On android 5.0+ also fade the system chrome while dragging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mChromeFader = new SystemChromeFader(getActivity());
            llDraggableLayout
                    .addListener(mChromeFader);

        }



    }

    /**
     * Subscribed users never get ads, whatever displayAds says. Otherwise ConfigManager decides,
     * and false is returned when it has no instance.
     */
    public boolean isAdsEnabled(String displayAds) {
        if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                .getIsSubscribedUser())
            return false;
        if (ConfigManager.getInstance() != null)
            return ConfigManager.getInstance().isAdsEnabled(displayAds);
        else
            return false;
    }

    public final void loadBannerAds() {
        if (AdUtils.isBannerAdEnabled() && (mAdUpdateListener != null)) {
            // The news item link is preferred as the ad context URL. When the link is empty the
            // content URL is used, and that may already carry the added query flags.
            String contentUrl = !TextUtils.isEmpty(mLink) ? mLink : mContentUrl;
            mAdUpdateListener.loadBannerAd(mNavigationPosition, mSectionPosition, contentUrl, false, -1, false, false,false);
        }
    }

    public final void notifyNewsItemClicked() {
        // The click listener comes from newInstance, or from the parent screen after recreation.
        // With neither, a null listener surfaces here as a caught NullPointerException and the
        // close click does nothing.
        try {
            mClickListener.onNewsItemClicked(mCloseImageView,"",""
                  );

        }
        catch (NullPointerException ex){
            ex.printStackTrace();
        }

    }

    /**
     * Runs from onCreate before any view exists, so it only fills fields that onViewCreated and
     * later calls read.
     */
    public final void readArguments() {
        if (getArguments() != null) {

            mNewsItem = getArguments().getParcelable("news_item");
            mNavigationPosition = getArguments().getInt("navigation_position");
            // The section position from the arguments goes into mSecPos and mSectionPosition. The
            // ad and analytics code reads mSectionPosition.
            mSecPos=getArguments().getInt("section_position");
            mSectionPosition = mSecPos;
            mIsAdFree = getArguments().getBoolean("IS_AD_FREE");
            mIsFromInline = getArguments().getBoolean("isFromInline");
            mIsToolbarHidden = getArguments().getBoolean("is_toolbar_hidden");
            if (mNewsItem != null) {
                // The full title is used when present, otherwise the short title.
                mStoryTitle = TextUtils.isEmpty(mNewsItem.full_title) ? mNewsItem.getTitle() : mNewsItem.full_title;
            }
            if (mNewsItem != null && mNewsItem.link != null && !TextUtils.isEmpty(mNewsItem.link))
                mLink = mNewsItem.link;
            // A non-empty device URL on the news item wins. Otherwise the URL comes from the
            // "url_string" argument, which may be null and then skips every flag below.
            if (mNewsItem != null && mNewsItem.device != null && !TextUtils.isEmpty(mNewsItem.device)) {
                mContentUrl = mNewsItem.device;

            }
            else
                mContentUrl = getArguments().getString("url_string");
            if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                    .getIsSubscribedUser() &&  mContentUrl!= null)
            {
                // Appended with '?' when the URL has no query yet, otherwise with '&'.
                mContentUrl=   mContentUrl + (mContentUrl.contains("?") ? "&" : "?") + "hideads=1";
            }
            if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext())
                    .getNightModeSettings("NIGHT_MODE_ENABLE_v1") &&  mContentUrl!= null)
            {
                // A URL without a query gets "?dm=1"; one with "?a=b" becomes "?a=b&dm=1".
                if(mContentUrl.contains("?"))
                    mContentUrl=   mContentUrl + "&dm=1";
                else
                    mContentUrl=   mContentUrl + "?dm=1";
            }
            if (getActivity() != null && !PreferencesManager.getInstance(getActivity()).getAutoplay() &&  mContentUrl!= null)
            {
                mContentUrl=   mContentUrl + (mContentUrl.contains("?") ? "&" : "?") + "mutestart=0";
            }
        }

        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null)
        {
            // Looks up the navigation title by position for the pull-to-refresh analytics label.
            navigation = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition);
        }

        // The section title is looked up by section and navigation position. mSectionTitle stays
        // null when the section is missing.
        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getSection( mSectionPosition,mNavigationPosition) != null) {
            mSectionTitle = ConfigManager.getInstance().getSection( mSectionPosition,mNavigationPosition).title;
        }

        // The settings flag is kept for onDestroy, which turns off the activity's back button when
        // it is set.
        bIsFromSetting = getArguments().getBoolean("is_from_settings");
        if (mIsAdFree) {
            // An ad-free view asks the activity to rebuild its options menu.
            getActivity().invalidateOptionsMenu();
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read status, ads and the screen view are handled only when the fragment reports itself
        // visible.
        if (getUiVisibleHint()) {
            updateReadStatusAndAds(true );

            if (getActivity() != null) {
                String navTitle = ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null
                        ? ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition)
                        : "";

                String sectTitle = ConfigManager.getInstance() != null && ConfigManager.getInstance().getSection( mSectionPosition,mNavigationPosition) != null
                        ? ConfigManager.getInstance().getSection( mSectionPosition,mNavigationPosition).title
                        : "";
                // With navigation position -1 the screen name is "WebStories -
                // BasicWebViewFragments -  - " plus the navigation title. Otherwise a "nav -
                // section" name is pushed only when there is no news item and both titles are
                // non-empty.
                if (mNavigationPosition == -1) {

                    if (!TextUtils.isEmpty(navTitle)) {
                        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(),

                                SCREEN_TAG+" - "+ TAG_BW +" -  - " + navTitle, "");
                    }
                } else {

                    if (!TextUtils.isEmpty(navTitle) && !TextUtils.isEmpty(sectTitle) && mNewsItem == null) {
                        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navTitle + " - " + sectTitle, "");
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.LOGD(TAG_BW, "onActivityResult " + requestCode + " " + resultCode);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // After the system recreates the fragment the listener field is null, so the parent
        // fragment is used when it implements the listener.
        if (mClickListener == null && getParentFragment() instanceof NewsBeepClickListener) {
            mClickListener = (NewsBeepClickListener) getParentFragment();
        }

        LogUtils.LOGD(TAG_BW, "OnCreate" + mContentUrl );

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the container adds the returned view itself.
        mRootView = inflater.inflate(R.layout.fragment_webview_basic, container, false);


        return mRootView;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();

        if (bIsFromSetting && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(false);
        }

        // Lets the host chrome be reset to match the toolbar mode while the activity is finishing.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            restoreChromeIfFinishing();
        }


    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // An ad-free view turns the back button off and unlocks the drawer on its way out.
        if (mIsAdFree && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(false);
            ((BaseActivity) getActivity()).unLockDrawer();
        }
        // Removes the same listeners that initViews added. mChromeFader is created only on
        // Lollipop and above, hence the same version check.
        llDraggableLayout
                .removeListener(dragDismissCallback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            llDraggableLayout
                    .removeListener(mChromeFader);

        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mWebView != null) {
            // Clears child views held by the WebView once the fragment leaves its activity.
            mWebView.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

            // On the first resume after onViewCreated the flag is already true and nothing
            // happens. After onStop it is false, so the progress bar shows and the page reloads.
            if (!mIsHtmlPageLoaded) {
                showProgressBar();
                reloadWebView(true );
            }

    }

    @Override
    public void onStart() {
        super.onStart();





    }

    @Override
    public void onStop() {

        super.onStop();
        if (mWebView != null) {
            LogUtils.LOGD(TAG_BW, "Webview called in onStop");

        }
        // Clearing the flag makes the next onResume reload the page.
        mIsHtmlPageLoaded = false;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews binds mWebView and the containers, setUpWebView sets
        // JavaScript before loadWebPage loads, and adjustLayoutSizes resizes views that are
        // already bound.
        initViews(view);

        setUpWebView();
        loadWebPage();
        setupToolbarVisibility();
        adjustLayoutSizes();

    }

    /**
     * Marks the item read in the content provider when it has an id. It then loads a banner when
     * ads are enabled for it, or else hides the banner. Nothing happens without an activity or
     * news item.
     */
    public final void updateReadStatusAndAds(boolean updateAds) {

        if (getActivity() != null) {

            if (mNewsItem != null) {
                if (!TextUtils.isEmpty(mNewsItem.id))
                    ContentProviderUtils.updateReadStatus(getActivity(), mNewsItem.id);

                if (isAdsEnabled(mNewsItem.displayAds)) {
                    loadBannerAds();
                } else if (mAdUpdateListener != null) {
                    mAdUpdateListener.hideIMBannerAd();
                }

            }
        }
    }
    /**
     * Casts the host to BaseActivity, so it throws ClassCastException for any other host. It hides
     * the toolbar, bottom menu, banner and bottom container and locks the drawer.
     */
    public final void hideActivityChrome() {
        ((BaseActivity) getActivity()).hideToolBar();
        ((BaseActivity) getActivity()).hideBottomMenu();
        ((BaseActivity) getActivity()).hideIMBannerAd();
        ((BaseActivity) getActivity()).hideBottomContainer();
        ((BaseActivity) getActivity()).lockDrawer();
    }
    /**
     * With a null URL nothing loads and the flag stays false. The progress bar is still hidden two
     * seconds later on the main thread's handler.
     */
    public final void loadWebPage() {
        if (mContentUrl != null) {
            mWebView.loadUrl(mContentUrl);
            mIsHtmlPageLoaded = true;
            LogUtils.LOGD(TAG_BW, "WebView load webpage");
        }
        final Handler handler = new Handler();
        handler.postDelayed(this::hideProgressBar,2000);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setUpWebView() {
        if (mWebView == null)
            return;
        // JavaScript is on only for a non-empty URL whose domain UrlUtils supports. An empty URL
        // turns it off.
        if (!TextUtils.isEmpty(mContentUrl) && UrlUtils.isDomainSupported(mContentUrl)) {
            mWebView.getSettings().setJavaScriptEnabled(true);

        } else {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
        // Clears long-click and click listeners on the WebView.
        mWebView.setOnLongClickListener(null);
        mWebView.setOnClickListener(null);

    }

    public void showCloseButton() {
        if (mCloseImageView != null)
            mCloseImageView.setVisibility(View.VISIBLE);
    }


    public void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Offline, only a toast is shown. Called from onResume the flag is always false here, so the
     * else branch calls reload rather than loadUrl. With showLoading true it also pushes a "Pull
     * To Refresh" screen view.
     */
    public final void reloadWebView(boolean showLoading) {

                if (NetworkUtil.isInternetOn(getActivity())) {
                    setUpWebView();
                    hideCloseButton();
                    if (mWebView != null) {
                       if (mIsHtmlPageLoaded) {
                            mWebView.loadUrl(mContentUrl);
                            mIsHtmlPageLoaded = false;
                        } else {
                            mWebView.reload();
                        }
                        // The progress bar is hidden as soon as the load starts, not when it
                        // finishes.
                        hideProgressBar();

                        // Toolbar mode is applied again after each reload, which posts another
                        // delayed close-button show in hidden mode.
                        setupToolbarVisibility();

                    }

                    if (showLoading) {
                        if (mNewsItem != null) {

                            // The label is built from the item title and identifier. Without an
                            // item, the navigation and section titles are used instead.
                            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), mNewsItem.getTitle() + " - " + mNewsItem.identifier + " - Pull To Refresh", "");
                            LogUtils.LOGD("GAH", "web view reload" + mWebView.getUrl());
                        } else {

                            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navigation + " - " + mSectionTitle + " - Pull To Refresh", "");
                           }
                    }
                } else {
                    UiUtil.showToastS(getString(R.string.no_network_message));
                 }
            }

    /**
     * If 24dp converts to 63px and the status bar is 63px, a 2000px screen gives 1937px. An 80px
     * status bar keeps the full 2000px.
     */
    public final void adjustLayoutSizes() {
        llDraggableLayout .setVisibility(View.VISIBLE);
        int screenHeight;
        int statusBarHeight = ApplicationUtils.getStatusBarHeight(getActivity());


        if (statusBarHeight > ApplicationUtils.convertDpToPixel(24.0F,getActivity())) {
            screenHeight = ApplicationUtils.getScreenHeight(getActivity());

        } else {

            screenHeight = ApplicationUtils.getScreenHeight(getActivity()) - statusBarHeight;

        }
        int screenwidht = ApplicationUtils.getScreenWidth(getActivity());
        // The root, the stories container and the WebView all get the same full-screen width and
        // height.
        rlContainerMain.getLayoutParams().height = screenHeight;
        rlContainerMain.getLayoutParams().width = screenwidht;
        rlContainerMain.requestLayout();
        wsContainer.getLayoutParams().height = screenHeight;
        wsContainer.getLayoutParams().width = screenwidht;
        wsContainer.requestLayout();
        mWebView.getLayoutParams().height = screenHeight;
        mWebView.getLayoutParams().width = screenwidht;
    }



    /**
     * In hidden mode the chrome is hidden at once and the close button appears 3 seconds later.
     * Otherwise the close button is hidden and the chrome shown.
     */
    public final void setupToolbarVisibility() {
        if (mIsToolbarHidden) {
            final Handler handler = new Handler();
            handler.postDelayed(this::showCloseButton, 3000);
            hideActivityChrome();
        } else {
            hideCloseButton();
            showActivityChrome();
        }
    }

    /**
     * Called from onDestroy; the chrome is changed only when the activity is finishing.
     */
    public final void restoreChromeIfFinishing() {
        // while the activity is finishing, apply the chrome state matching the toolbar mode
        if (getActivity() != null && getActivity().isFinishing()) {
            if (mIsToolbarHidden) {
                hideActivityChrome();
            } else {
                showActivityChrome();
            }
        }
    }

    /**
     * Casts the host to BaseActivity like hideActivityChrome. It shows the bottom menu, expanded
     * toolbar and banner ad.
     */
    public final void showActivityChrome() {

        ((BaseActivity) getActivity()).showBottomMenu();
        ((BaseActivity) getActivity()).expandToolbar();
        ((BaseActivity) getActivity()).showToolBar();
        ((BaseActivity) getActivity()).showIMBannerAd(false,false,false);
       }

}
