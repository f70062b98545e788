/*
 * Keeps a process-wide queue of Taboola recommendation items and hands them out one at a time,
 * wrapped as TaboolaNativeFeedModel. prefetchTaboolaAdFeeds must be called first, because it
 * stores the Api config that later calls read. When the queue is empty it issues a fresh request;
 * otherwise it asks for the next batch of the stored placement. Each successful response appends
 * that placement's items to the queue and hands one item to a registered listener, if any.
 */
package com.cynera.ndtv.cricket.common.taboola

import com.cynera.ndtv.cricket.common.dto.Api
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.taboola.android.api.TBPlacement
import com.taboola.android.api.TBPlacementRequest
import com.taboola.android.api.TBRecommendationItem
import com.taboola.android.api.TBRecommendationRequestCallback
import com.taboola.android.api.TBRecommendationsRequest
import com.taboola.android.api.TBRecommendationsResponse
import com.taboola.android.api.TaboolaApi

import java.util.LinkedList
import java.util.Queue

object TaboolaNativeFeedManager {
    /**
     * Items wait here in arrival order; poll takes the oldest one and yields null when the queue
     * is empty.
     */
    private var mAdItems:Queue<TBRecommendationItem?>  = LinkedList<TBRecommendationItem?>()
    private lateinit var mTaboolaAdConfig: Api
    private var mListener: OnTaboolaAdAvaible? = null
    /**
     * Placement from the latest response, needed to page to its next batch; clear resets it, so
     * only a fresh fetch can follow.
     */
    private var mTBPlacement: TBPlacement? = null
    fun prefetchTaboolaAdFeeds(customApi: Api) {
        mTaboolaAdConfig = customApi
        if (!mAdItems.isEmpty()) {
            requestNextSetTaboolaAds()
        } else {
            fetchTaboolaItems(customApi)
        }
    }

    private fun fetchTaboolaItems(
        customApi: Api,
        listener: OnTaboolaAdAvaible? = null
    ) {
        val tbPlacementRequest = TBPlacementRequest(customApi.taboolaplacement, 8)
            .setThumbnailSize(100, 70)
            .setTargetType("mix")
        val tbRecommendationsRequest = TBRecommendationsRequest(
            "https://www.portal.example/",
            customApi.pagetype
        )
            .setUserReferrer(Utility.getEncodedUrl("https://www.portal.example/"))
            .addPlacementRequest(tbPlacementRequest)
        // Both callbacks clear this flag, so getSingleAd can start another fetch after either
        // success or failure.
        mIsPrefetchingInProgress = true
        TaboolaApi.getInstance().fetchRecommendations(
            tbRecommendationsRequest,
            object : TBRecommendationRequestCallback {
                override fun onRecommendationsFetched(tbRecommendationsResponse: TBRecommendationsResponse) {
                    mIsPrefetchingInProgress = false
                    onTaboolaAdsFetched(tbRecommendationsResponse)
                }

                override fun onRecommendationsFailed(throwable: Throwable?) {
                    mIsPrefetchingInProgress = false
                }
            })
    }

    internal fun onTaboolaAdsFetched(tbRecommendationsResponse: TBRecommendationsResponse) {
        if (tbRecommendationsResponse.getPlacementsMap() != null) {
            // Responses that lack the configured placement are ignored, leaving the queue and
            // mTBPlacement unchanged.
            if (tbRecommendationsResponse.getPlacementsMap().get(mTaboolaAdConfig.taboolaplacement) != null) {
                mTBPlacement =
                    tbRecommendationsResponse.getPlacementsMap()!!.get(mTaboolaAdConfig.taboolaplacement)
                val items =
                    if (mTBPlacement != null) mTBPlacement!!.items else null
                if (items != null) {
                    mAdItems.addAll(items)
                }
                // A registered listener gets the first ad once, then is dropped
                if (mListener != null) {
                    mListener!!.onTaboolaAdAvailable(TaboolaNativeFeedModel(mAdItems.poll()))
                    mListener = null
                }
            }
        }
    }

    private var mIsPrefetchingInProgress:Boolean = false
    fun clear() {
        mAdItems.clear()
        mTBPlacement = null
    }

    /**
     * Returns null only when the queue is empty and no fetch is running, after it has started a
     * refill; calling this before any prefetch then fails on the uninitialised config. In every
     * other case it returns a model, which wraps a null item if the queue is empty while a fetch
     * is in progress. Example: with 3 items queued, a next-batch request is sent and the oldest
     * item is returned, leaving 2.
     */
    fun getSingleAd(): BaseDataClass? {
        if (mAdItems.isEmpty() && !mIsPrefetchingInProgress) {
            prefetchTaboolaAdFeeds(mTaboolaAdConfig)
            return null
        } else if (mAdItems.size < 4) {
            // Top up the inventory before it runs out
            requestNextSetTaboolaAds()
        }
        return TaboolaNativeFeedModel(mAdItems.poll())
    }

    /**
     * Only one listener is held: a later call replaces it, and passing null cancels delivery.
     */
    fun registerForTaboolaAd(listener: OnTaboolaAdAvaible?) {
        mListener = listener
    }

    private fun requestNextSetTaboolaAds() {
        // Without a stored placement there is nothing to page from, so nothing is requested.
        // Next-batch failures are ignored, and this path does not set the in-progress flag.
        if (mTBPlacement != null && TaboolaApi.getInstance() != null) {
            TaboolaApi.getInstance()
                .getNextBatchForPlacement(mTBPlacement, object : TBRecommendationRequestCallback {
                    override fun onRecommendationsFetched(tbRecommendationsResponse: TBRecommendationsResponse) {
                        onTaboolaAdsFetched(tbRecommendationsResponse)
                    }

                    override fun onRecommendationsFailed(throwable: Throwable) {}
                })
        }
    }

    fun isAdInInventory(): Boolean {
        return !mAdItems.isEmpty()
    }

}
