package com.velvino.core.utils

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import java.text.SimpleDateFormat
import java.util.Locale

/** The string cut to at most length characters. */
fun String?.truncate(length: Int): String {
    val text = this ?: ""
    return if (text.length > length) text.substring(0, length) else text
}

/** Reports that a widget item was shown (GA4 widget_view with its title). */
fun trackWidget(context: Context?, newsItem: NewsItems?) {
    if (context == null || newsItem == null) return
    GA4AnalyticsHandler.ga4ClickEvent(
        context, GA4AnalyticsHandler.KEYS.EVENT_WIDGET_VIEW,
        GA4AnalyticsHandler.KEYS.GA_KEY_WIDGET_TITLE, newsItem.title
    )
}

/** Puts the encoded value in place of a placeholder of the URL ("@category", "[description_url]"). */
fun replaceParamValue(url: String, param: String, value: String): String = url.replace(param, Uri.encode(value))

/** Publish date of an item as "yyyy-MM-dd", or "" when it has none. */
fun getPublishDate(newsItem: NewsItems): String {
    val date = newsItem.getPubDatePublishDate() ?: return ""
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
}

@JvmName("publishDateOf")
fun NewsItems.getPublishDate(): String = getPublishDate(this)

/** Makes a page swipe need a longer drag (four times the touch slop). */
fun ViewPager2.reduceDragSensitivity() {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    touchSlopField.set(recyclerView, touchSlopField.get(recyclerView) as Int * 4)
}

/**
 * Shows fullText cut to maxLines with a "more" link while viewMore is true, or whole with a
 * "less" link; the links switch between the two and tell the listener.
 */
fun TextView.setResizableText(
    fullText: String, maxLines: Int, viewMore: Boolean, moreLabel: String?,
    id: String?, listener: MoreTextViewClickListener?
) {
    val more = moreLabel ?: "more"
    movementMethod = LinkMovementMethod.getInstance()
    if (!viewMore) {
        text = withLink("$fullText ", "less") {
            listener?.onClickViewLess(id)
            setResizableText(fullText, maxLines, true, moreLabel, id, listener)
        }
        return
    }
    text = fullText
    post {
        val layout = layout ?: return@post
        if (lineCount > maxLines) {
            val end = (layout.getLineEnd(maxLines - 1) - more.length - 4).coerceAtLeast(0)
            text = withLink(fullText.substring(0, end).trim() + "... ", more) {
                listener?.onClickViewMore(id)
                setResizableText(fullText, maxLines, false, moreLabel, id, listener)
            }
        }
    }
}

private fun withLink(prefix: String, link: String, onClick: () -> Unit): SpannableString {
    val spannable = SpannableString(prefix + link)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, prefix.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
