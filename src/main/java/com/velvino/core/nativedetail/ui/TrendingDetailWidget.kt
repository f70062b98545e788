/*
 * Places a trending widget web page inside a story detail screen and adds a "<trending>" marker to
 * story HTML. One addTrendingWidget configures an existing TrendingWebview. Another builds a frame
 * in which a placeholder page covers the real widget until it loads, then inserts the frame and
 * optional spacers into a ViewGroup. The third inserts the marker into a description. Both webview
 * versions build their page URL from the TrendingDetailWidgetHelper config, using a section taken
 * from the device URL and the story id. They intercept every link tap, sending configured
 * deep-link URLs to the listener and all others to the fragment's inline story handling.
 */
package com.velvino.core.nativedetail.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface
import com.velvino.core.fcm.toPx
import com.velvino.core.nativedetail.ui.TrendingDetailWidgetHelper.TAG
import com.velvino.core.nativedetail.ui.TrendingDetailWidgetHelper.VIEW_PARAM
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.setWebViewDarkMode
import java.io.File
import java.net.URLDecoder

/**
 * Sets up the given webview in place and loads the widget URL, with no placeholder page and no
 * analytics event.
 */
fun addTrendingWidget(
    webview: TrendingWebview,
    device: String,
    storyId: String,
    baseFragment: BaseFragment,
    listener: OnDeepLinkingInterface,
    navPosition:Int,
    secPosition:Int
) {
    webview.apply {
        setWebViewDarkMode(this)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Once loaded, the view gets wrap-content LinearLayout params so it sizes to the
                // page content.
                view?.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.LOGD("$TAG onPageStarted", url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Counts a user interaction on the hosting activity whenever its context is a
                // BaseActivity.
                if (view.context is BaseActivity) {
                    (view.context as BaseActivity).setInteractionCount()
                }
                LogUtils.LOGD("$TAG shouldOverrideUrlLoading", request.url.toString())

                val url = request.url.toString()
                handleLinkClick(url)
                // Returning true stops the WebView from navigating, so the app handles every link
                // itself.
                return true
            }

            fun handleLinkClick(url: String) {
                val deeplinkModel = ConfigManager.getInstance().getDeeplinkCategory(url)

                // A URL with no configured deep-link category is treated as an inline story link,
                // with its section taken from UrlUtils.getInlineStoryAPI.
                if (deeplinkModel == null) {
                    val section = UrlUtils.getInlineStoryAPI(url)
                    baseFragment.handleStoryInlineLinks(url, section, "Trending-widget")
                } else {
                    listener.onHandleDeepLink(
                        null,
                        url,
                        navPosition,
                        secPosition,
                        false,
                        false,
                        true,
                        -1,
                        null,
                        -1,
                        false,
                        false,
                        false,
                        null,
                        "trending-widget"
                    )
                }
            }
        }

        webChromeClient = WebChromeClient()
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The widget page needs JavaScript plus DOM and database storage enabled.
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        setDisallowIntercept(true)
        setBackgroundColor(resources.getColor(R.color.background))
        visibility = View.VISIBLE

        // Inside run, height and getUrl resolve to the helper object, while setMinimumHeight and
        // loadUrl still resolve to the webview from the enclosing apply.
        TrendingDetailWidgetHelper.run {
            setMinimumHeight(height)
            val url = getUrl(getSectionFromUrl(device), storyId)
            loadUrl(url)
        }
    }
}

/**
 * Splits on File.separator and returns the segment after "view". For example, "a/view/sports/x"
 * gives [a, view, sports, x], idx 2 and "sports". If "view" is the last segment it returns "-". If
 * "view" is absent, indexOf gives -1, so idx is 0 and the first segment is returned.
 */
fun getSectionFromUrl(deviceUrl: String):String{
    val urlPathList = deviceUrl.split(File.separator)
    val idx = urlPathList.indexOf(VIEW_PARAM) + 1
    return if (urlPathList.size > idx) urlPathList[idx] else "-"
}

/**
 * An index of -1 appends the widget to the end of viewGroup; any other value inserts it at that
 * position.
 */
