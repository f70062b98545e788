/*
 * Shows a web article opened from a notification inside a WebView, reading its URL, title, share
 * link and id from the fragment arguments. onCreateView configures the WebView and starts the
 * load. The WebViewClient shows the progress bar as each page starts, hides it when the page
 * finishes, and then calls the page's getAppDetails script with app details. While the fragment is
 * attached, the navigation drawer is locked closed, and onDetach unlocks it again. The Back key
 * walks the WebView history first, vertical swipes hide or show the host's top and bottom bars,
 * and the share menu item sends the stored link and title.
 */
package com.cynera.ndtv.cricket.notificationhub.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;

public class NotificationNewsDetailFragment extends BaseFragment implements View.OnKeyListener {

    private WebView webView;
    private String mSelectedItemURL;
    private ProgressBar mProgressBar;

    /**
     * mStoryShareLink and mTitle fill the share item; mTitle and mId also build the tracked screen
     * name in onResume.
     */
    private String mStoryShareLink,mId;
    private String mTitle;
    /**
     * Set in onAttach from the host activity, so any host must implement DrawerListener or the
     * cast throws ClassCastException.
     */
    private DrawerListener mDrawerListener;
    /**
     * Y coordinates of the last finger down and up on the WebView, compared in the touch listener
     * to tell an upward swipe from a downward one.
     */
    private float mTouchPos;
    private float mReleasePos;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mDrawerListener = (DrawerListener) activity;
    }
    public void onDetach() {
        super.onDetach();
        // Undoes the closed lock set in onActivityCreated, so the drawer can be opened again once
        // this screen is gone.
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pagerview, container, false);
        // The arguments bundle must be set before the fragment is shown; each missing key yields
        // null.
        mSelectedItemURL = getArguments().getString("APPLINK");
        mTitle = getArguments().getString("TITLE");
        mStoryShareLink = getArguments().getString("STORY_SHARING_LINK");
        mId = getArguments().getString("ID");
        webView = (WebView) view.findViewById(R.id.webview);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_to_refresh);
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        // JavaScript is needed for the getAppDetails call made in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        WebClientClass webClient = new WebClientClass();
        webView.setWebViewClient(webClient);
        // Lets onKey intercept Back so it moves through the page history before the screen is
        // left.
        webView.setOnKeyListener(this);
        webView.loadUrl(mSelectedItemURL);
        Log.e("NewsURL", "hello=" + mSelectedItemURL);
        WebChromeClient webChrome = new WebChromeClient();
        webView.setWebChromeClient(webChrome);
        setHasOptionsMenu(true);


        // Check if WebView supports the FORCE_DARK feature.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Set the dark mode to automatic, follow the device's default behavior.
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_AUTO);
        }

        // Set the WebViewFeature.FORCE_DARK_STRATEGY
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            // With this strategy, darkening comes only from the page's own dark styling, not from
            // WebView's automatic darkening.
            WebSettingsCompat.setForceDarkStrategy(webView.getSettings(), WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
        }

        // Show or hide the top and bottom bars depending on the swipe direction
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Records the start Y on each press; ACTION_MOVE events are ignored, so only the
                // start and end points matter.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTouchPos = event.getY();
                }

                if (getActivity() != null && getActivity() instanceof BaseActivity) {

                    // hide/show action bars
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        mReleasePos = event.getY();

                        // A finger moving up hides the bars: down at y=500 and up at y=300 gives
                        // 200 > 0. A downward swipe, or a tap with equal positions (difference 0),
                        // shows them.
                        if (mTouchPos - mReleasePos > 0) {
                            ((BaseActivity) getActivity()).hideBottomAndTopView();

                        } else {
                            ((BaseActivity) getActivity()).showBottomAndTopView();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles clicks.
                return false;
            }
        });


        return view;
    }

    private void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKey(View v, int i, KeyEvent event) {
        // Only the key-down half of Back is handled, and only while the WebView has history;
        // consuming it stops the activity from also acting on Back.
        if ((i == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return false;
    }

    /**
     * Back helper for the host: steps back one page and returns true if there was history,
     * otherwise returns false and leaves navigation to the caller.
     */
    public boolean canGoback() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Locks the drawer closed while this detail screen is attached; onAttach must have run
        // first so that mDrawerListener is set.
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ((ToolbarListener) getActivity()).setToolbarTitle(getString(R.string.news_back));

        // The WebView load already started in onCreateView; with no network the user is warned,
        // and OK only hides the progress bar.
        if (getActivity() != null && !NetUtility.isNetworkAvailable(getActivity())) {

            displayAlertDialog(getActivity(), R.string.app_name, R.string.no_internet, android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    hideProgressBar();
                    return;
                }
            });
        }
    }

    public class WebChromeClass extends WebChromeClient {
        public WebChromeClass() {
        }
    }

    public class WebClientClass extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressBar();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every link the page follows loads in this same WebView; returning true stops the
            // default handling for that URL.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages reached through links, so the app
            // details are sent to each of them.
            hideProgressBar();
            // pass the app details to the page
            if (getActivity() != null && !getActivity().isFinishing()) {

                // The string is wrapped in single quotes in the script call below, so it reaches
                // getAppDetails as a string argument together with the version name.
                final String appInfo = "{'app@:'cricket@,'platform':'android','appVersion':'" + Utility.getAppVersionName(getActivity()) + "@}";
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:getAppDetails('" + appInfo + "')");
                    }
                });
            }


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView in step with the fragment lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Both trackers receive the same name; for title "Final" and id "42" it is "Notification
        // News Details - Final - 42".
        pushNonArticleScreenValue("Notification News Details - "+mTitle + " - " + mId);
        castToTrackListner().onPageVisted("Notification News Details - "+mTitle + " - " + mId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.e("Inside setUserVisibleHint","Inside setUserVisibleHint");
        // Each time the fragment is reported hidden, the page reloads; the null check covers calls
        // made before onCreateView has created the WebView.
        if((!isVisibleToUser) && webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears items added by the activity or other fragments before inflating the detail
        // actions, then hides favourite and comment.
        menu.clear();
        inflater.inflate(R.menu.photo_detail_actions, menu);
        MenuItem actionFavourite = menu.findItem(R.id.action_favourite);
        MenuItem actionComment = menu.findItem(R.id.action_comment);
        actionFavourite.setVisible(false);
        actionComment.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // Comment and favourite are hidden in the menu; if they are selected anyway, they fall
        // through to return true without doing anything.
        if (id == R.id.action_comment) {

        } else if (id == R.id.action_favourite) {

        } else if (id == R.id.action_share) {
            ShareItem shareItem = new ShareItem();
            // The share item carries the link and title from the arguments and goes to
            // mToolbarBtnListener, inherited from BaseFragment.
            shareItem.link = mStoryShareLink;
            shareItem.title = mTitle;
            mToolbarBtnListener.onShareBtnClicked(shareItem);
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

}
