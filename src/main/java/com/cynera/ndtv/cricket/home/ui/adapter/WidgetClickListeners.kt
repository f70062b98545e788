package com.cynera.ndtv.cricket.home.ui.adapter

import android.view.View
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem

/**
 * Tap events name the widget the card belongs to: cards of the two-and-a-half row, else breaking
 * news.
 */
internal fun widgetTypeOf(holder: BaseExtendedWidgetVH): String =
        if (holder.javaClass.enclosingClass == HomeTwoAndHalfNewsChildAdapter::class.java) Constants.TWONHALFIMAGE_WIDGET
        else Constants.BREAKING_WIDGET

/**
 * Opens a story card: its app link when it has one, else the story in the news detail screen.
 */
open class TextItemClickListener(private val holder: BaseExtendedWidgetVH, private val item: NewsItem,
                                 private val pos: Int) : View.OnClickListener {

    constructor(holder: BaseExtendedWidgetVH, item: NewsItem, dataSource: List<BaseDataClass>, pos: Int) : this(holder, item, pos)

    constructor(holder: BaseExtendedWidgetVH, pos: Int, dataSource: List<BaseDataClass>) : this(holder, dataSource[0] as NewsItem, pos)

    override fun onClick(view: View?) {
        val context = holder.itemView.context
        if (!holder.launchAppLinkComponent(item, "") && context is BaseActivity) {
            context.onHomeNewsItemClick(holder.getNewsItem(item), 0, 0, "")
            holder.tagWidgetTapEvent(item, pos, "News", widgetTypeOf(holder))
        }
    }
}

/**
 * Plays a video card in the video detail screen.
 */
open class VideoItemClickListener(private val holder: BaseExtendedWidgetVH, private val item: NewsItem,
                                  dataSource: List<BaseDataClass>, private val pos: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = holder.itemView.context
        if (context is BaseActivity) {
            context.onVideoItemClicked(holder.getVideoItem(item))
            holder.tagWidgetTapEvent(item, pos, "Videos", widgetTypeOf(holder))
            holder.tagWidgetPlayEvent(item, pos, "Videos", widgetTypeOf(holder))
        }
    }
}

/**
 * Opens a photo card's album (its rss feed) in the photo detail screen.
 */
open class PhotoItemClickListener(private val holder: BaseExtendedWidgetVH, private val item: NewsItem,
                                  dataSource: List<BaseDataClass>, private val pos: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = holder.itemView.context
        if (context is BaseActivity) {
            context.onPhotoItemClicked(item.rss, true)
            holder.tagWidgetTapEvent(item, pos, "Photos", widgetTypeOf(holder))
        }
    }
}

/**
 * Opens a web card: its app link when it has one, else its page in the news detail screen under
 * the card's title.
 */
open class CustomItemClickListener(private val holder: BaseExtendedWidgetVH, dataSource: List<BaseDataClass>,
                                   private val item: NewsItem, private val pos: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = holder.itemView.context
        if (!holder.launchAppLinkComponent(item, "") && context is BaseActivity) {
            val news = holder.getNewsItem(item)
            context.onHomeNewsItemClick(news, 0, 0, news[0].title)
        }
        holder.tagWidgetTapEvent(item, pos, "Custom", widgetTypeOf(holder))
    }
}

/**
 * The transparent button laid over a web card's page: a tap on it opens the card.
 */
class TransparentButtonClickListener(holder: BaseExtendedWidgetVH, pos: Int, item: NewsItem, dataSource: List<BaseDataClass>) :
        CustomItemClickListener(holder, dataSource, item, pos)
