package com.velvino.core.ads.dfp.adloader

import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView

/**
 * Listener interface for receiving ad loading events.
 */
interface AdLoaderListener {
    /**
     * Called when an ad is loaded successfully.
     *
     * @param view The loaded ad view.
     */
    fun onAdReceived(view: POBBannerView)

    /**
     * Called when an ad fails to load.
     *
     * @param error The error that occurred during ad loading.
     */
    fun onAdFailed(error: POBError)
}
