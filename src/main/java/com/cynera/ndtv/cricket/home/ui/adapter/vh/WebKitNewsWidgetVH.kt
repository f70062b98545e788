/*
 * Binds one news entry to a card holding a web view. The init block sets up the web view once per
 * holder: JavaScript on, caching off, DOM storage and zoom, dark mode where supported, and a layer
 * type chosen by API level. onBind then loads the entry's link, shows or hides the title, and
 * wires a tap handler and a touch listener. The row height comes from the entry's height value,
 * converted from dp to pixels and applied by a one-shot pre-draw listener so it holds before the
 * next frame.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Log
import com.cynera.ndtv.cricket.common.utilities.VideoEnabledWebView
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem

class WebKitNewsWidgetVH(itemView: View) : BaseExtendedWidgetVH(itemView) {
    init {
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.javaScriptEnabled = true
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).clearHistory()
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.allowContentAccess = true
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).clearCache(true)
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.setAppCacheEnabled(false)
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.databaseEnabled = true
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.domStorageEnabled = true
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.useWideViewPort = true
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).webChromeClient = (WebChromeClient())
        itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.setSupportZoom(true)


        // The compat dark-mode calls are only valid where the installed WebView reports the
        // feature, so each call is guarded by its own check. FORCE_DARK_AUTO lets the page be
        // darkened when the app is in a dark theme.
        if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            WebSettingsCompat.setForceDark(itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings, WebSettingsCompat.FORCE_DARK_AUTO)
        }

        // With this strategy, only the page's own dark theme is used for darkening; the page's
        // colours are not recomputed by the browser.
        if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
            WebSettingsCompat.setForceDarkStrategy(itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
        }



        initListeners()
    }

    /**
     * Sets only rendering options, chosen by API level. From 21, HTTPS pages may pull in some HTTP
     * content in compatibility mode. From 19, the web view draws on a hardware layer; below 19 it
     * uses a software layer.
     */
    private fun initListeners() {
        if (Build.VERSION.SDK_INT >= 21) {
            itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).settings.mixedContentMode = (WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        if (Build.VERSION.SDK_INT >= 19) {
            itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    /**
     * Only the first element is read; pos is passed on to the swipe listener. An empty list, or a
     * first element that is not a NewsItem, returns without touching the views, so a recycled
     * holder keeps whatever the previous bind set.
     */
    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        if (dataSource.isEmpty()) {
            return
        }
        if (dataSource[0] is NewsItem) {
            val news = dataSource[0] as NewsItem

            val h = news.height
            // A null height leaves the row's layout height as it is, so a recycled row keeps the
            // height set for an earlier item.
            if (h != null) {
                updateWebPageHeight(itemView, h)
            }

            itemView.findViewById<CardView>(R.id.news_webview_CardLayout).visibility=View.VISIBLE
            itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).visibility=View.VISIBLE
            if (!TextUtils.isEmpty(news.title)) {
                itemView.findViewById<TextView>(R.id.news_webview_text).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.news_webview_text).visibility = View.GONE
            }

            itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).loadUrl(news.link)
            Log.d("Custom Widget ***** ", news.link )
            itemView.findViewById<TextView>(R.id.news_webview_text).text=news.title
            // The tap handler below reads lst[0], so this list must hold at least one item.
            val lst = getNewsItem(news)


            // The invisible button over the card first tries to launch an app link. Only when that
            // returns false does it open the news item through the activity. The holder's context
            // must be a HomeActivity for that cast to succeed.
            itemView.findViewById<Button>(R.id.transparent_btn_web).setOnClickListener { view ->
                val isLaunched = launchAppLinkComponent(news, "")
                if (!isLaunched) {
                    (itemView.context as HomeActivity).onHomeNewsItemClick(lst, 0, 0,
                            lst[0].title)
                }
            }

            // This is a plain substring test, so the flag counts anywhere in the link, not only as
            // a query parameter. The result tells the swipe listener whether the page may take
            // scroll gestures.
            val scrollable =news.link.contains("webkitscroll=1")
            var e=BaseExtendedWidgetVH.OnSwipeTouchListener(this,itemView,lst,pos,news,scrollable)
            itemView.findViewById<VideoEnabledWebView>(R.id.news_webview).setOnTouchListener(e)
        }
    }
    /**
     * The value is in dp and is scaled by densityDpi/160, with a floor of 200 pixels. An empty
     * string gives 200 directly. At 480 dpi (factor 3.0), "150" gives 450 px, while "50" gives
     * 150, which is raised to 200. A non-numeric string makes toInt throw. The height is set on
     * the whole row view, not on the web view.
     */
    fun updateWebPageHeight(itemView: View, heightStr: String = "") {
        val minHeight = if(android.text.TextUtils.isEmpty(heightStr)) 200
        else {
            val heightInDpi = heightStr.toInt() * (itemView.context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())

            if (200 < heightInDpi) heightInDpi.toInt() else 200
        }

        val vto = itemView.viewTreeObserver
        // Apply the computed height once, just before the next draw
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so the height is applied on a single pass.
                // Reassigning layoutParams requests a new layout, and returning true lets the
                // current draw proceed.
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                val layoutParams = itemView.layoutParams
                layoutParams.height = minHeight
                itemView.layoutParams = layoutParams
                return true
            }
        })
    }
}
