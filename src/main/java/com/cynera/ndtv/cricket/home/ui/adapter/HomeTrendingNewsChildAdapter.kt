/*
 * Binds a list of NewsItem entries to RecyclerView cards, picking one of four holder kinds per
 * entry from its type string or, when that is empty, from which image fields are set.
 * onBindViewHolder wraps each entry in a one-element list, and every holder reads element 0 from
 * it. Text, photo and video cards share one layout and the adapter's helpers, which size the card,
 * set the title and show either an image or a muted looping MP4 preview. Custom cards load the
 * entry's link into a web view. Taps are routed to the hosting activity, and binds and taps are
 * reported through tagViewEvent and tagWidgetTapEvent under Constants.TRENDING_WIDGET.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.MutedVideoView
import com.cynera.ndtv.cricket.common.utilities.NetUtility
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.common.utilities.VideoEnabledWebView
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO

/**
 * The list is kept exactly as passed in, and nothing in this class replaces it, so showing
 * different entries needs a new adapter.
 */
class HomeTrendingNewsChildAdapter(dataSource : List<NewsItem>,) : RecyclerView.Adapter<BaseExtendedWidgetVH>() {
    private var mDataSource: List<NewsItem> = dataSource
    companion object{
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any id
         * other than the text, photo and video ones gets the custom web card.
         */
        var VIEW_TYPE_TEXT_TRENDING = 1
        var VIEW_TYPE_PHOTO_TRENDING = 2
        var VIEW_TYPE_VIDEO_TRENDING = 3
        var VIEW_TYPE_CUSTOM_TRENDING = 4

        /**
         * Matched case-insensitively in getItemViewType: "collage" shares the text card, "videos"
         * and "livetv" share the video card, and "webpage" or any unknown string gets the custom
         * card.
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
     * Card that shows an entry's link in a web view, with a transparent button over it that takes
     * taps.
     */
    inner class CustomTrendingHolder(itemView: View) : BaseExtendedWidgetVH(itemView) {

        /**
         * Runs once per created holder, so these web view settings carry over when the holder is
         * rebound; only the URL and the listeners change in onBind.
         */
        init {
            // Get the widget reference from xml layout
            val webviewContainer = itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview)
            // Cache is cleared and disabled so each loadUrl fetches the page again instead of
            // reusing what a recycled card loaded before.
            webviewContainer.clearCache(true)
            webviewContainer.settings.setAppCacheEnabled(false)
            webviewContainer.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webviewContainer.settings.allowContentAccess = true
            // Database, DOM storage and JavaScript are enabled so pages whose scripts rely on them
            // can run.
            webviewContainer.settings.databaseEnabled = true
            webviewContainer.settings.domStorageEnabled = true
            webviewContainer.settings.javaScriptEnabled = true
            webviewContainer.clearHistory()
            webviewContainer.clearView()
            // Mixed-content mode exists only from API 21. Never-allow blocks HTTP resources inside
            // HTTPS pages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webviewContainer.settings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webviewContainer.settings.useWideViewPort = true
            webviewContainer.webChromeClient = WebChromeClient()
            webviewContainer.settings.setSupportZoom(true)

            // Must follow the settings above; it installs the WebViewClient that hides the
            // progress bar once a page finishes.
            initListeners()
        }

        /**
         * Reads only dataSource[0]; pos is passed on to the tagging calls.
         */
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {

            if (dataSource[0] is NewsItem) {
                val item = dataSource[0] as NewsItem

                if (!TextUtils.isEmpty(item.title)) {
                    itemView.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.title).text = item.title
                } else {
                    itemView.findViewById<TextView>(R.id.title).visibility = View.GONE
                }

                val trendingContainer =
                    itemView.findViewById<RelativeLayout>(R.id.trending_container)
                // A missing height is treated as empty, which leaves the height as it is.
                val heightStr: String = item.height ?: ""
                // Height is a dp value from the entry; see updateViewHeight for the conversion.
                // The width is fixed only when the adapter holds more than one entry.
                updateViewHeight(trendingContainer, heightStr)
                updateViewWidth(itemView)
                // Calling loadUrl on each bind replaces whatever page a recycled holder showed
                // before.
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview)
                    .loadUrl(item.link)
                // An app-link component gets the first chance; only when launchAppLinkComponent
                // returns false does a BaseActivity host open the item as news, with the converted
                // item's title. The tap is tagged in every case.
                itemView.findViewById<Button>(R.id.transparent_btn).setOnClickListener {
                        // getNewsItem turns the entry into the list form that onHomeNewsItemClick
                        // takes; element 0 supplies the title.
                        val item_nx =
                            getNewsItem(item)[0]
                        if (!launchAppLinkComponent(item, "")) {
                            if (itemView.context is BaseActivity) {
                                (itemView.context as BaseActivity).onHomeNewsItemClick(
                                    getNewsItem(
                                        item
                                    ), 0,
                                    0, item_nx.title
                                )
                            }
                        }
                        tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "Custom", Constants.TRENDING_WIDGET)

                }

