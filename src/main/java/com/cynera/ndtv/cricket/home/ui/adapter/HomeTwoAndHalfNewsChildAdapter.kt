/*
 * Shows a list of NewsItem cards in a RecyclerView, in four kinds of card: text, photo, video and
 * custom web page. getItemViewType picks the kind from the item's type strings or its image
 * fields, and onCreateViewHolder inflates a matching layout and holder. onBindViewHolder wraps
 * each item in a one-element list and hands it to that holder's onBind. The holders share the
 * adapter's helpers: updateViewWidth and updateViewHeight size the card through pre-draw
 * listeners, loadImage picks the picture or video source, and loadTextData sets the title. The
 * custom holder sets up its WebView once when it is created and loads item.link on every bind.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.MutedVideoView
import com.cynera.ndtv.cricket.common.utilities.NetUtility
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.common.utilities.VideoEnabledWebView
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem

class HomeTwoAndHalfNewsChildAdapter(dataSource : List<NewsItem>) : RecyclerView.Adapter<BaseViewHolder>() {





    /**
     * The adapter keeps the list reference it was given; nothing here calls a notify method, so
     * the list must not change size behind the RecyclerView.
     */
    private var mDataSource = dataSource
    companion object {
        /**
         * getItemViewType returns these codes and onCreateViewHolder compares against them, so
         * both agree even though they are vars; any code other than 1 to 3 gets the custom holder.
         */
        var VIEW_TYPE_TEXT_2_N_HALF = 1
        var VIEW_TYPE_PHOTO_2_N_HALF = 2
        var VIEW_TYPE_VIDEO_2_N_HALF = 3
        var VIEW_TYPE_CUSTOM_2_N_HALF = 4

        /**
         * Matched case-insensitively in getItemViewType; both "custom" and "webpage" lead to the
         * custom web card, and "story" and "collage" both lead to the text card.
         */
        val STRING_TYPE_CUSTOM = "custom"
        val STRING_TYPE_TEXT = "story"
        val STRING_TYPE_COLLAGE = "collage"
        val STRING_TYPE_PHOTO = "photo"
        val STRING_TYPE_VIDEO = "video"
        val STRING_TYPE_VIDEOS = "videos"
        val STRING_TYPE_TV = "livetv"
        val STRING_TYPE_WEBKIT = "webpage"
    }

    /**
     * Holders take a list and read only element 0, so each bind builds a fresh one-item list;
     * position is passed on for the click listeners and view tagging.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = mDataSource[position]
        val list = ArrayList<BaseDataClass>()
        list.add(item)
        holder.onBind(list,position)
    }

    /**
     * Both branches give mDataSource.size, so an empty list yields 0 either way.
     */
    override fun getItemCount(): Int {
        return if (mDataSource.isEmpty()) 0 else mDataSource.size
    }

    /**
     * Photo and video cards share one layout and differ only in their holder; the text card uses
     * the trending layout, and everything else falls through to the custom layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == VIEW_TYPE_TEXT_2_N_HALF) {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_trending_wiget_item, parent, false)
            return TextTwoNHalfImageHolder(rootView)
        } else if (viewType == VIEW_TYPE_PHOTO_2_N_HALF) {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false)
            return PhotoTwoNHalfImageHolder(rootView)
        } else if (viewType == VIEW_TYPE_VIDEO_2_N_HALF) {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false)
            return VideoTwoNHalfImageHolder(rootView)
        }
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false)
        return CustomTwoNHalfImageHolder(rootView)
    }

    /**
     * nodes.type wins over type, and the image fields are consulted only when both are empty. For
     * example, type "Videos" matches "videos" and gives 3, and type "gallery" matches nothing and
     * gives 4. With no type, a non-empty fullimage gives 2, otherwise a non-empty mediaFullImage
     * gives 3, otherwise 4. A position past the end also gives 4.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < mDataSource.size) {
            var type: String? = mDataSource[position].nodes?.type
            if (TextUtils.isEmpty(type)) {
                type = mDataSource[position].type
            }
            if (TextUtils.isEmpty(type)) {
                val fullimage = mDataSource[position].fullimage
                if (!TextUtils.isEmpty(fullimage)) {
                    return VIEW_TYPE_PHOTO_2_N_HALF
                } else if (TextUtils.isEmpty(fullimage)) {
                    if (!TextUtils.isEmpty(mDataSource[position].mediaFullImage)) {
                        return VIEW_TYPE_VIDEO_2_N_HALF
                    }
                }
            } else {
                if (type.equals(STRING_TYPE_CUSTOM, ignoreCase = true)) {
                    return VIEW_TYPE_CUSTOM_2_N_HALF
                } else if (type.equals(STRING_TYPE_TEXT, ignoreCase = true) || type.equals(STRING_TYPE_COLLAGE, ignoreCase = true)) {
                    return VIEW_TYPE_TEXT_2_N_HALF
                } else if (type.equals(STRING_TYPE_PHOTO, ignoreCase = true)) {
                    return VIEW_TYPE_PHOTO_2_N_HALF
                } else if (type.equals(STRING_TYPE_VIDEO, ignoreCase = true) || type.equals(STRING_TYPE_VIDEOS, ignoreCase = true) || type.equals(STRING_TYPE_TV, ignoreCase = true)) {
                    return VIEW_TYPE_VIDEO_2_N_HALF
                } else if (type.equals(STRING_TYPE_WEBKIT, ignoreCase = true)) {
                    return VIEW_TYPE_CUSTOM_2_N_HALF
                }
            }
        }
        return VIEW_TYPE_CUSTOM_2_N_HALF
    }

    private fun setPhotoIcon(mWidgetType: ImageButton, iconId: Int, ctx: Context) {
        mWidgetType.background = ContextCompat.getDrawable(ctx, R.drawable.white_circle_bg)
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(0, 0, 0, 0)
    }

    /**
     * Used by the video card: a floating-button background, the given icon, forced visible, and a
     * 5dp left inset converted to pixels.
     */
    private fun setWidgetIcon(mWidgetType:ImageButton, iconId:Int, ctx:Context) {
        mWidgetType.background = ContextCompat.getDrawable(ctx, R.drawable.videos_floating_btn)
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(Utility.convertDpTOPixel(5, mWidgetType.context), 0, 0, 0)
    }

    /**
     * An empty title clears whatever text the recycled view already showed.
     */
    private fun loadTextData(newsItem: NewsItem, widgetText:TextView) {
        if (!TextUtils.isEmpty(newsItem.title)) {
            widgetText.setText(Utility.getFromHtml(newsItem.title))
        } else {
            widgetText.setText("")
        }
    }



    /**
     * The source is the first non-empty field in the order videourl, mediaFullImage, fullimage,
     * storyImage; thumbImage is taken as-is. For example, videourl "clip.mp4" puts the poster from
     * mediaFullImage or a later field into widgetImage and prepares the clip. With videourl empty
     * and fullimage "a.jpg", "a.jpg" is loaded straight into the image view.
     */
    private fun loadImage(newsItem: NewsItem, widgetImage: ImageView, mWidgetVideo: MutedVideoView, ref : BaseExtendedWidgetVH) {
        val videourl : String?
        if (!TextUtils.isEmpty(newsItem.videourl)) {
            videourl = newsItem.videourl
        } else if (!TextUtils.isEmpty(newsItem.mediaFullImage)) {
            videourl = newsItem.mediaFullImage
        } else if (!TextUtils.isEmpty(newsItem.fullimage)) {
            videourl = newsItem.fullimage
        } else if (!TextUtils.isEmpty(newsItem.storyImage)) {
            videourl = newsItem.storyImage
        } else {
            videourl = newsItem.thumbImage
        }
        // This method itself only ever hides the video view; it never makes it visible.
        mWidgetVideo.visibility = View.GONE
        // If every earlier field is empty and thumbImage is null, the image loader gets null. An
        // ".mp4" source never goes to the image loader itself. The image view instead gets the
        // first non-empty image field, skipping videourl, as a poster.
        if (videourl != null && videourl.contains(".mp4")) {
            ref.downloadImageGlide(widgetImage, if (!TextUtils.isEmpty(newsItem.mediaFullImage)) newsItem.mediaFullImage
            else if (!TextUtils.isEmpty(newsItem.fullimage)) newsItem.fullimage
            else if (!TextUtils.isEmpty(newsItem.storyImage)) newsItem.storyImage
            else newsItem.thumbImage)
            // Without a network the poster alone is shown and no player is set up.
            if (NetUtility.isNetworkAvailable(CricketApplication.getAppContext())) {
                createVideoPlayer(videourl, widgetImage, mWidgetVideo)
            }
        } else {
            mWidgetVideo.visibility = View.GONE
            widgetImage.visibility = View.VISIBLE
            ref.downloadImageGlide(widgetImage, videourl)
        }
    }

    /**
     * Sets the video URI, turns on focus and drawing cache, and attaches four listeners. The
     * prepared, info and error listeners each get both the poster image and the video view; the
     * completion listener gets only the video view.
     */
    private fun createVideoPlayer(videoUrl: String, imageThumbView: ImageView, thumbVideoLayout: MutedVideoView) {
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
     * heightStr is a number in dp. It is scaled by densityDpi / 160, and the larger of the raw and
     * scaled values is used. For example, "200" at 480 dpi gives 200 * 3 = 600 px, and at 160 dpi
     * it stays 200. A non-numeric string makes parseInt throw. Null or empty goes to the fallback
     * listener.
     */
    private fun updateViewHeight(itemView: View, heightStr: String? = "") {

        val resources = itemView.context.resources
        if (!TextUtils.isEmpty(heightStr)) {
            var finalHeight = Integer.parseInt(heightStr!!)
            val minHeightInPixels = (Integer.parseInt(heightStr) * (resources.displayMetrics.densityDpi / 160.0f)).toInt()
            if (finalHeight < minHeightInPixels) {
                finalHeight = minHeightInPixels
            }
            // The height is applied at the next pre-draw of this view, not at once.
            itemView?.let { if (it.viewTreeObserver != null) it.viewTreeObserver.addOnPreDrawListener(ViewHeightPreDrawListener(itemView, finalHeight)) }
        } else {
            itemView?.let { if (it.viewTreeObserver != null) it.viewTreeObserver.addOnPreDrawListener(ViewHeightFallbackPreDrawListener(itemView, resources)) }
        }
    }
    /**
     * With one item, the card keeps its layout width. With two or more, it is 1/2.5 of the device
     * width, truncated; for example, 1080 px gives 432, so two and a half cards fit across.
     */
    private  fun updateViewWidth(itemView: View) {
        if (mDataSource.size > 1) {
            val widgetWidth = (Utility.getDeviceWidth(itemView.context)/ 2.5).toInt()
            itemView.viewTreeObserver.addOnPreDrawListener(ViewWidthPreDrawListener(itemView,widgetWidth))
        }
    }

    /**
     * Holder for "custom" and "webpage" items: a WebView that shows item.link, plus a title, a
     * transparent button over it and a progress bar.
     */
    inner class CustomTwoNHalfImageHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {

        /**
         * Runs once per holder, not per bind: it clears the cache and history, turns off caching,
         * and enables JavaScript, DOM storage, database and content access. It also sets wide
         * viewport, zoom and a WebChromeClient before initListeners adds the WebViewClient.
         */
        init {
            val mWidgetWebview = itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview)
            mWidgetWebview.clearCache(true)
            mWidgetWebview.settings.setAppCacheEnabled(false)
            mWidgetWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            mWidgetWebview.settings.allowContentAccess = true
            mWidgetWebview.settings.databaseEnabled = true
            mWidgetWebview.settings.domStorageEnabled = true
            mWidgetWebview.settings.javaScriptEnabled = true
            mWidgetWebview.clearHistory()
            mWidgetWebview.clearView()
            // Mixed-content mode exists from Lollipop on, so older versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWidgetWebview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            mWidgetWebview.settings.useWideViewPort = true
            mWidgetWebview.webChromeClient = WebChromeClient()
            mWidgetWebview.settings.setSupportZoom(true)
            initListeners()
        }

        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val item = dataSource[0] as NewsItem
                // A null or empty height takes the fallback height path.
                this@HomeTwoAndHalfNewsChildAdapter.updateViewHeight(itemView.findViewById(R.id.trending_container_), item.height)
                // Width is set on the whole item, height only on trending_container_.
                this@HomeTwoAndHalfNewsChildAdapter.updateViewWidth(itemView)
                // A recycled holder replaces the previous page by loading this item's link.
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).loadUrl(item.link)
                // An empty title clears the previous title on a recycled holder.
                if (!TextUtils.isEmpty(item.title)) {
                    itemView.findViewById<TextView>(R.id.title).text = item.title
                } else {
                    itemView.findViewById<TextView>(R.id.title).text = ""
                }
                // Clicks go to the transparent button, which gets the position, item and list so
                // the listener can act on this entry.
                itemView.findViewById<Button>(R.id.transparent_btn).setOnClickListener(TransparentButtonClickListener(this,pos,item,dataSource))
                // The touch listener gets a flag that is true only when the link contains
                // "webkitscroll=1".
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setOnTouchListener(BaseExtendedWidgetVH.OnSwipeTouchListener(this,itemView,getNewsItem(item),pos,item,item.link.contains("webkitscroll=1")))
                tagViewEvent(dataSource[0] as NewsItem, pos, "Custom", Constants.TWONHALFIMAGE_WIDGET)
            }
        }
        private fun initListeners() {
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                (itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview)).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Hardware layers from KitKat on, software layers before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else {
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            // The client is built with this holder as its argument.
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).webViewClient = WebViewClientImpl(this)
        }

        /**
         * Does nothing when the inflated layout has no progress_bar view; the same holds for
         * showProgressBar.
         */
        fun hideProgressBar() {
            if (itemView.findViewById<ProgressBar>(R.id.progress_bar) != null) {
                itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }

        fun showProgressBar() {
            if (itemView.findViewById<ProgressBar>(R.id.progress_bar) != null) {
                itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            }
        }

    }


    /**
     * Text card: the height call passes no string, so it always takes the fallback height path on
     * the whole item view.
     */
    inner class TextTwoNHalfImageHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if(dataSource[0] is NewsItem) {
                val item = dataSource[0] as NewsItem
                this@HomeTwoAndHalfNewsChildAdapter.updateViewWidth(itemView)
                this@HomeTwoAndHalfNewsChildAdapter.updateViewHeight(itemView)
                loadImage(item, itemView.findViewById(R.id.news_widget_image), itemView.findViewById(R.id.news_widget_video),this)
                loadTextData(item, itemView.findViewById(R.id.tv_news_widget))
                // The type indicator stays hidden on text cards, so a recycled view shows no icon.
                itemView.findViewById<ImageButton>(R.id.widget_type_indicator_).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_news_widget).visibility = View.VISIBLE
                itemView.setOnClickListener(TextItemClickListener(this,pos,dataSource))
                tagViewEvent(dataSource[0] as NewsItem, pos, "News", Constants.TWONHALFIMAGE_WIDGET)
            }
        }
    }

    /**
     * Video card: its height is measured on trending_container_new rather than the whole item.
     */
    inner class VideoTwoNHalfImageHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if(dataSource[0] is NewsItem) {
                val item = dataSource[0] as NewsItem
                this@HomeTwoAndHalfNewsChildAdapter.updateViewWidth(itemView)
                this@HomeTwoAndHalfNewsChildAdapter.updateViewHeight(itemView.findViewById(R.id.trending_container_new))
                itemView.findViewById<TextView>(R.id.trending_pos_).visibility = View.GONE
                loadImage(item, itemView.findViewById(R.id.news_widget_image_), itemView.findViewById(R.id.news_widget_video_),this)
                loadTextData(item, itemView.findViewById(R.id.tv_news_widget))
                itemView.findViewById<TextView>(R.id.tv_news_widget).visibility = View.VISIBLE
                // Hiding and then calling setWidgetIcon leaves the indicator visible with the
                // small play icon.
                itemView.findViewById<ImageButton>(R.id.widget_type_indicator_).visibility = View.GONE
                setWidgetIcon(itemView.findViewById(R.id.widget_type_indicator_), R.drawable.ic_action_widget_play_small, itemView.context)
                itemView.setOnClickListener(VideoItemClickListener(this,item,dataSource,pos))
                tagViewEvent(dataSource[0] as NewsItem, pos, "Videos", Constants.TWONHALFIMAGE_WIDGET)
            }
        }
    }

    /**
     * Photo card: same layout and sizing as the video card, but its photos indicator is shown
     * instead of the play button.
     */
    inner class PhotoTwoNHalfImageHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if(dataSource[0] is NewsItem) {
                val item = dataSource[0] as NewsItem
                this@HomeTwoAndHalfNewsChildAdapter.updateViewWidth(itemView)
                this@HomeTwoAndHalfNewsChildAdapter.updateViewHeight(itemView.findViewById(R.id.trending_container_new))
                itemView.findViewById<TextView>(R.id.trending_pos_).visibility = View.GONE
                loadImage(item, itemView.findViewById(R.id.news_widget_image_), itemView.findViewById(R.id.news_widget_video_),this)
                loadTextData(item, itemView.findViewById(R.id.tv_news_widget))
                itemView.findViewById<TextView>(R.id.tv_news_widget).visibility = View.VISIBLE
                itemView.findViewById<ImageButton>(R.id.widget_type_indicator_).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.widget_type_indicator_photos).visibility = View.VISIBLE
                // layoutParams take pixels, so the indicator is 54 px square at any screen
                // density.
                itemView.findViewById<ImageView>(R.id.widget_type_indicator_photos).layoutParams.height = 54
                itemView.findViewById<ImageView>(R.id.widget_type_indicator_photos).layoutParams.width = 54
                itemView.setOnClickListener(PhotoItemClickListener(this, item,dataSource,pos))
                // Each card kind tags its view with its own label ("News", "Videos", "Photos",
                // "Custom") and the same widget constant.
                tagViewEvent(dataSource[0] as NewsItem, pos, "Photos", Constants.TWONHALFIMAGE_WIDGET)
            }
        }
    }
}
