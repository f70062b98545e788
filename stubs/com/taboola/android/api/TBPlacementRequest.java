/*
 * Stand-in for the Taboola Android SDK (TBPlacementRequest): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

public class TBPlacementRequest {
    public TBPlacementRequest(String name, int recCount) {
    }

    public TBPlacementRequest setThumbnailSize(int width, int height) {
        return this;
    }

    public TBPlacementRequest setTargetType(String targetType) {
        return this;
    }
}
