/*
 * Feeds a RecyclerView with radio programs mixed with ad rows, mapping each Program's type string
 * to one of four view types and the matching holder. getItemViewType decides the type,
 * onCreateViewHolder inflates the holder for it, and onBindViewHolder casts back by the same type,
 * so the three must stay in step. Plain radio rows share an isShowMoreClicked flag with
 * onShowMoreClicked: rows past showMoreVisibilityCount stay collapsed until the toggle flips, and
 * the whole list rebinds on each flip. Taboola ad clicks come back through the AdsClickListner
 * callbacks and are forwarded to the fragment's item click listener.
 */
package com.velvino.core.radio.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.config.model.Section
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.livetv.dto.Program
import com.velvino.core.radio.ui.LiveRadioFragment
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.views.fonts.RobotoBoldTextView
import com.velvino.core.views.fonts.RobotoRegularTextView

/**
 * mList is indexed by adapter position; showMoreVisibilityCount is the number of rows shown while
 * collapsed, and scrollToPosListener is asked to scroll when the list collapses again.
 */
class LiveRadioAdapter(private val mList: List<Program>,
                       val mContext: Context,
                       val mClickListner: BaseFragment.LiveTvItemClickListner?,
                       val section: Section,
                       val navTitle: String,
                       var showMoreVisibilityCount: Int,
                       val scrollToPosListener: BaseFragment.ScrollToPositionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TaboolaDFPAdsManager.AdsClickListner {
    /**
     * Shared by every bound radio row; false means collapsed, so the list starts collapsed.
     */
    private var isShowMoreClicked = false
    /**
     * Flips the expanded state and rebinds all rows so each one reevaluates its visibility in
     * bindRadioItem; only on collapse does it ask the listener to scroll to
     * showMoreVisibilityCount, where the toggle row sits again.
     */
    fun onShowMoreClicked(view: View?) {
        isShowMoreClicked = !isShowMoreClicked
        notifyDataSetChanged()
        if (!isShowMoreClicked) {
            if (scrollToPosListener != null) {
                scrollToPosListener.onScroll(showMoreVisibilityCount)
            }
        }
    }

    /**
     * Holds the views of list_item_radio; itemLayout is the container hidden for collapsed rows
     * and showMore is the toggle text.
     */
    class RadioListViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        var mNewsTitle: RobotoRegularTextView
        var mNewsThumb: ImageView
        var mDuration: RobotoRegularTextView
        var showMore: RobotoBoldTextView
        var itemLayout: RelativeLayout

        init {
            mNewsTitle = itemView.findViewById<View>(R.id.item_title) as RobotoRegularTextView
            mNewsThumb = itemView.findViewById<View>(R.id.item_thumbnail) as ImageView
            mDuration = itemView.findViewById<View>(R.id.duration) as RobotoRegularTextView
            showMore = itemView.findViewById(R.id.tv_more_less)
            itemLayout = itemView.findViewById(R.id.listing_layout)
        }
    }

    /**
     * Carries no data; the upcoming header layout is shown as inflated.
     */
    internal class RadioUpcomingHeaderViewHolder(
        itemView: View) : RecyclerView.ViewHolder(
        itemView)

    /**
     * Fills title, thumbnail and time, then chooses the visibility of the row and its toggle from
     * position, list size, the shared flag and subscription status.
     */
    fun bindRadioItem(holder: RadioListViewHolder, position: Int) {
        holder.itemView.tag = position
        val mProgram = mList[position]
        if (!TextUtils.isEmpty(mProgram.name)) {
            // The name may contain HTML markup, rendered in compact mode; an empty name clears the
            // text so a recycled holder does not keep an old title.
            holder.mNewsTitle.text = Html.fromHtml(mProgram.name, Html.FROM_HTML_MODE_COMPACT)
        } else {
            holder.mNewsTitle.text = ""
        }
        /**
         * Glide shows the placeholder while loading and rounds the corners with an 18-pixel
         * radius.
         */
        Glide.with(mContext)
                .load(mProgram.thumb)
                .apply(RequestOptions().placeholder(ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_place_holder)))
                .apply(RequestOptions().transforms(RoundedCorners(18))).into(holder.mNewsThumb)
        /**
         * Visibility keys off showtimestamp while the text shown is showTime.
         */
        if (!TextUtils.isEmpty(mProgram.showtimestamp)) {
            holder.mDuration.visibility = View.VISIBLE
            holder.mDuration.text = mProgram.showTime
        } else {
            holder.mDuration.visibility = View.GONE
        }
        holder.showMore.setOnClickListener { v -> this.onShowMoreClicked(v) }
        // Items beyond the threshold stay hidden until "show more" is toggled
        if (mList.size > showMoreVisibilityCount && position == showMoreVisibilityCount - 1
            && !isShowMoreClicked
        ) {
            // Example: with 10 items and showMoreVisibilityCount 5, while collapsed position 4 is
            // the last visible row and carries the show more toggle.
            holder.showMore.setText(R.string.show_more)
            holder.itemLayout.visibility = View.VISIBLE
            holder.showMore.visibility = View.VISIBLE
        } else if (mList.size > showMoreVisibilityCount
            && position >= showMoreVisibilityCount && !isShowMoreClicked
        ) {
            // Positions 5 to 9 in that example are hidden with GONE rather than removed, so
            // getItemCount still counts them.
            holder.showMore.visibility = View.GONE
            holder.itemLayout.visibility = View.GONE
        } else if (isShowMoreClicked && (
                    PreferencesManager.getInstance(mContext).isSubscribedUser &&
                            position == mList.size - 1
                            || !PreferencesManager.getInstance(mContext).isSubscribedUser &&
                            position == mList.size - 2)
        ) {
            // Once expanded, the show less toggle goes on the last row for subscribed users and on
            // the second-to-last for others; with 10 items that is position 9 or 8.
            holder.showMore.setText(R.string.show_less)
            holder.showMore.visibility = View.VISIBLE
            holder.itemLayout.visibility = View.VISIBLE
        } else {
            // Covers lists no longer than the threshold and every other row while expanded:
            // visible, with no toggle.
            holder.itemLayout.visibility = View.VISIBLE
            holder.showMore.visibility = View.GONE
        }
    }


    /**
     * Checks the type string against the header, the in-list ad literal and the bottom Taboola
     * marker in that order; an empty or null type, or any other value, falls through to a radio
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!TextUtils.isEmpty(mList[position].type)
            && TextUtils.equals(
                mList[position].type, LiveRadioFragment.RADIO_UPCOMING_HEADER
            )
        ) {
            UPCOMING_LIST_HEADER
        } else if (!TextUtils.isEmpty(mList[position].type)
            && TextUtils.equals(mList[position].type, "Radio-listing-300x250")) {
            TYPE_DFP_LIST_AD_ITEM
        } else if (!TextUtils.isEmpty(mList[position].type) && TextUtils.equals(
                mList[position].type,
                LiveRadioFragment.BOTTOM_TABOOLA
            )) {
            BOTTOM_TABOOLA
        } else {
            RADIO_LIST_ITEM
        }
    }

    /**
     * Each branch casts the holder created for the same view type in onCreateViewHolder, so a
     * change to one mapping must be mirrored in the other.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        if (getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM) {
            // The ad unit id comes from resources; the per-item DFP and PubMatic URLs are passed
            // through with the position.
            val adId = mContext.resources.getString(R.string.aps_ron_300x250_atf)
            (holder as DfpListAdViewHolder).setData(position, item.dfpListAdUrl, item.pubMaticListAdUrl, adId)
        } else if (getItemViewType(position) == BOTTOM_TABOOLA) {
            val topHolder = holder as PhotoVideoAdsItemHolder
            // The Taboola row is driven by a fresh Program with a fixed type and itemType rather
            // than by the list item.
            val program = Program()
            program.type = "taboola_bottom_radio_new"
            program.itemType = 1003
            topHolder.setTaboolaAds(topHolder.itemView.context, program, position)
        } else if (getItemViewType(position) == UPCOMING_LIST_HEADER) {
            val headerHolder = holder as RadioUpcomingHeaderViewHolder
        } else {
            bindRadioItem(holder as RadioListViewHolder, position)
        }
    }

    /**
     * Ad and Taboola holders return immediately; the header and radio branches assign viewHolder
     * and reach the common return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtils.LOGD("DFPTopAds","onCreateViewHolder" + viewType)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_DFP_LIST_AD_ITEM) {
            return DfpListAdViewHolder(parent.context,
                ViewDfpListAdBinding.inflate(LayoutInflater.from(parent.context), parent,
                    false))
        } else if (viewType == UPCOMING_LIST_HEADER) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_upcoming_header, parent, false)
            viewHolder = RadioUpcomingHeaderViewHolder(v)
        } else if (viewType == BOTTOM_TABOOLA) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false)
            // Passing this registers the adapter as the holder's AdsClickListner, which is how
            // onTaboolaAdClicked gets called.
            return PhotoVideoAdsItemHolder(view, this)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_radio, parent, false)
            viewHolder = RadioListViewHolder(v)
        }
        return viewHolder
    }

    /**
     * Load success and failure need no action from the adapter.
     */
    override fun onTaboolaAdLoaded() {
    }

    override fun onTaboolaAdFailedToLoad() {
    }

    /**
     * Forwards the list item at itemPos and the ad URL to the fragment listener with a null view;
     * an index outside mList or an exception from the listener is printed and swallowed instead of
     * propagating.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {
        try {
            if (mClickListner != null && mList != null && mList!!.size > 0
                && mList!![itemPos] != null
            ) {
                mClickListner.onLiveTvItemClicked(null, mList!![itemPos], url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The count includes rows hidden by the collapse logic, since they stay in place with GONE
     * visibility.
     */
    override fun getItemCount(): Int {
        return if (mList != null) {
            mList!!.size
        } else 0
    }

    /**
     * Custom-format ad clicks need no action from this adapter.
     */
    override fun onDFBAdItemClicked(
        customTemplateAd: NativeCustomFormatAd?,
        content: String?
    ) {
    }


    /**
     * View type ids; they need only be distinct and are shared by getItemViewType,
     * onCreateViewHolder and onBindViewHolder.
     */
    companion object {
        val TYPE_DFP_LIST_AD_ITEM = 0
        val RADIO_LIST_ITEM = 1
        val BOTTOM_TABOOLA = 2
        val UPCOMING_LIST_HEADER = 3
    }
}
