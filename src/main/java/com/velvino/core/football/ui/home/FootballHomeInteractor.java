/*
 * Fetches the football home feed and the live-match feed with Volley GSON requests and hands the
 * parsed objects to the attached presenter. getMatches stamps the URL with the current time before
 * requestMatches queues it, while getLiveMatches queues its URL unchanged. Parsed results go to
 * onDataRecieved or onLiveUpdateRecived, and network failures go to onError with the error's
 * localized message.
 */
package com.velvino.core.football.ui.home;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.base.BaseModel;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class FootballHomeInteractor<P extends FootballHomeContract.Presenter> extends BaseModel<P> implements FootballHomeContract.Interactor<P> {

    /**
     * Both tag getters return the same TAG, so match logs and live logs share one tag.
     */
    public static String getMatchesLogTag()
    {
        return TAG;
    }
    public static String getLiveLogTag()
    {
        return TAG;
    }

    public final void requestMatches(String url) {
        Log.e("urlurl", url);
        GsonObjectRequest<HomePojo> gsonObjectRequest = new GsonObjectRequest<HomePojo>(url, HomePojo.class,
                new Response.Listener<HomePojo>() {
                    @Override
                    public void onResponse(HomePojo response) {
                        // A null or empty result list is reported to onError with a null message.
                        // Failures go to onError, whose message may be null.
                        if (null != response && null != response.getResults() && !response.getResults().isEmpty()) {
                            Log.e(getMatchesLogTag(), String.valueOf(response.getResults().size()));

                            (getPresenter()).onDataRecieved(response);
                        } else {
                            (getPresenter()).onError(null);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                (getPresenter()).onError(error.getLocalizedMessage());
            }
        });

        // The shared request queue sends the request; the listeners above run when it completes.
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }


    @Override
    public void getLiveMatches(String liveMatchUrl) {
        GsonObjectRequest<LiveMatchModel> gsonObjectRequest = new GsonObjectRequest<LiveMatchModel>(liveMatchUrl, LiveMatchModel.class,
                new Response.Listener<LiveMatchModel>() {
                    @Override
                    public void onResponse(LiveMatchModel response) {
                        // A null body or null match list is dropped without calling the presenter.
                        // An empty list is still forwarded, and bindLiveUpdates treats it as no
                        // live matches.
                        if (null != response && null != response.getMatches()) {
                            Log.e(getLiveLogTag(), String.valueOf(response.getMatches().size()));

                            (getPresenter()).onLiveUpdateRecived(response);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                (getPresenter()).onError(error.getLocalizedMessage());
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }

    @Override
    public void getMatches(String url) {
        // An empty or null URL requests nothing. "@time" is replaced by the current epoch
        // milliseconds, so a URL such as one ending in t=@time carries a fresh number on every
        // call and repeat requests differ.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("@time")) {
                url = url.replace("@time", "" + System.currentTimeMillis());

                requestMatches(url);
            } else {
                requestMatches(url);

            }
        }

    }
}
