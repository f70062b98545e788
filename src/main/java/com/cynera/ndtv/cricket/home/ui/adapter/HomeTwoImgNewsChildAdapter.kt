/*
 * Binds a list of NewsItem records into RecyclerView cards, picking one of four holders for each
 * item from its type string or, when that is empty, from which image fields are filled.
 * getItemViewType maps an item to a view type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder hands that holder a one-element list holding the item. Text, photo
 * and video holders share one layout and the private loadImage and loadTextData helpers; loadImage
 * picks an image URL by field priority and, for .mp4 URLs, plays a muted looping preview over a
 * still image. Custom cards instead load the item's link into a configured web view, and every
 * holder routes its click to HomeActivity and tags view and tap events through its base holder.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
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
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.MutedVideoView
import com.cynera.ndtv.cricket.common.utilities.NetUtility
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.common.utilities.VideoEnabledWebView
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem

/**
 * The list passed in is kept by reference, not copied, so changes the caller makes to it appear
 * here once the caller notifies the adapter.
 */
class HomeTwoImgNewsChildAdapter(dataSource: MutableList<NewsItem>) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Inner holders read this list directly: the whole list is passed on clicks, and its size
     * decides card width in updateViewWidth.
     */
    var mDataSource: MutableList<NewsItem>
    /**
     * Assigned in onAttachedToRecyclerView.
     */
    private var mRecyclerView: RecyclerView? = null

    /**
     * The four view type ids are what getItemViewType returns and what onCreateViewHolder switches
     * on; the type strings are matched against item types ignoring case.
     */
    companion object {
        var VIEW_TYPE_TEXT_TRENDING = 1
        var VIEW_TYPE_PHOTO_TRENDING = 2
        var VIEW_TYPE_VIDEO_TRENDING = 3
        var VIEW_TYPE_CUSTOM_TRENDING = 4
        val STRING_TYPE_CUSTOM = "custom"
        val STRING_TYPE_TEXT = "story"
        val STRING_TYPE_COLLAGE = "collage"
        val STRING_TYPE_PHOTO = "photo"
        val STRING_TYPE_VIDEO = "video"
        val STRING_TYPE_VIDEOS = "videos"
        val STRING_TYPE_TV = "livetv"
        val STRING_TYPE_WEBKIT = "webpage"
    }

    init {
        this.mDataSource = dataSource
    }

    /**
     * Holders take a list of BaseDataClass, so the single item is wrapped in a new one-element
     * list, and every holder reads only index 0.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val mNewsItem = mDataSource[position]
        val dataSource = ArrayList<BaseDataClass>()
        dataSource.add(mNewsItem)
        holder.onBind(dataSource, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        return if (mDataSource.isEmpty()) 0 else mDataSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView: View
        val holder: BaseViewHolder
        // Text, photo and video types inflate the same item layout and differ only in how their
        // holder binds it.
        when (viewType) {
            VIEW_TYPE_TEXT_TRENDING -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_trending_wiget_item, parent, false)
                holder = TextTwoImgHolder(itemView)
            }
            VIEW_TYPE_PHOTO_TRENDING -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_trending_wiget_item, parent, false)
                holder = PhotoTwoImgHolder(itemView)
            }
            VIEW_TYPE_VIDEO_TRENDING -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_trending_wiget_item, parent, false)
                holder = VideoTwoImgHolder(itemView)
            }
            else -> {
                // Reached for VIEW_TYPE_CUSTOM_TRENDING and for any other value, so an unknown id
                // still gets the web view layout.
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false)
                holder = CustomTwoImgHolder(itemView)
            }
        }
        return holder
    }

    /**
     * Decides the card kind in three steps: the nested nodes type, then the item's own type, then
     * which image fields are set. For example type "Videos" matches "videos" ignoring case and
     * gives 3, "webpage" gives 4, and an unknown type such as "gallery" falls through to 1.
     */
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position or null entry is treated as a text card rather than indexing
        // past the list.
        if (position >= mDataSource.size || null == mDataSource[position]) {
            return VIEW_TYPE_TEXT_TRENDING
        }
        // A non-empty nodes type wins over the item's own type; a null nodes object counts as
        // empty.
        var type: String? = if (null != mDataSource[position].nodes) mDataSource[position].nodes!!.type else ""
        if (TextUtils.isEmpty(type)) {
            type = mDataSource[position].type
        }
        // With no type at all, a full image means a photo card and, failing that, a media full
        // image means a video card; with neither the method ends at the text default.
        if (TextUtils.isEmpty(type)) {
            val imageUrl: String? = mDataSource[position].fullimage
            if (!TextUtils.isEmpty(imageUrl)) {
                return VIEW_TYPE_PHOTO_TRENDING
            } else if (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(mDataSource[position].mediaFullImage)) {
                return VIEW_TYPE_VIDEO_TRENDING
            }
        } else {
            if (type.equals(STRING_TYPE_CUSTOM, ignoreCase = true)) {
                return VIEW_TYPE_CUSTOM_TRENDING
            } else if (type.equals(STRING_TYPE_TEXT, ignoreCase = true) || type.equals(STRING_TYPE_COLLAGE, ignoreCase = true)) {
                return VIEW_TYPE_TEXT_TRENDING
            } else if (type.equals(STRING_TYPE_PHOTO, ignoreCase = true)) {
                return VIEW_TYPE_PHOTO_TRENDING
            } else if (type.equals(STRING_TYPE_VIDEO, ignoreCase = true) ||
                    type.equals(STRING_TYPE_VIDEOS, ignoreCase = true) ||
                    type.equals(STRING_TYPE_TV, ignoreCase = true)) {
                return VIEW_TYPE_VIDEO_TRENDING
            } else if (type.equals(STRING_TYPE_WEBKIT, ignoreCase = true)) {
                return VIEW_TYPE_CUSTOM_TRENDING
            }
        }

        // Reached when the type is empty and both image fields are empty, or when the type matches
        // none of the known strings.
        return VIEW_TYPE_TEXT_TRENDING
    }

    /**
     * Shows the indicator icon flat, with no background drawable and no padding.
     */
    private fun setPhotoIcon(mWidgetType: ImageButton, iconId: Int) {
        mWidgetType.background = null
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(0, 0, 0, 0)
    }

    /**
     * Shows the indicator on the round floating-button background, with 5 dp left padding
     * converted to pixels for the current density.
     */
    private fun setWidgetIcon(mWidgetType: ImageButton, iconId: Int, ctx: Context) {
        mWidgetType.background = ContextCompat.getDrawable(ctx, R.drawable.videos_floating_btn)
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(Utility.convertDpTOPixel(5, mWidgetType.context), 0, 0, 0)
    }

    /**
     * The title is parsed as HTML. An empty title clears any text the recycled view already
     * holds.
     */
    private fun loadTextData(mNewsItem: NewsItem, widgetText: TextView) {
        if (!TextUtils.isEmpty(mNewsItem.title)) {
            widgetText.text = Utility.getFromHtml(mNewsItem.title)
        } else {
            widgetText.text = ""
        }
    }

    /**
     * Picks the first non-empty URL in the order videourl, mediaFullImage, fullimage, storyImage,
     * thumbImage. An .mp4 URL gets a still image now plus a video preview; any other URL is loaded
     * straight into the image view with Glide.
     */
    private fun loadImage(mNewsItem: NewsItem, widgetImage: ImageView, mWidgetVideo: MutedVideoView, ref: BaseExtendedWidgetVH) {

        var imageUrl: String?

        if (!TextUtils.isEmpty(mNewsItem.videourl)) {
            imageUrl = mNewsItem.videourl
        } else if (!TextUtils.isEmpty(mNewsItem.mediaFullImage)) {
            imageUrl = mNewsItem.mediaFullImage
        } else if (!TextUtils.isEmpty(mNewsItem.fullimage)) {
            imageUrl = mNewsItem.fullimage
        } else if (!TextUtils.isEmpty(mNewsItem.storyImage)) {
            imageUrl = mNewsItem.storyImage
        } else {
            imageUrl = mNewsItem.thumbImage
        }

        mWidgetVideo.visibility = View.GONE
        // If every earlier field is empty, thumbImage must be non-null or the !! throws. The test
        // is a plain substring match, so a URL such as "clip.mp4?x=1" also counts as video.
        if (imageUrl!!.contains(".mp4")) {
            // Show a still image first; the muted video replaces it once it is ready
            var tempImgToshow = mNewsItem.mediaFullImage
            if (TextUtils.isEmpty(tempImgToshow)) {
                tempImgToshow = mNewsItem.fullimage
                if (TextUtils.isEmpty(tempImgToshow)) {
                    tempImgToshow = mNewsItem.storyImage
                    if (TextUtils.isEmpty(tempImgToshow)) {
                        tempImgToshow = mNewsItem.thumbImage
                    }
                }
            }
            ref.downloadImageGlide(widgetImage, tempImgToshow)
            // Without a network only the still image is shown and no player is created.
            if (NetUtility.isNetworkAvailable(CricketApplication.getAppContext())) {
                createVideoPlayer(imageUrl, widgetImage, mWidgetVideo)
            }
        } else {
            // Also restores the image view, which an earlier video bind on this recycled view may
            // have hidden.
            mWidgetVideo.visibility = View.GONE
            widgetImage.visibility = View.VISIBLE
            ref.downloadImageGlide(widgetImage, imageUrl)
        }
    }

    /**
     * Sets up the muted preview on the given video view. The still image stays visible until the
     * player reports it is prepared or that rendering has started, and an error brings the still
     * image back.
     */
    private fun createVideoPlayer(videoUrl: String, imageThumbView: ImageView, thumbVideoLayout: MutedVideoView) {
        println("******video url :$videoUrl")
        thumbVideoLayout.isFocusable = true
        thumbVideoLayout.setVideoURI(Uri.parse(videoUrl))
        thumbVideoLayout.isDrawingCacheEnabled = true
        // Once prepared, the player is muted, set to loop and started on a short delay, and only
        // then is the video shown in place of the image.
        thumbVideoLayout.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                imageThumbView.visibility = View.VISIBLE
                // The runnable runs about 10 ms after the prepared callback, on the looper of the
                // thread that created the Handler.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        imageThumbView.visibility = View.GONE
                        thumbVideoLayout.visibility = View.VISIBLE
                        try {
                            // Player calls can throw if the player state changed after the post,
                            // so failures are only logged.
                            mp.setVolume(0f, 0f)
                            mp.isLooping = true
                            mp.start()
                        } catch (e: Exception) {
                            Log.d("Exception media player ", "" + e.localizedMessage)
                        }

                    }
                }, 10)
            }
        })
        // Another path to swap views: the first rendered frame hides the still image. Returning
        // false leaves the event unconsumed.
        thumbVideoLayout.setOnInfoListener(object : MediaPlayer.OnInfoListener {
            override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    imageThumbView.visibility = View.GONE
                    thumbVideoLayout.visibility = View.VISIBLE
                }
                return false
            }
        })
        // Returning true marks the error as handled, so the completion listener is not invoked for
        // it.
        thumbVideoLayout.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                thumbVideoLayout.visibility = View.GONE
                imageThumbView.visibility = View.VISIBLE
                return true
            }
        })
        // Restarts playback whenever a completion event arrives.
        thumbVideoLayout.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                thumbVideoLayout.start()
            }
        })
    }

    /**
     * Plain Glide load with no placeholder or error drawable set.
     */
    private fun downloadImageGlideWithErrorHandling(widgetImage: ImageView, tempImgToshow: String?) {
        Glide.with(widgetImage.context)
                .load(tempImgToshow)
                .into(widgetImage)
    }

    /**
     * Sets the card height from a numeric dp string in the item, or back to wrap_content when the
     * string is empty. A non-numeric string makes parseInt throw.
     */
    private fun updateViewHeight(itemView: View, height: String? = "") {
        val res = itemView.context.resources
        if (!TextUtils.isEmpty(height)) {
            // The height is never set below the raw number. For "200" at 480 dpi, dRatio is 200 ×
            // 3 = 600, so 600 px is used; at 120 dpi dRatio is 150 and the raw 200 is kept.
            var device = Integer.parseInt(height!!)
            val dRatio = Integer.parseInt(height) * (res.displayMetrics.densityDpi / 160f)
            if (device < dRatio) {
                device = dRatio.toInt()
            }
            if (null != itemView.viewTreeObserver) {
                // Height is applied in a one-shot pre-draw listener that removes itself first, so
                // it runs once before the next draw; returning true lets that draw go ahead.
                itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        itemView.viewTreeObserver.removeOnPreDrawListener(this)
                        itemView.layoutParams.height = device
                        return true
                    }
                })
            }
        } else {
            if (null != itemView.viewTreeObserver) {
                itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        itemView.viewTreeObserver.removeOnPreDrawListener(this)
                        itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        return true
                    }
                })
            }
        }
    }

    // With more than one item, each card takes half the screen width minus a margin
    private fun updateViewWidth(itemView: View) {
        // For a 1080 px wide screen at 3× density, the width is 1080 / 2 − 24 = 516 px. A
        // single-item list keeps the layout's own width.
        if (mDataSource.size > 1) {
            val deviceWidth = Utility.getDeviceWidth(itemView.context)
            val totalWidth = deviceWidth / 2 - Utility.convertDpTOPixel(8, itemView.context)
            itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    itemView.viewTreeObserver.removeOnPreDrawListener(this)
                    itemView.layoutParams.width = totalWidth
                    return true
                }
            })
        }
    }

    /**
     * Shows a web page card. The web view is configured once per holder here, and each bind only
     * loads a new link and rebinds listeners.
     */
    inner class CustomTwoImgHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        init {
            val wv = itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview)
            // The cache is cleared and disabled so each load fetches the page fresh.
            wv.clearCache(true)
            wv.settings.setAppCacheEnabled(false)
            wv.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            wv.settings.allowContentAccess = true
            wv.settings.databaseEnabled = true
            wv.settings.domStorageEnabled = true
            wv.settings.javaScriptEnabled = true

            wv.clearHistory()
            wv.clearView()
            // Mixed content mode exists from API 21, hence the version guard.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            wv.settings.useWideViewPort = true

            wv.webChromeClient = WebChromeClient()
            wv.settings.setSupportZoom(true)
            // Runs after the settings above; it sets JavaScript and mixed content again and
            // installs the client that hides the progress bar.
            initListeners()

        }

        /**
         * Items that are not a NewsItem bind nothing, so the recycled view keeps its previous
         * content.
         */
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val mNewsItem = dataSource[0] as NewsItem
                val viewHeight: String? = if (null != mNewsItem.height) mNewsItem.height else ""
                // Loads the link before the title is set; the title is only made visible by
                // onPageFinished in initListeners.
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).loadUrl(mNewsItem.link)
                if (!TextUtils.isEmpty(mNewsItem.title)) {
                    val title = itemView.findViewById<TextView>(R.id.title)
                    title.text = mNewsItem.title
                }
                // A transparent button over the web view takes the tap. The context is cast to
                // HomeActivity without a check, so this card needs that activity as its host.
                itemView.findViewById<Button>(R.id.transparent_btn).setOnClickListener {
                    val context = itemView.context as HomeActivity
                    context.onHomeNewsItemClick(getNewsItems(mDataSource), pos, 0, getNewsItem(mNewsItem)[0].title)
                    tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "Custom", Constants.TWOIMAGE_WIDGET)
                }
                // Links carrying "webkitscroll=1" are flagged for the swipe touch listener.
                val isWebKit = mNewsItem.link.contains("webkitscroll=1")
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setOnTouchListener(OnSwipeTouchListener(this, itemView, getNewsItems(mDataSource), pos, mDataSource[pos], isWebKit))
                tagViewEvent(dataSource[0] as NewsItem, pos, "Custom", Constants.TWOIMAGE_WIDGET)
            }
        }


        /**
         * Layers are hardware-backed from KitKat onward and software-backed below it. The progress
         * bar is shown at holder creation and hidden once any page load finishes.
         */
        @SuppressLint("SetJavaScriptEnabled")
        private fun initListeners() {
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= 21) {
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else {
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            showProgressBar()

            // Only onPageFinished is overridden; all other navigation uses the default
            // WebViewClient behaviour.
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    hideProgressBar()
                    val title = itemView.findViewById<TextView>(R.id.title)
                    title.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Null-safe when the layout has no progress bar.
         */
        fun hideProgressBar() {
            val mProgressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
            mProgressBar?.visibility = View.GONE
        }

        fun showProgressBar() {
            val mProgressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
            if (null != mProgressBar) {
                mProgressBar.visibility = View.VISIBLE
            }
        }
    }


    /**
     * The only holder that calls updateViewWidth, so text cards alone are narrowed to half the
     * screen when the list has more than one item.
     */
    inner class TextTwoImgHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {

            updateViewWidth(itemView)

            if (dataSource[0] is NewsItem) {
                val mNewsItem = dataSource[0] as NewsItem
                loadImage(mNewsItem, itemView.findViewById(R.id.news_widget_image), itemView.findViewById(R.id.news_widget_video), this)
                loadTextData(mNewsItem, itemView.findViewById(R.id.news_widget_text))
                itemView.findViewById<TextView>(R.id.news_widget_text).visibility = View.VISIBLE
                // The click opens the news list at this position, and is ignored unless the host
                // context is HomeActivity.
                itemView.setOnClickListener {
                    if (itemView.context is HomeActivity) {
                        val context = itemView.context as HomeActivity
                        context.onHomeNewsItemClick(getNewsItems(mDataSource), pos, 0, "")
                        tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "News", Constants.TWOIMAGE_WIDGET)
                    }
                }
                tagViewEvent(dataSource[0] as NewsItem, pos, "News", Constants.TWOIMAGE_WIDGET)
            }
        }
    }

    /**
     * Binds like the text holder but adds the play indicator, and a click opens the video item
     * instead of the news list.
     */
    inner class VideoTwoImgHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val mNewsItem = dataSource[0] as NewsItem
                loadImage(mNewsItem, itemView.findViewById(R.id.news_widget_image), itemView.findViewById(R.id.news_widget_video), this)
                loadTextData(mNewsItem, itemView.findViewById<TextView>(R.id.news_widget_text))
                itemView.findViewById<TextView>(R.id.news_widget_text).visibility = View.VISIBLE
                itemView.findViewById<ImageButton>(R.id.widget_type_indicator).visibility = View.VISIBLE
                // Uses the round-background icon style from setWidgetIcon.
                setWidgetIcon(itemView.findViewById(R.id.widget_type_indicator), R.drawable.ic_action_widget_play_big, itemView.context)
                itemView.setOnClickListener {
                    if (itemView.context is HomeActivity) {
                        val context = itemView.context as HomeActivity
                        context.onVideoItemClicked(getVideoItem(mNewsItem))
                        tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "Videos", Constants.TWOIMAGE_WIDGET)
                        tagWidgetPlayEvent(dataSource[0] as NewsItem, pos, "Videos", Constants.TWOIMAGE_WIDGET)
                    }
                }
                tagViewEvent(dataSource[0] as NewsItem, pos, "Videos", Constants.TWOIMAGE_WIDGET)
            }
        }
    }

    /**
     * Hides the play indicator and shows the trending photos indicator; a click opens the item's
     * rss URL as a photo item.
     */
    inner class PhotoTwoImgHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val mNewsItem = dataSource[0] as NewsItem
                loadImage(mNewsItem, itemView.findViewById(R.id.news_widget_image), itemView.findViewById(R.id.news_widget_video), this)
                loadTextData(mNewsItem, itemView.findViewById<TextView>(R.id.news_widget_text))
                itemView.findViewById<TextView>(R.id.news_widget_text).visibility = View.VISIBLE
                itemView.findViewById<ImageButton>(R.id.widget_type_indicator).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.widget_type_indicator_trending_photos).visibility = View.VISIBLE
                // Layout params are in pixels, so this is 54 px whatever the screen density.
                itemView.findViewById<ImageView>(R.id.widget_type_indicator_trending_photos).layoutParams.height = 54
                itemView.findViewById<ImageView>(R.id.widget_type_indicator_trending_photos).layoutParams.width = 54
                itemView.setOnClickListener {
                    if (itemView.context is HomeActivity) {
                        val context = itemView.context as HomeActivity
                        // Passed to onPhotoItemClicked as is, even when it is null or empty.
                        val urlString = mNewsItem.rss
                        context.onPhotoItemClicked(urlString, true)
                        tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "Photos", Constants.TWOIMAGE_WIDGET)
                    }
                }
                tagViewEvent(dataSource[0] as NewsItem, pos, "Photos", Constants.TWOIMAGE_WIDGET)
            }
        }

    }


}