fun addTrendingWidget(viewGroup: ViewGroup, index:Int, device: String, storyId: String, baseFragment: BaseFragment, listener: OnDeepLinkingInterface?,navPosition:Int,secPosition:Int) {
    // A missing or non-numeric configured height gives 0, so the frame gets no minimum height.
    val widgetHeight = TrendingDetailWidgetHelper.trendingDetailWidgetAPI?.height?.toIntOrNull() ?: 0

    val frameLayout = FrameLayout(viewGroup.context).apply {
        minimumHeight = widgetHeight.toPx
    }

    val placeholderWebview = TrendingWebview(viewGroup.context).apply {
        setBackgroundColor(Color.TRANSPARENT)
        loadUrl("file:///android_asset/trending_placeholder.html")
    }

    val trendingWebview = TrendingWebview(viewGroup.context).apply {
        this.visibility = View.INVISIBLE
    }
    frameLayout.addView(trendingWebview)
    // The placeholder is added last so it draws above the real widget while that page loads.
    frameLayout.addView(placeholderWebview)

    trendingWebview.apply {
        setWebViewDarkMode(this)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The placeholder leaves the frame when the real page finishes, which reveals the
                // widget underneath.
                frameLayout.removeView(placeholderWebview)
                trendingWebview.visibility = View.VISIBLE
                view?.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.LOGD("$TAG onPageStarted", url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (view.context is BaseActivity) {
                    (view.context as BaseActivity).setInteractionCount()
                }
                LogUtils.LOGD("$TAG shouldOverrideUrlLoading", request.url.toString())

                // The URL is percent-decoded before the lookup and any handling (for example "%2F"
                // becomes "/"), which the other webview overload does not do.
                val url = URLDecoder.decode(request.url.toString(), "UTF-8")

                handleWidgetLinkClick(url)
                return true
            }

            fun handleWidgetLinkClick(url: String) {
                // Logs a widget_click event carrying the story detail screen name, the widget tag
                // and the clicked URL.
                GA4AnalyticsHandler.ga4ClickEvent(
                    viewGroup.context,
                    "widget_click",
                    "screen_name",
                    "Story Detail",
                    "widget_title",
                    TAG,
                    "screen_title",
                    url
                )

                val deeplinkModel = ConfigManager.getInstance().getDeeplinkCategory(url)

                // Deep-link handling needs both a matching category and a listener; if the
                // listener is null, even deep-link URLs fall through to inline story handling.
                if (deeplinkModel != null && listener != null) {
                    listener.onHandleDeepLink(
                        null,
                        url,
                        navPosition,
                        secPosition,
                        false,
                        false,
                        true,
                        -1,
                        null,
                        -1,
                        false,
                        false,
                        false,
                        null,
                        "trending-widget"
                    )
                } else {
                    val section = UrlUtils.getInlineStoryAPI(url)
                    baseFragment.handleStoryInlineLinks(url, section, "Trending-widget")
                }
            }
        }

        webChromeClient = WebChromeClient()
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        setDisallowIntercept(true)
        setBackgroundColor(resources.getColor(R.color.background))
        visibility = View.VISIBLE

        TrendingDetailWidgetHelper.run {
            setMinimumHeight(height)
            val url = getUrl(getSectionFromUrl(device), storyId)
            loadUrl(url)
        }
    }

    if (index == -1)
        viewGroup.addView(frameLayout)
    else
        viewGroup.addView(frameLayout, index)

    // Bottom placement adds a 100-pixel spacer at index + 1. With index -1 that position is 0, so
    // the spacer lands at the start of the group.
    if (TrendingDetailWidgetHelper.isBottom()) {
        val view = View(viewGroup.context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 100)
            }
        viewGroup.addView(view, index + 1)
    }

    // Top placement adds a 24-pixel spacer at the same index + 1 position.
    if (TrendingDetailWidgetHelper.isTop()) {
        val view = View(viewGroup.context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 24)
            }
        viewGroup.addView(view, index + 1)
    }
}

/**
 * Returns the description with "<trending>" placed after the first "</p>" found at or past the
 * split point. The split point is the middle of the text, or just after "<taboola>" when that tag
 * is present.
 */
fun addTrendingWidget(description: String): String {
    var idx = description.length / 2
    if (description.contains("<taboola>")) {
        // 9 is the length of "<taboola>", so idx points just past the first occurrence of the tag.
        idx = description.indexOf("<taboola>") + 9
    }
    // 4 is the length of "</p>". Example: length 100 with "</p>" at 60 gives idx 50 and the marker
    // at 64. If no "</p>" follows, the marker goes at the end.
    val canClosePTag = description.indexOf("</p>", idx).let { if (it == -1) description.length else it + 4 }
    // The first two appends rebuild the text up to canClosePTag unchanged, so the only change to
    // the input is the added marker.
    return StringBuilder().apply {
        append(description.substring(0, idx))
        append(description.substring(idx, canClosePTag)).append("<trending>")
        append(description.substring(canClosePTag))
    }.toString()
}
