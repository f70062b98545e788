package com.cynera.ndtv.cricket.home.ui.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Sets a card's height, in pixels, just before its next draw; the listener then removes itself.
 */
open class PreDrawHeightListener(private val view: View, private val height: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
        return true
    }
}

/**
 * A height of zero or less: the card wraps its content.
 */
class PreDrawZeroHeightListener(view: View) : PreDrawHeightListener(view, ViewGroup.LayoutParams.WRAP_CONTENT)

/**
 * Sets a card's width, in pixels, just before its next draw; the listener then removes itself.
 */
open class PreDrawWidthListener(private val view: View, private val width: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        val params = view.layoutParams
        params.width = width
        view.layoutParams = params
        return true
    }
}

class ViewHeightPreDrawListener(view: View, height: Int) : PreDrawHeightListener(view, height)

/**
 * No height given: the card takes the widgets' 200 dp default.
 */
class ViewHeightFallbackPreDrawListener(view: View, resources: Resources) :
        PreDrawHeightListener(view, (200 * resources.displayMetrics.density).toInt())

class ViewWidthPreDrawListener(view: View, width: Int) : PreDrawWidthListener(view, width)
