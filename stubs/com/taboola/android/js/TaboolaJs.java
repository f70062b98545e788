/*
 * Stand-in for the Taboola Android SDK (TaboolaJs): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/** Renders nothing into the registered web views; a fetch reports a failed render. */
public final class TaboolaJs {
    private static final TaboolaJs INSTANCE = new TaboolaJs();

    private final Map<WebView, OnRenderListener> renderListeners = new HashMap<>();

    private TaboolaJs() {
    }

    public static TaboolaJs getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void registerWebView(WebView webView) {
    }

    public void unregisterWebView(WebView webView) {
        renderListeners.remove(webView);
    }

    public void setOnRenderListener(WebView webView, OnRenderListener listener) {
        renderListeners.put(webView, listener);
    }

    public void fetchContent(WebView webView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            OnRenderListener listener = renderListeners.get(webView);
            if (listener != null) {
                listener.onRenderFailed(webView, null, "No network");
            }
        });
    }
}
