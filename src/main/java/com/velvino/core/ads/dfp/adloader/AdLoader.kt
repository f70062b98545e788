/*
 * Wraps one PubMatic OpenWrap banner view that is set up with a DFP event handler for the given ad
 * tag and size. The init block configures the view and its listener straight away, but no request
 * is sent until proceedToLoadAd or loadAd is called. Received and failed events go to whatever
 * AdLoaderListener is set at that moment. adReceived records that an ad arrived so that callers
 * can check it later. destroy releases the view and nulls it, after which loading does nothing
 * until setBanner supplies another view.
 */
package com.velvino.core.ads.dfp.adloader

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler

/**
 * Loads one list banner: a PubMatic OpenWrap banner that falls back to the DFP ad tag. The banner
 * view exists from the start; the request starts with proceedToLoadAd.
 */
class AdLoader(
    context: Context,
    bannerSize: AdSize,
    private val amazonApsSlotId: String,
    pubmaticAdId: Int,
    pubmaticAdUnitId: String,
    pubmaticRequestJson: String,
    dfpAdTag: String
) : AdLoaderEvent {

    /**
     * Nullable so that destroy can drop it; every use goes through a safe call.
     */
    private var banner: POBBannerView? = POBBannerView(context)
    private var listener: AdLoaderListener? = null
    private var adReceived = false

    init {
        banner?.init(pubmaticAdUnitId, pubmaticAdId, pubmaticRequestJson, DFPBannerEventHandler(context, dfpAdTag, bannerSize))
        banner?.setListener(object : POBBannerView.POBBannerViewListener() {
            override fun onAdReceived(view: POBBannerView) {
                // The flag is set before the listener is told, so a listener that calls
                // isAdReceived already sees true.
                adReceived = true
                listener?.onAdReceived(view)
            }

            override fun onAdFailed(view: POBBannerView, error: POBError) {
                // A failure leaves adReceived as it was; the flag is not reset to false.
                listener?.onAdFailed(error)
            }
        })
    }

    /** Starts the banner request (once the list has settled). */
    fun proceedToLoadAd() {
        loadAd()
    }

    override fun getBanner(): POBBannerView? = banner

    override fun setBanner(banner: POBBannerView?) {
        this.banner = banner
    }

    override fun loadAd() {
        banner?.loadAd()
    }

    override fun destroy() {
        banner?.destroy()
        banner = null
    }

    override fun setListener(listener: AdLoaderListener?) {
        this.listener = listener
    }

    override fun isAdReceived(): Boolean = adReceived

    /**
     * Lets callers clear or set the received flag themselves, since the banner callbacks only ever
     * set it to true.
     */
    override fun setAdReceived(isAdReceived: Boolean) {
        adReceived = isAdReceived
    }

    override fun getListener(): AdLoaderListener? = listener
}
