/*
 * Stand-in for the Taboola Android SDK (TaboolaApi): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public final class TaboolaApi {
    private static final TaboolaApi INSTANCE = new TaboolaApi();

    private TaboolaApi() {
    }

    public static TaboolaApi getInstance() {
        return INSTANCE;
    }

    public TaboolaApi init(Context context, String publisher, String apiKey) {
        return this;
    }

    public void setOnClickListener(TaboolaOnClickListener listener) {
    }

    public void fetchRecommendations(TBRecommendationsRequest request, TBRecommendationRequestCallback callback) {
        failLater(callback);
    }

    public void getNextBatchForPlacement(TBPlacement placement, TBRecommendationRequestCallback callback) {
        failLater(callback);
    }

    private static void failLater(TBRecommendationRequestCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRecommendationsFailed(new IOException("No network")));
    }
}
