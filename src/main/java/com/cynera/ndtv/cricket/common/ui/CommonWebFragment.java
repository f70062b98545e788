package com.cynera.ndtv.cricket.common.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.taboola.android.js.TaboolaJs;

public class CommonWebFragment extends BaseFragment implements View.OnKeyListener {
    private WebView mWebView;
    private int mNavigationPos, mSectionPos;
    private ProgressBar mProgressBar;
    private float mTouchPos, mReleasePos;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.common_web_layout, container, false);
        extractBundle();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
    }

    /**
     * The page callbacks toggle mProgressBar, so extractBundle must assign it before any page
     * loads.
     */
    private WebViewClient mClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The cube link is handled in the app: it marks the cube as visible and not dismissed,
            // then asks BaseActivity to launch it. Returning true stops the WebView from loading
            // the link.
            if (url.equalsIgnoreCase("ndtv://launchcube")) {
                if (PreferenceHelper.getInstance(getContext()) != null) {
                    PreferenceHelper.getInstance(getContext()).setCubeVisibility(true);
                    PreferenceHelper.getInstance(getContext()).setCubeDismiss(false);
                }
                ((BaseActivity) getActivity()).launchCube();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void extractBundle() {
        mProgressBar = view.findViewById(R.id.progress_bar);
        if (getArguments() != null) {
            mNavigationPos = getArguments().getInt("navigation_position", 0);
            mSectionPos = getArguments().getInt("section_position", 0);
        }

        mWebView = view.findViewById(R.id.taboola_web_view);
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_AUTO);
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(mWebView.getSettings(), WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
        }
        TaboolaJs.getInstance().registerWebView(mWebView);
        // A swipe up hides the top and bottom bars; any other release, including a tap, shows
        // them. For example, a press at Y 500 released at Y 300 gives 200, which is above 0, so
        // the bars hide. Returning false lets the WebView still handle the touch.
        mWebView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchPos = event.getY();
            }

            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mReleasePos = event.getY();
                    if ((mTouchPos - mReleasePos) > 0) {
                        ((BaseActivity) getActivity()).hideBottomAndTopView();
                    } else {
                        ((BaseActivity) getActivity()).showBottomAndTopView();
                    }
                }
            }
            return false;
        });
    }

    private void initWebView(View v) {
        /*
          this url will be taken from base app navigation
         */
        Navigation navigation = DataManager.INSTANCE.getNavigation(mNavigationPos);
        if (navigation != null && navigation.section != null && !navigation.section.isEmpty()) {
            // mSectionPos must be a valid index into navigation.section, or get throws
            // IndexOutOfBoundsException.
            String url = navigation.section.get(mSectionPos).url;
            loadUrl(url);
        }
    }

    protected void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebView = view.findViewById(R.id.taboola_web_view);
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            mWebView.setWebViewClient(mClient);
            mWebView.setOnKeyListener(this);
            // The cube link itself is never loaded, but the WebView is still configured.
            if (!url.equalsIgnoreCase("ndtv://launchcube")) {
                mWebView.loadUrl(url);
            }
        } else {
            // An empty URL shows the empty-state text instead.
            view.findViewById(R.id.empty_text).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back is consumed only on key-down while history exists. Returning false otherwise lets
        // the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && mWebView.canGoBack()) {
            mWebView.goBack();

            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same WebView that extractBundle registered with TaboolaJs.
        if (mWebView != null) {
            TaboolaJs.getInstance().unregisterWebView(mWebView);
        }
    }
}
