/*
 * Shows one URL from its arguments in a WebView that is registered with TaboolaJs in onCreateView
 * and unregistered in onDestroy. Link navigations inside the page open in a Custom Tab instead,
 * and each finished load passes app details to the page's getAppDetails script. Vertical swipes
 * hide or show the activity's top and bottom bars, and pull-to-refresh is enabled only while the
 * page is scrolled to its top. The back key walks the WebView history before leaving the fragment.
 * onResume loads a bottom banner for the visible page, and a page that is hidden reloads.
 */
package com.cynera.ndtv.cricket.news.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.taboola.android.js.OnRenderListener;
import com.taboola.android.js.TaboolaJs;

public class NewsPagerFragment extends BaseFragment implements View.OnKeyListener{

	private WebView webView;
	/**
	 * Static, so it holds the navigation position from the most recent two-argument newInstance
	 * call and is shared by all instances; onResume only checks it against -1.
	 */
	private static int mNavPos;
	private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
	private SwipeRefreshLayout swipeToRefresh;
	private ProgressBar mProgressBar;

	/**
	 * Y positions of the last touch down and touch up; their difference decides whether the bars
	 * are hidden or shown.
	 */
	private float mTouchPos;
	private float mReleasePos;

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

	public static final NewsPagerFragment newInstance(String url) {
		NewsPagerFragment f = new NewsPagerFragment();
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_MESSAGE, url);
		f.setArguments(bundle);
		return f;
	}

	public static final NewsPagerFragment newInstance(String url, int navigationPosition) {
		NewsPagerFragment f = new NewsPagerFragment();
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_MESSAGE, url);
		bundle.putInt("navigation_position", navigationPosition);
		mNavPos = navigationPosition;
		f.setArguments(bundle);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.pagerview, container, false);
		// Arguments must have been set by a newInstance factory; the URL is loaded further down,
		// once the client has been installed.
		String message = getArguments().getString(EXTRA_MESSAGE);
		webView = (WebView) view.findViewById(R.id.webview);
		/** Let the WebView content follow the dark theme */
		webView.setBackgroundColor(0);
		if(WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
			WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_AUTO);
		}
		// Darkening relies only on the page's own dark theme instead of algorithmic darkening.
		if(WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
			WebSettingsCompat.setForceDarkStrategy(webView.getSettings(),
					WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
		}

		TaboolaJs.getInstance().registerWebView(webView);

		swipeToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_to_refresh);

		mProgressBar	= 	(ProgressBar) view.findViewById(R.id.news_pager_progress_bar);

		webView.setClickable(true);
		webView.setFocusableInTouchMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setGeolocationEnabled(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);

		String appCachePath =getActivity().getCacheDir().getAbsolutePath();
		// 10 × 1024 × 1024 gives 10,485,760 bytes of app cache, while the cache mode below loads
		// every resource from the network.
		webView.getSettings().setAppCacheMaxSize(1024*1024*10);
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.getSettings().setDomStorageEnabled(true);

		// The client has to be set before loadUrl so that the first load's start and finish also
		// toggle the progress bar.
		WebViewClient webViewClient = new WebClientClass();
		webView.setWebViewClient(webViewClient);
		webView.setOnKeyListener(this);
		webView.loadUrl(message);
		Log.e("NewsURL", "hello=" + message);
		WebChromeClient wcc = new WebChromeClient();
		webView.setWebChromeClient(wcc);
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mTouchPos = event.getY();
				}

				if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						mReleasePos = event.getY();
						// A positive difference means the finger moved up: e.g. a touch down at
						// 500 and a release at 300 give 200, which hides the bars; an equal or
						// lower release point shows them.
						if (mTouchPos - mReleasePos > 0) {
							((BaseActivity) getActivity()).hideBottomAndTopView();
						} else {
							((BaseActivity) getActivity()).showBottomAndTopView();
						}
					}
				}
				// Returning false leaves the event to the WebView, so scrolling and clicks still
				// work.
				return false;
			}

		});

		// Clears the swipe spinner right away; the page's own progress bar shows the reload.
		swipeToRefresh.setOnRefreshListener(() -> {
			if (webView != null) {
				webView.reload();
			}
			swipeToRefresh.setRefreshing(false);
		});

		return view;
	}


	@Override
	public void onStart() {
		super.onStart();

		// Pull-to-refresh is allowed only at scroll position 0, so scrolling back up inside a page
		// doesn't trigger a reload.
		mOnScrollChangedListener = () -> {
			if(webView.getScrollY() == 0){
				swipeToRefresh.setEnabled(true);
			} else {
				swipeToRefresh.setEnabled(false);
			}
		};
		swipeToRefresh.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pairs with the registration in onStart, so repeated starts don't stack listeners.
		swipeToRefresh.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
	}

	private void showProgressBar(){
		if(mProgressBar != null)
			mProgressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgressBar(){
		if(mProgressBar != null)
			mProgressBar.setVisibility(View.GONE);
	}

	public class WebClientClass extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showProgressBar();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Returning true keeps the WebView on its current page and sends every link navigation
			// it reports here to a Custom Tab.
			CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
			customTabsIntent.launchUrl(requireContext(), request.getUrl());
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideProgressBar();
			// Skipped once the activity is gone or finishing, because the script call below runs
			// through the activity.
			if (getActivity() != null && !getActivity().isFinishing()) {
				// After each finished load this string is passed, in double quotes, to the page's
				// getAppDetails function.
				final String appInfo = "{'app@:'cricket@,'platform':'android','appVersion':'" + Utility.getAppVersionName(getActivity()) + "@}";
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl("javascript:getAppDetails(\"" + appInfo + "\")");
					}
				});
			}
		}
	}



	/**
	 * Asks Taboola to fetch content for this page; meant to be called when the pager selects the
	 * page.
	 */
	public void pageSelected() {
		if (webView != null) {
			TaboolaJs.getInstance().fetchContent(webView);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		// Both the down and the up event are consumed while history exists, but only the up event
		// goes back, so one press steps back one page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				webView.goBack();
			}
			return true;
		}
		return false;
	}

	/**
	 * Goes back one page as a side effect when possible and returns whether it did, so a caller
	 * handles back itself only on false.
	 */
	public boolean canGoback() {
		boolean canGoback=false;
		if(webView.canGoBack()){
			webView.goBack();
			canGoback=true;
		}
		return canGoback;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if(getActivity() != null){
			// Only warns when offline, since the page load already began in onCreateView; pressing
			// OK just hides the progress bar.
			if (!NetUtility.isNetworkAvailable(getActivity())) {
				displayAlertDialog(getActivity(), R.string.app_name ,R.string.no_internet, android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						hideProgressBar();
					}
				});
			}
		}
	}

	public class WebChromeClass extends WebChromeClient{



	}

	@Override
	public void onPause() {
		super.onPause();
		Log.e("NewsPagerFragment", "onPause()");
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
		Log.e("NewsPagerFragment", "onResume()");
		// Only the page the user can see loads the banner; the position from the arguments picks
		// the navigation whose ad site id, or the app-wide fallback, is used.
		if (getActivity() instanceof BaseActivity && getUserVisibleHint()) {
			// Ad
			if (getArguments() != null && -1 != mNavPos) {
				final Navigation navigation = DataManager.INSTANCE.getNavigation(getArguments().getInt("navigation_position"));
				if (null != navigation) {
					String adSiteId = !TextUtils.isEmpty(navigation.dfp_ad_site_id) ? navigation.dfp_ad_site_id : DataManager.INSTANCE
							.getCustomAPIURL(106);
					((BaseActivity) getActivity()).loadBannerAd(adSiteId, "Detailbottom");
				}
			}
		}
		TaboolaJs.getInstance().setOnRenderListener(webView, new OnRenderListener() {
			@Override
			public void onRenderSuccessful(final WebView webView, String s, int i) {

				Log.d("WEBVIEW LOADED", s);
			}

			@Override
			public void onRenderFailed(WebView webView, String s, String s1) {
				Log.d("WEBVIEW FAILED", s);
			}
		});

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.e("Inside setUserVisibleHint","Inside setUserVisibleHint");
		// A page that leaves the user's view reloads its URL.
		if(!isVisibleToUser){
			if (webView != null) {
				webView.reload();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with registerWebView in onCreateView.
		if (webView != null) {
			TaboolaJs.getInstance().unregisterWebView(webView);
		}
	}
}
