package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * The WebView of the article, widget and embed screens, with switches for mixed content and
 * cookies.
 */
public class VideoEnabledWebview extends WebView {
    public VideoEnabledWebview(Context context) {
        super(context);
    }

    public VideoEnabledWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isMixedContentAllowed() {
        return getSettings().getMixedContentMode() == WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
    }

    /** Lets an https page load http content. */
    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /** Stops the page and releases the view; it cannot be used afterwards. */
    public void onDestroy() {
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    /** Pauses, resumes and releases the web view with the fragment that shows it. */
    public void initLifeCycleListner(Fragment fragment, VideoEnabledWebview webView) {
        if (fragment == null) {
            return;
        }
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE) {
                webView.onPause();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                webView.onResume();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                webView.onDestroy();
            }
        });
    }
}
