/*
 * Adapts a nullable list of NewsItems for a RecyclerView. Adapter position 0 is drawn as a large
 * image card from item_one_plus_image, and every later position is drawn as a news_list_item row
 * handled by NewsListHolder. onCreateViewHolder picks the layout from getItemViewType, and
 * onBindViewHolder sends each position to bindImageItem or bindNewsListHolder. Both bind paths tag
 * the item view with the constructor's position argument. Only list rows go through trackWidget. A
 * click on the image card goes to the supplied listener and then logs a GA4 click event and a
 * screen view whose name depends on the item's type.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Node
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.trackWidget
import java.util.Locale

/**
 * Recycler View Adapter class for News List Items.
 * The first item is shown as an image item; the others use a view of type
 * <code>news_list_item.xml</code> in the Holder class.
 *
 */

class OnePlusListAdapter(
    private val sublist: List<NewsItems>?,
    
    private val mContext: Context,
    private val mNavTitle: String?,
    private val mSecTitle: String?,
    private val widgetTitle: String?,
    private val widget_type: String?,
    private val mItemClickListner: BaseFragment.OnClickOfNewsWidget?,
    position: Int,
    private val isFromMultiTab: Boolean = false,
    private val mMultiTabWidgetType: String? = null,
    private val mMultiTabWidgetTitle: String? = null,
    private val mMultiTabWidgetSecTitle: String? = null,
    private val mContentType: String? = null,
    private val isFromOnePlusList: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type code for position 0 only. TYPE_LIST (1) covers every other position.
     */
    private var TYPE_IMAGE: Int = 0
    private val TYPE_LIST: Int = 1
    /**
     * Copied from the constructor's position argument in init and set as the tag of every bound
     * item view, both image card and rows.
     */
    private var parentPosition = 0


    init {
        parentPosition = position
    }

    /**
     * For example, a four-item list yields view types 0, 1, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_IMAGE
        } else {
            TYPE_LIST
        }
    }


    override fun onBindViewHolder(holderRec: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            bindImageItem(holderRec as OnePlusImageViewHolder, position)
        } else {
            // Only list rows reach trackWidget, so the image card is never passed to it. The !!
            // cannot be reached with a null list, because getItemCount then returns 0 and nothing
            // is bound.
            trackWidget(mContext, sublist!![position])
            bindNewsListHolder(holderRec as NewsListHolder, position)
        }
    }

    /**
     * The layout choice must match getItemViewType, because onBindViewHolder casts the holder by
     * that same type. NewsListHolder receives the whole sublist along with the widget and
     * multi-tab titles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_IMAGE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_one_plus_image, parent, false)
            holder = OnePlusImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.news_list_item, parent, false)
            holder = NewsListHolder(
                view,sublist, mNavTitle, mSecTitle, widget_type,
                widgetTitle, mItemClickListner, null, isFromMultiTab,
                isFromOnePlusList,
                mMultiTabWidgetType,
                mMultiTabWidgetTitle, mMultiTabWidgetSecTitle
            )
        }
        return holder

    }


    override fun getItemCount(): Int {
        // A null list is treated as empty.
        return sublist?.size ?: 0
    }


    /**
     * Row binding is delegated entirely to the holder's setNewsItem, which receives the holder
     * itself and the adapter position.
     */
    fun bindNewsListHolder(holderRec: NewsListHolder, position: Int) {
        holderRec.itemView.setTag(parentPosition)
        holderRec.setNewsItem(holderRec,position)
    }


    fun bindImageItem(holderRec: OnePlusImageViewHolder, position: Int) {
        holderRec.itemView.setTag(parentPosition)
        val items = sublist!![position]
        // The image source depends on mContentType, not on the item's own type. "video", "videos"
        // or "livetv", in any case, use mediaThumbnail, and anything else uses imageUrl. For
        // example, "VIDEOS" loads mediaThumbnail even when imageUrl is set. The download is
        // skipped when the chosen URL is empty.
        if (!TextUtils.isEmpty(mContentType) && (mContentType.equals(
                "video",
                true
            ) || mContentType.equals("videos", true) || mContentType.equals("livetv", true))
        ) {
            if (!TextUtils.isEmpty(items.mediaThumbnail)) {
                NewsManager.getInstance()
                    .downloadImageGlide(holderRec.storyImage, items.mediaThumbnail, mContext)
            }
        } else {
            if (!TextUtils.isEmpty(items.imageUrl)) {
                NewsManager.getInstance()
                    .downloadImageGlide(holderRec.storyImage, items.imageUrl, mContext)
            }
        }
        // Flag 0 is FROM_HTML_MODE_LEGACY, so HTML markup in the title is rendered rather than
        // shown as text.
        holderRec.storyTitle.text = Html.fromHtml(items.title, 0)
        // Comparisons ignore case, and a null type matches nothing, which hides the indicator.
        // "photo" shows the camera icon with 4px padding, while "video", "livetv" and "Live TV"
        // show the play icon with no padding.
        if (sublist[position].type.equals("photo", true)) {
            showTypeIcon(holderRec.widgetTypeIndicator, R.drawable.ic_photo_camera_black_24dp)
        } else if (sublist[position].type.equals("video", true)) {
            showTypeIconSafely(holderRec.widgetTypeIndicator, R.drawable.ic_play_arrow_black_24dp)
        } else if (sublist[position].type.equals("livetv", true)) {
            showTypeIconSafely(holderRec.widgetTypeIndicator, R.drawable.ic_play_arrow_black_24dp)
        } else if (sublist[position].type.equals("Live TV", true)) {
            showTypeIconSafely(holderRec.widgetTypeIndicator, R.drawable.ic_play_arrow_black_24dp)
        } else {
            holderRec.widgetTypeIndicator.visibility = View.GONE
        }
    }

    /**
     * Sets the icon, makes it visible and pads all four sides by 4 pixels.
     */
    fun showTypeIcon(mWidgetType: ImageView, iconId: Int) {
        mWidgetType.setImageResource(iconId)
        mWidgetType.visibility = View.VISIBLE
        mWidgetType.setPadding(4, 4, 4, 4)
    }

    /**
     * Same as showTypeIcon but with zero padding. If any step throws, only setImageResource is
     * attempted again.
     */
    fun showTypeIconSafely(mWidgetType: ImageView, iconId: Int) {
        try {
            mWidgetType.setImageResource(iconId)
            mWidgetType.visibility = View.VISIBLE
            mWidgetType.setPadding(0, 0, 0, 0)
        } catch (ex: Exception) {
            mWidgetType.setImageResource(iconId)
        }
    }


    /**
     * Holder for the position-0 card, which registers itself in init as the click listener for the
     * whole item view.
     */
    inner class OnePlusImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val storyImage: ImageView = itemView.findViewById(R.id.imv_one_plus)
        val storyTitle: TextView = itemView.findViewById(R.id.news_widget_text)
        val widgetTypeIndicator: ImageView = itemView.findViewById(R.id.widget_type_indicator)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        override fun onClick(v: View) {

            // Does nothing when there is no list, the list is empty or no listener was given. In
            // that case no analytics are sent either.
            if (sublist == null || sublist.size == 0 || mItemClickListner == null) {
                return
            }
            // bindingAdapterPosition selects the clicked item. The listener receives the section
            // title, the full list, the item, the widget type and the item type, with null or 0
            // for the remaining arguments.
            val items = sublist!![bindingAdapterPosition]
            mItemClickListner.onClickOfNewsTrending(
                mSecTitle, sublist, items, widget_type,
                null, 0, null, items.type
            )
            try {
                // The normalised type is trimmed of leading and trailing characters at or below
                // space and lowercased with the default locale, so " Video " becomes "video". An
                // empty item type leaves it as "".
                var type = ""
                if (!TextUtils.isEmpty(items.type)) {
                    type = items.type.trim { it <= ' ' }.lowercase(Locale.getDefault())
                }
                // Base suffix shared by several screen names. With widget_type "list", widgetTitle
                // "Top", title "A", id 5 and identifier "x", it becomes " - list - Top - A - 5 -
                // x". Null values appear as "null" because of string templates.
                var trackerString = " - ${widget_type} - ${widgetTitle} - ${items.title} - ${items.id} - ${items.identifier}"
                // In multi-tab mode, screen_name ends with the multi-tab widget title and
                // widget_title joins the multi-tab type and section title. Otherwise they use
                // widgetTitle and widget_type. widget_position is the card's adapter position as
                // text.
                if (isFromMultiTab) {
                    GA4AnalyticsHandler.ga4ClickEvent(
                        mContext, "widget_click",
                        "screen_name",
                        "${mNavTitle} - ${mSecTitle} - ${mMultiTabWidgetTitle}",
                        "widget_title",
                        "${mMultiTabWidgetType} - ${mMultiTabWidgetSecTitle}",
                        "widget_position",
                        bindingAdapterPosition.toString()
                    )
                } else {
                    GA4AnalyticsHandler.ga4ClickEvent(
                        mContext, "widget_click",
                        "screen_name",
                        "${mNavTitle} - ${mSecTitle} - ${widgetTitle}",
                        "widget_title",
                        widget_type,
                        "widget_position",
                        bindingAdapterPosition.toString()
                    )
                }

                // The screen view name depends on the normalised type. "video" and "story" append
                // the base suffix, "photo" adds the category before it, "livetv" uses only the
                // section title and category name, and "custom" and "cricket-scorecard" use title,
                // id and identifier.
                when (type) {
                    "video" -> {
                        GAAnalyticsHandler.pushScreenView(
                            context = mContext, screenName = "Video Detail " + trackerString + " - ${items.categoryName}",
                            ScreenClass = ""
                        )
                    }
                    "livetv" -> {
                        GAAnalyticsHandler.pushScreenView(
                            context = mContext, screenName = "Live TV Detail - " + mSecTitle + " - ${items.categoryName}",
                            ScreenClass = ""
                        )
                    }
                    "photo" -> {
                        GAAnalyticsHandler.pushScreenView(
                            context = mContext, screenName = "Photo Album - " + mSecTitle + " - ${items.category}" +
                                    trackerString,
                            ScreenClass = ""
                        )
                    }
                    "custom" -> {
                        GAAnalyticsHandler.pushScreenView(
                            context = mContext, screenName = "custom" + " - ${items.getTitle()} - ${items.id}" +
                                    " - " + "${items.identifier}",
                            ScreenClass = ""
                        )
                    }
                    "story" -> {
                        GAAnalyticsHandler.pushScreenView(
                            context = mContext, screenName = "News Article" +
                                    trackerString,
                            ScreenClass = ""
                        )
                    }
                    "cricket-scorecard" -> {
                        GAAnalyticsHandler.pushScreenView(
                            context = mContext, screenName = "cricket-scorecard - ${items.getTitle()} - ${items.id}" +
                                    " - " + "${items.identifier}",
                            ScreenClass = ""
                        )
                    }
                    else -> {
                        // Because the type is already lowercased, this match is effectively exact.
                        // For "headline", nodeType is serialised to JSON and parsed back as a
                        // Node, and that node's type is prefixed to the suffix. A parse failure is
                        // swallowed and leaves the suffix unprefixed.
                        if (type.equals("headline", true)) {
                            if (items.nodeType != null) {
                                val jsonString = Gson().toJson(items.nodeType)
                                val gson = Gson()
                                var node: Node? = null
                                try {
                                    node = gson.fromJson(
                                        jsonString,
                                        Node::class.java
                                    )
                                    if (node != null) {
                                        trackerString = "${node.getType()}" + trackerString
                                    }
                                } catch (ex: java.lang.Exception) {
                                }
                            }
                        } else {
                            // Any other type, including "", gets a "default - " prefix. Using the
                            // earlier example, the screen name becomes "default -  - list - Top -
                            // A - 5 - x - x".
                            trackerString = "default - " + trackerString
                        }
                        GAAnalyticsHandler.pushScreenView(
                            context = mContext,
                            screenName = "${trackerString} - " + "${items.identifier}",
                            ScreenClass = ""
                        )
                    }
                }
            } catch (ex: Exception) {
                // Analytics failures are only printed. The listener call happens before this try
                // block, so its own exceptions still propagate.
                ex.printStackTrace()
            }
        }

    }

}
