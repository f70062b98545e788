/*
 * Sends the match-events request through the shared Volley queue and passes the parsed EventBeans,
 * or the error message, to the presenter held by BaseModel.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.base.BaseModel;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class TimeLineInteractor <P extends MatchEventContract.EventsPresenter> extends BaseModel <P> {

    public void makeRequestForMatchEvent(String url) {
        GsonObjectRequest<EventBeans> gsonRequest = new GsonObjectRequest<EventBeans>(url,
                EventBeans.class, new Response.Listener<EventBeans>() {

            @Override
            public void onResponse(EventBeans response) {
                // A null parsed response is dropped, so neither onSuccess nor onError is called.
                if(response != null) {
                    getPresenter().onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error != null) {
                    // Only the message text is passed on, and Throwable.getMessage may return
                    // null.
                    getPresenter().onError(error.getMessage());
                }
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonRequest);
    }
}
