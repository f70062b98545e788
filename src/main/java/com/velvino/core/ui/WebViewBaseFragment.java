package com.velvino.core.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Comments;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.io.response.CommentsDownloadApi;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.comments.util.CommentUtil;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.views.VideoEnabledWebview;
import com.taboola.android.PublisherInfo;
import com.taboola.android.Taboola;
import com.taboola.android.js.TaboolaJs;

import org.jetbrains.annotations.NotNull;

/**
 * Base class to be used for any screen containing webviews.
 * This class is responsible to render the ndtv stories and create and initialise all the
 * views required to render these stories using webviews.
 *
 */
public class WebViewBaseFragment extends BaseFragment implements View.OnTouchListener {

    //News detail fragment container
    public RelativeLayout mStoryContainer;
    //Web view to render url content
    public VideoEnabledWebview vWebView;
    //Closing view
    public AppCompatImageView mCloseImageView;
    public NewsItems mNewsItem;
    //Progress bar for showing loading progress of web view
    public ProgressBar mProgressBar;
    //Swipe to refresh view
    public SwipeRefreshLayout mSwipeRefreshLayout;
    //Fab view to scroll to top
    public FloatingActionButton mFloatingButton;


    /**
     * The Y position of the last ACTION_DOWN on the WebView, compared against ACTION_UP to find
     * the swipe direction.
     */
    private float mTouchPosition;
    private static final String TAG = "Story Detail";

    /**
     * True between onViewCreated and onDestroyView.
     */
    public boolean bIsViewCreated = false;

    public boolean bIsFromInline;

    public boolean bIsFromBreakingSwipe;

    //Web url to be used to render the page in webview
    public String mContentUrl;

    //Interface for receiving data related to ndtv inline links
    private OnNativeInlineLinkListener mInLineLinkInterface;

    //The text view to show when the device network connection is not available
    public TextView noNetworkView;

    /**
     * The scroll listener is kept in a field so it can be removed from the same observer it was
     * added to.
     */
    public ViewTreeObserver.OnScrollChangedListener listener;

    /**
     *
     * @param view : The view which uses [VideoEnabledWebview]. The view must have the following
     *             views :
     *             A SwipeRefreshLayout with ID [swipe_news_detail_container],
     *             A ProgressBar with ID [progress_bar],
     *             A VideoEnabledWebView with ID : [item_story_content]
     *             A RelativeLayout with ID [news_detail_container]
     *             A TextView with ID [no_network_view]
     *             A FloatingActionButton with ID [fab]
     *             A AppCompactImageView with ID [iv_close_ws]
     */
    public void initViews(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_news_detail_container);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // SRC_IN tints the spinner with the accent colour while keeping its shape.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        vWebView = (VideoEnabledWebview) view.findViewById(R.id.item_story_content);
        mStoryContainer = (RelativeLayout) view.findViewById(R.id.news_detail_container);
        noNetworkView = view.findViewById(R.id.no_network_view);
        mFloatingButton = view.findViewById(R.id.fab);
        mCloseImageView = view.findViewById(R.id.iv_close_ws);

        // Per the layout contract, no_network_view must exist, since it is hidden without a null
        // check.
        hideViews(noNetworkView);
        vWebView.setOnTouchListener(this);

