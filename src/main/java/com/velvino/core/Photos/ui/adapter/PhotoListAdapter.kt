/*
 * Turns a list of photo feed items into RecyclerView rows that mix photo album entries with three
 * kinds of ad rows. getItemViewType picks a row kind from each item's itemType or contentType.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder recomputes the
 * kind for the position and hands the item to that holder. Photo rows keep their position in the
 * view tag, so a click can report the album id to the fragment's listener and push a screen view
 * to analytics. The adapter is also the Taboola ads callback: it logs load outcomes and forwards
 * ad clicks to the same listener.
 */
package com.velvino.core.Photos.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.NdtvApplication
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.R
import com.velvino.core.ads.dfp.DFPTopDetailAds
import com.velvino.core.ads.dfp.DfpListAdItemHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.fonts.RobotoRegularTextView
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import java.net.MalformedURLException
import java.net.URL

class PhotoListAdapter(
    private val mPhotoItemList: List<PhotoFeedItem>?,
    secTitle: String?,
    context: Context?,
    itemClickListner: RecyclerViewFragment.ListItemClickListner?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TaboolaDFPAdsManager.AdsClickListner {
    private val mContext: Context?
    private val mItemClickListner: RecyclerViewFragment.ListItemClickListner?
    private val mSecTitle: String?

    init {
        mContext = context
        mItemClickListner = itemClickListner
        mSecTitle = secTitle
        // Stable ids come from getItemId, which returns the position, so an id only stays tied to
        // an item while the list keeps its order; inserting one item shifts the id of every later
        // item.
        setHasStableIds(true)
    }

    inner class PhotoListHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        internal var title: RobotoRegularTextView
        internal var noOfImage: RobotoRegularTextView
        internal var image: ImageView

        init {
            title = itemView.findViewById(R.id.item_title)
            noOfImage = itemView.findViewById(R.id.no_of_photos_tv)
            image = itemView.findViewById(R.id.item_thumbnail)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The tag is written in onBindViewHolder for photo rows only, and the cast relies on a
            // bind having run before the click.
            val clickedPosition: Int = view.tag as Int
            // The bounds check drops a click whose tagged position lies outside the current list,
            // for example a tag of 5 when the list holds 5 items.
            if (mItemClickListner != null && clickedPosition >= 0 && clickedPosition < mPhotoItemList!!.size) {
                mItemClickListner.onItemClicked(clickedPosition, mPhotoItemList[clickedPosition].id, null, null)


                // For title "Rain", id "12" and category "news" the label is " - Rain - 12 -
                // news", giving "Photo Album - <secTitle> - Rain - 12 - news"; a null mSecTitle
                // becomes the text "null" through toString.
                var gaLabelName: String = " - " + mPhotoItemList!![clickedPosition].title + " - " + mPhotoItemList!![clickedPosition].id + " - " + mPhotoItemList!![clickedPosition].category
                var pageType: String = "Photo Album - " + mSecTitle.toString() + gaLabelName
                // The prefix is joined with no space, so subscribers get "PremiumPhoto Album -
                // ...".
                if (PreferencesManager.getInstance(mContext).isSubscribedUser)
                    pageType = "Premium" + pageType
                GAAnalyticsHandler.pushScreenView(mContext, pageType, "")
            }
        }
    }

    override fun onTaboolaAdLoaded() {
        GAAnalyticsHandler.pushTapEventAction(mContext, "adsuccess", "TaboolaBottom - PhotosTaboolaAd", "", "", "", "")
    }

    override fun onTaboolaAdFailedToLoad() {
        GAAnalyticsHandler.pushTapEventAction(mContext, "adfail", "TaboolaBottom - PhotosTaboolaAd", "", "", "", "")
    }

    /**
     * Ad clicks pass an empty id and the ad url in the fourth argument, while album clicks pass
     * the album id and null there.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String) {
        if (mItemClickListner != null) mItemClickListner.onItemClicked(itemPos, "", null, url)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Order matters: itemType 2 and 3 are tested before contentType, so an item with itemType 3
     * and contentType "dfp_list_ad_item" becomes a top ad. Anything unmatched, including the 1003
     * set during binding, falls through to the Taboola row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mPhotoItemList!![position].itemType == 2) {
            VIEW_TYPE_PHOTO
        } else if (mPhotoItemList!![position].itemType == 3) {
            VIEW_TYPE_TOP_DFP
        } else if (mPhotoItemList!![position].contentType == "dfp_list_ad_item") {
            TYPE_DFP_LIST_AD_ITEM
        } else {
            VIEW_TYPE_TABOOLA
        }
    }

    /**
     * The list-ad branch returns its holder at once, and the other branches share the final
     * return. The Taboola holder gets this adapter as its click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val view: View
        if (viewType == VIEW_TYPE_PHOTO) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.photo_list_item, parent, false)
            viewHolder = PhotoListHolder(view)
        } else if (viewType == VIEW_TYPE_TOP_DFP) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.top_ads_dfp_layout, parent, false)
            viewHolder = TopDfpAdsHolder(view)
        } else if (viewType == TYPE_DFP_LIST_AD_ITEM) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.dfp_listing_ad, parent, false)
            return DfpListAdItemHolder(view)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false)
            viewHolder = PhotoVideoAdsItemHolder(view, this)
        }

        return viewHolder
    }

    fun bindPhotoItem(holder: PhotoListHolder, item: PhotoFeedItem, position: Int) {
        holder.title.text = UiUtil.getFromHtml(item.title).toString()
        if (item.count != null) {
            // count is text that is trimmed and parsed. Only a value equal to 1 picks the singular
            // string, so "1" is singular, "12" is plural, and non-numeric text parses to null and
            // is plural too. The displayed number is the untrimmed count.
            val imageCount = item.count!!.trim { it <= ' ' }.toIntOrNull()
            if (imageCount == 1) {
                holder.noOfImage.text = item.count.toString() + " " + mContext?.getString(
                    R.string.total_image
                )
            } else {
                holder.noOfImage.text = item.count.toString() + " " + mContext?.getString(
                    R.string.total_images
                )
            }
        }
        // With no adapter context, Glide and the placeholder lookup fall back to the application.
        // Images get corners rounded with radius 18 and show the placeholder while loading.
        Glide.with(
            mContext ?: NdtvApplication.getApplication()
        )
            .load(item.fullimage)
            .apply(RequestOptions().transforms(RoundedCorners(18)).placeholder(
                ContextCompat.getDrawable(
                    mContext ?: NdtvApplication.getApplication(),
                    R.drawable.ic_place_holder
                )
            ))
            .into(holder.image)
    }

    fun bindTaboolaAd(holder: PhotoVideoAdsItemHolder, item: PhotoFeedItem, position: Int) {
        holder.setTaboolaAds(mContext, item, position)
    }

    override fun getItemCount(): Int {
        return if (mPhotoItemList != null) mPhotoItemList.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The kind is recomputed from the position instead of read from the holder, so it only
        // matches the holder made in onCreateViewHolder while the item at that position has not
        // changed kind.
        val viewType: Int = getItemViewType(position)
        if (viewType == VIEW_TYPE_PHOTO) {
            holder.itemView.tag = position
            bindPhotoItem(holder as PhotoListHolder, mPhotoItemList!![position], position)
        } else if (viewType == VIEW_TYPE_TOP_DFP) {

            (holder as TopDfpAdsHolder)!!.loadTopAds(
                if (mPhotoItemList != null && mPhotoItemList[position] != null && mPhotoItemList[position]!!.displayAds != null) mPhotoItemList[position]!!.displayAds!! else "",
                mPhotoItemList?.get(position)?.pubMaticListAdUrl!!)
        } else if (viewType == TYPE_DFP_LIST_AD_ITEM) {
            ( holder as DfpListAdItemHolder)!!.loadDfpAdsInList(mContext,position,mPhotoItemList?.get(position)?.dfpListAdUrl,mPhotoItemList?.get(position)?.pubMaticListAdUrl)
        } else {
            // The item is stamped 1003 before binding. getItemViewType has no branch for 1003, so
            // later passes still map it to the Taboola row.
            mPhotoItemList!![position].itemType = 1003

            bindTaboolaAd(holder as PhotoVideoAdsItemHolder, mPhotoItemList[position], position)

        }
    }

    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd, content: String) {
    }

    class TopDfpAdsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mDfpTopLayout: ConstraintLayout? = null
        private var pobTopRectBanner: POBBannerView? = null

        init {
            setupViews()
        }

        /**
         * This runs once per holder, from init. Each top-ad holder sets the OpenWrap SDK's global
         * application info with the store URL read from resources, and a malformed URL leaves that
         * info without a store URL.
         */
        fun setupViews() {
            mDfpTopLayout = itemView.findViewById(R.id.dfp_top_layout)
            pobTopRectBanner = itemView.findViewById(R.id.pobTopRectBanner)
            val appInfo = POBApplicationInfo()
            val storeUrl: URL
            try {
                storeUrl = URL(itemView.context.getString(R.string.app_store_url))
                appInfo.setStoreURL(storeUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            OpenWrapSDK.setApplicationInfo(appInfo)
        }

        /**
         * The banner loads into pobTopRectBanner inside mDfpTopLayout. If the layout id was not
         * found, a null context is passed.
         */
        fun loadTopAds(adUnit: String, pubMaticAdId: String) {
            DFPTopDetailAds.loadTopDetailPOBAds(
                mDfpTopLayout?.context,
                pobTopRectBanner,
                0,
                0,
                adUnit,
                pubMaticAdId,
                1,
                mDfpTopLayout
            )
        }
    }

    /**
     * These ids only need to differ from one another, because RecyclerView pools and reuses
     * holders by view type.
     */
    companion object {
        private const val VIEW_TYPE_PHOTO = 0
        private const val VIEW_TYPE_TABOOLA = 1
        private const val VIEW_TYPE_TOP_DFP = 2
        private const val TYPE_DFP_LIST_AD_ITEM = 3
    }
}