                // Touches on the web view go through a gesture detector whose single tap opens the
                // entry as the button does. When onTouch returns true for an event, the web view's
                // own touch handling is skipped for it.
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview)
                    .setOnTouchListener(
                        OnSwipeTouchListener(
                            itemView.context,
                            itemView,
                            getNewsItem(item)
                        )
                    )
                tagViewEvent(dataSource[0] as NewsItem, pos, "Custom", Constants.TRENDING_WIDGET)
            }
        }

        private fun initListeners() {
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.javaScriptEnabled = true
            if(Build.VERSION.SDK_INT >= 21){
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).settings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Hardware layer from API 19 on, software layer below it.
            if(Build.VERSION.SDK_INT >= 19){
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }else{
                itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // The progress bar is shown as soon as the holder is built and stays up until the
            // first onPageFinished below.
            showProgressBar()
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview)
                .webViewClient = object : WebViewClient() {
                // Makes the title visible whenever a page finishes, including for entries whose
                // title onBind set to GONE.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    hideProgressBar()
                    itemView.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                }
            }
            // Opens the adapter's first entry, mDataSource[0], as news when the web view reports a
            // click.
            itemView.findViewById<VideoEnabledWebView>(R.id.widget_webview)
                .setOnClickListener {
                    val item = getNewsItem(mDataSource[0] as NewsItem)

                    if (itemView.context is BaseActivity) {
                        (itemView.context as BaseActivity).onHomeNewsItemClick(
                            item, 0,
                            0, item[0].title
                        )
                    }
                }

        }

        /**
         * Both progress methods look the view up first, so a layout without progress_bar is left
         * untouched.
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
     * Card for story and collage entries: an image or muted preview plus the HTML-rendered title.
     */
    inner class TextTrendingHolder(itemView : View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            // Width is applied before the type check, so it runs even when element 0 is not a
            // NewsItem.
            updateViewWidth(itemView)
            if (dataSource[0] is NewsItem) {
                val newsItem: NewsItem = dataSource[0] as NewsItem
                val widgetImage = itemView.findViewById<ImageView>(R.id.news_widget_image)
                val mWidgetVideo = itemView.findViewById<MutedVideoView>(R.id.news_widget_video)
                loadImage(newsItem, widgetImage, mWidgetVideo, this)
                val widgetText = itemView.findViewById<TextView>(R.id.news_widget_text)
                loadTextData(newsItem, widgetText)
                // Called without a height string, so with the default empty value it changes
                // nothing for this card.
                updateViewHeight(itemView)
                itemView.findViewById<TextView>(R.id.news_widget_text).visibility = View.VISIBLE
                // Unlike the custom card, the tap is tagged only when the activity opens the item,
                // not when an app-link component handles it or the context is not a BaseActivity.
                itemView.setOnClickListener {
                    val item = getNewsItem(dataSource[0] as NewsItem)
                    if (!launchAppLinkComponent(dataSource[0] as NewsItem, "")) {
                        if (itemView.context is BaseActivity) {
                            (itemView.context as BaseActivity).onHomeNewsItemClick(item, 0, 0, "")
                            tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "News", Constants.TRENDING_WIDGET)
                        }
                    }
                }
                tagViewEvent(dataSource[0] as NewsItem, pos, "News", Constants.TRENDING_WIDGET)
            }
        }
    }

    /**
     * Card for video, videos and livetv entries, and for untyped entries that have only a
     * mediaFullImage.
     */
    inner class VideoTrendingHolder(itemView : View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val newsItem = dataSource[0] as NewsItem
                updateViewWidth(itemView)

                val widgetImage = itemView.findViewById<ImageView>(R.id.news_widget_image)
                val mWidgetVideo = itemView.findViewById<MutedVideoView>(R.id.news_widget_video)
                loadImage(newsItem, widgetImage, mWidgetVideo, this)
                val widgetText = itemView.findViewById<TextView>(R.id.news_widget_text)
                loadTextData(newsItem, widgetText)
                updateViewHeight(itemView)
                itemView.findViewById<TextView>(R.id.news_widget_text).visibility = View.VISIBLE
                // Layout params are in pixels, so the indicator is 72 by 72 px whatever the screen
                // density.
                itemView.findViewById<ImageButton>(R.id.widget_type_indicator).layoutParams.width = 72
                itemView.findViewById<ImageButton>(R.id.widget_type_indicator).layoutParams.height = 72
                setWidgetIcon(
                    itemView.findViewById(R.id.widget_type_indicator),
                    R.drawable.ic_action_widget_play_big,
                    itemView.context
                )

                // Responds only when hosted by HomeActivity; getVideoItem converts the entry for
                // onVideoItemClicked, and both a tap and a play event are tagged.
                itemView.setOnClickListener {
                    if (itemView.context is HomeActivity) {
                        (itemView.context as HomeActivity).onVideoItemClicked(getVideoItem(newsItem))
                        tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "Videos", Constants.TRENDING_WIDGET)
                        tagWidgetPlayEvent(dataSource[0] as NewsItem, pos, "Videos", Constants.TRENDING_WIDGET)
                    }
                }
                tagViewEvent(dataSource[0] as NewsItem, pos, "Videos", Constants.TRENDING_WIDGET)
            }
        }

    }

    /**
     * Card for photo entries and for untyped entries that have a fullimage.
     */
    inner class PhotoTrendingHolder(itemView : View) : BaseExtendedWidgetVH(itemView) {
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            if (dataSource[0] is NewsItem) {
                val newsItem = dataSource[0] as NewsItem
                updateViewWidth(itemView)

                val widgetImage = itemView.findViewById<ImageView>(R.id.news_widget_image)
                val mWidgetVideo = itemView.findViewById<MutedVideoView>(R.id.news_widget_video)
                loadImage(newsItem, widgetImage, mWidgetVideo, this)
                val widgetText = itemView.findViewById<TextView>(R.id.news_widget_text)
                loadTextData(newsItem, widgetText)
                updateViewHeight(itemView)
                itemView.findViewById<TextView>(R.id.news_widget_text).visibility = View.VISIBLE
                // Swaps indicators: the button-style indicator is hidden and the photo indicator
                // shown instead.
                itemView.findViewById<ImageButton>(R.id.widget_type_indicator).visibility =
                    View.GONE
                itemView.findViewById<ImageView>(R.id.widget_type_indicator_trending_photos).visibility =
                    View.VISIBLE
                itemView.setOnClickListener {
                    if (itemView.context is HomeActivity) {
                        (itemView.context as HomeActivity).onPhotoItemClicked(newsItem.rss, true)
                        tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "Photos", Constants.TRENDING_WIDGET)
                    }
                }
                tagViewEvent(dataSource[0] as NewsItem, pos, "Photos", Constants.TRENDING_WIDGET)
            }
        }

    }

    /**
     * Turns raw touches on a view into gestures via GestureDetector. Only the single tap does
     * anything; the swipe, double-tap, long-press and click hooks have empty bodies.
     */
    class OnSwipeTouchListener(c: Context, itemView: View, list: ArrayList<NewsResultDTO>) :
        View.OnTouchListener {
        var view = itemView
        private val gestureDetector: GestureDetector
        var item = list
        /**
         * Returns the detector's result, which decides whether the touched view also handles the
         * event.
         */
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(motionEvent)
        }

        private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The view's context is cast with as?, so a failed cast gives null; in that case,
                // or when launchAppLinkComponent returns false, a BaseActivity host opens the item
                // as news.
                val vh = view.context as? BaseExtendedWidgetVH
                if (vh == null || !vh.launchAppLinkComponent(item[0] as NewsItem, "")) {
                    if (view.context is BaseActivity) {
                        (view.context as BaseActivity).onHomeNewsItemClick(item, 0, 0, item[0].title)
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

            /**
             * Picks the axis with the larger travel, then the direction. Example: from (100,200)
             * to (40,210), diffX is -60 and diffY is 10, so the horizontal branch runs, and with
             * both thresholds at zero and a nonzero velocityX, onSwipeLeft is called.
             */
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Any exception from the distance maths or the swipe hooks is printed and
                // swallowed; the method still returns false.
                try {
                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight()
                            } else {
                                onSwipeLeft()
                            }
                        }
                    } else {
                        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                onSwipeDown()
                            } else {
                                onSwipeUp()
                            }
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                // Returning false reports the fling as not handled to the detector's caller.
                return false
            }

            /**
             * Returning true makes onTouch return true for ACTION_DOWN, so the view keeps
             * delivering the rest of the gesture; without it the detector would never see the taps
             * and flings that follow.
             */
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        }

        fun onSwipeRight() {}
        fun onSwipeLeft() {}
        fun onSwipeUp() {}
        fun onSwipeDown() {}
        fun onDoubleClick() {}
        fun onLongClick() {}
        fun onClick() {}

        /**
         * The detector must exist before the first onTouch, which uses it without a null check.
         */
        init {
            gestureDetector = GestureDetector(c, GestureListener())
        }



        companion object {
            /**
             * With both thresholds at zero, any fling that moves at all on its dominant axis with
             * a nonzero velocity on that axis counts as a swipe.
             */
            private val SWIPE_THRESHOLD = 0
            private val SWIPE_VELOCITY_THRESHOLD = 0
        }
    }

    /**
     * Each holder's onBind takes a list and reads element 0, so the single entry is wrapped in a
     * fresh one-element list; position is passed on for tagging.
     */
    override fun onBindViewHolder(holder: BaseExtendedWidgetVH, position: Int) {
        val currentItem = mDataSource[position]
        val mDataList = ArrayList<BaseDataClass>()
        mDataList.add(currentItem)
        holder.onBind(mDataList,position)
    }

    override fun getItemCount(): Int {
        // Returns 0 for an empty list and the size otherwise.
        return if (mDataSource.isEmpty()) 0 else mDataSource.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls to the custom card at the end.
        if (position < mDataSource.size) {
            // The type under nodes takes priority; the entry's own type is used only when that one
            // is null or empty.
            var widgetType =  mDataSource[position].nodes?.type
            if (TextUtils.isEmpty(widgetType)) widgetType = mDataSource[position].type
            // With no type at all, a fullimage means photo, otherwise a mediaFullImage means
            // video, and with neither the custom return below applies. Example: both types empty,
            // fullimage empty and mediaFullImage set gives the video type.
            if (TextUtils.isEmpty(widgetType)) {
                val thumbImg = mDataSource[position].fullimage
                if (!TextUtils.isEmpty(thumbImg)) {
                    return VIEW_TYPE_PHOTO_TRENDING
                } else if (TextUtils.isEmpty(thumbImg) && !TextUtils.isEmpty(mDataSource[position].mediaFullImage)) {
                    return VIEW_TYPE_VIDEO_TRENDING
                }
            } else {
                // Comparisons ignore case, so "VIDEOS" or "LiveTV" also give the video type.
                return if (widgetType.equals(STRING_TYPE_CUSTOM, ignoreCase = true)) {
                     VIEW_TYPE_CUSTOM_TRENDING
                } else if (widgetType.equals(STRING_TYPE_TEXT, ignoreCase = true) || widgetType.equals(
                        STRING_TYPE_COLLAGE, ignoreCase = true)) {
                     VIEW_TYPE_TEXT_TRENDING
                } else if (widgetType.equals(STRING_TYPE_PHOTO, ignoreCase = true)) {
                     VIEW_TYPE_PHOTO_TRENDING
                } else if (widgetType.equals(STRING_TYPE_VIDEO, ignoreCase = true) || widgetType.equals(
                        STRING_TYPE_VIDEOS, ignoreCase = true) || widgetType.equals(
                        STRING_TYPE_TV, ignoreCase = true)) {
                     VIEW_TYPE_VIDEO_TRENDING
                } else if (widgetType.equals(STRING_TYPE_WEBKIT, ignoreCase = true)) {
                     VIEW_TYPE_CUSTOM_TRENDING
                } else
                     VIEW_TYPE_CUSTOM_TRENDING
            }
            return VIEW_TYPE_CUSTOM_TRENDING
        }
         return VIEW_TYPE_CUSTOM_TRENDING
    }

    /**
     * Text, photo and video share fragment_trending_wiget_item, and the holder class decides how
     * it is filled; every other id, including unknown ones, gets the custom layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseExtendedWidgetVH {
        val newsWidget: View
        if (viewType == VIEW_TYPE_TEXT_TRENDING) {
            newsWidget = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_trending_wiget_item, parent, false)
            return TextTrendingHolder(newsWidget)
        } else if ( viewType == VIEW_TYPE_PHOTO_TRENDING) {
            newsWidget = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_trending_wiget_item, parent, false)
            return PhotoTrendingHolder(newsWidget)
        } else if (viewType == VIEW_TYPE_VIDEO_TRENDING) {
            newsWidget = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_trending_wiget_item, parent, false)
            return VideoTrendingHolder(newsWidget)
        }
        newsWidget = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false)
        return CustomTrendingHolder(newsWidget)
    }

    /**
     * Shows iconId with no background and no padding.
     */
    private fun setPhotoIcon(mWidgetType: ImageButton, iconId: Int) {
        mWidgetType.background = null
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(0, 0, 0, 0)
    }

    /**
     * Puts the videos_floating_btn drawable behind the icon and adds 5 dp of left padding,
     * converted to pixels by Utility.convertDpTOPixel.
     */
    private fun setWidgetIcon(mWidgetType: ImageButton, iconId: Int, ctx: Context) {
        mWidgetType.background = ContextCompat.getDrawable(ctx, R.drawable.videos_floating_btn)
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(Utility.convertDpTOPixel(5, mWidgetType.context), 0, 0, 0)
    }

    /**
     * Empty or "-" leaves the height alone. A number is taken as dp: "200" on a 480 dpi screen
     * gives scale 3.0 and 600 px. Zero or a negative number sets WRAP_CONTENT. A non-numeric
     * string makes parseInt throw NumberFormatException, which is not caught here.
     */
    private fun updateViewHeight(itemView : View, heightStr: String = ""){
        if(!TextUtils.isEmpty(heightStr) && heightStr != "-"){
            val heightVal = Integer.parseInt(heightStr)
            if(heightVal > 0){
                val scale: Float = itemView.context.resources.displayMetrics.densityDpi/ 160f
                val pixels = (heightVal * scale).toInt()
                // The height is set in a one-shot pre-draw listener that removes itself, so it
                // lands on the layout params present just before the next draw.
                itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val imageLayoutParams = itemView.layoutParams
                        imageLayoutParams.height = pixels
                        itemView.layoutParams = imageLayoutParams
                        itemView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
            } else{
                itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val imageLayoutParams = itemView.layoutParams
                        imageLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        itemView.layoutParams = imageLayoutParams
                        itemView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }
        }
    }
    /**
     * Runs only when the list has more than one entry; a single card keeps the width from its
     * layout. The card is the device width minus a seventh of it: 1080 gives 1080 - 154 = 926 px.
     */
    private fun updateViewWidth(itemView : View){
        if (1 < mDataSource.size) {
            val cardWidth = Utility.getDeviceWidth(itemView.context) - (Utility.getDeviceWidth(itemView.context) / 7)
            val scale = itemView.context.resources.displayMetrics
            val pixels = cardWidth
            // Set in a self-removing pre-draw listener, like the height, so the width is applied
            // just before the next draw.
            itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val imageLayoutParams = itemView.layoutParams
                    imageLayoutParams.width = pixels
                    itemView.layoutParams = imageLayoutParams
                    itemView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }
    /**
     * The title is rendered as HTML through Utility.getFromHtml; an empty title clears the text so
     * a recycled card does not keep its previous one.
     */
    private fun loadTextData(newsItem: NewsItem, widgetText: TextView){
        if (!TextUtils.isEmpty(newsItem.title)) widgetText.text = Utility.getFromHtml(newsItem.title)
        else widgetText.text = ""
    }
    /**
     * Resets the card to image mode, then either loads a still image or, for an MP4 URL, loads a
     * poster and starts a muted preview over it.
     */
    private fun loadImage(newsItem: NewsItem, widgetImage : ImageView, mWidgetVideo : MutedVideoView, ref: BaseExtendedWidgetVH) {

        try {
            // Source priority: videourl, then mediaFullImage, fullimage, storyImage, and
            // thumbImage when all the others are empty.
            var imageUrl = if (!TextUtils.isEmpty(newsItem.videourl)) newsItem.videourl else if (!TextUtils.isEmpty(newsItem.mediaFullImage)) newsItem.mediaFullImage else if (!TextUtils.isEmpty(newsItem.fullimage)) newsItem.fullimage else if (!TextUtils.isEmpty(newsItem.storyImage)) newsItem.storyImage else newsItem.thumbImage

            mWidgetVideo.visibility = View.GONE
            widgetImage.visibility = View.VISIBLE
            widgetImage.alpha = 1f
            // The ".mp4" check decides between preview and still. A null URL throws at the !! and
            // the catch only logs it to Crashlytics, leaving the image view visible with nothing
            // newly loaded.
            val isVideo : Boolean = imageUrl?.contains(".mp4")!!
            if(isVideo){
                // The poster uses the same chain without videourl, so the card shows a still until
                // the video renders.
                ref.downloadImageGlide(widgetImage, if (!TextUtils.isEmpty(newsItem.mediaFullImage)) newsItem.mediaFullImage else if (!TextUtils.isEmpty(newsItem.fullimage)) newsItem.fullimage else if (!TextUtils.isEmpty(newsItem.storyImage)) newsItem.storyImage else newsItem.thumbImage)
                // With no network, only the poster is shown and no player is set up.
                if (NetUtility.isNetworkAvailable(CricketApplication.getAppContext())) {
                    createVideoPlayer(imageUrl, widgetImage,mWidgetVideo)
                }
            }else{
                mWidgetVideo.visibility = View.GONE
                ref.downloadImageGlide(widgetImage, imageUrl)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(" Exception on HomeTrendingNewsChildAdapter:loadImage"+e.message)
        }

    }
    /**
     * Wires a MutedVideoView to play videoUrl over the poster: prepared starts muted looping
     * playback, rendering start hides the poster, and an error falls back to the poster.
     */
    private fun createVideoPlayer(videoUrl : String?, imageThumbView : ImageView, thumbVideoLayout : MutedVideoView) {
        System.out.println("******video url :" +videoUrl)
        thumbVideoLayout.isFocusable = true
        thumbVideoLayout.setVideoURI(Uri.parse(videoUrl))
        thumbVideoLayout.isDrawingCacheEnabled = true
        // Shows the poster, then 10 ms later hides it, shows the video, sets both channels to
        // volume 0, turns on looping and starts; a failure at that point is only logged.
        thumbVideoLayout.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer) {
                imageThumbView.visibility = View.VISIBLE
                Handler().postDelayed({
                    imageThumbView.visibility = View.GONE
                    thumbVideoLayout.visibility = View.VISIBLE
                    try {
                        mediaPlayer.setVolume(0F, 0F)
                        mediaPlayer.isLooping = true
                        mediaPlayer.start()
                    }
                    catch (e: Exception){
                        Log.d("Exception media player ", "" + e.localizedMessage)
                    }

                }, 10)
            }
        })
        thumbVideoLayout.setOnInfoListener(object : MediaPlayer.OnInfoListener {
            override fun onInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
                // Scale-to-fit is set on every info event, for API 16 and up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                }
                // On the first rendered frame the video is brought to the front and the poster
                // hidden and made fully transparent; other info codes return false as not handled.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    thumbVideoLayout.bringToFront()
                    imageThumbView.visibility = View.GONE
                    thumbVideoLayout.visibility = View.VISIBLE
                    imageThumbView.alpha = 0f
                    return true
                }
                return false
            }
        })
        // Falls back to the poster, releases the player and clears the prepared listener so it
        // does not start again. Returning true marks the error handled, so MediaPlayer does not go
        // on to call the completion listener.
        thumbVideoLayout.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mediaPlayer: MediaPlayer?, p1: Int, p2: Int): Boolean {
                thumbVideoLayout.bringToFront()
                thumbVideoLayout.visibility = View.GONE
                imageThumbView.visibility = View.VISIBLE
                if (mediaPlayer != null) {
                    mediaPlayer!!.release()
                    thumbVideoLayout.setOnPreparedListener(null)
                }
                return true
            }
        })
        // On completion, resume() is called on the video view so it reopens the video.
        thumbVideoLayout.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mediaPlayer: MediaPlayer?) {
                Log.d("ImageBreakingUrl **** video","onCompletion ")
                thumbVideoLayout.resume()
            }
        })
    }
}
