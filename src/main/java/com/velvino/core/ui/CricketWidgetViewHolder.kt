/*
 * Binds a news item into a RecyclerView row made of a title and an embedded WebView that loads the
 * item's URL. setData configures the WebView and gives it a client that times the page load with a
 * Firebase Performance trace and intercepts link taps. It then loads the URL and, if the item
 * carries a height, calls updateWebPageHeight to size the view on its next draw.
 */
package com.velvino.core.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ViewCricketWidgetBinding
import com.velvino.core.utils.setWebViewDarkMode
import com.velvino.core.utils.truncate
import com.velvino.core.views.HtmlTextview

class CricketWidgetViewHolder(val context: Context, val binding: ViewCricketWidgetBinding) : RecyclerView.ViewHolder(binding.root) {
    // Resizes the view to the given height in dp, with a minimum of 250 px
    fun updateWebPageHeight(itemView: View?, heightStr: String) {
        // Floor in pixels, kept when the height is empty, "-", or converts to fewer pixels; e.g.
        // "300" at densityDpi 480 gives 300 * 3 = 900 px.
        var webPageHeight = 250
        if (!TextUtils.isEmpty(heightStr) && heightStr != "-") {
            val displayMetrics = itemView!!.context.resources.displayMetrics
            val webViewHeight = (heightStr.toInt() * (displayMetrics.densityDpi / 160f)).toInt()
            if (webPageHeight < webViewHeight) {
                webPageHeight = webViewHeight
            }
        }
        // The height is applied just before the next draw, and the listener then removes itself so
        // it runs once; returning true lets that draw go ahead.
        itemView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val params = itemView.layoutParams
                params.height = webPageHeight
                itemView.layoutParams = params
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    fun setData(newsItem : NewsItems,
                mNavTitle : String?,
                mSecTitle : String?,
                inLineClickListener: RecyclerViewFragment.InLineClickListener) {
        // Trace name is the item URL cut to 100 characters; it starts in onPageStarted and is
        // stopped in onPageFinished or onReceivedError with a Status attribute.
        val traceObj = Firebase.performance.newTrace(newsItem.url.truncate(100))
        binding.widgetTitle.text = newsItem.title
        binding.webview.setBackgroundColor(Color.TRANSPARENT)
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Once loaded, the WebView's layout params are replaced with wrap-content
                // LinearLayout params.
                view?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                super.onPageFinished(view, url)
                traceObj.putAttribute("Status","Page Finished")
                traceObj.stop()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                traceObj.start()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // The error description is cut to 50 characters before being stored as the Status
                // attribute.
                traceObj.putAttribute("Status",error?.description.toString().truncate(50))
                traceObj.stop()
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                var strURl=request.url.toString()
                // Returning false lets the WebView load the widget's own URL itself; any other URL
                // is reported to GA, GA4 and ChartBeat, then passed to the click listener.
                if (strURl == newsItem.url) {
                    return false
                }
                GAAnalyticsHandler.pushScreenView(context, "cricket-scorecard - ${newsItem.getTitle()} - ${newsItem?.id ?: ""} - $strURl", "")
                val formName: String = "$mNavTitle - $mSecTitle - ${newsItem?.title}"
                GA4AnalyticsHandler.pushGA4ListScreenView(context, formName, "CricketHomeWidget", newsItem.url, false)
                GA4AnalyticsHandler.ga4ClickEvent(context, "widget_click", "screen_name", formName, "widget_title", newsItem?.title, "screen_title",newsItem?.url)

                if (!TextUtils.isEmpty(newsItem?.url)){
                    val utils = HtmlTextview(context)
                    ChartBeatAnalyticsHandler.pushScreenView(context, newsItem?.url, newsItem?.title, newsItem?.category, utils.getAuthorList(newsItem.byLineHtml))
                }
                // Returning true afterwards stops the WebView from navigating to the tapped link
                // inside the row.
                inLineClickListener.onItemClicked(strURl)
                return true
            }
        }
        binding.webview.webChromeClient = WebChromeClient()
        // Cache and history are wiped and caching is turned off, so each bind fetches the page
        // fresh.
        binding.webview.clearCache(true)
        binding.webview.clearHistory()
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.settings.allowContentAccess = true
        binding.webview.settings.databaseEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.isVerticalScrollBarEnabled = false
        binding.webview.isHorizontalScrollBarEnabled = false
        setWebViewDarkMode(binding.webview)
        // Case-insensitive match; it sets disallowIntercept so horizontal swipes inside the page
        // keep touch events from the parent.
        if (newsItem.url.contains("webkitscroll=1", true)) {
            binding.webview.disallowIntercept = true
        }
        binding.webview.loadUrl(newsItem.url)
        // Height is applied only when the item gives one; "-" still reaches updateWebPageHeight
        // but keeps the 250 px floor.
        if (newsItem.height.length > 0)
            updateWebPageHeight(binding.webview, newsItem.height)
    }
}
