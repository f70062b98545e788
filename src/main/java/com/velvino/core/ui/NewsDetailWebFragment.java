/*
 * Shows a news story or a configured URL in a WebView and routes in-page links, video fullscreen,
 * pull-to-refresh, Taboola content and a top ad slot around it. A factory method packs the inputs
 * into the argument Bundle; onCreate calls readArguments, which derives mContentUrl from the
 * item's device URL or "url_string" and adjusts it for subscription and autoplay settings.
 * onViewCreated then configures the web view and its chrome and page clients. Subscribed users get
 * the page loaded there; for others onResume loads it once, when visible and not yet loaded.
 * Lifecycle and visibility callbacks share flags such as isLoaded, and pause or resume the web
 * view. onPageStarted records mCurrentPageUrl, which the JavaScript token bridge checks.
 */
package com.velvino.core.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.flip.utils.NewsBeepClickListener;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.taboola.android.js.TaboolaJs;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Shows news detail in a web view
 */
public class NewsDetailWebFragment extends WebViewBaseFragment {

    /**
     * Used in log tags and inside analytics screen names, e.g. "Search - Story Detail - 42 - Home"
     * for a search page.
     */
    private static final String TAG = "Story Detail";

    private static final String FIRE_TAG = "Story_Detail";
    /**
     * mSectionPosition and mSecPos both end up holding the "section_position" argument once
     * readArguments has run.
     */
    private int mSectionPosition;
    private int mSecPos;
    /**
     * Set true by loadContentUrl and reset to false in onViewCreated and onDetach, so onResume
     * loads the page once per created view.
     */
    private boolean isLoaded;
    /**
     * When true, setUserVisibleHint leaves the activity title unchanged; only the URL factory sets
     * it, and it is not stored in the arguments.
     */
    private boolean isMainPageForTitle;
    private int mNavigationPosition;
    /**
     * title becomes the activity title for pages opened from settings; sectionTitle comes from the
     * configured section in readArguments and is the title for other pages.
     */
    private String title, sectionTitle;
    private String mNavigationUrl;

    /**
     * Read from "is_toolbar_hidden"; when true the close button appears after a delay and
     * updateChromeVisibility hides the toolbar and bottom menu.
     */
    private boolean mIsToolbarHidden;

    /**
     * From "section_name": empty for news-item factories and the page title for the URL factory. A
     * value containing "Tweets" gets the nested-scroll touch handling, and onPageStarted may use
     * it as the title.
     */
    private String mSecTitle;

    /**
     * full_title when non-empty, else the item's title; isStoryEmpty treats an empty value as a
     * missing headline.
     */
    private String mStoryTitle;

    private static final String SEARCH_TAG = "Search";

    /**
     * Navigation title used in the pull-to-refresh screen name when there is no news item.
     */
    private String navigation = "";

    /**
     * From "IS_AD_FREE"; makes readArguments refresh the options menu and onDestroyView disable
     * back and unlock the drawer.
     */
    private boolean bIsAdFree;

    /**
     * The item identifier as text, placed in the search screen-view name.
     */
    private String mIdentifier;
    private String mLink;

    private boolean mFromSearch;

    /**
     * Kept so reloadWebView can run initWebView again on the same view tree.
     */
    private View mRootView;

    private static final String IMAGE = "image/*";

    private static final String VIDEO = "video/*";

    private final String TYPE_CAP = VIDEO;
    private String mCameraPhotoPath;

    /**
     * True when the configured section's title is among the sections TopAdsUtility reports as
     * selected.
     */
    private boolean bIsTopStories;

    /**
     * From "is_from_settings"; controls the back button, the title taken from title or mSecTitle,
     * and the reset in onDestroy.
     */
    private boolean bIsFromSetting;

    private static final String IWITNESS_NEWS = "Iwitness News";

    /**
     * Set false on view creation, refresh and in-page back navigation, and set true when Taboola
     * content is requested or a page starts loading.
     */
    private boolean mTaboolaAdLoaded;

    /**
     * Set true when the web view is paused by onStop or by becoming invisible, and false by
     * onPause.
     */
    private boolean bIsWebviewReloaded = false;

    /**
     * True between onStart and onStop; showTopAd and hideTopAd do nothing outside that window.
     */
    private boolean bIsFragmntStarted;

    private int checkedId;

    private LinearLayout mTopAdLayout;

    /**
     * When true, the next reloadWebView loads mContentUrl afresh instead of reloading the current
     * page, then clears the flag.
     */
    private boolean bIsHtmlPageLoaded;

    /**
     * Set true on refresh and when the page becomes invisible, false on onPause.
     */
    private boolean bIsTimeForTaboolaAd = true;

