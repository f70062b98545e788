/*
 * A WebView that decides whether its parent may intercept touches, so embedded content that
 * scrolls sideways can keep the swipe.
 */
package com.velvino.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class HorizontalScrollWebview : WebView {
    var disallowIntercept = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // At a horizontal edge the parent is again allowed to intercept, so it can take over the
        // gesture.
        if (clampedX) {
            requestDisallowInterceptTouchEvent(false)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The flag is applied only while content can scroll in either horizontal direction.
        if (canScrollHorizontally(-1) || canScrollHorizontally(1)) {
            requestDisallowInterceptTouchEvent(disallowIntercept)
        }
        return super.onTouchEvent(event)
    }
}
