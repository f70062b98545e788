/*
 * Fetches standings for a URL through Volley, parsing the JSON body into a StandingModel with
 * GsonObjectRequest. The request runs asynchronously, and its outcome is passed to the presenter
 * attached through BaseModel: onSuccess for a model with groups, onError otherwise.
 */
package com.velvino.core.football.ui.standings;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.base.BaseModel;
import com.velvino.core.football.ui.standings.pojo.StandingModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class StandingMatchInteractor <P extends StandingsContract.StandingPresenter>
        extends BaseModel<P> implements StandingsContract.StandingInteractor<P> {

    @Override
    public void fetchStandings(String url) {
        GsonObjectRequest<StandingModel> gsonObjectRequest = new GsonObjectRequest<StandingModel>(url, StandingModel.class, new Response.Listener<StandingModel>() {
            @Override
            public void onResponse(StandingModel standingModel) {
                // Success is reported only when there is at least one group. An empty result is
                // reported through onError so the loading state is ended.
                if (standingModel != null && standingModel.getStandings() != null &&
                        !standingModel.getStandings().getGroups().isEmpty()) {
                    // Logs the series id at error level before success is passed on.
                    Log.e(TAG, String.valueOf("" + standingModel.getStandings().getSeriesId()));
                    getPresenter().onSuccess(standingModel);
                } else {
                    getPresenter().onError("No standings available");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and parse failures end in the same presenter onError path as an empty
                // result.
                getPresenter().onError(error.getLocalizedMessage());
            }
        });

        // Nothing is sent until the request is added to the shared queue; the callbacks run later.
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }
}
