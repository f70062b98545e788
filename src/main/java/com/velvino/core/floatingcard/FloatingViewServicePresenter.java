/*
 * Polls a schedule URL with Volley on a fixed interval and hands each result to a
 * FloatingViewServiceView. fetchMatchListing remembers the URL and sends one request.
 * enableAutoRefresh then schedules updater, which fetches and reposts itself until
 * disableAutoRefresh removes it.
 */
package com.velvino.core.floatingcard;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.football.ui.schedule.listing.MatchListModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class FloatingViewServicePresenter {

    private final String TAG = getClass().getSimpleName();
    private FloatingViewServiceView view;
    /**
     * Created on the constructing thread's looper, so updater and its fetches run on that thread.
     */
    private Handler handler;
    /**
     * Self-rescheduling loop: each run fetches the stored URL, then posts itself again after the
     * interval.
     */
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            fetchMatchListing(scheduleUrl);
            handler.postDelayed(updater, autoRefreshInterval);
        }
    };
    private String scheduleUrl;
    private int autoRefreshInterval;

    /**
     * The interval is in milliseconds. An empty or non-numeric string falls back to 15000, and "0"
     * turns auto refresh off.
     */
    public FloatingViewServicePresenter(FloatingViewServiceView view, String autoRefreshInterval) {
        this.view = view;
        handler = new Handler();
        if (!TextUtils.isEmpty(autoRefreshInterval)) {
            try {
                this.autoRefreshInterval = Integer.parseInt(autoRefreshInterval);
            } catch (NumberFormatException ex) {
                this.autoRefreshInterval = 15 * 1000;
            }
        } else {
            this.autoRefreshInterval = 15 * 1000;
        }
    }

    /**
     * Removes any pending updater run, which ends the loop.
     */
    public void disableAutoRefresh() {
        if (handler != null) {
            handler.removeCallbacks(updater);
        }
    }

    /**
     * The first scheduled fetch happens one interval from now, not immediately.
     */
    public void enableAutoRefresh() {
        if (autoRefreshInterval == 0) { // If auto refresh interval is 0, it is disabled
            return;
        }
        if (handler != null) {
            handler.postDelayed(updater, autoRefreshInterval);
        }
    }

    /**
     * Stores url for updater. Responses with a null model or a null match list are dropped, and
     * errors are passed to the view.
     */
    public void fetchMatchListing(final String url) {
        scheduleUrl = url;
        System.out.println("Fetching");
        GsonObjectRequest<MatchListModel> request = new GsonObjectRequest<>(url, MatchListModel.class, new Response.Listener<MatchListModel>() {
            @Override
            public void onResponse(MatchListModel matchListModel) {
                if (matchListModel != null && matchListModel.getMatches() != null) {
                    Log.e(TAG, String.valueOf(matchListModel.getMatches().size()));
                    if (view != null) {
                        view.onDataReceived(matchListModel);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (view != null) {
                    view.onError(volleyError);
                }
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

}
