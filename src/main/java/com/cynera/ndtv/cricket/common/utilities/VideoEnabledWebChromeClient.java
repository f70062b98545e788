package com.cynera.ndtv.cricket.common.utilities;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Tracks whether the page shows a video full screen, so the web view can leave full screen first
 * when it is closed or goes back.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    private boolean mVideoFullscreen;
    private CustomViewCallback mCustomViewCallback;

    public boolean isVideoFullscreen() {
        return mVideoFullscreen;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mVideoFullscreen = true;
        mCustomViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        if (mVideoFullscreen) {
            mVideoFullscreen = false;
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
            mCustomViewCallback = null;
        }
    }
}
