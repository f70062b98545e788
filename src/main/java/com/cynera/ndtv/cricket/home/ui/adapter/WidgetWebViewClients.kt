package com.cynera.ndtv.cricket.home.ui.adapter

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows a web card's progress bar while its page loads: here the breaking-news card's.
 */
open class CustomWebViewClient internal constructor(private val showProgress: () -> Unit,
                                                    private val hideProgress: () -> Unit) : WebViewClient() {

    constructor(holder: HomeBreakingNewsChildAdapter.CustomBreakingHolder) : this(holder::showProgressBar, holder::hideProgressBar)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        showProgress()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        hideProgress()
    }
}

/**
 * The same for the two-and-a-half row's web card.
 */
class WebViewClientImpl(holder: HomeTwoAndHalfNewsChildAdapter.CustomTwoNHalfImageHolder) :
        CustomWebViewClient(holder::showProgressBar, holder::hideProgressBar)
