/*
 * Shows a full-size WebView that loads the YouTube embed page for the id given to newInstance,
 * with JavaScript on and autoplay allowed without a tap. newInstance stores the id in the
 * arguments, and onCreateView reads it back and builds the view. The pause, resume and destroy
 * callbacks pass the fragment's lifecycle on to the WebView.
 */
package com.velvino.core.video.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Plays a YouTube video (its id in the VIDEO_ID argument) in YouTube's embedded player.
 */
public class YoutubeFragment extends Fragment {

    public static final String VIDEO_ID = "video_id";

    private WebView mWebView;

    public static YoutubeFragment newInstance(String videoId) {
        YoutubeFragment fragment = new YoutubeFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO_ID, videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // WebView's default waits for a user gesture before media plays, which would hold back the
        // autoplay=1 in the URL.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        String videoId = getArguments() == null ? null : getArguments().getString(VIDEO_ID);
        // A missing or empty id leaves the WebView blank instead of loading the embed page with no
        // video.
        if (!TextUtils.isEmpty(videoId)) {
            mWebView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
        }
        return mWebView;
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // destroy frees the WebView's resources, and clearing the field keeps the dead view
            // from being reached again.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
