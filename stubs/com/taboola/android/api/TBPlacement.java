/*
 * Stand-in for the Taboola Android SDK (TBPlacement): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

import java.util.List;

/** No fetch succeeds here, so no placement exists. */
public interface TBPlacement {
    List<TBRecommendationItem> getItems();
}
