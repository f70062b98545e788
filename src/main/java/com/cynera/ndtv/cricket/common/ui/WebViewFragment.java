/*
 * Hosts a WebView that loads either a URL passed in its arguments or one built from navigation,
 * section and tab positions plus the currently selected match. onCreateView wires everything: it
 * configures dark rendering, registers the WebView with TaboolaJs, reads the arguments, routes
 * links back into the same WebView and starts the load. Pull-to-refresh reloads the page. A scroll
 * listener added in onStart and removed in onStop enables that gesture only at the top of the
 * page. onDestroyView unregisters the WebView from TaboolaJs, pairing with the registration made
 * at creation.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.SectionTabDTO;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.taboola.android.js.TaboolaJs;

import java.util.Iterator;
import java.util.List;

public class WebViewFragment extends BaseFragment {
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private int mNavigationPosition;
    /**
     * Kept in a field so onStop can remove the exact listener instance that onStart added; a new
     * lambda would not match.
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    private int mSectionPosition;
    private boolean mShouldShowDMIcon;
    private int mTabPosition;
    /**
     * Null or empty means the URL is derived from the three position fields instead of loaded
     * directly.
     */
    private String mUrlToLoad;
    private SwipeRefreshLayout swipeToRefresh;
    private WebView webView;

    public class WebChromeClass extends WebChromeClient {
        public WebChromeClass() {
        }
    }

    public class WebClientClass extends WebViewClient {
        public WebClientClass() {
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        /**
         * Loads every link inside this same WebView and returns true, so navigation stays in the
         * fragment instead of being handed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }

    /**
     * Argument keys here must match the ones extractArguments reads; pos is stored as the tab
     * position. No url_string is set, so onCreateView takes the derived-URL path.
     */
    public static final WebViewFragment newInstance(int pos, int navPosition, int section) {
        WebViewFragment f = new WebViewFragment();
        Bundle args = new Bundle();
        args.putInt("navigation_position", navPosition);
        args.putInt("section_position", section);
        args.putInt("tab_position", pos);
        f.setArguments(args);
        return f;
    }

    /**
     * Positions are left out and read back as 0, but they are unused because the non-empty URL is
     * loaded directly.
     */
    public static final WebViewFragment newInstance(String url, boolean isShowDM) {
        WebViewFragment f = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url_string", url);
        args.putBoolean("SHOULD_SHOW_DM_ICON", isShowDM);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.pagerview, viewGroup, false);
        this.webView = (WebView) rootView.findViewById(R.id.webview);
        // Each dark-mode setting is applied only when the installed WebView reports support for
        // that feature.
        if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            WebSettingsCompat.setForceDark(this.webView.getSettings(), 1);
        }
        if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
            WebSettingsCompat.setForceDarkStrategy(this.webView.getSettings(), 1);
        }
        TaboolaJs.getInstance().registerWebView(this.webView);
        this.swipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_to_refresh);
        // Must run after swipeToRefresh is assigned, because it attaches the refresh listener to
        // it. It must also run before the load below, because it fills mUrlToLoad.
        extractArguments();
        this.webView.getSettings().setJavaScriptEnabled(true);
        WebClientClass webViewClient = new WebClientClass();
        this.webView.setWebViewClient(webViewClient);
        if (TextUtils.isEmpty(this.mUrlToLoad)) {
            getAndLoadWebUrl();
        } else {
            this.webView.loadUrl(this.mUrlToLoad);
        }
        this.webView.setWebChromeClient(new WebChromeClient());
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Missing keys fall back to 0, null and false; with no arguments at all, the fields keep their
     * Java defaults. The refresh listener clears the spinner right after calling reload, without
     * waiting for the page to finish.
     */
    private void extractArguments() {
        if (getArguments() != null) {
            this.mNavigationPosition = getArguments().getInt("navigation_position", 0);
            this.mSectionPosition = getArguments().getInt("section_position", 0);
            this.mTabPosition = getArguments().getInt("tab_position", 0);
            this.mUrlToLoad = getArguments().getString("url_string", null);
            this.mShouldShowDMIcon = getArguments().getBoolean("SHOULD_SHOW_DM_ICON", false);
        }
        this.swipeToRefresh.setOnRefreshListener(() -> {
            if (this.webView != null) {
                this.webView.reload();
            }
            this.swipeToRefresh.setRefreshing(false);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is only enabled while the page is scrolled to the top
        this.swipeToRefresh.getViewTreeObserver().addOnScrollChangedListener(this.mOnScrollChangedListener = () -> {
            if (this.webView.getScrollY() == 0) {
                this.swipeToRefresh.setEnabled(true);
            } else {
                this.swipeToRefresh.setEnabled(false);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Both branches clear the menu first, so items already in it are dropped; only the flagged
        // case re-inflates a menu and shows the desktop item.
        if (this.mShouldShowDMIcon) {
            menu.clear();
            menuInflater.inflate(R.menu.live_summary_menu, menu);
            menu.findItem(R.id.action_desktop).setVisible(true);
            return;
        }
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_desktop) {
            return super.onOptionsItemSelected(item);
        }
        // The event is consumed (true) even when the host activity is not a BaseActivity and
        // nothing happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onShake(0.0F);
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.swipeToRefresh.getViewTreeObserver().removeOnScrollChangedListener(this.mOnScrollChangedListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * For navigation 0, mTabPosition is ignored: the first tab of type 10 in the section supplies
     * the URL. For example, tab types [4, 10, 10] pick index 1, and if no tab matches, tabUrl
     * stays empty. Other navigations index the tab list directly by mTabPosition. The result is
     * passed through UrlUtility with the selected match's game_id.
     */
    private void getAndLoadWebUrl() {
        String tabUrl = "";
        if (this.mNavigationPosition == 0) {
            List<SectionTabDTO> list = DataManager.INSTANCE.getNavigation(this.mNavigationPosition).section.get(this.mSectionPosition).tab;
            Iterator<SectionTabDTO> i = list.iterator();
            while (i.hasNext()) {
                SectionTabDTO tab = i.next();
                if (tab.type == 10) {
                    tabUrl = tab.url;
                    break;
                }
            }
        } else {
            tabUrl = DataManager.INSTANCE.getNavigation(this.mNavigationPosition).section.get(this.mSectionPosition).tab.get(this.mTabPosition).url;
        }
        String url = UrlUtility.getUrl("@matchfile", MatchesManager.getInstance().getSelectedMatchItem().game_id, tabUrl);
        Log.e("TestScoreFragment", "TestScoreFragment=" + url);
        this.webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registerWebView call in onCreateView.
        if (this.webView != null) {
            TaboolaJs.getInstance().unregisterWebView(this.webView);
        }
    }
}
