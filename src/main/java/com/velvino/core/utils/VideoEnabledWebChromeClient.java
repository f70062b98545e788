/*
 * Swaps a web page's full-screen video view in and out of the host layout. onShowCustomView hides
 * the page layout, adds the page's view to the video container and keeps the view and WebView's
 * callback. onHideCustomView undoes those steps and then releases the callback. Both steps report
 * the new state to the optional ToggledFullscreenCallback, which is set separately through
 * setOnToggledFullscreen.
 */
package com.velvino.core.utils;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets a web page's video go full screen: its custom view is shown in the video container while
 * the page's own layout is hidden, and back again when the page leaves full screen.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View mNonVideoLayout;
    private final ViewGroup mVideoLayout;
    private final View mLoadingView;
    /**
     * Set only while a custom view is shown, and only after both layouts were found non-null,
     * which is what lets onHideCustomView use them without a check.
     */
    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;
    private ToggledFullscreenCallback mToggledFullscreenCallback;

    /** Without layouts the client shows no full-screen video. */
    public VideoEnabledWebChromeClient() {
        this(null, null, null, null);
    }

    public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, WebView webView) {
        mNonVideoLayout = nonVideoLayout;
        mVideoLayout = videoLayout;
        mLoadingView = loadingView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // With either layout missing, the request is refused at once by telling WebView the view
        // is already hidden, so nothing is stored and a later onHideCustomView returns early.
        if (mVideoLayout == null || mNonVideoLayout == null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCustomViewCallback = callback;
        mNonVideoLayout.setVisibility(View.INVISIBLE);
        mVideoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoLayout.setVisibility(View.VISIBLE);
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        mVideoLayout.removeView(mCustomView);
        mVideoLayout.setVisibility(View.INVISIBLE);
        mNonVideoLayout.setVisibility(View.VISIBLE);
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
        }
        // Cleared after the callback has run, so a repeated onHideCustomView returns at the first
        // check.
        mCustomView = null;
        mCustomViewCallback = null;
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // With no loading view given, WebChromeClient's own default is used.
        return mLoadingView != null ? mLoadingView : super.getVideoLoadingProgressView();
    }
}
