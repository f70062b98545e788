package com.velvino.core.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velvino.core.R

/**
 * Clickable span drawn in the hyper_link_color resource without an underline; onClick does nothing
 * here, so subclasses override it to react.
 */
open class NoUnderlineClickSpan(val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {

    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(context, R.color.hyper_link_color)
    }

}
