/*
 * Holds one ad row in a RecyclerView and fills its banner view through the PubMatic OpenWrap SDK.
 * Construction runs initViews, which binds the row's views and sets the SDK's global application
 * info. The load methods then pass the banner view and the position to
 * DFPMidDetailAds.loadMidDetailPOBAds. clearView empties and destroys that banner.
 */
package com.velvino.core.ads.dfp

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import java.net.MalformedURLException
import java.net.URL

class DfpListAdItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var dfpListContainer: RelativeLayout? = null
    private var dfpListLayout: LinearLayout? = null
    private var pobRectBannerView: POBBannerView? = null

    init {
        initViews()
    }

    fun initViews() {

        // Each cast throws if the layout lacks one of these ids or holds another view type there.
        dfpListContainer = itemView.findViewById<View>(R.id.dfpListContainer) as RelativeLayout
        dfpListLayout = itemView.findViewById<View>(R.id.dfpListLayout) as LinearLayout
        pobRectBannerView = itemView.findViewById<View>(R.id.pobRectBanner) as POBBannerView

        val applicationInfo = POBApplicationInfo()
        try {
            // If the string is not a valid URL, the stack trace is printed and storeURL stays
            // unset, but the info is still passed to the SDK.
            applicationInfo.storeURL = URL(itemView.context.getString(R.string.app_store_url))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        // The SDK setting is global and is set again each time a holder is created.
        OpenWrapSDK.setApplicationInfo(applicationInfo)
    }

    fun clearView() {
        pobRectBannerView?.removeAllViews()
        pobRectBannerView?.let { pobRectBannerView!!.destroy() }
    }

    /** A list ad between podcast episodes, at position of the list. */
    fun loadDfpAdsInPodcastList(context: Context?, position: Int, dfpAdUitId: String?, pubMaticId: String?) =
        loadDfpAdsInList(context, position, dfpAdUitId, pubMaticId)

    fun loadDfpAdsInList(context: Context?, navigationPos: Int, dfpAdUitId: String?, pubMaticId: String?) {
        // Null or empty ids skip the load. An id of "  " passes this check and is trimmed to ""
        // before the call.
        if (!TextUtils.isEmpty(dfpAdUitId) && !TextUtils.isEmpty(pubMaticId)) {
            val trimmedAdUnitId = dfpAdUitId?.trim()
            val trimmedPubMaticId = pubMaticId?.trim()
            DFPMidDetailAds.loadMidDetailPOBAds(context, pobRectBannerView, navigationPos, 0, trimmedAdUnitId, trimmedPubMaticId, 0)
        }
    }
}
