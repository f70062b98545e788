/*
 * Stand-in for the Taboola Android SDK (TBRecommendationsResponse): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

import java.util.Map;

/** No fetch succeeds here, so no response exists. */
public interface TBRecommendationsResponse {
    Map<String, TBPlacement> getPlacementsMap();
}