        if (vWebView != null) {
            listener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Pull-to-refresh is offered only while the page is scrolled less than 100 px
                    // from the top. The fallback of 101 sits above that threshold, so a missing
                    // WebView reads as "scrolled away" and refresh stays off.
                    int scrollY = vWebView != null ? vWebView.getScrollY() : 101;
                    // A listener on the view tree observer can still fire after the WebView leaves
                    // the window. Detached views are skipped so the refresh state is not changed
                    // for a page that is not shown.
                    if (vWebView != null && vWebView.isAttachedToWindow()) {
                        // Pages whose URL carries the refresh flag never get pull-to-refresh,
                        // whatever their scroll position.
                        if (scrollY >= 100 || isRefreshUrl(vWebView.getUrl())) {
                            disablePullToRefresh();
                        } else {
                            enablePullToRefresh();
                        }
                    }
                }
            };
            if (vWebView != null && vWebView.getViewTreeObserver() != null) {
                vWebView.getViewTreeObserver().addOnScrollChangedListener(listener);
            }

            // Taboola is initialised with the publisher string before the WebView is registered
            // with TaboolaJs. The registration is undone in onDetach.
            Taboola.init(
                    new PublisherInfo(getString(R.string.publisher))
            );

            TaboolaJs taboolaJs = TaboolaJs.getInstance();
            taboolaJs.registerWebView(vWebView);
        }
    }

    /**
     *
     * @param section : It represents the section which is being. It is taken from configuration file
     * @return returns true is ads is enabled for the passed section.
     */
    public boolean isAdsEnabled(final String section) {
        //If user is premium then By default ads are disabled
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            // Subscribers never see ads, whatever the section config says.
            return false;
        } else {
            if (ConfigManager.getInstance() != null) {
                return ConfigManager.getInstance().isAdsEnabled(section);
            } else {
                // Without a loaded config, ads are treated as disabled.
                return false;
            }
        }
    }

    /**
     *
     * @param section : It represents the section which is being accessed. It is taken from configuration file
     * @return returns true is comment is enabled for the passed section.
     */
    public boolean isCommentEnabled(final String section) {
        if (ConfigManager.getInstance() != null) {
            return ConfigManager.getInstance().isCommentsEnabled(section);
        } else {
            return false;
        }
    }

    /**
     *
     * @param section : It represents the section which is being accessed. It is taken from configuration file
     * @return returns true is share is enabled for the passed section.
     */
    public boolean isShareEnabled(final String section) {
        if (ConfigManager.getInstance() != null) {
            return ConfigManager.getInstance().isShareEnabled(section);
        } else {
            return false;
        }
    }

    /**
     * @return returns true if the view is created else false
     */
    public boolean isViewCreated() {
        return bIsViewCreated;
    }

    /**
     * Sets whether the view of this fragment has been created.
     * @param isViewCreated
     */
    public void setIsViewCreated(boolean isViewCreated) {
        bIsViewCreated = isViewCreated;
    }

    /**
     * Common function to track screen views for story view.
     * @param newsItems : the newsitem to be tracked. It should not be null.
     */
    public void trackStoryScreenView(final NewsItems newsItems) {
        // For example, title "Budget", id 12 and identifier "abc" give "Budget - 12 - abc".
        String screenName = newsItems.title + " - " + newsItems.id + " - " + newsItems.identifier;
        //check for premium user
        boolean isPremiumUser = PreferencesManager.getInstance(getActivity()).getIsSubscribedUser();
        if (isPremiumUser) {
            // For premium users the text is prepended directly, giving " - PremiumBudget - 12 -
            // abc".
            screenName = " - Premium" + screenName;
        }
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), screenName, "");
    }

    /**
     * Function to handle the inline native links found in the stories.
     * @param webView
     * @param url
     * @param xCoordinate
     * @param yCoordinate
     */
    public void handleNativeInlineLinks(WebView webView, String url, int xCoordinate, int yCoordinate) {
        AppUtilsKt.setWebViewDarkMode(webView);
        String inlineStoryUrl = null;
        // For subscribers the hideads parameter is added before the inline API URL is built. The
        // modified URL is also what the web-page fallbacks load. A null url for a subscriber
        // leaves inlineStoryUrl null and goes straight to deep-link handling.
        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            inlineStoryUrl = UrlUtils.getInlineStoryAPI(url);
        } else {
            if (url != null) {
                url = AppUtilsKt.addOrUpdateHideadsParam(url);
                inlineStoryUrl = UrlUtils.getInlineStoryAPI(url);
            }
        }
        String inlineUrl = url;

        if (inlineStoryUrl != null) {
            // The photos check comes first, so a URL containing both "/photos" and "/video" opens
            // as an album.
            if (inlineUrl.contains("/photos")) {
                LogUtils.LOGD(TAG, "Inline Album");
                openInlineAlbum(webView, inlineUrl, inlineStoryUrl, xCoordinate, yCoordinate);
            } else if (inlineUrl.contains("/video")) {
                LogUtils.LOGD(TAG, "Inline Vidoe");
                openInlineVideo(webView, inlineUrl, inlineStoryUrl, xCoordinate, yCoordinate);
            } else {
                LogUtils.LOGD(TAG, "Inline Story");
                openInlineStory(webView, inlineUrl, inlineStoryUrl, xCoordinate, yCoordinate);
            }
        } else {
            // No inline API URL means the link is not a native story, album or video, so it is
            // treated as an ordinary link.
            handleInlineDeeplinking(webView, inlineUrl, xCoordinate, yCoordinate);
        }
    }

    /**
     * Function to handle the any deep linking urls found in the stories such as ndtv, tel, mail etc
     * @param view
     * @param url
     * @param xCoordinate
     * @param yCoordinate
     * @return
     */
    public boolean handleInlineDeeplinking(WebView view, String url, int xCoordinate, int yCoordinate) {

        LogUtils.LOGD("Inline", "wap page is loading" + url);
        hideLoader();
        // mailto and tel are handled before any config lookup. ACTION_DIAL only opens the dialer
        // with the number filled in and places no call.
        if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
            return true;
        } else {
            // The order of checks is: config deep-link category, then supported domain (loaded in
            // this same WebView), then the cube URL, then an external app.
            if (ConfigManager.getInstance().getDeeplinkCategory(url) != null) {
                if (mDeeplinkListener != null) {
                    mDeeplinkListener.onHandleDeepLink(null, url, xCoordinate, yCoordinate, false, false, true, -1, null, -1, false, false, false, null);
                    // When opened from the breaking-news swipe, the bottom sheet is hidden after
                    // the deep link is handed off. This cast assumes the host is a BaseActivity.
                    if (bIsFromBreakingSwipe) {
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        baseActivity.hideBottomSheet();
                    }
                }
            } else {
                if (UrlUtils.isDomainSupported(url)) {

                    if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                        view.loadUrl(AppUtilsKt.addOrUpdateHideadsParam(url));
                    } else {
                        view.loadUrl(url);
                    }

                } else {
                    // The cube URL is compared without regard to case. The three preference flags
                    // are set before launchCube so the cube reads them as opened from an inline
                    // link.
                    if (url.equalsIgnoreCase("ndtv://launchcube")) {
                        if (PreferencesManager.getInstance(getContext()) != null) {
                            PreferencesManager.getInstance(getContext()).setCubeVisibility(true);
                            PreferencesManager.getInstance(getContext()).setCubeDismiss(false);
                            PreferencesManager.getInstance(getContext()).setCubeFromInline(true);
                        }

                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).launchCube();
                        }

                    } else {
                        if (UrlUtils.isDomainSupported(url)) {
                            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                                view.loadUrl(AppUtilsKt.addOrUpdateHideadsParam(url));
                            } else {
                                view.loadUrl(url);
                            }

                        } else {
                            openExternalLinks(url);
                        }
                    }
                }
            }
            // Every branch reports the URL as handled, including the external-app case.
            return true;
        }
    }

    /**
     * Reload the current web view page
     */
    public void reloadWebPage() {
        if (vWebView != null) {
            vWebView.loadUrl(mContentUrl);
            LogUtils.LOGD("GAH", "web view reload" + mContentUrl);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() != null) {
            // If the activity does not implement OnNativeInlineLinkListener, the cast throws. The
            // data-directory step after it in the same block is then skipped, and
            // mInLineLinkInterface stays null.
            try {
                //Initializing interface to receive the inline native links
                mInLineLinkInterface = (OnNativeInlineLinkListener) getActivity();
                // From Android P, one WebView data directory cannot be used by more than one
                // process. Every process other than the main one (whose name equals the package
                // name) gets its own suffix.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String processName = getCurrentProcessName(requireContext());
                    if (!getActivity().getPackageName().equals(processName)) {
                        // This must run before any WebView is created in the process, which is why
                        // it happens in onAttach and not in initViews. A later call throws, and
                        // the surrounding catch absorbs that.
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vWebView != null) {
            vWebView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setIsViewCreated(false);
    }

    @Override
    public void onDetach() {
        TaboolaJs taboolaJs = TaboolaJs.getInstance();
        // Unregisters the WebView registered in initViews, before the fragment fully detaches.
        taboolaJs.unregisterWebView(vWebView);
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vWebView != null) {
            // The WebView is paused while the fragment is not in the foreground.
            vWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vWebView != null) {
            // The WebView's paused work resumes. The toolbar is expanded so it is not left
            // collapsed by an earlier upward swipe.
            vWebView.onResume();
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                BaseActivity homeActivity = (BaseActivity) getActivity();
                homeActivity.expandToolbar();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the DOWN position is stored. The UP event is compared against the last DOWN seen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchPosition = event.getY();
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float currentYPosition = event.getY();

                // A positive difference means the finger moved up, so the content scrolled down.
                // For example, down at 500 and up at 300 gives 200, which collapses the toolbar.
                // Equal positions fall to the expand branch.
                if (mTouchPosition - currentYPosition > 0) {
                    BaseActivity homeActivity = (BaseActivity) getActivity();
                    homeActivity.collapseToolbar();
                    showFloatingButton();
                } else {
                    BaseActivity homeActivity = (BaseActivity) getActivity();
                    homeActivity.expandToolbar();
                    hideFloatingButton();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the WebView still scrolls and handles
        // taps.
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set once the view exists and cleared in onDestroyView, so isViewCreated tracks the view
        // lifecycle, not the fragment's.
        setIsViewCreated(true);
    }

    /**
     * Function called when user clicks on video inline link
     * @param webView
     * @param url
     * @param inline_video_url
     * @param xCoordinate
     * @param yCoordinate
     */
    public final void openInlineVideo(final WebView webView, final String url, String inline_video_url, final int xCoordinate, final int yCoordinate) {
        String inlineVideoUrl = inline_video_url;
        // If there is no news InlineLinkManager, nothing happens: no native view and no web-page
        // fallback.
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance().getInlineLinkItem(inlineVideoUrl, new OnVideoItemDownloadListener() {
                @Override
                public void onVideoItemDownloaded(@Nullable Videos videos) {
                    // A native video is shown only when the list has at least one video and a
                    // listener is attached. Otherwise the link opens as a web page.
                    if (videos != null && videos.getVideoList() != null && videos.getVideoList().size() > 0
                            && getInLineLinkInterface(WebViewBaseFragment.this) != null) {
                        LogUtils.LOGD("Story Detail", "Loading Video Inline link");
                        getInLineLinkInterface(WebViewBaseFragment.this).onVideoInlineLinkClicked(videos);
                    } else {
                        LogUtils.LOGD("Story Detail", "Loading Video WaP page");
                        handleInlineDeeplinking(webView, url, xCoordinate, yCoordinate);
                        hideLoader();
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    LogUtils.LOGD("Story Detail", "Loading Video WaP page");
                    handleInlineDeeplinking(webView, url, xCoordinate, yCoordinate);
                    hideLoader();
                }
            });
        }
    }

    /**
     * Function called when user clicks on album inline link
     * @param webView
     * @param url
     * @param inline_album_url
     * @param xCoordinate
     * @param yCoordinate
     */
    public final void openInlineAlbum(final WebView webView, final String url, String inline_album_url, final int xCoordinate, final int yCoordinate) {
        String inlineAlbumUrl = inline_album_url;
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance().getInlineLinkItem(inlineAlbumUrl, new OnAlbumDownloadListner() {
                @Override
                public void onAlbumsDownloaded(Albums newsItem) {
                    // A downloaded album still falls back to the web page when no listener is
                    // attached.
                    if (newsItem != null) {
                        if (getInLineLinkInterface(WebViewBaseFragment.this) != null) {
                            LogUtils.LOGD("Story Detail", "Loading Album Inline link");
                            getInLineLinkInterface(WebViewBaseFragment.this).onAlbumInlineLinkClicked(newsItem);
                        } else {
                            LogUtils.LOGD("Story Detail", "Loading Album WaP page");
                            handleInlineDeeplinking(webView, url, xCoordinate, yCoordinate);
                            hideLoader();
                        }
                    } else {
                        LogUtils.LOGD("Story Detail", "Loading Album WaP page");
                        handleInlineDeeplinking(webView, url, xCoordinate, yCoordinate);
                        hideLoader();
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    LogUtils.LOGD("Story Detail", "Loading Album WaP page");
                    handleInlineDeeplinking(webView, url, xCoordinate, yCoordinate);
                    hideLoader();
                }
            });
        }
    }

    /**
     * Function called when user clicks on story inline link
     * @param webView
     * @param url
     * @param inline_story_url
     * @param xCoordinate
     * @param yCoordinate
     */
    public final void openInlineStory(final WebView webView, final String url, String inline_story_url, final int xCoordinate, final int yCoordinate) {
        String inlineStoryUrl = inline_story_url;
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance().getInlineLinkItem(inlineStoryUrl, new NativeNewsItemDownloadListener() {
                @Override
                public void onNativeNewsItmDownloaded(NativeNewsItem newsItem) {
                    if (newsItem != null && newsItem.entry != null) {
                        LogUtils.LOGD("Story Detail", "onNativeNewsItmDownloaded is loading" + newsItem.entry);
                        NewsItems newsItems = newsItem.entry;
                        // The item is kept both on this fragment and in
                        // NdtvApplication.newsItemsTemp before the click is handled, so later
                        // reads of either see this story.
                        mNewsItem = newsItems;
                        NdtvApplication.newsItemsTemp = newsItems;
                        handleInlineStoryClick(url, webView, newsItems, xCoordinate, yCoordinate);
                    }else {

                        LogUtils.LOGD("Story Detail", "wap page is loading" + inlineStoryUrl + "wap url" + url);
                        handleInlineDeeplinking(webView, url, xCoordinate, yCoordinate);
                    }
                    // The loader is hidden on both paths once the download result is handled.
                    hideLoader();
                }

                @Override
                public void onDownloadFailed(VolleyError error) {
                    LogUtils.LOGD("Story Detail", "wap page is loading" + error.toString() + inlineStoryUrl + "wap url" + url);
                    handleInlineDeeplinking(webView, url, xCoordinate, yCoordinate);
                    hideLoader();
                }
            });
        }
    }

    /**
     * Locks the screen to portrait and leaves fullscreen mode
     */
    public void showActionAndStatusBar() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so each mode sets its own flag and
        // clears the other.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Switches the screen to landscape fullscreen mode
     */
    public void clearFullscreenFlags() {
        // Sensor landscape allows either landscape direction while in fullscreen.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Disable and make the swipe to refresh untouchable
     */
    public void disablePullToRefresh() {
        if (mSwipeRefreshLayout != null) {
            // Any running refresh animation is stopped before the layout is disabled.
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Enable pull to refresh
     */
    public void enablePullToRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Show loader on the activit if any
     */
    public void showLoader() {
        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getActivity();

                baseActivity.showLoader();

            } else if (getActivity() instanceof DeeplinkingActivity) {
                DeeplinkingActivity deeplinkingActivity = (DeeplinkingActivity) getActivity();
                deeplinkingActivity.showLoader();
            }

        }
    }

    /**
     * HIde the loader on the activit if any
     */
    public void hideLoader() {
        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getActivity();

                baseActivity.hideLoader();

            } else if (getActivity() instanceof DeeplinkingActivity) {
                DeeplinkingActivity deeplinkingActivity = (DeeplinkingActivity) getActivity();
                deeplinkingActivity.hideLoader();
            }
        }
    }

    /**
     * Hide the progress bar which shows the web page loading progress
     */
    public void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Show the progress bar which shows the web page loading progress
     */
    public void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show the view on the fragment
     * @param view view which needs to be shown
     */
    public final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the view on the fragment
     * @param view view which needs to be hidden
     */
    public final void hideViews(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Shows the content container and hides the no network message.
     */
    public void hideNoNetworkPage() {
        View view = getView();
        if (view != null) {
            // The layout must contain a RelativeLayout with ID non_video_view.
            RelativeLayout wap = (RelativeLayout) view.findViewById(R.id.non_video_view);
            showView(wap);
            if (noNetworkView != null) {
                noNetworkView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hiding the close button if it is being visible
     */
    public void hideCloseButton() {
        if (mCloseImageView != null) {
            mCloseImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Show the close button
     */
    public void showCloseButton() {
        if (mCloseImageView != null) {
            mCloseImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialise the webview for setting the properties on it.
     * @param contentView
     */
    public void setUpWebView(View contentView) {
        if (vWebView == null) {
            return;
        }
        // Cache mode is set to LOAD_NO_CACHE here and may be replaced by LOAD_CACHE_ONLY further
        // down when offline, so that offline check must stay after this block.
        vWebView.getSettings().setGeolocationEnabled(false);
        vWebView.setMixedContentAllowed(true);
        vWebView.setCookiesEnabled(true);
        vWebView.setThirdPartyCookiesEnabled(true);
        vWebView.getSettings().setBuiltInZoomControls(true);
        vWebView.getSettings().setDisplayZoomControls(false);
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        vWebView.getSettings().setAppCacheMaxSize(10 * 1024 * 1024); // 10MB
        vWebView.getSettings().setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        vWebView.getSettings().setAllowFileAccess(true);
        vWebView.getSettings().setAppCacheEnabled(true);
        vWebView.getSettings().setJavaScriptEnabled(true);
        vWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        vWebView.getSettings().setDomStorageEnabled(true);
        vWebView.getSettings().setLoadsImagesAutomatically(true);
        vWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        vWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        vWebView.getSettings().setSupportZoom(false);

        // Inside DeeplinkingActivity the story container has no padding.
        if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {
            mStoryContainer.setPadding(0, 0, 0, 0);
        }

        // Context.getColor(int) exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vWebView.setBackgroundColor(getActivity().getColor(R.color.author_drawable_color_2));
        }

        CookieManager.getInstance().setAcceptCookie(true);

        // Offline, the page is served only from cache and does not try the network.
        if (!NetworkUtil.isInternetOn(getActivity())) {
            vWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        // Dark mode is applied last, after all other settings are in place.
        AppUtilsKt.setWebViewDarkMode(vWebView);
    }

    /**
     * Function to get the current process name
     * @param context from the calling method for getting the process name
     * @return the current process name
     */
    public final String getCurrentProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The entry whose pid matches this process gives its name. The result is null when the
        // context is null or no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public void downloadComments(String identifier) {
        CommentsDownloadApi commentsDownloadApi = new CommentsDownloadApi();
        commentsDownloadApi.getCommentsCount(identifier, new CommentsDownloadApi.CommentsDownloadListener() {
            @Override
            public void onDownloadComplete(Comments data) {
                if (data != null) {
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        // A response without a pager shows "0". A null response leaves the shown
                        // count unchanged.
                        if (data.getPager() != null) {
                            ((BaseActivity) getActivity()).setCommentCount(data.getPager().count_with_replies.toString());
                        } else {
                            ((BaseActivity) getActivity()).setCommentCount("0");
                        }

                    }
                }
            }

            @Override
            public void onDownloadFailed() {
                // A failed download also shows "0".
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).setCommentCount("0");
                }
            }
        });
    }

    /**
     * Function to handle the native inline story if it is available.
     * @param url url to the web page
     * @param webView webview instance
     * @param newsItems news item downloaded from the inline api if it was available on the given url
     * @param xCoordinate
     * @param yCoordinate
     */
    public final void handleInlineStoryClick(String url, WebView webView, NewsItems newsItems, int xCoordinate, int yCoordinate) {
        // The native story view is used only when both device and description are non-empty.
        // Anything else falls back to the web page.
        if (!TextUtils.isEmpty(newsItems.device) && !TextUtils.isEmpty(newsItems.description)) {
            AppUtilsKt.setWebViewDarkMode(webView);
            mInLineLinkInterface.onLoadNativeInlineStory(newsItems);
            trackStoryScreenView(newsItems);
            LogUtils.LOGD("Story Detail", "Native inline link Clicked :" + newsItems.device);
            if (!TextUtils.isEmpty(newsItems.identifier)) {
                // The comment count is fetched for the identifier of the item being opened.
                downloadComments(CommentUtil.getCommetsUrl(newsItems.identifier));
            }
        } else {
            handleInlineDeeplinking(webView, url, xCoordinate, yCoordinate);
            hideLoader();
            LogUtils.LOGD(TAG, "Wap link is cliked");
        }
    }

    /**
     * Function to get the mInLineLinkInterface object on the base class instance
     * @param baseFragment
     * @return
     */
    public static OnNativeInlineLinkListener getInLineLinkInterface(WebViewBaseFragment baseFragment) {
        // A static accessor, so the anonymous download listeners can read the listener through the
        // fragment.
        return baseFragment.mInLineLinkInterface;
    }

    /**
     * Function to injecting the handling native inline story on the base class instance
     * @param baseFragment
     * @param url
     * @param webView
     * @param newsItems
     * @param xCoordinate
     * @param yCoordinate
     */
    public static void dispatchInlineStoryClick(WebViewBaseFragment baseFragment, String url, WebView webView, NewsItems newsItems, int xCoordinate, int yCoordinate) {
        // Lets code outside this class run the same native-or-web decision for an already
        // downloaded story.
        baseFragment.handleInlineStoryClick(url, webView, newsItems, xCoordinate, yCoordinate);
    }

    /**
     * Function to checking for if given url is a refresh url or not
     * @param url
     * @return
     */
    public boolean isRefreshUrl(@NotNull String url) {
        if (!TextUtils.isEmpty(url)) {
            // This is a plain substring test on the URL. A null or empty URL is never a refresh
            // URL.
            return url.contains("btnrefresh=1");
        } else {
            return false;
        }
    }

    /**
     * Function to hide the fab button from the screen
     */
    public final void hideFloatingButton() {
        // The FAB is shown or hidden only on refresh URLs. On other pages these calls do nothing.
        if (vWebView != null && isRefreshUrl(vWebView.getUrl())) {
            if (mFloatingButton != null) {
                mFloatingButton.hide();
                mFloatingButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Function to show the fab button from the screen
     */
    public final void showFloatingButton() {
        // Calls on pages without the refresh flag leave the FAB as it is.
        if (vWebView != null && isRefreshUrl(vWebView.getUrl())) {
            if (mFloatingButton != null) {
                mFloatingButton.show();
                mFloatingButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
