/*
 * Binds a card from the first element of dataSource only and ignores the rest. It loads the big
 * image, sets the title from HTML (a null title shows as empty), attaches the tap handler and logs
 * a view event. A tap opens the item's app link when launchAppLinkComponent handles it; otherwise
 * it opens the story by id in a BaseActivity. The tap event is logged either way.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem

/**
 * A story shown as one full-width image (its big_image) with the title under it. A tap opens its
 * app link when it has one, else the story.
 */
class BigImgVH(itemView: View) : BaseExtendedWidgetVH(itemView) {

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        // An empty list or a non-NewsItem first element binds nothing, so whatever an earlier bind
        // set on this view stays.
        if (dataSource.isEmpty() || dataSource[0] !is NewsItem) return
        val item = dataSource[0] as NewsItem
        downloadImageGlide(itemView.findViewById<ImageView>(R.id.news_bigimage_image), item.bigImage)
        itemView.findViewById<TextView>(R.id.news_bigimage_bottom_text).text = Utility.getFromHtml(item.title ?: "")
        itemView.setOnClickListener {
            val context = itemView.context
            if (!launchAppLinkComponent(item, "") && context is BaseActivity) {
                context.onHomeNewsItemClick(item.id, 0, "")
            }
            tagWidgetTapEvent(item, pos, "News", Constants.NEWS_LISTING_WIDGET)
        }
        // This runs on every bind, so each rebind of the card logs another view event.
        tagViewEvent(item, pos, "News", Constants.NEWS_LISTING_WIDGET)
    }
}
