/*
 * Performs the two network calls of the match detail screen. Each method builds a
 * GsonObjectRequest that parses the response into EventBeans or MatchDetailResult, then adds it to
 * the shared VolleyRequestQueue. The call returns at once, and the result arrives later in the
 * listeners, which hand it to the presenter attached through the base model. The two methods
 * differ only in response type and in which success callback they call.
 */
package com.velvino.core.football.ui.matchdetails;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.base.BaseModel;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.MatchDetailResult;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class MatchDetailsInteractor<P extends MatchDetailsContract.Presenter> extends BaseModel<P>
        implements MatchDetailsContract.Interactor<P> {
    public static final String TAG = "MatchDetailsInteractor";

    @Override
    public void eventRequest(String url) {
        GsonObjectRequest<EventBeans> gsonObjectRequest = new GsonObjectRequest<EventBeans>(url, EventBeans.class,
                new Response.Listener<EventBeans>() {
                    @Override
                    public void onResponse(EventBeans object) {
                        // A null parsed body is dropped with no callback, so the presenter hears
                        // neither success nor error for it.
                        if (object != null) {
                            getPresenter().onSuccessEvent(object);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors reach the presenter's onError as message text only; a null error is
                // ignored.
                if (error != null) {
                    getPresenter().onError(error.getMessage());
                }
            }
        });

        // Adding request to volley request queue
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }

    @Override
    public void matchDetailRequest(String url) {
        GsonObjectRequest<MatchDetailResult> gsonObjectRequest = new GsonObjectRequest<MatchDetailResult>(url, MatchDetailResult.class,
                new Response.Listener<MatchDetailResult>() {
                    @Override
                    public void onResponse(MatchDetailResult object) {
                        if (object != null) {
                            // Goes to onSucess, which in the presenter also hides the loading
                            // indicator.
                            getPresenter().onSucess(object);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    getPresenter().onError(error.getMessage());
                }
            }
        });

        // Adding request to volley request queue
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }
}
