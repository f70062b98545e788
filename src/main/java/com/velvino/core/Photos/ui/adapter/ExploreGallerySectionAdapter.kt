/*
 * Shows gallery feed items as tappable rows, each with a rounded thumbnail, a title and an
 * optional photo count. Each bind stores the row position in the item view's tag. The holder's
 * click handler reads that tag back to find the item, sends screen views to Google Analytics and
 * Chartbeat, and then passes the position to the listener. Binding and clicks both read the same
 * list as NewsItems.
 */
package com.velvino.core.Photos.ui.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.R
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.HtmlTextview
import com.velvino.core.views.fonts.RobotoRegularTextView

class ExploreGallerySectionAdapter(newsList: List<PhotoFeedItem>, activity: Activity, itemClickListener: BaseFragment.OnItemClickListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mNewsListItems: List<NewsItems>
    private val mContext: Activity
    private val mClickListener: BaseFragment.OnItemClickListener

    /**
     * The click listener is set once per holder when it is created, so the row it refers to comes
     * from the tag written on each bind rather than a captured position.
     */
    inner class NewsListHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var mNewsTitle: RobotoRegularTextView =
            itemView.findViewById(R.id.item_title)
        var mNewsThumb: ImageView
        var mDuration: RobotoRegularTextView
        var mPhotoCount: RobotoRegularTextView

        init {
            mNewsThumb = itemView.findViewById(R.id.item_thumbnail)
            mDuration = itemView.findViewById(R.id.duration)
            mPhotoCount = itemView.findViewById(R.id.photoCount)
            UiUtil.applyDynamicFontSize(mNewsTitle, mDuration)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val pos = view.tag as Int
            // For title "Sunset", id "42" and identifier "x", the screen name is "Photo Detail -
            // Sunset - 42 - x"; the last part is left off when the identifier is null or empty.
            var title = "Photo Detail - " + mNewsListItems[pos].title + " - " + mNewsListItems[pos].id
            if (!TextUtils.isEmpty(mNewsListItems[pos].identifier))
                title += " - " + mNewsListItems[pos].identifier
            GAAnalyticsHandler.pushScreenView(mContext, title, "")
            // Chartbeat is notified only when a configuration is loaded, since the web link is
            // built from it; the author list is parsed from the item's byline HTML through a
            // temporary HtmlTextview.
            if (ConfigManager.getInstance().configuration != null && mNewsListItems[pos] != null) {
                val chartbeat = HtmlTextview(mContext)
                ChartBeatAnalyticsHandler.pushScreenView(mContext, ConfigManager.getInstance().configuration.getWebLink(mNewsListItems[pos]), mNewsListItems[pos].title, mNewsListItems[pos].category, chartbeat.getAuthorList(mNewsListItems[pos].getByLineHtml()))
            }
            // The listener runs only after both analytics calls and receives the position taken
            // from the tag.
            mClickListener.onItemClick(pos, view)
        }

    }

    /**
     * Each id equals its position, so with stable ids turned on, row 3 always reports id 3,
     * whatever item sits there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    init {
        setHasStableIds(true)
        // The feed items are used as news items without copying the list
        @Suppress("UNCHECKED_CAST")
        mNewsListItems = newsList as List<NewsItems>
        mContext = activity
        mClickListener = itemClickListener
    }

    fun bindItem(holder: NewsListHolder, position: Int) {
        // This tag is what onClick reads to find the clicked item.
        holder.itemView.tag = position
        val clipItems = mNewsListItems[position]
        if (!TextUtils.isEmpty(clipItems.title)) {
            holder.mNewsTitle.text = Html.fromHtml(clipItems.title, Html.FROM_HTML_MODE_COMPACT)
        }
        // fullimage is preferred, and thumb_image is loaded only when fullimage is null or empty.
        val img: String = if (!TextUtils.isEmpty(clipItems.fullimage))
            clipItems.fullimage else clipItems.thumb_image
        // Glide shows ic_place_holder while the image loads, then applies a RoundedCorners
        // transform before putting it in the thumbnail.
        Glide.with(mContext).load(img).apply(RequestOptions().placeholder(
            ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder))).apply(
            RequestOptions().transforms(RoundedCorners(18))
        ).into(holder.mNewsThumb)
        // Photo rows never show a duration, so the view is hidden on every bind, including
        // recycled rows.
        holder.mDuration.visibility = View.GONE
        if (!TextUtils.isEmpty(clipItems.count)) {
            holder.mPhotoCount.visibility = View.VISIBLE
            // A count of "1" or "0" uses total_image, and any other non-empty count uses
            // total_images; "12", for example, shows "12" followed by a space and the total_images
            // text.
            if(clipItems.count=="1" || clipItems.count=="0")
                holder.mPhotoCount.text =
                    clipItems.count+ " "+ holder.mPhotoCount.context.resources.getString(R.string.total_image)
            else
                holder.mPhotoCount.text =
                    clipItems.count+ " "+ holder.mPhotoCount.context.resources.getString(R.string.total_images)
        } else {
            // Hiding the view when the count is null or empty keeps a recycled row from showing an
            // earlier item's count.
            holder.mPhotoCount.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return if (mNewsListItems.isNotEmpty()) mNewsListItems.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates NewsListHolder, so this cast holds.
        bindItem(holder as NewsListHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false leaves it to RecyclerView to attach the row.
        val view: View = inflater.inflate(R.layout.list_item_section, parent, false)
        return NewsListHolder(view)
    }


}
