package com.velvino.core.nativedetail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView

/**
 * The web view of the trending widget under a story: scripts on, full width, no scroll bars; it
 * takes the height of its page. While set to disallow intercepting, a swipe that starts on it stays
 * with it (the widget scrolls sideways inside the story).
 */
@SuppressLint("SetJavaScriptEnabled")
class TrendingWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var disallowIntercept = false

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setDisallowIntercept(disallow: Boolean) {
        disallowIntercept = disallow
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
        return super.onTouchEvent(event)
    }
}