    /**
     * Toolbar title read from the activity on resume and when visible; onPageStarted only sets
     * mSecTitle as the title when this is empty.
     */
    private CharSequence mToolbarTitle;

    /**
     * Disposed in onStop if still active.
     */
    private Disposable disposable;

    public static final int FILE_CHOOSER_RESULT_CODE = 700;

    private NewsBeepClickListener mClickListener;

    /**
     * volatile because onPageStarted writes it on the UI thread while gettoken reads it on the
     * thread WebView uses for JavaScript interface calls.
     */
    private volatile String mCurrentPageUrl;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment;
     * all inputs arrive through the factories.
     */
    public NewsDetailWebFragment() {
        super();
    }

    /**
     * Create new instance of this Fragment
     *
     * @param newsItem Object containing news items
     */
    public static NewsDetailWebFragment newInstance(NewsItems newsItem, int navPosition, int secPosition, boolean fromSearch, boolean isToolbarHidden, NewsBeepClickListener clickListener) {
        // title, mFromSearch and mClickListener live only in fields. A fragment recreated from its
        // arguments alone starts without them, and takes its parent screen as the click listener
        // when that is one.
        NewsDetailWebFragment fragment = new NewsDetailWebFragment();
        fragment.mSectionPosition = secPosition;
        fragment.title = newsItem.title;
        fragment.mNavigationPosition = navPosition;
        fragment.mFromSearch = fromSearch;
        fragment.mClickListener = clickListener;
        // These keys are read back by readArguments; "section_name" is empty, so the Tweets touch
        // handling never applies to news-item pages.
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_item", newsItem);
        bundle.putInt("navigation_position", navPosition);
        bundle.putInt("section_position", secPosition);
        bundle.putString("section_name", "");
        bundle.putBoolean("is_toolbar_hidden", isToolbarHidden);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Create new instance of this Fragment
     *
     * @param newsItem Object containing news items
     */
    public static NewsDetailWebFragment newInstance(NewsItems newsItem, int navPosition, int secPosition,
                                                    boolean fromSearch) {
        // Sets no toolbar flag, so "is_toolbar_hidden" reads false, and no click listener, leaving
        // onCreate to take one from a parent.
        NewsDetailWebFragment fragment = new NewsDetailWebFragment();
        fragment.mSectionPosition = secPosition;
        fragment.title = newsItem.title;
        fragment.mNavigationPosition = navPosition;
        fragment.mFromSearch = fromSearch;
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_item", newsItem);
        bundle.putInt("navigation_position", navPosition);
        bundle.putInt("section_position", secPosition);
        bundle.putString("section_name", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page of a news item at the given URL (used when the item has no device URL), as the game
     * page opens it.
     */
    public static NewsDetailWebFragment newInstance(NewsItems newsItem, int navPosition, int secPosition, boolean fromSearch,
                                                    boolean isToolbarHidden, String url, boolean isAdFree) {
        // Adds keys to the Bundle the four-argument factory built; "url_string" is read only when
        // the item has no device URL.
        NewsDetailWebFragment fragment = newInstance(newsItem, navPosition, secPosition, fromSearch);
        fragment.getArguments().putBoolean("is_toolbar_hidden", isToolbarHidden);
        fragment.getArguments().putString("url_string", url);
        fragment.getArguments().putBoolean("IS_AD_FREE", isAdFree);
        return fragment;
    }

    /**
     * Create new instance of this Fragment
     *
     * @param url    url to load
     * @param secPos section position
     */
    public static NewsDetailWebFragment newInstance(String url, int secPos, String title, int navPos,
                                                    boolean isFromSetting, boolean isApplyFontEnabled, boolean isMainPageForTitle, boolean isAdFree) {
        // No "news_item" is stored, so mNewsItem stays null: share, ads and comments default to
        // true and updateBannerAd takes its no-item branches.
        NewsDetailWebFragment fragment = new NewsDetailWebFragment();
        fragment.mSectionPosition = secPos;
        fragment.title = title;
        fragment.mNavigationUrl = url;
        fragment.mNavigationPosition = navPos;
        fragment.bIsFromSetting = isFromSetting;
        fragment.isMainPageForTitle = isMainPageForTitle;
        Bundle bundle = new Bundle();
        bundle.putInt("section_position", secPos);
        bundle.putString("section_name", title);
        bundle.putString("url_string", url);
        bundle.putInt("navigation_position", navPos);
        bundle.putBoolean("apply_font", isApplyFontEnabled);
        bundle.putBoolean("is_from_settings", isFromSetting);
        bundle.putBoolean("IS_AD_FREE", isAdFree);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void onPageFinishedHook() {

        // No implementation
    }

    /**
     * Delegates the item's enableShare flag to the base check; with no news item (URL pages)
     * sharing counts as enabled.
     */
    public boolean isShareEnabled() {
        if (mNewsItem != null) {
            return isShareEnabled(mNewsItem.enableShare);
        }
        return true;
    }


    /**
     * Same pattern for displayAds: the item's flag decides, and URL pages report ads as enabled.
     */
    public boolean isAdsEnabled() {
        if (mNewsItem != null) {
            return isAdsEnabled(mNewsItem.displayAds);
        }
        return true;
    }


    public boolean isFromSettings() {
        return bIsFromSetting;
    }

    /**
     * Comments follow the item's enableComments flag, defaulting to enabled when there is no item.
     */
    public boolean isCommentsEnabled() {
        if (mNewsItem != null) {
            return isCommentEnabled(mNewsItem.enableComments);
        }
        return true;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Banner and analytics work only runs for the page the user can see, so pages created
        // off-screen in a pager report nothing here.
        if (getUiVisibleHint()) {
            updateBannerAd(true);
            if (getActivity() != null) {
                String navigationTitle = ConfigManager.getInstance().getConfiguration()
                        .getNavTilte(mNavigationPosition);
                String secTitle = "";
                // The section lookup can return null, so secTitle stays empty and the settings
                // screen view below is skipped.
                if (ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition) != null) {
                    secTitle = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition).title;
                }
                // Navigation position -1 reports a screen name with the Search prefix and item
                // identifier, e.g. "Search - Story Detail - 42 - Home".
                if (mNavigationPosition == -1) {
                    if (!TextUtils.isEmpty(navigationTitle)) {
                        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(),
                                SEARCH_TAG + " - " + TAG + " - " + mIdentifier + " - " + navigationTitle, "");
                    }
                } else {
                    // Otherwise only URL pages opened from settings with both titles known are
                    // reported, e.g. "World - Europe".
                    if (!TextUtils.isEmpty(navigationTitle) && !TextUtils.isEmpty(secTitle) && mNewsItem == null
                            && isFromSettings() == true) {

                        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(),
                                navigationTitle + " - " + secTitle, "");
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: the section lookup below depends on mSecPos and mNavigationPosition,
        // which readArguments sets.
        readArguments();
        // A listener passed to the factory wins; otherwise a parent fragment implementing
        // NewsBeepClickListener receives close clicks.
        if (mClickListener == null && getParentFragment() instanceof NewsBeepClickListener) {
            mClickListener = (NewsBeepClickListener) getParentFragment();
        }
        LogUtils.LOGD("Taboola ad", "OnCreate" + mContentUrl);
        // The section title is matched against the selected top-story sections, e.g. "India" in a
        // selection of ["India", "World"] sets bIsTopStories true.
        Section mSection = ConfigManager.getInstance().getSection(mSecPos, mNavigationPosition);
        if(mSection!=null){
            bIsTopStories = TopAdsUtility.getSelectedSection(getContext()).contains(mSection.getTitle());
        }
    }


    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Only inflates the layout; views are bound and the web view configured in onViewCreated.
        return inflater.inflate(R.layout.news_detail_container, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes enableBackButtonIfNeeded for pages opened from settings.
        if (bIsFromSetting && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(false);
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            // Restores toolbar and bottom menu state for the activity according to
            // mIsToolbarHidden.
            updateChromeVisibility();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ad-free pages reset the back button and unlock the drawer when their view goes away.
        if (bIsAdFree && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(false);
            ((BaseActivity) getActivity()).unLockDrawer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing isLoaded makes a newly created view load the page again.
        if (vWebView != null) {
            isLoaded = false;
            vWebView.removeAllViews();
        }
    }

    @Override
    @SuppressWarnings({"all"}) // Suppress All Compiler Warnings
    public void onPause() {
        super.onPause();
        LogUtils.LOGD("WEBVIEW Taboola ad", "On Pause" + mContentUrl);
        if (vWebView != null) {
            // Pausing the web view stops its timers and media while the fragment is not resumed.
            vWebView.onPause();
            bIsWebviewReloaded = false;
            bIsTimeForTaboolaAd = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Off-screen pager pages skip titles, loading and banner work until they become visible.
        if (!getUiVisibleHint()) {
            return;
        }

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (bIsFromSetting) {
                // From settings the passed title is shown; search pages clear the title.
                getActivity().setTitle(title);
            } else if (mFromSearch) {
                getActivity().setTitle("");
            }
        }

        // Non-subscribers load the page on the first visible resume. Subscribers already loaded it
        // in onViewCreated, so for them, and on later resumes, the view is only resumed.
        // clearHistory empties the back list, so handleBackPress then defers to the activity.
        if (!(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) && !isLoaded) {
            loadContentUrl();
        } else if (vWebView != null) {
            vWebView.clearHistory();
            vWebView.onResume();
        }
        if (getActivity()!=null && getActivity() instanceof BaseActivity){
            mToolbarTitle = ((BaseActivity) getActivity()).getToolbarTitle();
        }

        // Requests Taboola content or hides the banner each time the page resumes visible.
        updateBannerAd(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.LOGD("Story Detail", getClass().toString());
        bIsFragmntStarted = true;
    }

    @Override
    @SuppressWarnings({"all"}) // Suppress All Compiler Warnings
    public void onStop() {
        super.onStop();
        LogUtils.LOGD("Taboola ad", "On Start" + mContentUrl);
        // Releases any pending subscription so it cannot run against a stopped fragment.
        if(disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
        bIsFragmntStarted = false;
        if (vWebView != null) {
            vWebView.onPause();
            LogUtils.LOGD("TaboolaWebview", "web pause, onStop");
            // The web view is paused here as well as in onPause, and the flag records the stop.
            bIsWebviewReloaded = true;
            LogUtils.LOGD("Story Detail", "Webview Reload called in onStop");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Top ad container filled by showTopAd and hidden by hideTopAd.
        mTopAdLayout  =  view.findViewById(R.id.top_ads_layout);

        mRootView = view;
        initViews(view);
        mTaboolaAdLoaded = false;
        // The web view and its clients must be set up before any loadUrl call, including the one
        // just below.
        initWebView(view);
        isLoaded = false;
        // Subscribed users load immediately; others wait for onResume.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            loadContentUrl();
        }

        // enable back button if actions come from setting
        enableBackButtonIfNeeded();

        // check for dynamic font change option
        UiUtil.applyDynamicFontSize(vWebView);

        // Pull-to-refresh and the floating button both call reloadWebView; only the swipe path
        // stops the refresh spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh());

        mFloatingButton.setOnClickListener((v) -> onFloatingButtonClick(v));

        // With the toolbar shown, the close button is hidden. With it hidden, the close button
        // appears after 3000 ms and the activity chrome is hidden.
        if (!mIsToolbarHidden) {
            hideCloseButton();
        } else {
            new Handler().postDelayed(() -> {
                showCloseButton();
            }, 3000L);
            updateChromeVisibility();
        }
        mCloseImageView.setOnClickListener((v) -> onCloseClick(v));

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                // Title choice: settings pages use title, search pages an empty title, other pages
                // sectionTitle; main-page fragments leave the title as is.
                if (getActivity()!=null && !isMainPageForTitle) {
                    if (bIsFromSetting) {
                        getActivity().setTitle(title);
                    } else if (mFromSearch) {
                        getActivity().setTitle("");
                    } else {
                        getActivity().setTitle(sectionTitle);
                    }
                }
            }
            if (getActivity()!=null && getActivity() instanceof BaseActivity){
                mToolbarTitle = ((BaseActivity) getActivity()).getToolbarTitle();
            }
            // Resuming on becoming visible also clears history, so back leaves the page rather
            // than stepping through earlier pages.
            if (vWebView != null) {
                vWebView.clearHistory();
                vWebView.onResume();
            }

            updateBannerAd(isVisibleToUser);
        } else {
            // Hidden pager pages pause the web view and mark that the next showing may fetch
            // Taboola content.
            if (vWebView != null) {
                vWebView.onPause();
                LogUtils.LOGD("TaboolaWebview", "web paused, setuserVisible");
                bIsWebviewReloaded = true;
                bIsTimeForTaboolaAd = true;
            }
        }
    }

    /**
     * Reads the fragment arguments and prepares the content url
     */
    @SuppressWarnings({"all"}) // Suppress All Compiler Warnings
    public final void readArguments() {
        if (getArguments() != null) {
            // Absent for URL pages, so every item-based value below stays unset for them.
            mNewsItem = (NewsItems) getArguments().getParcelable("news_item");

            mNavigationPosition = getArguments().getInt("navigation_position");

            // "section_position" goes into mSecPos, which onCreate and link handling use, and into
            // mSectionPosition, which is used for sectionTitle.
            mSecPos = getArguments().getInt("section_position");
            mSectionPosition = mSecPos;

            bIsAdFree = getArguments().getBoolean("IS_AD_FREE");

            // bIsFromInline is set here from the arguments.
            bIsFromInline = getArguments().getBoolean("isFromInline");

            mIsToolbarHidden = getArguments().getBoolean("is_toolbar_hidden");

            if (mNewsItem != null) {
                // e.g. full_title "" and title "Budget 2x" gives "Budget 2x"; a non-empty
                // full_title always wins.
                mStoryTitle = TextUtils.isEmpty(mNewsItem.full_title) ? mNewsItem.getTitle() : mNewsItem.full_title;
                mIdentifier = String.valueOf(mNewsItem.identifier);
            }
            if (mNewsItem!=null && mNewsItem.link != null && !TextUtils.isEmpty(mNewsItem.link)) {

                mLink = mNewsItem.link;
            }

            // The item's device URL takes precedence over "url_string"; with neither, mContentUrl
            // is null and loadContentUrl loads nothing.
            if (mNewsItem != null && mNewsItem.device != null && !TextUtils.isEmpty(mNewsItem.device)) {
                mContentUrl = mNewsItem.device;
            } else {
                mContentUrl = getArguments().getString("url_string");
            }

            // For subscribed users the URL gets its hide-ads parameter added or updated.
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                if(mContentUrl !=null){
                    mContentUrl = AppUtilsKt.addOrUpdateHideadsParam(mContentUrl);
                }
            }

            // With autoplay off, "mutestart=0" is appended with the right separator: "/story"
            // becomes "/story?mutestart=0", "/story?id=5" becomes "/story?id=5&mutestart=0".
            if (getActivity() != null && !PreferencesManager.getInstance(getActivity()).getAutoplay() && mContentUrl != null) {
                mContentUrl = mContentUrl + (mContentUrl.contains("?") ? "&" : "?") + "mutestart=0";
            }
        }

        // navigation holds the navigation title for analytics when no news item exists.
        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null) {
            navigation = ConfigManager.getInstance().getConfiguration()
                    .getNavTilte(mNavigationPosition);
        }

        if (ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition) != null) {
            sectionTitle = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition).title;
        }

        getArguments().getBoolean("apply_font");

        // Read outside the null check above, so these lines expect arguments to be present.
        bIsFromSetting = getArguments().getBoolean("is_from_settings");

        mSecTitle = getArguments().getString("section_name");

        // Ad-free pages rebuild the activity's options menu.
        if (bIsAdFree) {
            getActivity().invalidateOptionsMenu();
        }

    }

    /**
     * Fetches the Taboola content when ads are enabled for the news item,
     * otherwise hides the banner ad
     *
     * @param isVisibleToUser is the fragment on view
     */
    public final void updateBannerAd(boolean isVisibleToUser) {
        // With an item, its displayAds flag chooses between Taboola content and hiding the banner.
        if (getActivity() != null && mNewsItem != null) {
            if (isAdsEnabled(mNewsItem.displayAds)) {
                fetchTaboolaContent();
             } else if (mAdUpdateListener != null) {
                mAdUpdateListener.hideIMBannerAd();
            }
        } else if (getParentFragment() != null && getParentFragment() instanceof SpecialFragment && AdUtils.isBannerAdEnabled()) {
            // banner stays visible inside a special fragment
        }  else if (mAdUpdateListener != null) {
            mAdUpdateListener.hideIMBannerAd();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initWebView(View view) {
        // Order matters: the web view is set up first, since both client setters use vWebView.
        setUpWebView(view);
        setUpVideoChromeClient(view);
        setUpWebViewClient();
        // Only pages whose section name contains "Tweets" get the touch listener.
        if (vWebView != null && mSecTitle != null && mSecTitle.contains("Tweets")) {
            vWebView.setOnTouchListener((v, event) -> handleTweetTouch(v, event));
        }

    }


    private boolean handleTweetTouch(View v, MotionEvent event) {

        // Stops parents such as the swipe layout or pager from taking over gestures; returning
        // false still lets the web view handle the touch.
        vWebView.requestDisallowInterceptTouchEvent(true);
        return false;

    }

    private void onSwipeRefresh() {
        reloadWebView(true);

    }

    private void onFloatingButtonClick(View v) {
        reloadWebView(false);
    }

    public final boolean isStoryEmpty() {
        // True only for an item with no title, image or id but with a content URL; such pages hide
        // the progress bar when loading reaches 100.
        return mNewsItem!=null && TextUtils.isEmpty(mStoryTitle) && TextUtils.isEmpty(mNewsItem.story_image)
                && TextUtils.isEmpty(mNewsItem.id) && !TextUtils.isEmpty(mContentUrl);
    }


    /**
     * Fetch and show taboola ad in webview
     */
    public final void fetchTaboolaContent() {
        // Content is fetched only when ads are enabled and the view exists, but mTaboolaAdLoaded
        // is set either way.
        if (isAdsEnabled() && isViewCreated()) {
            TaboolaJs.getInstance().fetchContent(vWebView);
        }
        mTaboolaAdLoaded = true;
    }

    /**
     * Loads the content url in the web view
     */
    public final void loadContentUrl() {
        if (mContentUrl != null) {
            // The bridge is registered before loading so pages can call JSInterface.gettoken();
            // the spinner is stopped even when there is no URL.
            vWebView.addJavascriptInterface(new LiveBlogJSInterface(), "JSInterface");
            vWebView.loadUrl(mContentUrl);
            isLoaded = true;
            LogUtils.LOGD("TaboolaWebview", "web load, load webpage");
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reloads the web view
     */
    public final void reloadWebView(boolean isFromSwipeRefresh) {

        // When offline nothing reloads; a swipe only has its spinner stopped.
        if (NetworkUtil.isInternetOn(getActivity())) {
            bIsTimeForTaboolaAd = true;
            mTaboolaAdLoaded =false;
            // Reinstalls the chrome and page clients on the stored root view before reloading.
            initWebView(mRootView);
            if (vWebView != null) {
                // A fresh load of mContentUrl replaces the current page when bIsHtmlPageLoaded is
                // set; otherwise the current page reloads.
                if (bIsHtmlPageLoaded) {
                    vWebView.loadUrl(mContentUrl);
                    bIsHtmlPageLoaded = false;
                } else {
                    vWebView.reload();
                }
            }

            if (isFromSwipeRefresh) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            if (mNewsItem != null) {
                // Screen name such as "Budget 2x - 42 - Pull To Refresh"; URL pages use
                // "navigation - sectionTitle - Pull To Refresh".
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(),
                        mNewsItem.getTitle() + " - " + mNewsItem.identifier + " - Pull To Refresh", "");
                LogUtils.LOGD("GAH", "web view reload" + vWebView.getUrl());
            } else {
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(),
                        navigation + " - " + sectionTitle + " - Pull To Refresh", "");
            }


        } else if (isFromSwipeRefresh) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void onCloseClick(View v) {
        notifyNewsItemClicked();
    }

    /**
     * mClickListener is set by the six-argument newInstance, else taken from a parent screen that
     * is one. Without either the call throws, and the exception is caught and printed.
     */
    public final void notifyNewsItemClicked() {
        try {
            mClickListener.onNewsItemClicked(mCloseImageView, "", "");
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public final void enableBackButtonIfNeeded() {
        // Paired with onDestroy, which disables the back button again for settings pages.
        if (bIsFromSetting && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(true);
        }
    }

    @SuppressWarnings({"all"}) // Suppress All Compiler Warnings
    public final void setUpVideoChromeClient(View rootView) {
        // Does nothing without a root view or web view.
        if (rootView != null) {
            // Loading view shown by the chrome client while a video prepares.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_loading_video, null);
            if (vWebView == null) {
                return;
            }
            VideoEnabledWebChromeClient videoEnabledWebChromeClient = new VideoEnabledWebChromeClient(
                    rootView.findViewById(R.id.non_video_view),
                    (ViewGroup) rootView.findViewById(R.id.video_container), view,
                    vWebView) {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    // Falls back to a blank 10x10 ARGB_8888 bitmap so the web view never receives
                    // a null video poster.
                    if (super.getDefaultVideoPoster() == null) {
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    }
                    return super.getDefaultVideoPoster();

                }

                @Override
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);
                    // Page progress of 100 hides the spinner only for pages without story
                    // metadata; other pages hide it in onPageFinished.
                    if (isStoryEmpty() && progress == 100 && mProgressBar.isShown()) {
                        hideProgressBar();
                    }
                }

            };
            vWebView.setWebChromeClient(videoEnabledWebChromeClient);
            videoEnabledWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                @Override
                public void toggledFullscreen(boolean fullscreen) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Entering fullscreen hides the banner, pull-to-refresh, pager swipe, tabs,
                    // bottom menu, toolbar, top ad, and locks the drawer.
                    if (fullscreen) {
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideIMBannerAd();
                        }
                        clearFullscreenFlags();
                        disablePullToRefresh();

                        Fragment parentFragment = getParentFragment();

                        if (parentFragment instanceof HomeFragment) {
                            ((HomeFragment) parentFragment).disablePagerSwipe();

                            ((HomeFragment) parentFragment).hideTabLayout();
                        }
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideBottomMenu();
                            ((BaseActivity) getActivity()).hideToolBar();
                        }

                        if (getActivity() != null && getActivity() instanceof HomeActivity) {
                            hideTopAd();
                        }


                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).lockDrawer();
                        }
                    } else {
                        // Leaving fullscreen forces portrait and restores each element;
                        // pull-to-refresh returns unless isRefreshUrl marks the content URL.
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (!isRefreshUrl(mContentUrl)) {
                            enablePullToRefresh();
                        } else {
                            disablePullToRefresh();
                        }
                        showActionAndStatusBar();
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment instanceof HomeFragment) {
                            ((HomeFragment) parentFragment).enablePagerSwipe();

                            ((HomeFragment) parentFragment).showTabLayout();
                        }
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            updateChromeVisibility();
                        }
                        // Outside HomeActivity the banner may be hidden again after fullscreen.
                        if (getActivity() == null || !(getActivity() instanceof HomeActivity)) {
                            hideBannerIf();
                        }
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).unLockDrawer();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the client to assist web view in various activities
     */
    public final void setUpWebViewClient() {
        vWebView.setWebViewClient(new WebViewClient() {

            @SuppressWarnings("all") // Suppress All Compiler Warnings
            @Override
            public void onPageFinished(WebView view, String url) {

                // On each finished page the hook runs, the spinner hides, Taboola content is
                // requested and the page's ANDsetdvtk function is called.
                onPageFinishedHook();

                super.onPageFinished(view, url);
                LogUtils.LOGD("WEBVIEW Taboola ad", "onPageFinished redirection url:" + url + "WebUrl:" + mContentUrl);
                hideProgressBar();
                fetchTaboolaContent();

                if (vWebView != null) {
                    vWebView.loadUrl("javascript:ANDsetdvtk()");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Injects a viewport meta tag (device width, scaling locked) into the page's first
                // head element; the script result is ignored.
                view.evaluateJavascript("javascript:var meta = document.createElement('meta'); meta.setAttribute('name', 'viewport'); meta.setAttribute('content', 'width=device-width'); meta.setAttribute('initial-scale', '1.0'); meta.setAttribute('maximum-scale', '1.0'); meta.setAttribute('minimum-scale', '1.0'); meta.setAttribute('user-scalable', 'no'); document.getElementsByTagName('head')[0].appendChild(meta);", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }

                });
                LogUtils.LOGD("WEBVIEW", "onPageStarted :" + url);
                // Recorded so gettoken can check which page is asking.
                mCurrentPageUrl = url;
                hideNoNetworkPage();
                showProgressBar();
                // Each page start marks Taboola content as requested and swaps the no-network page
                // for the spinner.
                mTaboolaAdLoaded = true;

                // Only for the top content URL, compared ignoring case, and only from settings
                // with no toolbar title yet, is mSecTitle shown.
                if (mContentUrl.equalsIgnoreCase(url)) {

                    if (TextUtils.isEmpty(mToolbarTitle) && bIsFromSetting) {
                        getActivity().setTitle(mSecTitle);
                    }
                }

                super.onPageStarted(view, url, favicon);
            }

            @SuppressWarnings("all") // Suppress All Compiler Warnings
            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description,
                                        final String failingUrl) {
                // Errors are only logged before the default handling runs.
                LogUtils.LOGD("WEBVIEW", "onReceivedError *********Error Code:" + errorCode + "Description :"
                        + description);
                LogUtils.LOGD("WEBVIEW", "onReceivedError failingUrl :" + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.LOGD("WEBVIEW shouldOverrideUrlLoading Taboola Ad", "shouldOverrideUrlLoading is called:" + url);
                // A hit test type above 0 (0 is UNKNOWN_TYPE) means the web view found a target
                // under the last touch; those navigations take the full routing below.
                if (view != null && view.getHitTestResult() != null && view.getHitTestResult().getType() > 0) {

                    // twitter.com links always open outside the web view.
                    if (url.contains("twitter.com")) {
                        openExternalLinks(url);
                        return true;
                    } else {
                        // Offline, tapped links are blocked with a toast and the method returns
                        // true.
                        if (NetworkUtil.isInternetOn(getActivity())) {

                            // internal news links are opened in native format
                            if (UrlUtils.isDomainSupported(url)) {
                                showLoader();
                                handleNativeInlineLinks(view, url, mNavigationPosition, mSecPos);
                                return true;
                            } else if (url.startsWith("vnd.youtube:")) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(String.format("http://www.youtube.com/v/%s", url.substring(12)))));
                                return true;
                            } else if (url.startsWith("mailto:")) {
                                Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                                startActivity(mailto);
                                return true;
                            } else if (url.contains("categorylist://")) {
                                LogUtils.LOGD(TAG, "Activity is not instance of BaseActivity or category name is null");
                                return true;
                            }else if (Uri.parse(url).getScheme().equals("market")) {
                                try {
                                    //open external application only they are installed in the device.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    ((Activity)view.getContext()).startActivity(intent);
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    //handling the exception if the link does not open treating it as normal link
                                    Uri uri = Uri.parse(url);
                                    view.loadUrl("https://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                                    return false;
                                }
                            }
                            // any other link is handled as inline deeplink or loaded by the web view
                            else {
                                // Links the deeplink handler accepts are consumed; others go to
                                // the default WebViewClient decision.
                                if (!handleInlineDeeplinking(view, url, mNavigationPosition, mSecPos)) {
                                    return super.shouldOverrideUrlLoading(view, url);
                                } else {
                                    return true;
                                }
                            }

                        } else {

                            // show message if user tries to access feature
                            // but internet is not available
                            UiUtil.showToastS(
                                    getString(R.string.feature_disabled_alert));
                        }
                        return true;
                    }
                } else {
                    // Without a touch target, twitter.com links still open outside; everything
                    // else is consumed only if the deeplink handler accepts it.
                    if (url.contains("twitter.com")) {
                        openExternalLinks(url);
                        return true;
                    } else {
                        return handleInlineDeeplinking(view, url, mNavigationPosition, mSecPos);
                    }

                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            @TargetApi(android.os.Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                // Newer link callbacks pass the request's URL text to the legacy method; an empty
                // URL uses the default decision.
                String url = String.valueOf(request.getUrl());
                if (!TextUtils.isEmpty(url)) {
                    return shouldOverrideUrlLoading(view, url);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }

            }

        });

    }

    /**
     * Shows or hides the toolbar and bottom menu based on the toolbar hidden flag
     */
    public final void updateChromeVisibility() {

        // A hidden toolbar or finishing activity hides toolbar, bottom menu, banner and bottom
        // container; otherwise the bottom menu shows and the toolbar expands.
        if (mIsToolbarHidden || getActivity() == null || getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).hideToolBar();
            ((BaseActivity) getActivity()).hideBottomMenu();
            ((BaseActivity) getActivity()).hideIMBannerAd();
            ((BaseActivity) getActivity()).hideBottomContainer();
        } else {
            ((BaseActivity) getActivity()).showBottomMenu();
            ((BaseActivity) getActivity()).expandToolbar();
            ((BaseActivity) getActivity()).showToolBar();
        }
    }

    /**
     * Handles back press navigation inside the web view
     *
     * @return true if the back navigation is performed else returns false for activity level navigation
     */
    public boolean handleBackPress() {
        // Offline, back never steps through web history and the activity handles it.
        if (getView() != null && NetworkUtil.isInternetOn(getActivity())) {
            final WebView liveBlogWebView = getView().findViewById(R.id.item_story_content);
            // check the webview if it can go back
            if (liveBlogWebView != null && liveBlogWebView.canGoBack()) {
                // Steps back within the web view and returns true so the activity does not also
                // navigate.
                liveBlogWebView.goBack();
                mTaboolaAdLoaded = false;
                return true;
            }

        }
        return false;
    }


    public void hideTopAd() {
        // Ignored before onStart or after onStop.
        if (getActivity() != null && bIsFragmntStarted) {
            mTopAdLayout.setVisibility(View.GONE);
        }
    }



    public void showTopAd(AdManagerAdView adManagerAdView) {
        if (getActivity() != null && bIsFragmntStarted) {
            // The ad view is detached from any earlier parent first, since a view that has a
            // parent cannot be added to another.
            mTopAdLayout.removeAllViews();
            if(adManagerAdView!=null) {
                if (adManagerAdView.getParent() != null) {
                    ((ViewGroup) adManagerAdView.getParent()).removeView(adManagerAdView);
                }
            }
            mTopAdLayout.setVisibility(View.VISIBLE);
            mTopAdLayout.addView(adManagerAdView);

        }
    }

    private boolean isTokenPageAllowed(String pageUrl) {
        // An empty page or content URL refuses the token.
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(mContentUrl)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        String contentHost = Uri.parse(mContentUrl).getHost();
        // Allowed when the page host equals the content host ignoring case, e.g. both "news.test",
        // or when the page URL is on a supported domain.
        return pageHost != null && (pageHost.equalsIgnoreCase(contentHost) || UrlUtils.isDomainSupported(pageUrl));
    }

    /**
     * Exposed to page JavaScript as "JSInterface" by loadContentUrl.
     */
    public class LiveBlogJSInterface {
        @JavascriptInterface
        public String gettoken() {
            // Gives an allowed page the FCM registration id; any other page, or a detached
            // fragment, gets null.
            if (getActivity() != null && isTokenPageAllowed(mCurrentPageUrl)) {
                return FcmUtility.getRegistrationId(getActivity());
            }
            return null;
        }

    }

}
