/*
 * Fetches the match list over Volley and reports the outcome to the attached presenter. The
 * request parses the body into MatchListModel through GsonObjectRequest and runs asynchronously on
 * the shared queue, so results arrive later through onDataRecieved or onError.
 */
package com.velvino.core.football.ui.schedule.listing;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.base.BaseModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class FootballMatchListInteractor<P extends FootballMatchListingContract.Presenter> extends BaseModel<P> implements FootballMatchListingContract.Interactor<P> {
    @Override
    public void fetchMatchListing(String url) {
        GsonObjectRequest gsonObjectRequest = new GsonObjectRequest(url, MatchListModel.class, new Response.Listener<MatchListModel>() {
            @Override
            public void onResponse(MatchListModel response) {
                // A null response or a missing matches list is reported to the presenter
                // as an error, so the loading state is turned off.
                if (response != null && response.getMatches() != null) {
                    // Logs the match count; an empty list still counts as success.
                    Log.e(TAG, String.valueOf(response.getMatches().size()));
                    getPresenter().onDataRecieved(response);
                } else {
                    getPresenter().onError("No matches received");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley failures pass their localized message, which can be null, to onError.
                getPresenter().onError(error.getLocalizedMessage());
            }
        });
        // Only enqueues the request; nothing here waits for it or cancels it.
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }
}
