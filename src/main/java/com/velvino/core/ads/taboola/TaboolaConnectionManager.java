/*
 * Adapts the Taboola recommendations callback to Volley's Response listeners, so callers can
 * handle it like a network request. A reply with no placements is reported as a VolleyError, and a
 * failed fetch has its Throwable wrapped in one.
 */
package com.velvino.core.ads.taboola;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.taboola.android.api.TBPlacement;
import com.taboola.android.api.TBRecommendationRequestCallback;
import com.taboola.android.api.TBRecommendationsRequest;
import com.taboola.android.api.TBRecommendationsResponse;
import com.taboola.android.api.TaboolaApi;

/**
 * Fetches Taboola recommendations for a request and hands the first placement of the reply (or
 * the failure) to Volley-style listeners.
 */
public class TaboolaConnectionManager {

    public void fetchTBRecommendations(TBRecommendationsRequest request, final Response.Listener<TBPlacement> listener,
                                       final Response.ErrorListener errorListener) {
        TaboolaApi.getInstance().fetchRecommendations(request, new TBRecommendationRequestCallback() {
            @Override
            public void onRecommendationsFetched(TBRecommendationsResponse response) {
                // A null reply, a null map and an empty map all go to the error listener, so
                // onResponse is reached only when the placements map has at least one entry.
                if (response == null || response.getPlacementsMap() == null || response.getPlacementsMap().isEmpty()) {
                    errorListener.onErrorResponse(new VolleyError("No Taboola placement"));
                    return;
                }
                // Only the first placement in the map's iteration order is passed on. When there
                // are several placements, which one comes first depends on the map implementation.
                listener.onResponse(response.getPlacementsMap().values().iterator().next());
            }

            @Override
            public void onRecommendationsFailed(Throwable throwable) {
                errorListener.onErrorResponse(new VolleyError(throwable));
            }
        });
    }
}
