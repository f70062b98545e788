/*
 * Shows breaking-news items as a row of cards, picking one of four holder kinds for each item from
 * its nodes type string. onBindViewHolder wraps each NewsItem in a one-element list, and every
 * holder reads index 0 of it. The text, photo and video holders share loadTextData, loadImage and
 * updateViewWidth, and differ only in the type icon, the click listener and the event label. The
 * custom holder sets up its WebView once, when it is created, then loads the item's link on each
 * bind. Size changes are not applied directly: they are passed to pre-draw listeners registered on
 * each view's ViewTreeObserver.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.MutedVideoView
import com.cynera.ndtv.cricket.common.utilities.NetUtility
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.common.utilities.VideoEnabledWebView
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem

/**
 * The adapter only reads mDataSource by index and never changes it, so it must be replaced from
 * outside along with a data-change notification.
 */
class HomeBreakingNewsChildAdapter(private var mDataSource: List<NewsItem>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * getItemViewType returns the integer view types, which onCreateViewHolder turns into holders;
     * the strings are the nodes type values, compared ignoring case.
     */
    companion object {
        var VIEW_TYPE_TEXT_BREAKING = 1
        var VIEW_TYPE_PHOTO_BREAKING = 2
        var VIEW_TYPE_VIDEO_BREAKING = 3
        var VIEW_TYPE_CUSTOM_BREAKING = 4
        val STRING_TYPE_CUSTOM = "custom"
        val STRING_TYPE_TEXT = "story"
        val STRING_TYPE_COLLAGE = "collage"
        val STRING_TYPE_PHOTO = "photo"
        val STRING_TYPE_VIDEO = "video"
        val STRING_TYPE_VIDEOS = "videos"
        val STRING_TYPE_TV = "livetv"
    }

    /**
     * A new list is built on every bind, because onBind takes a list of BaseDataClass while each
     * holder shows a single item at index 0.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val dataItem: NewsItem = mDataSource[position]
        val mDataSourceList: MutableList<BaseDataClass> = ArrayList<BaseDataClass>()
        mDataSourceList.add(dataItem)
        holder.onBind(mDataSourceList, position)
    }

    override fun getItemCount(): Int {
        // Both branches give the same count, so an empty source yields 0 items.
        return if (mDataSource.isEmpty()) 0 else mDataSource.size
    }

    /**
     * The text, photo and video types all inflate fragment_wiget_item; any other viewType,
     * including VIEW_TYPE_CUSTOM_BREAKING, inflates the custom layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_TEXT_BREAKING) {
            TextBreakingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_wiget_item, parent, false)
            )
        } else if (viewType == VIEW_TYPE_PHOTO_BREAKING) {
            PhotoBreakingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_wiget_item, parent, false)
            )
        } else if (viewType == VIEW_TYPE_VIDEO_BREAKING) {
            VideoBreakingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_wiget_item, parent, false)
            )
        } else {
                CustomBreakingHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.fragmemt_widget_item_custom, parent, false)
                )
            }
    }

    /**
     * For example, a type of "Videos" matches STRING_TYPE_VIDEOS ignoring case and gives 3,
     * "collage" gives the text type, and an unknown string gives the custom type.
     */
    override fun getItemViewType(position: Int): Int {
        if (mDataSource[position].nodes == null) {
            return VIEW_TYPE_CUSTOM_BREAKING
        }
        val nodes = mDataSource[position].nodes
        // The elvis return sends items whose nodes have no type to the custom holder as well.
        val type = nodes?.type ?: return VIEW_TYPE_CUSTOM_BREAKING
        return when {
            type.equals(STRING_TYPE_CUSTOM, true) -> {
                VIEW_TYPE_CUSTOM_BREAKING
            }
            type.equals(STRING_TYPE_TEXT, true) -> {
                VIEW_TYPE_TEXT_BREAKING
            }
            type.equals(STRING_TYPE_COLLAGE, true) -> {
                VIEW_TYPE_TEXT_BREAKING
            }
            type.equals(STRING_TYPE_PHOTO, true) -> {
                VIEW_TYPE_PHOTO_BREAKING
            }
            type.equals(STRING_TYPE_VIDEO, true) || type.equals(STRING_TYPE_VIDEOS, true) || type.equals(STRING_TYPE_TV, true) -> {
                VIEW_TYPE_VIDEO_BREAKING
            }
            else -> {
                VIEW_TYPE_CUSTOM_BREAKING
            }
        }
    }

    /**
     * The photo icon is drawn with no background and no padding, unlike setWidgetIcon.
     */
    private fun setPhotoIcon(mWidgetType: ImageButton, iconId: Int) {
        mWidgetType.background = null
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(0, 0, 0, 0)
    }

    /**
     * The play icon sits on the videos_floating_btn background with a left padding of 5 dp,
     * converted to pixels for the view's screen.
     */
    private fun setWidgetIcon(mWidgetType: ImageButton, iconId: Int, ctx: Context) {
        mWidgetType.background = ContextCompat.getDrawable(ctx, R.drawable.videos_floating_btn)
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(Utility.convertDpTOPixel(5, mWidgetType.context), 0, 0, 0)
    }

    private fun loadTextData(newsItem: NewsItem, widgetText: TextView) {
        // A null or empty title clears the text view.
        if (!TextUtils.isEmpty(newsItem.title)) {
            widgetText.text = Utility.getFromHtml(newsItem.title)
            // Passing the current typeface keeps its family and only adds bold.
            widgetText.setTypeface(widgetText.typeface, Typeface.BOLD)
        } else {
            widgetText.text = ""
        }
    }


    /**
     * Picks the first non-empty value of videourl, collage_image, storyImage and thumbImage,
     * falling back to thumbImage even when it is empty. A value containing ".mp4" is played in the
     * video view over a still thumbnail; any other value is loaded as an image through the
     * holder's downloadImageGlide.
     */
    private fun loadImage(
        newsItem: NewsItem,
        widgetImage: ImageView,
        mWidgetVideo: MutedVideoView,
        ref: BaseExtendedWidgetVH
    ) {
        widgetImage.visibility = View.VISIBLE
        val videourl = if (!TextUtils.isEmpty(newsItem.videourl)) {
            newsItem.videourl!!
        } else if (!TextUtils.isEmpty(newsItem.collage_image)) {
            newsItem.collage_image
        } else if (!TextUtils.isEmpty(newsItem.storyImage)) {
            newsItem.storyImage
        } else {
            newsItem.thumbImage
        }
        // For example, "clip.mp4" takes the video branch, while "pic.jpg" hides the video view and
        // is shown as an image.
        if (videourl.contains(".mp4")) {
            // The height is in dp, so on a 480 dpi screen updateViewHeight scales 220 by 3 to 660
            // px.
            updateViewHeight(mWidgetVideo, "220")
            updateViewHeight(widgetImage, "220")
            mWidgetVideo.visibility = View.VISIBLE
            // The thumbnail skips videourl and uses the image fields in the same order, so the
            // still picture is never the video URL.
            downloadImageGlideWithErrorHandling(
                widgetImage, if (!TextUtils.isEmpty(newsItem.collage_image)) {
                    newsItem.collage_image
                } else if (!TextUtils.isEmpty(newsItem.storyImage)) {
                    newsItem.storyImage
                } else {
                    newsItem.thumbImage
                }
            )

            // Without a network only the thumbnail is loaded, while the video view stays visible.
            if (NetUtility.isNetworkAvailable(widgetImage.context)) {
                createVideoPlayer(
                    videourl,
                    widgetImage,
                    mWidgetVideo
                )
            }
        } else {
            mWidgetVideo.visibility = View.GONE
            ref.downloadImageGlide(widgetImage, videourl)
        }
    }


    /**
     * Sets the URI on the muted video view and attaches prepared, info, error and completion
     * listeners. Each listener is given the thumbnail view and the video view, so it can switch
     * between them.
     */
    private fun createVideoPlayer(
        videoUrl: String,
        imageThumbView: ImageView,
        thumbVideoLayout: MutedVideoView
    ) {
        println("******video url :$videoUrl")
        thumbVideoLayout.isFocusable = true
        thumbVideoLayout.setVideoURI(Uri.parse(videoUrl))
        thumbVideoLayout.isDrawingCacheEnabled = true
        thumbVideoLayout.setOnPreparedListener(VideoPreparedListener(imageThumbView, thumbVideoLayout))
        thumbVideoLayout.setOnInfoListener(VideoInfoListener(thumbVideoLayout, imageThumbView))
        thumbVideoLayout.setOnErrorListener(VideoErrorListener(thumbVideoLayout, imageThumbView))
        thumbVideoLayout.setOnCompletionListener(VideoCompletionListener(thumbVideoLayout))
    }

    /**
     * Glide requests are tied to the image view's context, and a null URL is handed to Glide as it
     * is.
     */
    private fun downloadImageGlideWithErrorHandling(widgetImage: ImageView, tempImgToshow: String?) {
        Glide.with(widgetImage.context).load(tempImgToshow).into(widgetImage)
    }

    /**
     * Takes a height in dp as a string. An empty string or "-" changes nothing. A positive value
     * is scaled by densityDpi / 160, for example 220 at 320 dpi gives 440 px. Zero or less
     * registers the zero-height listener. A non-numeric string makes parseInt throw
     * NumberFormatException.
     */
    private fun updateViewHeight(itemView: View, height: String) {
        if (!TextUtils.isEmpty(height) && "-" != height) {
            val iHeight = Integer.parseInt(height)
            if (iHeight > 0) {
                val scale = itemView.context.resources.displayMetrics.densityDpi / 160F
                val mHeight = (iHeight * scale).toInt()
                itemView.viewTreeObserver.addOnPreDrawListener(PreDrawHeightListener(itemView, mHeight))
            } else {
                itemView.viewTreeObserver.addOnPreDrawListener(
                    PreDrawZeroHeightListener(itemView)
                )
            }
        }
    }

    private fun updateViewWidth(itemView: View) {
        // With a single item the card keeps its layout width. Otherwise the integer division
        // gives, on a 1080 px wide device, 1080 - 270 = 810 px.
        if (1 < mDataSource.size) {
            // Three quarters of the device width, so the next card peeks in
            val width = Utility.getDeviceWidth(itemView.context) - Utility.getDeviceWidth(
                itemView.context
            ) / 4
            val scale =
                itemView.context.resources.displayMetrics.densityDpi / 160F
            itemView.viewTreeObserver.addOnPreDrawListener(PreDrawWidthListener(itemView, width))
        }
    }

    /**
     * Binds the title, the media and a text click listener, and logs a "News" view event under the
     * breaking widget constant.
     */
    inner class TextBreakingHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val newsItem = dataSource[0] as NewsItem
                updateViewWidth(itemView)
                loadTextData(newsItem, itemView.findViewById(R.id.news_widget_text))
                val widgetImage = itemView.findViewById<ImageView>(R.id.news_widget_image)
                val mWidgetVideo = itemView.findViewById<MutedVideoView>(R.id.news_widget_video)
                loadImage(newsItem, widgetImage, mWidgetVideo,this)
                itemView.findViewById<TextView>(R.id.news_widget_text).visibility = View.VISIBLE
                // A new listener is set on every bind, so the click always carries the item and
                // position of the current binding.
                itemView.setOnClickListener(object : TextItemClickListener(this,newsItem,dataSource,pos){})
                tagViewEvent(dataSource[0] as NewsItem, pos, "News", Constants.BREAKING_WIDGET)
            }
        }

    }

    /**
     * Does the same work as the text holder and adds the play icon; it does not set the title's
     * visibility.
     */
    inner class VideoBreakingHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val newsItem = dataSource[0] as NewsItem
                updateViewWidth(itemView)
                loadTextData(newsItem, itemView.findViewById(R.id.news_widget_text))
                val widgetImage = itemView.findViewById<ImageView>(R.id.news_widget_image)
                val mWidgetVideo = itemView.findViewById<MutedVideoView>(R.id.news_widget_video)
                loadImage(newsItem, widgetImage, mWidgetVideo,this)
                setWidgetIcon(
                    itemView.findViewById(R.id.widget_type_indicator),
                    R.drawable.ic_action_widget_play_big, itemView.context
                )
                itemView.setOnClickListener(object : VideoItemClickListener(this,newsItem,dataSource,pos){})
                // Video items are logged under the "Videos" label.
                tagViewEvent(dataSource[0] as NewsItem, pos, "Videos", Constants.BREAKING_WIDGET)
            }
        }
    }

    /**
     * Same as the text holder, but the type indicator shows a camera icon with no background.
     */
    inner class PhotoBreakingHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val newsItem = dataSource[0] as NewsItem
                updateViewWidth(itemView)
                loadTextData(newsItem, itemView.findViewById(R.id.news_widget_text))
                val widgetImage = itemView.findViewById<ImageView>(R.id.news_widget_image)
                val mWidgetVideo = itemView.findViewById<MutedVideoView>(R.id.news_widget_video)

                loadImage(newsItem, widgetImage, mWidgetVideo,this)
                setPhotoIcon(itemView.findViewById(R.id.widget_type_indicator), R.drawable.ic_action_camera_icon)
                itemView.findViewById<TextView>(R.id.news_widget_text).visibility = View.VISIBLE
                itemView.setOnClickListener(object : PhotoItemClickListener(this,newsItem,dataSource,pos){})
                // Photo items are logged under the "Photos" label.
                tagViewEvent(dataSource[0] as NewsItem, pos, "Photos", Constants.BREAKING_WIDGET)
            }
        }
    }

    /**
     * The WebView is set up once in init, not on each bind. The holder is also its own click
     * listener until onBind replaces it with a CustomItemClickListener.
     */
    inner class CustomBreakingHolder(itemView: View) : BaseExtendedWidgetVH(itemView), View.OnClickListener {
        init {
            initListeners()
            itemView.setOnClickListener(this)
        }

        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            // The width is updated before the type check, so it applies even when index 0 is not a
            // NewsItem.
            updateViewWidth(itemView)
            if (dataSource[0] is NewsItem) {
                val newsItem = dataSource[0] as NewsItem
                // The link is loaded again on every bind, including when a recycled holder shows
                // the same item.
                itemView.findViewById<WebView>(R.id.widget_webview).loadUrl(newsItem.link)
                // A missing height is treated as empty, which leaves the height as it is.
                updateViewHeight(itemView.findViewById<WebView>(R.id.widget_webview), newsItem.height ?: "")
                itemView.setOnClickListener(object : CustomItemClickListener(this,dataSource,newsItem,pos){})
                // Custom items are logged under the "Custom" label.
                tagViewEvent(dataSource[0] as NewsItem, pos, "Custom", Constants.BREAKING_WIDGET)
            }
        }

        /**
         * Enables JavaScript, wide viewport and zoom, and never allows mixed content on API 21 and
         * up. It uses a hardware layer on API 19 and up and a software layer below that. The
         * custom WebViewClient receives this holder, which offers showProgressBar and
         * hideProgressBar.
         */
        private fun initListeners() {
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.javaScriptEnabled =
                true

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            if (Build.VERSION.SDK_INT >= 19) {
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setLayerType(
                    View.LAYER_TYPE_HARDWARE,
                    null
                )
            } else {
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setLayerType(
                    View.LAYER_TYPE_SOFTWARE,
                    null
                )
            }

            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.useWideViewPort =
                true
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).webChromeClient =
                WebChromeClient()
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.setSupportZoom(
                true
            )

            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).webViewClient =
                CustomWebViewClient(this)
        }

        /**
         * Does nothing when the inflated layout has no progress_bar view.
         */
        fun hideProgressBar() {
            if (itemView.findViewById<ProgressBar>(R.id.progress_bar) != null) {
                itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }

        /**
         * Like hideProgressBar, this is skipped safely when the layout has no progress bar.
         */
        fun showProgressBar() {
            if (itemView.findViewById<ProgressBar>(R.id.progress_bar) != null) {
                itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            }
        }

        /**
         * Reads the clicked view's tag as an Int; a null tag or a tag of any other type makes the
         * cast throw.
         */
        override fun onClick(view: View){
            var position = view.tag as Int

        }
    }
}
