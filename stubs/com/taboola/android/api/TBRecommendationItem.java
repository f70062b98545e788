/*
 * Stand-in for the Taboola Android SDK (TBRecommendationItem): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

import android.content.Context;

/** No fetch succeeds here, so no item exists. */
public interface TBRecommendationItem {
    TBImageView getThumbnailView(Context context);

    TBTextView getTitleView(Context context);

    TBTextView getBrandingView(Context context);
}
