/*
 * Shows one medium-rectangle banner per list position inside a RecyclerView row, and caches each
 * banner view in adViewMap so that rebinding a position reuses it. setData records the bound
 * position. It then either shows the cached view, or builds an AdLoader, attaches a listener,
 * schedules the load on the main thread 4000 ms later, and shows any banner the loader already
 * holds. The listener caches each received banner by position and shows it only while this holder
 * is still bound to that position.
 */
package com.velvino.core.ads.dfp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.velvino.core.ads.dfp.adloader.AdLoader
import com.velvino.core.ads.dfp.adloader.AdLoaderEvent
import com.velvino.core.ads.dfp.adloader.AdLoaderListener
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.livetv.ui.LiveTvActivity
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView

class DfpListAdViewHolder(val context: Context, val binding: ViewDfpListAdBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Banners already attached, keyed by list position
    val adViewMap = HashMap<Int, View>()

    // List position this holder is currently bound to
    private var boundPosition = RecyclerView.NO_POSITION

    companion object {
        const val TAG = "DfpListAdViewHolder"
    }

    /**
     * Failures are only logged, so the row keeps whatever it already shows; the logged position is
     * one-based.
     */
    fun attachAdLoaderListener(adholder: DfpListAdViewHolder, adLoader: AdLoaderEvent?, position: Int) {
        Log.d(TAG, "position ${position + 1} setBannerListener $adLoader")
        adLoader?.setListener(object : AdLoaderListener {

            override fun onAdFailed(error: POBError) {
                Log.d(
                    TAG,
                    "position ${position + 1} Unable to load ad, Error: ${error.errorMessage}"
                )
            }

            override fun onAdReceived(view: POBBannerView) {
                Log.d(TAG, "position ${position + 1} on Ad Received $adLoader")
                adViewMap[position] = view
                // The holder may have been rebound while loading: a banner for position 3 that
                // arrives after rebinding to 7 is cached, and it is shown when 3 is bound again.
                if (adholder.boundPosition == position) adholder.displayAdView(view)
            }
        })
    }

    fun displayAdView(view: View) {
        binding.adsContainer.removeAllViews()
        binding.adsContainer.addView(view)
    }

    fun setData(
        position: Int,
        DfpListAdUrl: String,
        PubMaticListAdUrl: String,
        apsSlotID: String
    ) {
        // This is set before any loader is created, so the listener's check compares against the
        // current binding.
        boundPosition = position
        val adView = adViewMap[position]
        if (adView != null) {
            displayAdView(adView)
        } else {
            // Only an uncached bind hides bottomView, and only inside LiveTvActivity.
            if (context is LiveTvActivity) {
                binding.bottomView?.visibility = View.GONE
            }

            //Ads Loader
            val adSize = AdSize.MEDIUM_RECTANGLE
            val adLoader = AdLoader(
                context = context,
                bannerSize = adSize,
                amazonApsSlotId = apsSlotID,
                pubmaticAdId = 4919,
                pubmaticAdUnitId = "158451",
                pubmaticRequestJson = PubMaticListAdUrl,
                dfpAdTag = DfpListAdUrl
            )
            if (adLoader.getListener() == null) attachAdLoaderListener(
                this@DfpListAdViewHolder,
                adLoader,
                position
            ) //To listen for an ad event, set an AdLoaderListener

            //Timer before Ad initiate loading process
            Handler(Looper.getMainLooper()).postDelayed({
                adLoader.proceedToLoadAd()
            }, 4000)

            try {
                // A banner the loader already exposes is cached and shown at once. If getBanner
                // throws IllegalStateException, nothing is cached, so the next bind of this
                // position builds a new loader.
                adLoader.getBanner()?.let {
                    Log.d(
                        TAG,
                        "position ${position + 1} Banner instance attaching : ${it.hashCode()}"
                    )
                    adViewMap[position] = it
                    displayAdView(it)
                }
            } catch (e: IllegalStateException) {
                // Handle the exception
                Log.e(
                    TAG,
                    "position ${position + 1} Not able to render banner: ${e.message}"
                )
            }
        }


    }
}
