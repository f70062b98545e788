/*
 * Stand-in for the Taboola Android SDK (TBRecommendationsRequest): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

public class TBRecommendationsRequest {
    public TBRecommendationsRequest(String pageUrl, String sourceType) {
    }

    public TBRecommendationsRequest setUserReferrer(String referrer) {
        return this;
    }

    public TBRecommendationsRequest addPlacementRequest(TBPlacementRequest placementRequest) {
        return this;
    }
}
