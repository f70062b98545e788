/*
 * Shows a list of news items in a RecyclerView, where some entries are ad slots rather than
 * articles. getItemViewType reads each item's contentType to pick one of six view types, and for
 * DFP ads it also checks whether a native content ad is attached. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder works out the type again so it can cast the
 * holder back and fill it. Article rows are filled by bindNewsItem, which renders the HTML title,
 * a subline and an optional opinion label decoded from the item's nodeType JSON, and a Glide
 * thumbnail. Article clicks and Taboola ad clicks go to the same list-item click listener, and
 * article clicks also push an analytics screen view.
 */
package com.velvino.core.deeplinking.adapter

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder
import com.velvino.core.ads.dfp.DFPTopDetailAds
import com.velvino.core.ads.dfp.DfpListAdItemHolder
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Node
import com.velvino.core.config.model.Stype
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.fonts.RobotoRegularTextView
import com.pubmatic.sdk.openwrap.banner.POBBannerView

/**
 * A custom adapter used to populate a collection of news
 * items inside a [RecyclerView] widget.
 */
class CategoryDeeplinkAdapter(
    newsList: List<NewsItems>,
    activity: Activity,
    itemClickListner: RecyclerViewFragment.ListItemClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner {
    /**
     * The list is kept by reference, not copied. Item count, view types and bindings all index
     * into it, so the owner must change it only together with a matching notify call on this
     * adapter.
     */
    private val mNewsListItems: List<NewsItems>
    /**
     * This activity is the context for Glide requests, colour and relative-time lookups, analytics
     * and ad loading.
     */
    private val mContext: Activity
    /**
     * Receives article clicks from NewsListHolder and Taboola ad clicks from onTaboolaAdClicked.
     */
    private val mClickListener: RecyclerViewFragment.ListItemClickListner

    init {
        // Stable ids come from getItemId, which returns the position itself, so an id follows the
        // position rather than the item.
        setHasStableIds(true)
        mNewsListItems = newsList
        mContext = activity
        mClickListener = itemClickListner
    }

    /**
     * Holder for rows whose contentType is "3". It owns the constraint layout and PubMatic banner
     * view that the top-detail ad loader fills.
     */
    class TopDfpAdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mDfpTopLayout: ConstraintLayout = itemView.findViewById(R.id.dfp_top_layout)
        private val pobTopRectBanner: POBBannerView = itemView.findViewById(R.id.pobTopRectBanner)

        /**
         * Called from onBindViewHolder with the item's displayAds unit and PubMatic list URL. The
         * context, banner and layout the loader needs come from this holder's own views.
         */
        fun loadTopDetailAds(adUnit: String, pubMaticAdUrl: String) {
            DFPTopDetailAds.loadTopDetailPOBAds(
                mDfpTopLayout.context, pobTopRectBanner, 0,
                0, adUnit, pubMaticAdUrl, 1, mDfpTopLayout
            )
        }
    }

    /**
     *
     * News List Items
     */
    inner class NewsListHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        // extract the view elements that you want to modify in each
        // row
        var mNewsTitle: RobotoRegularTextView = itemView.findViewById(R.id.item_title)
        var newsSubLine: RobotoRegularTextView = itemView.findViewById(R.id.news_item_subline)
        var mNewsThumb: ImageView = itemView.findViewById(R.id.item_thumbnail)
        var newsOpinionTitle: TextView = itemView.findViewById(R.id.opinion_title)
        /**
         * The colours from the inflated layout are saved at construction. A recycled row that an
         * item's tc colour tinted can then be restored for an item that has no colour.
         */
        private val defaultOpinionColors = newsOpinionTitle.textColors
        private val defaultSubLineColors = newsSubLine.textColors

        fun resetOpinionColor() = newsOpinionTitle.setTextColor(defaultOpinionColors)

        fun resetSubLineColor() = newsSubLine.setTextColor(defaultSubLineColors)

        /**
         * The whole row is clickable. onClick finds the item through the tag that bindNewsItem
         * sets on this same view.
         */
        init {

            // attach the onClickListener for each holder
            itemView.setOnClickListener(this)
        }

        /**
         * The position comes from the view's tag, so bindNewsItem must have run for this row
         * before any click. That item's id and link go to the listener, and then a screen view
         * named from its title, id and identifier is pushed.
         */
        override fun onClick(view: View) {
            val position = view.tag as Int
            mClickListener.onItemClicked(
                position,
                mNewsListItems.get(position).id,
                view,
                mNewsListItems.get(position).link
            )

            // For title Budget, id 42 and identifier abc, the name is "News Article - Budget - 42
            // - abc".
            val screenName = "News Article - " + mNewsListItems[position].title +
                    " - " + mNewsListItems[position].id +
                    " - " + mNewsListItems[position].identifier

            GAAnalyticsHandler.pushScreenView(mContext, screenName, "")
        }

    }

    /**
     * Each branch works out the view type for the position again and casts the holder to the class
     * onCreateViewHolder built for that type. The two methods must stay in step, or the cast
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TABOOLA_AD_ITEM) {
            val taboolaItemHolder = holder as TaboolaItemHolder
            taboolaItemHolder.setTaboolaAdsInNewsList(
                mNewsListItems[position],
                position, mContext, "News"
            )
        } else if (getItemViewType(position) == TYPE_NATIVE_CONTENT_DFP_AD) {
            val contentDFPItemHolder = holder as NativeContentDFPItemHolder
            contentDFPItemHolder.populateContentAdView(mNewsListItems[position], position)
        } else if (getItemViewType(position) == VIEW_TYPE_TOP_DFP) {
            // Both the ad unit and the PubMatic URL are asserted non-null, so a type-"3" item
            // missing either one throws NullPointerException here.
            val topDfpAdHolder = holder as TopDfpAdHolder
            topDfpAdHolder.loadTopDetailAds(
                mNewsListItems[position].displayAds!!,
                mNewsListItems[position].getPubMaticListAdUrl()!!
            )
        } else if (getItemViewType(position) == TYPE_APP_INSTALL_DFP_AD) {
            val appInstallDfpAdHolder = holder as AppInstallDfpAdHolder
            appInstallDfpAdHolder.populateAppInstallAdView(mNewsListItems[position], position)
        } else if (getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM) {
            val dfpListAdItemHolder = holder as DfpListAdItemHolder
            // Unlike the top slot, the list ad URLs are passed on exactly as returned, with no
            // non-null assertion.
            dfpListAdItemHolder.loadDfpAdsInList(
                mContext, position,
                mNewsListItems.get(position).getDfpListAdUrl(),
                mNewsListItems.get(position).getPubMaticListAdUrl()
            )
        } else {
            // TYPE_NEWS rows, and any position none of the checks above claims, end up here.
            bindNewsItem(holder as NewsListHolder, position)
        }
    }

    /**
     * Method to bind item to TYPE_NEWS view type
     */
    fun bindNewsItem(holder: NewsListHolder, position: Int) {
        // Stored so NewsListHolder.onClick can recover the position when the row is clicked.
        holder.itemView.tag = position
        val currentItem: NewsItems = mNewsListItems[position]

        // update the ui elements with data
        if (!TextUtils.isEmpty(currentItem.getTitle())) {
            // API 24 and later take an explicit HTML mode, and older versions use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.mNewsTitle.setText(
                    Html.fromHtml(
                        currentItem.getTitle(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                holder.mNewsTitle.setText(
                    Html.fromHtml(
                        currentItem.getTitle()
                    )
                )
            }
        } else {
            // Cleared so a recycled row does not keep the previous item's title.
            holder.mNewsTitle.text = ""
        }

        // The subline and opinion label depend on nodeType. When it decodes to a Node with an
        // Stype, that object drives both. Otherwise the subline shows the relative publish time
        // and the label is hidden.
        if (!TextUtils.isEmpty(currentItem.nodeType)) {
            val gson = Gson()
            // A malformed nodeType, or a colour string that Color.parseColor rejects, throws. The
            // exception is caught and the row clears its subline and hides the opinion label.
            try {
                val node = gson.fromJson(
                    currentItem.nodeType, Node::class.java
                )
                if (node != null) {
                    val stype: Stype? = node.getStype()

                    if (stype != null) {
                        if (!TextUtils.isEmpty(stype.t)) {
                            holder.newsOpinionTitle.visibility = View.VISIBLE
                            // The label shows t, coloured with tc when that is present and with
                            // the layout default otherwise.
                            holder.newsOpinionTitle.text = stype.t

                            if (!TextUtils.isEmpty(stype.tc)) {
                                holder.newsOpinionTitle.setTextColor(Color.parseColor(stype.tc))
                            } else {
                                holder.resetOpinionColor()
                            }
                        } else {
                            holder.newsOpinionTitle.text = ""
                            holder.newsOpinionTitle.visibility = View.GONE
                        }
                        //tb
                        if (!TextUtils.isEmpty(stype.tb)) {
                            // The same tc colour tints both the opinion label and this subline.
                            holder.newsSubLine.text = node.getStype()!!.tb

                            if (!TextUtils.isEmpty(stype.tc)) {
                                holder.newsSubLine.setTextColor(Color.parseColor(stype.tc))
                            } else {
                                holder.resetSubLineColor()
                            }
                        } else {
                            // With no tb, the subline falls back to the relative publish time in
                            // the dateline colour, just as when there is no Stype or no nodeType.
                            // An item with no publish date gets an empty subline.
                            if (currentItem.getPubDatePublishDate() != null) {
                                // The relative time is computed once for the debug log and again
                                // for the view.
                                LogUtils.LOGD(
                                    "Time :", TimeUtils.getRelativeTime(
                                        mContext, currentItem.getPubDatePublishDate()
                                            .time
                                    )
                                )
                                holder.newsSubLine.setTextColor(
                                    UiUtil.getColorWrapper(
                                        mContext, R.color.news_listing_dateline
                                    )
                                )
                                holder.newsSubLine.setText(
                                    TimeUtils.getRelativeTime(
                                        mContext, currentItem.getPubDatePublishDate().getTime()
                                    )
                                )
                            } else {
                                holder.newsSubLine.text = ""
                            }
                        }
                    } else {
                        if (currentItem.getPubDatePublishDate() != null) {
                            LogUtils.LOGD(
                                "Time :", TimeUtils.getRelativeTime(
                                    mContext, currentItem.getPubDatePublishDate()
                                        .time
                                )
                            )
                            holder.newsSubLine.setTextColor(
                                UiUtil.getColorWrapper(
                                    mContext, R.color.news_listing_dateline
                                )
                            )
                            holder.newsSubLine.setText(
                                TimeUtils.getRelativeTime(
                                    mContext, currentItem.getPubDatePublishDate().getTime()
                                )
                            )
                        } else {
                            holder.newsSubLine.text = ""
                        }
                        // With no Stype, no opinion label is shown.
                        holder.newsOpinionTitle.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                holder.newsSubLine.text = ""
                holder.newsOpinionTitle.visibility = View.GONE
            }
        } else {
            if (currentItem.getPubDatePublishDate() != null) {
                LogUtils.LOGD(
                    "Time :", TimeUtils.getRelativeTime(
                        mContext, currentItem.getPubDatePublishDate()
                            .time
                    )
                )
                holder.newsSubLine.setTextColor(
                    UiUtil.getColorWrapper(
                        mContext, R.color.news_listing_dateline
                    )
                )
                holder.newsSubLine.setText(
                    TimeUtils.getRelativeTime(
                        mContext, currentItem.getPubDatePublishDate().getTime()
                    )
                )
            } else {
                holder.newsSubLine.text = ""
            }
            holder.newsOpinionTitle.visibility = View.GONE
        }
        // A video URL takes precedence over the thumbnail image. Either one equal to "-" in any
        // case counts as missing, and if both are missing the empty string is passed to Glide.
        var thumbnailURL = ""

        if (!TextUtils.isEmpty(currentItem.videourl)
            && !currentItem.videourl.equals("-", ignoreCase = true)
        ) {
            thumbnailURL = currentItem.videourl
        } else if (!TextUtils.isEmpty(currentItem.thumb_image)
            && !currentItem.thumb_image.equals("-", ignoreCase = true)
        ) {
            thumbnailURL = currentItem.thumb_image
        }

        // The placeholder drawable shows while the image loads, and the loaded image is drawn with
        // rounded corners of an 18-pixel radius.
        Glide.with(mContext).load(thumbnailURL)
            .apply(
                RequestOptions()
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder))
            )

            .apply(RequestOptions().transforms(RoundedCorners(18)))
            .into(holder.mNewsThumb)

    }

    /**
     * Ad slots are entries in the same list, so this count includes them.
     */
    override fun getItemCount(): Int {
        return mNewsListItems.size
    }

    /**
     * Method to get the item view type of a given position
     */
    override fun getItemViewType(position: Int): Int {
        // Positions past the end and items with a null contentType get TYPE_NEWS. Matching ignores
        // case. For example, "DFP_AD_ITEM" gives 3 when a nativeContentAd is attached and 4 when
        // none is, "3" gives 5, and any unlisted value gives 1.
        return if (position < this.mNewsListItems.size && this.mNewsListItems.get(position)
                .contentType != null
        ) {
            if (this.mNewsListItems.get(position).contentType.equals(
                    "taboola_ad_item",
                    ignoreCase = true
                )
            ) {
                TYPE_TABOOLA_AD_ITEM
            } else if (mNewsListItems.get(position).contentType.equals(
                    "3",
                    ignoreCase = true
                )
            ) {
                VIEW_TYPE_TOP_DFP
            } else if (mNewsListItems.get(position).contentType.equals(
                    "dfp_ad_item",
                    ignoreCase = true
                )
            ) {
                if (mNewsListItems.get(position)
                        .nativeContentAd != null
                ) TYPE_NATIVE_CONTENT_DFP_AD else TYPE_APP_INSTALL_DFP_AD
            } else if (mNewsListItems.get(position).contentType.equals(
                    "dfp_list_ad_item",
                    ignoreCase = true
                )
            ) {
                TYPE_DFP_LIST_AD_ITEM
            } else {
                TYPE_NEWS
            }
        } else {
            TYPE_NEWS
        }
    }

    /**
     * Only the top-DFP branch falls through to the final return, and every other branch returns
     * its holder directly. Any type not listed, TYPE_NEWS included, gets an article row inflated
     * from item_search_list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_DFP_LIST_AD_ITEM -> {
                val dfpListAdItemHolder: DfpListAdItemHolder = DfpListAdItemHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dfp_listing_ad, parent, false)
                )
                return dfpListAdItemHolder
            }

            VIEW_TYPE_TOP_DFP -> holder = TopDfpAdHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.top_ads_dfp_layout, parent, false)
            )

            TYPE_APP_INSTALL_DFP_AD -> {
                // Both DFP native layouts are cast to NativeAdView, so the root view of each
                // layout must be of that class.
                val appInstallDfpAdHolder: AppInstallDfpAdHolder =
                    AppInstallDfpAdHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.app_install_dfp_ad, parent, false) as NativeAdView
                    )
                return appInstallDfpAdHolder
            }

            TYPE_NATIVE_CONTENT_DFP_AD -> {
                val nativeContentDFPItemHolder: NativeContentDFPItemHolder =
                    NativeContentDFPItemHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.native_contnet_dfp_ad, parent, false) as NativeAdView
                    )
                return nativeContentDFPItemHolder
            }

            TYPE_TABOOLA_AD_ITEM -> {
                // The adapter passes itself as the listener, which is how Taboola clicks reach
                // onTaboolaAdClicked.
                val taboolaItemHolder: TaboolaItemHolder = TaboolaItemHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.taboola_ad_item, parent, false), this
                )
                return taboolaItemHolder
            }

            else -> {
                val newsListHolder: NewsListHolder = NewsListHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_search_list, parent, false)
                )
                return newsListHolder
            }
        }
        return holder
    }

    /**
     * Taboola URL click listener
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String) {
        // The ad's url takes the place of the item's link, and no view is passed. Any exception,
        // such as one from an itemPos outside the list, is caught and ignored, so that click is
        // dropped.
        try {
            if (mNewsListItems.isNotEmpty() && mNewsListItems[itemPos] != null) {
                mClickListener.onItemClicked(itemPos, mNewsListItems[itemPos].id, null, url)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd, content: String) {
        // Reports a click on the asset of the custom format ad named by content. The adapter does
        // nothing else with it.
        customTemplateAd.performClick(content)
    }

    override fun onTaboolaAdLoaded() {
    }

    override fun onTaboolaAdFailedToLoad() {
    }

    /**
     * The position also serves as the stable id enabled in init.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * View type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder match on, so they must stay distinct. Only the top-slot code is private.
     */
    companion object {
        const val TYPE_NEWS = 1
        const val TYPE_TABOOLA_AD_ITEM = 2
        const val TYPE_NATIVE_CONTENT_DFP_AD = 3
        const val TYPE_APP_INSTALL_DFP_AD = 4
        private const val VIEW_TYPE_TOP_DFP = 5
        const val TYPE_DFP_LIST_AD_ITEM = 6
    }
}
