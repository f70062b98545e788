/*
 * Gives home-screen widget view holders shared helpers: turning a NewsItem into the news or video
 * DTOs that activities expect, loading thumbnails with Glide, and sending numbered analytics
 * events. The central path is launchAppLinkComponent. It reads category, subcategory and id out of
 * a link string. It then plays a video (fetching its file path over the network first when the
 * item lacks one), opens a photo album, opens a news item, or hands the parts to HomeActivity.
 * OnSwipeTouchListener routes single taps on a web-view widget into that method and, when it
 * returns false, opens the item list as news instead. Several branches cast itemView.context
 * without checking, so these holders rely on being shown inside BaseActivity or HomeActivity
 * screens.
 */
package com.cynera.ndtv.cricket.base

import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.manager.ApiHelper
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.VideoEnabledWebView
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.home.io.HomeManager
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO
import com.cynera.ndtv.cricket.videos.dto.VideosDTO

import io.reactivex.functions.Consumer

abstract class BaseExtendedWidgetVH(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Null and empty URLs are both passed to Glide as an empty string rather than null. The
     * placeholder drawable is set and animation is turned off. The corner argument is not read by
     * this body.
     */
    fun downloadImageGlide(newsImage: ImageView, imageThumbUrl: String?, corner: Boolean = false) {
        Glide.with(newsImage.getContext())
            .load(if (TextUtils.isEmpty(imageThumbUrl)) "" else imageThumbUrl)
            .placeholder(R.drawable.ic_place_holder)
            .dontAnimate().into(newsImage)
    }

    /**
     * Wraps one item in a one-element list, since the activity callbacks take a list plus a
     * position. Unlike getNewsItems, this copy also carries the item's type.
     */
    fun getNewsItem(baseDataClass: NewsItem): ArrayList<NewsResultDTO> {
        val newsResultDTO = NewsResultDTO()
        newsResultDTO.device = baseDataClass.device
        newsResultDTO.id = baseDataClass.id
        newsResultDTO.identifier = baseDataClass.identifier
        newsResultDTO.thumb_image = baseDataClass.thumbImage
        newsResultDTO.title = baseDataClass.title
        newsResultDTO.link = baseDataClass.link
        newsResultDTO.appLink = baseDataClass.applink
        newsResultDTO.type = baseDataClass.type
        val itemList = ArrayList<NewsResultDTO>()
        itemList.add(newsResultDTO)
        return itemList
    }

    /**
     * Builds one NewsResultDTO per input item, in input order; an empty input gives an empty list.
     * The type field is not copied here, so the News branch of launchAppLinkComponent, which uses
     * this method, hands on a DTO without a type.
     */
    fun getNewsItems(baseDataClass: List<NewsItem>): ArrayList<NewsResultDTO> {
        val newsResultDTOList = ArrayList<NewsResultDTO>()
        for (newsResult in baseDataClass) {
            val newsResultDTO = NewsResultDTO()
            newsResultDTO.device = newsResult.device
            newsResultDTO.id = newsResult.id
            newsResultDTO.identifier = newsResult.identifier
            newsResultDTO.thumb_image = newsResult.thumbImage
            newsResultDTO.title = newsResult.title
            newsResultDTO.link = newsResult.link
            newsResultDTO.appLink = newsResult.applink
            newsResultDTOList.add(newsResultDTO)
        }
        return newsResultDTOList
    }

    /**
     * Returns false only when neither link is set, or when both id and category are found but the
     * item has no widget type. Every other non-empty link returns true, even if no screen was
     * opened. The tap handler in OnSwipeTouchListener relies on a false result to fall back to the
     * plain news view.
     */
    fun launchAppLinkComponent(data: NewsItem, sectionlink: String): Boolean {
        var url = sectionlink
        //Falls back to the item's own applink when no section link is given.
        if (TextUtils.isEmpty(sectionlink)) {
            url = data.applink
        }
        if (!TextUtils.isEmpty(url)) {
            var category = ""
            if (url.contains("category=")) {
                // The category value runs from just after "category=" up to "&subcategory=", else
                // up to "&id=", or to the end of the string if neither marker is present. For
                // "app?category=news&subcategory=top&id=42", category is "news", subcategory is
                // "top" and the id is "42".
                val catStartIndex = url.indexOf("category=") + "category=".length
                category = if (url.contains("&subcategory=")) {
                    val catEndIndex = url.indexOf("&subcategory=")
                    url.substring(catStartIndex, catEndIndex)
                } else {
                    val catEndIndex = if (url.contains("&id=")) url.indexOf("&id=") else url.length
                    url.substring(catStartIndex, catEndIndex)
                }
            }
            var subcategory = ""
            if (url.contains("subcategory=")) {
                // The subcategory runs from just after "&subcategory=" up to "&id=", or to the end
                // of the string when there is no id marker.
                val catStartIndex = url.indexOf("&subcategory") + "&subcategory=".length
                subcategory = if (url.contains("&id=")) {
                    val catEndIndex = url.indexOf("&id=")
                    url.substring(catStartIndex, catEndIndex)
                } else {
                    val catEndIndex = url.length
                    url.substring(catStartIndex, catEndIndex)
                }
            }
            var idStr = ""
            // The id is everything after the first "&id=", so any later parameters stay in it:
            // "&id=42&x=1" gives "42&x=1".
            if (url.contains("&id=")) {
                val idStartIndex = url.indexOf("&id=") + "&id=".length
                val idEndIndex = url.length
                idStr = url.substring(idStartIndex, idEndIndex)
            }
            // The type-based dispatch runs only when both id and category were found. Otherwise
            // control drops to the generic HomeActivity hand-off further down.
            if (!TextUtils.isEmpty(idStr)) {
                if (!TextUtils.isEmpty(category)) {

                    // The item's widgetType wins over its plain type. A video item is recognised
                    // by either field equalling WIDGET_TYPE_VIDEO exactly, with case counted.
                    var widgetType = ""
                    if (!TextUtils.isEmpty(data.widgetType)) {
                        widgetType = data.widgetType
                    } else {
                        widgetType = data.type
                    }
                    if (TextUtils.isEmpty(widgetType)) {
                        return false
                    }
                    when {
                        // A video with a known file path plays at once. Without one, the detail
                        // request resolves the path and plays the video when the response arrives.
                        widgetType == WIDGET_TYPE_VIDEO -> {
                            val videoItem: VideoResultListDTO = getVideoItem(data)
                            if (!TextUtils.isEmpty(videoItem.filepath)) {
                                (itemView.context as HomeActivity).onVideoItemClicked(videoItem)
                            } else {
                                requestVideoDetailDataAndExtractFilePath(videoItem, idStr)
                            }
                        }
                        // An album link comes from the item's rss when present. Otherwise the link
                        // is built from the configured URL for key 122, with "@albumid" replaced
                        // by the parsed id, and only if the item has an applink. If neither source
                        // applies, the empty link is still passed to onPhotoItemClicked.
                        widgetType == WIDGET_TYPE_PHOTO -> {
                            var albumlink = ""
                            if (!TextUtils.isEmpty(data.rss)) {
                                albumlink = data.rss
                            } else {
                                val albumURL = DataManager.getCustomAPIURL(122)
                                if (!TextUtils.isEmpty(data.applink)
                                        && !TextUtils.isEmpty(albumURL)) {
                                    albumlink = albumURL.replace("@albumid", idStr)
                                }
                            }
                            (itemView.context as BaseActivity).onPhotoItemClicked(albumlink, true)
                        }
                        else -> if (!TextUtils.isEmpty(category)) {
                            // Outside a HomeActivity, this branch opens nothing, yet the method
                            // still returns true below.
                            if (itemView.context is HomeActivity) {
                                // A "News" category, in any letter case, opens the item as a
                                // single news entry at position 0. Its device field is replaced by
                                // the key-123 URL with "@id" swapped for the parsed id, when that
                                // URL has the placeholder. Any other category goes to HomeActivity
                                // with all three parsed parts.
                                if ("News".equals(category, ignoreCase = true)) {
                                    if (itemView.context is BaseActivity) {
                                        val list: ArrayList<NewsResultDTO> = getNewsItems(arrayListOf(data))
                                        val newsURL = DataManager.getCustomAPIURL(123)
                                        if (!TextUtils.isEmpty(newsURL) && newsURL.contains("@id")) {
                                            list[0].device = newsURL.replace("@id", idStr)
                                        }
                                        (itemView.context as BaseActivity).onHomeNewsItemClick(list, 0, 0, "")
                                        return true
                                    }
                                }
                                (itemView.context as HomeActivity).launchAppLinkComponent(category, subcategory, idStr)
                            }
                        }
                    }

                    return true
                }
            }

            // Reached when the id or the category is empty. A category alone is still enough to
            // hand off, with empty strings for the missing parts.
            if (!TextUtils.isEmpty(category)) {
                if (itemView.context is HomeActivity) {
                    (itemView.context as HomeActivity).launchAppLinkComponent(category, subcategory, idStr)
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Makes sure ApiHelper is set up before the request is built. If no URL is configured for key
     * 120, it returns without any request.
     */
    private fun requestVideoDetailDataAndExtractFilePath(videoItem: VideoResultListDTO, specificItemId: String) {
        if (!ApiHelper.isServiceReady()) {
            ApiHelper.init(itemView.context)
        }
        val videoAPI = DataManager.getCustomAPIURL(120)
        if (TextUtils.isEmpty(videoAPI)) {
            return
        }
        val url = videoAPI.replace("@video_id", specificItemId)
        if (!TextUtils.isEmpty(url)) {
            // Only the first result is used. Its file path is required before anything is changed
            // or played. Its pubDate and duration overwrite the item's values only when non-empty
            // and non-zero. Errors are printed and the tap then has no visible effect.
            ApiHelper.requestVideoDetailData(url).subscribe(Consumer<VideosDTO> {
                if (it.results != null && !it.results.isEmpty() && it.results[0] != null) {
                    val item = it.results[0]
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.filepath)) {
                            videoItem.filepath = item.filepath
                            if (!TextUtils.isEmpty(item.pubDate)) {
                                videoItem.pubDate = item.pubDate
                            }
                            if (item.duration != 0) {
                                videoItem.duration = item.duration
                            }
                            (itemView.context as BaseActivity).onVideoItemClicked(videoItem)
                        }
                    }
                }
            }, Consumer<Throwable> { throwable -> throwable.printStackTrace() })
        }
    }

    /**
     * Maps the media-specific fields (mediaFilepath, mediaDuration) onto the video DTO's plain
     * filepath and duration, which the video branch checks.
     */
    fun getVideoItem(baseDataClass: NewsItem): VideoResultListDTO {
        val videoItem = VideoResultListDTO()
        videoItem.filepath = baseDataClass.mediaFilepath
        videoItem.id = baseDataClass.id
        videoItem.description = baseDataClass.description
        videoItem.title = baseDataClass.title
        videoItem.link = baseDataClass.link
        videoItem.pubDate = baseDataClass.pubDate
        videoItem.duration = baseDataClass.mediaDuration
        return videoItem
    }

    /**
     * The label numbers positions from 1. For pos 0, type "news", title "Goal" and id "7" it reads
     * "1 - news - Goal - 7". The event is sent only when the context is a BaseActivity.
     */
    protected fun tagViewEvent(item: NewsItem, pos: Int, type: String, widgetType: String) {
        val id = ((pos + 1).toString() + " - " + type + " - " + item.title + " - " + item.id)
        if (itemView.context is BaseActivity) (itemView.context as BaseActivity).sendWidgetViewEvent(itemView.context, widgetType, id)
    }

    fun tagWidgetTapEvent(item: NewsItem?, pos: Int, type: String, widgetType: String) {
        if (item != null) {
            val id = ((pos + 1).toString() + " - " + type + " - " + item.title + " - " + item.id)
            if (itemView.context is BaseActivity) (itemView.context as BaseActivity).sendWidgetTapEvent(itemView.context, widgetType, id)
        }
    }

    fun tagWidgetPlayEvent(item: NewsItem?, pos: Int, type: String, widgetType: String) {
        if (item != null) {
            val id = ((pos + 1).toString() + " - " + type + " - " + item.title + " - " + item.id)
            if (itemView.context is BaseActivity) (itemView.context as BaseActivity).sendWidgetPlayEvent(itemView.context, widgetType, id)
        }
    }

    /**
     * Holds the list and position to open on a plain tap. When webViewScrollEnable is true,
     * touches are left unconsumed so the view handles them itself; otherwise they go to the
     * gesture detector.
     */
    class OnSwipeTouchListener(viewHolder: BaseExtendedWidgetVH, itemView: View, list: ArrayList<NewsResultDTO>, var pos: Int, val newsItem: NewsItem, private var webViewScrollEnable: Boolean) : View.OnTouchListener {

        companion object {
            /**
             * Both limits are compared with a strict greater-than, so any fling with non-zero
             * travel and non-zero velocity on its main axis counts as a swipe.
             */
            private val SWIPE_THRESHOLD = 0
            private val SWIPE_VELOCITY_THRESHOLD = 0
        }

        private val gestureDetector: GestureDetector
        var item: ArrayList<NewsResultDTO> = list
        private var mBaseViewHolder: BaseExtendedWidgetVH? = null
        var view: View = itemView
        init {
            gestureDetector = GestureDetector(itemView.getContext(), GestureListener())
            this.mBaseViewHolder = viewHolder
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            // The touched view must contain a news_webview child. On every event, its parent is
            // asked not to intercept, so the touch sequence stays with this view.
            val myWebView = view.findViewById<VideoEnabledWebView>(R.id.news_webview)
            myWebView.parent.requestDisallowInterceptTouchEvent(true)
            return if (this.webViewScrollEnable) {
                false
            } else this.gestureDetector.onTouchEvent(motionEvent)

        }

        /**
         * These hooks have empty bodies, so swipes, double taps and long presses are detected but
         * lead to no action.
         */
        fun onSwipeRight() {}

        fun onSwipeLeft() {}

        fun onSwipeUp() {}

        fun onSwipeDown() {}

        fun onDoubleClick() {}

        fun onLongClick() {}

        fun onClick() {}

        private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

            /**
             * Returning true for the down event makes the detector report it as handled, so the
             * view keeps receiving the rest of the gesture, including the tap-up and fling events
             * below.
             */
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // This check is effectively a null check on the stored holder.
                if (mBaseViewHolder is BaseExtendedWidgetVH) {
                    // An empty section link makes launchAppLinkComponent use the item's own
                    // applink. If that reports nothing handled, the list is stored in HomeManager
                    // and opened at pos, with the first item's title.
                    if (!mBaseViewHolder!!.launchAppLinkComponent(newsItem, "")) {
                        HomeManager.getInstance().setHomeNewsList(item, true)
                        (view.context as BaseActivity).onHomeNewsItemClick(item, pos, 0, item[0].title)
                    }
                }
                return super.onSingleTapUp(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                onDoubleClick()
                return super.onDoubleTap(e)
            }

            override fun onLongPress(e: MotionEvent) {
                onLongClick()
                super.onLongPress(e)
            }

            // Fires the swipe callback for the dominant fling direction
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                try {
                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x
                    // The larger axis of travel decides the direction. With diffX -120 and diffY
                    // 30, the fling is horizontal and negative, so onSwipeLeft runs.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight()
                            } else {
                                onSwipeLeft()
                            }
                        }
                    } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeDown()
                        } else {
                            onSwipeUp()
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                // Always returns false, so a fling is never reported as consumed.
                return false
            }
        }
    }

    /**
     * launchAppLinkComponent compares widget types against these values with plain equality, so a
     * differently cased value such as "Video" does not match.
     */
    companion object {
        val WIDGET_TYPE_PHOTO = "photo"
        val WIDGET_TYPE_PHOTOS = "photos"
        val WIDGET_TYPE_VIDEO = "video"
        val WIDGET_TYPE_MATCHES = "Matches"
        val WIDGET_TYPE_LIVETV = "Live TV"
        val WIDGET_TYPE_TV = "livetv"
        val WIDGET_WEBPAGE = "webpage"
        val WIDGET_WEBKIT = "webkit"
    }
}
