package com.velvino.core.ui.adapters;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.cube.ConfirmCubeClick;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.comments.util.CommentUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.VideoEnabledWebview;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements TaboolaDFPAdsManager.AdsClickListner {
    public Context mContext;

    public OnDeepLinkingInterface mDeeplinkListener;

    public static class TopAdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout mTopAdsLayout;

        private View.OnClickListener mTopAdsLayoutClickListener;

        public TopAdsViewHolder(View view) {
            super(view);
            mTopAdsLayout = (LinearLayout) view.findViewById(R.id.top_ads_layout);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class WebPageHolder extends RecyclerView.ViewHolder {
        private final StyledTextView news_webview_text_top;
        private final StyledTextView news_webview_text_bottom;
        private final String TAG = "WebPageHolder";

        public void trackScreenView(View view) {

            // The tag is read before the try block, so a missing or non-Integer tag throws out of
            // this method instead of being caught below.
            int position = (int) view.getTag();
            try {
                // These checks do not bound the position, but an out-of-range index throws inside
                // the try and is swallowed, so tracking is skipped.
                if (mNewsList != null && mNewsList.size() > 0
                        && mNewsList.get(position) != null
                        && mClickListener != null) {
                    if (webView != null)
                        webView.loadUrl("about:blank");
                    // A null applink throws here and is swallowed by the catch. "livetvhtml" items
                    // hide the overlay button and skip the click callback; all others forward the
                    // click and show the button.
                    if (mNewsList.get(position).applink.equalsIgnoreCase("livetvhtml")) {
                        transparentButton.setVisibility(View.INVISIBLE);
                    } else {
                        mClickListener.onItemClicked(
                                position,
                                mNewsList.get(position).id,
                                view,
                                mNewsList.get(position).link);
                        transparentButton.setVisibility(View.VISIBLE);
                    }
                    // An empty type leaves the slug empty, which falls to the default screen name.
                    String slug = "";
                    NewsItems item = mNewsList.get(position);
                    if (!TextUtils.isEmpty(item.type))
                        slug = item.type.trim().toLowerCase();
                    // Example: id "42", identifier "abc" and a subscribed user give " - Premium -
                    // 42 - abc", so the screen name is "default - Premium - 42 - abc". A null id
                    // or identifier is written as "null".
                    String id = " - " + item.id;
                    String guid = " - " + item.identifier;
                    String guide = id + guid;
                    if (PreferencesManager.getInstance(mContext).getIsSubscribedUser())
                        guide = " - Premium" + guide;

                    // Only a type of "custom" (after trim and lowercase) gets its own prefix;
                    // every other type is tracked as "default".
                    switch (slug) {
                        case "custom":
                            String customSlug = "custom" + guide;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, customSlug, "");
                            break;
                        default:
                            String defaultSlug = "default" + guide;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, defaultSlug, "");
                            break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public View.OnClickListener onClickListener = view -> {
            handleClick(view);
        };
        public View.OnTouchListener onTouchListener = (view, event) -> handleWebViewTouch(view, event);
        public LinearLayout cardLayout;

        public VideoEnabledWebview webView;
        public Button transparentButton;

        public WebPageHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.news_webview_CardLayout);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.bigWebView_layout);
            webView = itemView.findViewById(R.id.news_webview);
            news_webview_text_top = itemView.findViewById(R.id.news_webview_text_top);
            news_webview_text_bottom = itemView.findViewById(R.id.news_webview_text_bottom);
            transparentButton = itemView.findViewById(R.id.transparent_btn);

            // Reuses the activity's detector when there is one. If the context is not a
            // BaseActivity, the detector is left as it was, possibly null, which the touch
            // handlers check for.
            if (mContext != null && mContext instanceof BaseActivity) {
                mGestureDetector = ((BaseActivity) mContext).getGestureDetector();

                if (mGestureDetector == null) {
                    mGestureDetector = new GestureDetector(
                            mContext,
                            new ConfirmCubeClick(mContext));
                }
            }

            // Each holder that is built sets this listener again, replacing the one set by the
            // previous holder.
            mRecyclerView.setOnTouchListener((view, event) -> handleRecyclerTouch(view, event));
        }

        /**
         * Returns true to consume the event. Three cases are tried in order: a link without
         * "webkitscroll", a link with "webkitscroll=1", then a non-empty applink. A link with
         * another "webkitscroll" value skips the first two and reaches the applink check.
         */
        public boolean handleItemTouch(View view, MotionEvent event) {
            int position = (int) view.getTag();

            if (!TextUtils.isEmpty(mNewsList.get(position).link)
                    && !mNewsList.get(position).link.equalsIgnoreCase("-")
                    && !mNewsList.get(position).link.contains("webkitscroll")) {
                transparentButton.setVisibility(View.INVISIBLE);
                // Order matters: the detector sees the event whenever it exists, even when the
                // click listener is null. A tap forwards the click only when inline links are
                // disabled for the item.
                if (mGestureDetector != null
                        && mGestureDetector.onTouchEvent(event)
                        && mClickListener != null
                        && !mNewsList.get((int) view.getTag()).isInlineLinkEnabled()) {
                    if (!TextUtils.isEmpty((mNewsList.get((int) view.getTag()).applink))) {
                        mClickListener.onItemClicked(
                                (int) view.getTag(),
                                mNewsList.get((int) view.getTag()).id,
                                view,
                                mNewsList.get((int) view.getTag()).link);
                    }
                    return true;
                } else if (webView.canScrollVertically(-1) || webView.canScrollVertically(1)) {
                    webView.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            }

            if (!TextUtils.isEmpty(mNewsList.get(position).link)
                    && !mNewsList.get(position).link.equalsIgnoreCase("-")
                    && mNewsList.get(position).link.contains("webkitscroll=1")) {
                // For "webkitscroll=1" the parent is always stopped from intercepting, so the page
                // keeps vertical drags.
                webView.getParent().requestDisallowInterceptTouchEvent(true);
                transparentButton.setVisibility(View.INVISIBLE);
                if (mGestureDetector != null
                        && mGestureDetector.onTouchEvent(event)
                        && mClickListener != null
                        && !mNewsList.get((int) view.getTag()).isInlineLinkEnabled()) {
                    if (!TextUtils.isEmpty((mNewsList.get((int) view.getTag()).applink))) {
                        mClickListener.onItemClicked(
                                (int) view.getTag(),
                                mNewsList.get((int) view.getTag()).id,
                                view,
                                mNewsList.get((int) view.getTag()).link);
                    }
                    return true;
                } else {
                    return false;
                }
            }
            // For a non-livetvhtml applink the event is consumed in both branches, so the web view
            // never receives it. Items without such an applink return false.
            if (!TextUtils.isEmpty(mNewsList.get(position).applink) && !mNewsList.get(position).applink.equalsIgnoreCase("livetvhtml")) {
                transparentButton.setVisibility(View.INVISIBLE);
                if (mGestureDetector != null
                        && mGestureDetector.onTouchEvent(event)
                        && mClickListener != null
                        && !mNewsList.get((int) view.getTag()).isInlineLinkEnabled()) {
                    mClickListener.onItemClicked(
                            (int) view.getTag(),
                            mNewsList.get((int) view.getTag()).id,
                            view,
                            mNewsList.get((int) view.getTag()).link);
                    return true;
                } else {
                    return true;
                }
            } else {
                transparentButton.setVisibility(View.INVISIBLE);
                return false;
            }
        }


        /**
         * Routes a URL in this order: mailto, tel, deep-link category, supported domain, cube
         * launch, then external browser. Every branch ends in true, so callers always see the URL
         * as handled.
         */
        public boolean handleInlineLink(WebView view, String url, int position, int section_position) {
            LogUtils.LOGD(TAG, "HandleInline wap page is loading" + url);
            if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;

            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                view.getContext().startActivity(intent);
            } else if (!(ConfigManager.getInstance().getDeeplinkCategory(url) == null)) {

                if (mDeeplinkListener != null)
                    mDeeplinkListener.onHandleDeepLink(null, url, position,
                            section_position, false, false, true, -1,
                            null, -1, false,
                            false, false, null);

            } else if (UrlUtils.isDomainSupported(url)) {

                // Subscribers get "&hideads=1" added to the URL as is.
                if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser())
                    view.loadUrl(url);
                else
                    view.loadUrl(url + "&hideads=1");

            } else if (url.equalsIgnoreCase("ndtv://launchcube")) {
                // These flags are set before launchCube so the cube knows it was opened from an
                // inline link.
                if (PreferencesManager.getInstance(view.getContext()) != null) {
                    PreferencesManager.getInstance(view.getContext()).setCubeVisibility(true);
                    PreferencesManager.getInstance(view.getContext()).setCubeDismiss(false);
                    //check from where the cube tool launch
                    PreferencesManager.getInstance(view.getContext()).setCubeFromInline(true);
                }
                ((BaseActivity) mContext).launchCube();

            } else if (UrlUtils.isDomainSupported(url)) {

                if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser())
                    view.loadUrl(url);
                else
                    view.loadUrl(url + "&hideads=1");
            } else {
                HtmlTextview.openExternalLinks(url);
            }

            return true;
        }


        public void loadInlineLink(WebView view, String url, int position, int section_position) {

            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                if (url != null) {
                    if (url.contains("?"))
                        url = url + "&dm=1";
                    else
                        url = url + "?dm=1";
                }
            }
            if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {


                String inlineLinkAPI = UrlUtils.getInlineStoryAPI(url);
                String finalUrl = url;
                if (inlineLinkAPI != null) {
                    // Photo and video URLs that map to a story API are only logged, and nothing is
                    // loaded for them.
                    if (finalUrl.contains("/photos") || finalUrl.contains("/video")) {
                        LogUtils.LOGD(TAG, "Inline Album / VIDEO ");

                    } else {
                        LogUtils.LOGD(TAG, "Inline Story");
                        fetchInlineLink(view, finalUrl, inlineLinkAPI, position, section_position);
                    }
                } else {
                    handleInlineLink(view, url, position, section_position);
                }
            } else {
                if (url != null) {
                    // Added after the night-mode parameter, so the inline story API is looked up
                    // with both parameters present.
                    url = url + "&hideads=1";
                    String inlineLinkAPI = UrlUtils.getInlineStoryAPI(url);
                    String finalUrl = url;

                    if (inlineLinkAPI != null) {
                        if (finalUrl.contains("/photos") || finalUrl.contains("/video")) {
                            LogUtils.LOGD(TAG, "Inline Album / VIDEO ");

                        } else {
                            LogUtils.LOGD(TAG, "Inline Story");
                            fetchInlineLink(view, finalUrl, inlineLinkAPI, position, section_position);
                        }
                    } else {
                        handleInlineLink(view, url, position, section_position);
                    }
                } else {
                    handleInlineLink(view, url, position, section_position);
                }
            }
        }

        public final void fetchInlineLink(WebView webView, String url, String inlineLinkAPI, int position, int section_position) {
            // Unboxes the web view tag, so it must hold an Integer when this is called.
            int section = (int) webView.getTag();

            // Without a manager instance nothing loads at all, not even the plain link.
            if (InlineLinkManager.getNewsInstance() != null) {
                InlineLinkManager.getNewsInstance().getInlineLinkItem(inlineLinkAPI, new BaseFragment.NativeNewsItemDownloadListener() {
                    @Override
                    public void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
                        if (nativeNewsItem != null && nativeNewsItem.entry != null) {
                            LogUtils.LOGD(TAG, "onNativeNewsItemDownload is loading" + nativeNewsItem.entry);
                            // The entry is stored on the holder and in the application before
                            // loading, so loadInlineStory and other screens can read it.
                            mNewsItem = nativeNewsItem.entry;
                            NdtvApplication.newsItemsTemp = mNewsItem;
                            loadInlineItem(url, webView, nativeNewsItem.entry, position, section_position);
                        } else {
                            // An empty response falls back to opening the URL as an ordinary link.
                            LogUtils.LOGD(TAG, "wap page is loading" + inlineLinkAPI + "wap url" + url);
                            handleInlineLink(webView, url, position, section_position);
                        }

                    }

                    @Override
                    public void onDownloadFailed(VolleyError error) {
                        LogUtils.LOGD(TAG, "wap page is loading" + error.toString() + inlineLinkAPI + "wap url" + url);
                        // A failed download also falls back to the ordinary link.
                        handleInlineLink(webView, url, position, section_position);
                    }
                });
            }
        }


        private NewsItems mNewsItem;

        /**
         * Sets no URL override, so link taps inside this web view navigate in place.
         */
        public final void setupBasicWebViewClient() {
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    if (super.getDefaultVideoPoster() == null) {
                        // Gives video elements a 10x10 poster when the platform supplies none.
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    }
                    return super.getDefaultVideoPoster();
                }
            });

            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1"))
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.webview_night_bg));
            else
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.webview_day_bg));


        }

        /**
         * Same setup as setupBasicWebViewClient, plus link routing through handleInlineLink and
         * loadInlineLink.
         */
        public final void setupWebViewClient() {

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.LOGD(TAG, "ShouldOverrideUrlLoading is called:" + url);
                    // The web view tag carries the section position and must be an Integer.
                    int section_position = (int) view.getTag();
                    // A hit-test type above 0 (UNKNOWN_TYPE) means the navigation came from a
                    // touched element. Other navigations skip the network check and are sent
                    // straight to handleInlineLink.
                    if (view.getHitTestResult() != null && view.getHitTestResult().getType() > 0) {
                        // Twitter links always open outside the app, before the connectivity
                        // check.
                        if (url.contains("twitter.com")) {
                            HtmlTextview.openExternalLinks(url);
                            return true;
                        }
                        if (NetworkUtil.isInternetOn(view.getContext())) {
                            if (UrlUtils.isDomainSupported(url)) {
                                loadInlineLink(view, url, 0, section_position);
                                return true;
                            } else if (Uri.parse(url).getScheme().equals("market")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    Activity host = (Activity) view.getContext();
                                    host.startActivity(intent);
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    // No store app: open the store page on the web instead
                                    Uri uri = Uri.parse(url);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("https://play.google.com/store/apps/");
                                    sb.append(uri.getHost());
                                    sb.append("?");
                                    sb.append(uri.getQuery());
                                    view.loadUrl(sb.toString());
                                }
                            } else {
                                // handleInlineLink always returns true, so the super call below is
                                // not reached.
                                if (handleInlineLink(view, url, 0, section_position)) {
                                    LogUtils.LOGD("WevView:", "Handled:" + url + " " + section_position);
                                    return true;
                                }
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                        } else {

                            // When offline, the link is consumed and only a toast is shown.
                            UiUtil.showToastS(view.getContext().getResources().getString(R.string.feature_disabled_alert));
                            return true;
                        }

                    } else {
                        if (url.contains("twitter.com")) {
                            HtmlTextview.openExternalLinks(url);
                            return true;
                        } else {
                            return handleInlineLink(view, url, 0, section_position);
                        }


                    }
                    // Reached only after the market fallback has loaded the web store page.
                    return false;

                }

                @Override
                @TargetApi(Build.VERSION_CODES.N)
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The API 24+ overload defers to the String version, so both paths route links
                    // the same way.
                    String url = String.valueOf(request.getUrl());
                    if (!TextUtils.isEmpty(url))
                        return shouldOverrideUrlLoading(view, url);
                    else
                        return super.shouldOverrideUrlLoading(view, request);
                }


            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    if (super.getDefaultVideoPoster() == null) {
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    }
                    return super.getDefaultVideoPoster();
                }
            });

            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1"))
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.webview_night_bg));
            else
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.webview_day_bg));


        }

        public final void loadInlineStory(String webViewURLValue, WebView view, NewsItems newsItem, int position, int section_position) {
            // A non-empty device field selects the native story path. Otherwise the original URL
            // is opened as a plain link.
            if (!TextUtils.isEmpty(newsItem.device)) {
                if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                    if (newsItem.device != null) {
                        // This changes the item itself, so each call in night mode adds another dm
                        // parameter.
                        if (newsItem.device.contains("?"))
                            newsItem.device = newsItem.device + "&dm=1";
                        else
                            newsItem.device = newsItem.device + "?dm=1";
                    }
                }

                LogUtils.LOGD(TAG, "Calling onLoadNativeInlineStory");
                mNativeInlineLinkListener.onLoadNativeInlineStory(newsItem);
                LogUtils.LOGD(TAG, "LoadInlineStory Native inline link Clicked :" + newsItem.device);
                if (!TextUtils.isEmpty(newsItem.identifier)) {
                    CommentUtil.getCommetsUrl(mNewsItem.identifier);
                }
            } else {
                handleInlineLink(view, webViewURLValue, position, section_position);
                LogUtils.LOGD("loadInlineStory", "Wap link is cliked");
            }
        }

    }
}
