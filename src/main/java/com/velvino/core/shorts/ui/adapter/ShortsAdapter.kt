/*
 * Lays out a section's mixed list, where each item's contentType picks the row: a Taboola ad, a
 * DFP list ad or a short. A short binds its title, date and picture. A tap on a short hands the
 * whole list, ads included, and the tapped index to the click listener. The adapter is also the
 * click listener for the Taboola ad holder, and a DFP custom ad click is passed on to the ad
 * itself.
 */
package com.velvino.core.shorts.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemShortsVideoLayoutBinding
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getPublishDate

/**
 * The shorts grid of a section: each short's picture, date and title, with the ad cells placed in
 * the list; a short opens the player on that short of the list.
 */
class ShortsAdapter(
    private var mNewsList: List<NewsItems>,
    private val mActivity: Activity,
    private val mClickListener: BaseFragment.OnClickOfNewsWidget,
    private val mWidgetTitle: String?,
    isFromWidget: Boolean,
    navTitle: String?,
    secTitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner {

    fun updateNewsList(newsList: List<NewsItems>) {
        // The list is swapped by reference, not copied, and every row is rebound.
        mNewsList = newsList
        notifyDataSetChanged()
    }

    /** Empties the list the fragment holds (a refresh loads it again). */
    fun clearNewsList(newsList: MutableList<NewsItems>) {
        // Clears the list it is given. The rows go empty only when that list is the one the
        // adapter holds, since the count is read from mNewsList.
        newsList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = mNewsList.size

    /**
     * Any other contentType, null included, shows as a short.
     */
    override fun getItemViewType(position: Int): Int = when (mNewsList[position].contentType) {
        "taboola_ad_bottom" -> TYPE_TABOOLA
        "dfp_list_ad_item" -> TYPE_DFP
        else -> TYPE_SHORT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TABOOLA -> PhotoVideoAdsItemHolder(
                inflater.inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false), this
            )
            // The DFP holder gets the activity to load its ad with.
            TYPE_DFP -> DfpListAdViewHolder(mActivity, ViewDfpListAdBinding.inflate(inflater, parent, false))
            else -> ShortHolder(ItemShortsVideoLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mNewsList[position]
        // The holder's class, chosen by the view type, decides the binding; missing DFP, PubMatic
        // or APS ids are passed as "" rather than null.
        when (holder) {
            is PhotoVideoAdsItemHolder -> holder.setTaboolaAds(mActivity, item, position)
            is DfpListAdViewHolder -> holder.setData(
                position, item.dfpListAdUrl ?: "", item.pubMaticListAdUrl ?: "", item.apsSlotID ?: ""
            )
            is ShortHolder -> holder.bind(item, position)
        }
    }

    /**
     * An inner class, so it reads the adapter's activity, listener and current list.
     */
    private inner class ShortHolder(val binding: ItemShortsVideoLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewsItems, position: Int) {
            binding.tvShortsTitle.text = UiUtil.getFromHtml(item.title)
            binding.tvShortsPubDate.text = getPublishDate(item)
            // Uses the full image when there is one, else the thumbnail.
            Glide.with(mActivity).load(item.media_fullImage ?: item.thumb_image).into(binding.ivShorts)
            binding.root.setOnClickListener {
                // The position is the index in the full list, ads included, as last bound;
                // updateNewsList rebinds every row whenever the list changes.
                mClickListener.onClickOfShortsVideoWidget(mWidgetTitle, mNewsList, item, item.type, it, position)
            }
        }
    }

    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {
    }

    override fun onTaboolaAdFailedToLoad() {
    }

    override fun onTaboolaAdLoaded() {
    }

    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd?, content: String?) {
        // Clicks the ad's asset named by content, or "" when none is given; a null ad is ignored.
        customTemplateAd?.performClick(content ?: "")
    }

    companion object {
        /**
         * Distinct view types; getItemViewType and onCreateViewHolder must agree on them.
         */
        const val TYPE_SHORT = 1
        const val TYPE_TABOOLA = 2
        const val TYPE_DFP = 3
    }
}
