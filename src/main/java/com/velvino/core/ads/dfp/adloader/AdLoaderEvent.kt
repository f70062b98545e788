package com.velvino.core.ads.dfp.adloader

import com.pubmatic.sdk.openwrap.banner.POBBannerView

/**
 * Interface representing the events associated with an AdLoader instance.
 */
interface AdLoaderEvent {
    /**
     * Returns the POBBannerView associated with the event.
     *
     * @return The POBBannerView instance.
     */
    fun getBanner(): POBBannerView?

    /**
     * Sets the POBBannerView for the event.
     *
     * @param banner The banner view to set.
     */
    fun setBanner(banner: POBBannerView?)

    /**
     * Loads the ad associated with the event.
     */
    fun loadAd()

    /**
     * Destroys the ad and releases any resources associated with it.
     */
    fun destroy()

    /**
     * Sets the ad loader listener for handling ad loading events.
     *
     * @param listener The listener to set.
     */
    fun setListener(listener: AdLoaderListener?)

    /**
     * Checks whether an ad has been received.
     *
     * @return `true` if an ad is received, `false` otherwise.
     */
    fun isAdReceived(): Boolean

    /**
     * Marks whether an ad has been received.
     *
     * @param isAdReceived `true` if an ad is received.
     */
    fun setAdReceived(isAdReceived: Boolean)

    /**
     * Gets the listener for ad loading events.
     *
     * @return The ad loader listener.
     */
    fun getListener(): AdLoaderListener?
}
