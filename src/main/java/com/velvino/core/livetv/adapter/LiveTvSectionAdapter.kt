/*
 * Feeds a RecyclerView with a mixed list of live-TV video entries and ad slots, picking a row
 * layout for each item from its contentType string. getItemViewType maps an item to a view-type
 * constant, onCreateViewHolder builds the matching holder, and onBindViewHolder works out the type
 * again to cast the holder and hand it the item. Plain video rows are bound here with an HTML
 * title, a rounded Glide thumbnail and a formatted duration. A tap on such a row reads its
 * position from the view tag, sends screen views to three analytics handlers and then calls the
 * click listener; Taboola ad clicks come back through this adapter to the same listener.
 */
package com.velvino.core.livetv.adapter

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
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.getPublishDate
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.HtmlTextview
import com.velvino.core.views.fonts.RobotoRegularTextView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Item ids are the row positions (see getItemId), and the constructor arguments are kept as given
 * in the init block at the end of the class.
 */
class LiveTvSectionAdapter(
    newsList: List<NewsItems>,
    dfpEnabled: Boolean,
    activity: Activity,
    itemClickListener: BaseFragment.LiveTvItemClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner {
    private val isDFPEnabled: Boolean
    private val mNewsListItems: List<NewsItems>
    private val mContext: Activity
    private val mClickListener: BaseFragment.LiveTvItemClickListner

    /**
     * The position is stored in the row's tag because NewsListHolder.onClick reads it back to find
     * the item, so every bind must refresh it.
     */
    private fun bindNewsItem(holder: NewsListHolder, position: Int) {
        holder.itemView.tag = position
        val listItem = mNewsListItems[position]
        if (!TextUtils.isEmpty(listItem.getTitle())) {
            holder.mNewsTitle.text = Html.fromHtml(
                listItem.getTitle(),
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            // Clearing the title keeps a recycled row from showing the previous item's title when
            // this item has none.
            holder.mNewsTitle.text = ""
        }
        // Glide shows the placeholder drawable while the thumbnail loads and then rounds its
        // corners with an 18 px radius.
        Glide.with(mContext).load(listItem.media_thumbnail)
            .apply(
                RequestOptions().placeholder(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_place_holder
                    )
                )
            )
            .apply(RequestOptions().transforms(RoundedCorners(18)))
            .into(holder.mNewsThumb)
        // The label is hidden only when the duration is null or empty; a value that fails to parse
        // still shows the label, but with an empty string.
        if (!TextUtils.isEmpty(listItem.media_duration)) {
            holder.mDuration.visibility = View.VISIBLE
            holder.mDuration.text = getVideoDuration(listItem.media_duration)
        } else {
            holder.mDuration.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list reports zero rows, so nothing is bound.
        return if (!mNewsListItems.isNullOrEmpty()) {
            mNewsListItems.size
        } else {
            0
        }
    }

    /**
     * Only items with a non-null contentType are matched, and the match ignores case; any other
     * value, or a null contentType, falls through to TYPE_NEWS.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < mNewsListItems.size &&
            mNewsListItems[position].contentType != null
        ) {
            if (mNewsListItems[position].contentType.equals(
                    "taboola_ad_item",
                    ignoreCase = true
                )
            ) {
                return TYPE_TABOOLA_AD_ITEM
            } else if (mNewsListItems[position].contentType.equals(
                    "taboola_ad_bottom",
                    ignoreCase = true
                )
            ) {
                return VIEW_TYPE_TABOOLA
            } else if (mNewsListItems[position].contentType.equals(
                    "3",
                    ignoreCase = true
                )
            ) {
                // The string "3" maps to VIEW_TYPE_TOP_DFP, whose value is 5, not to
                // TYPE_NATIVE_CONTENT_DFP_AD, whose value is 3.
                return VIEW_TYPE_TOP_DFP
            } else if (mNewsListItems[position].contentType.equals(
                    "dfp_ad_item",
                    ignoreCase = true
                )
            ) {
                // A "dfp_ad_item" uses the native content layout only when the item already
                // carries a nativeContentAd; otherwise it gets the app-install layout.
                if (mNewsListItems[position].nativeContentAd != null) {
                    return TYPE_NATIVE_CONTENT_DFP_AD
                } else {
                    return TYPE_APP_INSTALL_DFP_AD
                }
            } else if (mNewsListItems[position].contentType.equals("dfp_list_ad_item", true)) {
                return TYPE_DFP_LIST_AD_ITEM
            }
        }
        return TYPE_NEWS
    }

    /**
     * Reads the input as a count of seconds with the lenient pattern "s", so overflow rolls into
     * minutes and hours. For example, "75" gives 00:01:15 and returns "01:15", and "3725" gives
     * 01:02:05 and returns "1:02:05". The hour is left out when it is zero, and minutes and
     * seconds are padded to two digits. Null, empty or non-numeric input returns "".
     */
    fun getVideoDuration(media_duration: String?): String? {
        var videoDuration = ""
        if (!TextUtils.isEmpty(media_duration)) {
            try {
                val time = SimpleDateFormat("s").parse(media_duration)
                val calendar = Calendar.getInstance()
                calendar.time = time
                val stringBuilder = StringBuilder()
                val hour = calendar[Calendar.HOUR]
                if (hour > 0) {
                    stringBuilder.append(hour).append(":")
                }
                val minute = calendar[Calendar.MINUTE]
                if (minute < 10) {
                    stringBuilder.append("0")
                }
                stringBuilder.append(minute).append(":")
                val second = calendar[Calendar.SECOND]
                if (second < 10) {
                    stringBuilder.append("0")
                }
                stringBuilder.append(second)
                videoDuration = stringBuilder.toString()
            } catch (e: ParseException) {
                e.printStackTrace()
                videoDuration = ""
            }
        }
        return videoDuration
    }

    /**
     * Each branch casts to the holder class that onCreateViewHolder built for the same type, so a
     * new view type must be added to both methods, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TABOOLA_AD_ITEM) {
            val itemHolder = holder as TaboolaItemHolder
            // "Live TV" is passed to the Taboola holder as the section label for this list.
            itemHolder.setTaboolaAdsInNewsList(
                mNewsListItems[position], position,
                mContext, "Live TV"
            )
        } else if (getItemViewType(position) == TYPE_NATIVE_CONTENT_DFP_AD) {
            val nativeContentDFPItemHolder: NativeContentDFPItemHolder =
                holder as NativeContentDFPItemHolder
            nativeContentDFPItemHolder.populateContentAdView(
                mNewsListItems[position], position
            )
        } else if (getItemViewType(position) == VIEW_TYPE_TOP_DFP) {
            // Top DFP rows and DFP list-ad rows are bound the same way, from the item's Google,
            // PubMatic and APS slot identifiers.
            val dfpListAdViewHolder = holder as DfpListAdViewHolder
            val googleAdId = mNewsListItems[position].dfpListAdUrl
            val pubmaticAdId = mNewsListItems[position].pubMaticListAdUrl
            val apsSlotId = mNewsListItems[position].apsSlotID
            dfpListAdViewHolder.setData(position, googleAdId, pubmaticAdId, apsSlotId)
        } else if (getItemViewType(position) == TYPE_APP_INSTALL_DFP_AD) {
            val appInstallDfpAdHolder: AppInstallDfpAdHolder =
                holder as AppInstallDfpAdHolder
            appInstallDfpAdHolder.populateAppInstallAdView(
                mNewsListItems[position], position
            )
        } else if (getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM) {
            val dfpListAdViewHolder = holder as DfpListAdViewHolder
            val googleAdId = mNewsListItems[position].dfpListAdUrl
            val pubmaticAdId = mNewsListItems[position].pubMaticListAdUrl
            val apsSlotId = mNewsListItems[position].apsSlotID
            dfpListAdViewHolder.setData(position, googleAdId, pubmaticAdId, apsSlotId)
        } else if (getItemViewType(position) == VIEW_TYPE_TABOOLA) {
            val itemHolder = holder as PhotoVideoAdsItemHolder
            // The Taboola bottom slot uses the photo/video ads holder, bound through
            // bindVideoAdItem.
            bindVideoAdItem(itemHolder, mNewsListItems[position], position)
        } else {
            val mHolder: NewsListHolder = holder as NewsListHolder
            bindNewsItem(mHolder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // These locals are only assigned in the branches that inflate a layout; every branch
        // returns its own holder.
        var holder: NewsListHolder? = null
        var view: View? = null
        when (viewType) {
            TYPE_TABOOLA_AD_ITEM -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.taboola_ad_item,
                    parent, false
                )
                // The adapter passes itself as the ads listener, so clicks in this holder reach
                // onTaboolaAdClicked.
                return TaboolaItemHolder(view, this)
            }

            TYPE_NATIVE_CONTENT_DFP_AD -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.native_contnet_dfp_ad,
                    parent, false
                )
                // The root of this layout must be a NativeAdView, because the cast throws if it is
                // not.
                val adView = view as NativeAdView
                return NativeContentDFPItemHolder(adView)
            }

            TYPE_APP_INSTALL_DFP_AD -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.app_install_dfp_ad,
                    parent, false
                )
                val installAdView = view as NativeAdView
                return AppInstallDfpAdHolder(installAdView)
            }

            VIEW_TYPE_TOP_DFP -> {
                // Bound as a DfpListAdViewHolder in onBindViewHolder
                return DfpListAdViewHolder(
                    mContext,
                    ViewDfpListAdBinding.inflate(LayoutInflater.from(mContext), parent, false)
                )
            }

            // This builds the same holder and binding as VIEW_TYPE_TOP_DFP.
            TYPE_DFP_LIST_AD_ITEM -> {
                return DfpListAdViewHolder(
                    mContext,
                    ViewDfpListAdBinding.inflate(LayoutInflater.from(mContext), parent, false)
                )
            }

            VIEW_TYPE_TABOOLA -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.taboola_dfp_ads_in_photo_video_list,
                    parent, false
                )
                return PhotoVideoAdsItemHolder(view, this)
            }

            else -> {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_section,
                    parent, false
                )
                holder = NewsListHolder(view)
                return holder
            }
        }
    }

    /**
     * The row holder for plain video items. It is inner because onClick needs the adapter's list,
     * context and click listener.
     */
    internal inner class NewsListHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var mNewsTitle: RobotoRegularTextView
        var mNewsThumb: ImageView
        var mDuration: RobotoRegularTextView

        init {
            mNewsTitle = itemView.findViewById(R.id.item_title)
            mNewsThumb = itemView.findViewById(R.id.item_thumbnail)
            mDuration = itemView.findViewById(R.id.duration)
            // Font sizes are adjusted once, when the holder is created, so the change applies to
            // every item this row later shows.
            UiUtil.applyDynamicFontSize(mNewsTitle, mDuration)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The tag is the position set in bindNewsItem, not the holder's current adapter
            // position.
            val position = view.tag as Int
            // For example, an item titled "News" with id 42 and identifier "x" gives "Video Detail
            // - News - 42 - x"; the GA4 name below carries only the id.
            var screenName =
                "Video Detail - " + mNewsListItems[position].title + " - " + mNewsListItems[position].id
            if (!TextUtils.isEmpty(mNewsListItems[position].identifier)) {
                screenName = "$screenName - " + mNewsListItems[position].identifier
            }
            val ga4ScreenName =
                "Video Detail - " + mNewsListItems[position].id
            GAAnalyticsHandler.pushScreenView(mContext, screenName, "")
            GA4AnalyticsHandler.pushGA4ScreenView(
                mContext, ga4ScreenName,
                "LiveTvSectionAdapter",
                mNewsListItems[position].title,
                mNewsListItems[position].by_line,
                getPublishDate(
                    mNewsListItems[position]
                ),
                mNewsListItems[position].id,
                mNewsListItems[position].mediaCategory,
                false
            )
            // The ChartBeat view is sent only when the configuration is loaded, because the web
            // link comes from it; the author list is taken from the item's byLineHtml.
            if (ConfigManager.getInstance().configuration != null) {
                if (mNewsListItems[position] != null) {
                    val mHtmlTextview = HtmlTextview(mContext)
                    ChartBeatAnalyticsHandler.pushScreenView(
                        mContext, ConfigManager.getInstance()
                            .configuration.getWebLink(mNewsListItems[position]), mNewsListItems[position].title,
                        mNewsListItems[position].category, mHtmlTextview.getAuthorList(
                            mNewsListItems[position].byLineHtml
                        )
                    )
                }
            }
            // Plain rows pass an empty URL, while Taboola ad clicks pass the ad URL, so the
            // listener can tell the two apart.
            mClickListener.onLiveTvItemClicked(position, "")
        }


    }

    /**
     * Forwards the clicked row position with the ad URL; adPos is not used. Any exception in the
     * lookup, such as a position outside the list, is caught and the click is dropped.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String) {
        try {
            if (!mNewsListItems.isNullOrEmpty() && mNewsListItems[itemPos] != null)
                mClickListener.onLiveTvItemClicked(itemPos, url)
        } catch (e: Exception) {
        }
    }

    override fun onTaboolaAdFailedToLoad() {}
    override fun onTaboolaAdLoaded() {}
    override fun onDFBAdItemClicked(
        customTemplateAd: NativeCustomFormatAd,
        content: String
    ) {
        // The asset name is handed to the ad so its SDK handles the click itself.
        customTemplateAd.performClick(content)
    }

    private fun bindVideoAdItem(
        itemHolder: PhotoVideoAdsItemHolder,
        newsItems: NewsItems,
        position: Int
    ) {
        // The item's own url is passed separately along with the whole item.
        itemHolder.setTaboolaAdsForVideosSection(mContext, newsItems, position, newsItems.url)
    }

    override fun getItemId(position: Int): Long {
        // With stable ids on, RecyclerView treats each position as the identity of its row.
        return position.toLong()
    }

    /**
     * The view-type values must stay distinct; getItemViewType, onCreateViewHolder and
     * onBindViewHolder all compare against them.
     */
    companion object {

        const val VIEW_TYPE_TOP_DFP = 5
        const val VIEW_TYPE_TABOOLA = 7
        const val SHOW_MORE_VISIBLE_COUNT = 4
        const val SHOW_MORE_VISIBLE_COUNT_PREMIUM = 3
        const val TYPE_APP_INSTALL_DFP_AD = 4
        const val TYPE_DFP_LIST_AD_ITEM = 6
        const val TYPE_NATIVE_CONTENT_DFP_AD = 3
        const val TYPE_NEWS = 1
        const val TYPE_TABOOLA_AD_ITEM = 2
    }

    init {
        isDFPEnabled = dfpEnabled
        // setHasStableIds throws once the adapter has observers, so calling it in init guarantees
        // it runs before any RecyclerView attaches.
        setHasStableIds(true)
        mNewsListItems = newsList
        this.mContext = activity
        mClickListener = itemClickListener
    }
}
