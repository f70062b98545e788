/*
 * Extends WebView so that a page's full-screen video can be tracked and so that host lifecycle
 * callbacks reach a WebView handed in through init. The lifecycle methods act on that separately
 * stored view, vWebview, not necessarily on this instance, so they do nothing useful until init
 * has run. Every load method first registers a JavaScript bridge named _VideoEnabledWebView, once
 * per instance. The bridge's notifyVideoEnd call closes the chrome client's custom view on the
 * main thread. destroy restores the host activity's toolbar before tearing the view down.
 */
package com.cynera.ndtv.cricket.common.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;

import java.util.Map;

public class VideoEnabledWebView extends WebView implements BaseFragment.FragmentLifecycleListener {
    private static final String TAG = VideoEnabledWebView.class.getName();
    /**
     * Only incrementRefreshCount changes this and only getRefreshCount reads it; nothing here
     * resets it.
     */
    private int mRefreshCount = 0;


    private boolean mIsScrollListenerEnabled = true;

    public void setEnableScrollListener(boolean enabled) {
        mIsScrollListenerEnabled = enabled;
    }

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the WebView that the lifecycle callbacks operate on; the fragment argument is not
     * kept.
     */
    public void init(Fragment fragment, WebView webView) {
        vWebview = webView;
    }

    private String mWeburl;


    /**
     * When set, onReloadCalled loads this string as HTML markup rather than treating it as an
     * address.
     */
    public void setWebUrl(String weburl) {
        mWeburl = weburl;

    }

    public void incrementRefreshCount() {
        mRefreshCount++;
    }

    public int getRefreshCount() {
        return mRefreshCount;
    }

    private static BaseFragment.OnDetectScrollListener mOnDetectScrollListener;

    @Override
    public void onPauseCalled() {

        // WebView.onPause is invoked by reflection, and any failure, including vWebview not yet
        // being set, is swallowed.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(vWebview, (Object[]) null);

        } catch (Exception e) {

        }
    }

    @Override
    public void onReloadCalled() {
        if (getContext() != null && vWebview != null) {
            // With stored HTML, the current load is stopped and the markup is loaded again with no
            // base URL; otherwise the page reloads itself through a javascript: URL.
            if (mWeburl != null) {
                vWebview.stopLoading();
                vWebview.loadDataWithBaseURL(null, mWeburl, "text/html", "utf-8", null);

            } else {
                vWebview.loadUrl("javascript:window.location.reload( true )");
            }
        }

    }

    @Override
    public void onDestroyCalled() {
        if (vWebview != null) {
            vWebview.destroy();
        }
    }

    @Override
    public void onStopCalled() {
        if (getContext() != null && vWebview != null) {

            // On stop the view is paused directly, whereas onPauseCalled and onResumeCalled go
            // through reflection and ignore failures.
            vWebview.onPause();
        }
    }

    @Override
    public void onResumeCalled() {
        if (getContext() != null && vWebview != null) {
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onResume", (Class[]) null)
                        .invoke(vWebview, (Object[]) null);

            } catch (Exception ignored) {

            }
        }
    }

    private WebView vWebview;


    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Indicates if the video is being displayed using a custom view (typically full-screen)
     *
     * @return true it the video is being displayed using a custom view (typically full-screen)
     */
    public boolean isVideoFullscreen() {
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    /**
     * Pass only a VideoEnabledWebChromeClient instance.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is switched on for any client passed in, but only a
        // VideoEnabledWebChromeClient is remembered, so isVideoFullscreen stays false for other
        // clients.
        getSettings().setJavaScriptEnabled(true);

        if (client instanceof VideoEnabledWebChromeClient) {
            this.videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }

        super.setWebChromeClient(client);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // The bridge has to exist before the page loads, so each load path registers it first; the
        // flag in addJavascriptInterface limits this to one registration.
        addJavascriptInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        addJavascriptInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        addJavascriptInterface();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        addJavascriptInterface();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @SuppressLint("AddJavascriptInterface")
    private void addJavascriptInterface() {
        if (!addedJavascriptInterface) {
            // Add javascript interface to be called when the video ends (must be done before page load)
            addJavascriptInterface(new JavascriptInterface(), "_VideoEnabledWebView");

            addedJavascriptInterface = true;
        }
    }

    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void notifyVideoEnd() {
            // Bridge methods run on a WebView background thread, so hiding the custom view is
            // posted to the main looper, where view changes are allowed.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (videoEnabledWebChromeClient != null) {
                        videoEnabledWebChromeClient.onHideCustomView();
                    }
                }
            });
        }

    }

    private boolean addedJavascriptInterface = false;

    @Override
    public void destroy() {
        // Inside a BaseActivity that has a toolbar, the toolbar is made visible and animated back
        // to zero offset and full opacity over 500 ms before the WebView is destroyed.
        if (getContext() != null && getContext() instanceof BaseActivity && ((BaseActivity) getContext()).getActionBarToolbar() != null) {
            ((BaseActivity) getContext()).getActionBarToolbar().setVisibility(VISIBLE);
            ViewCompat.animate(((BaseActivity) getContext()).getActionBarToolbar()).translationY(0).alpha(1.0f).setDuration(500).setInterpolator(new DecelerateInterpolator());
        }

        super.destroy();


    }
}
