/*
 * Keeps one lazily created instance that queues a GET request for the cube feed on the shared
 * Volley queue, with the JSON response parsed into CubeFeed.
 */
package com.cynera.ndtv.cricket.cube;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;

/**
 * Downloads the cube feed.
 */
public final class CubeFeedManager {

    private static CubeFeedManager sInstance;

    private CubeFeedManager() {
    }

    /**
     * Synchronized so two threads that ask first at the same moment cannot each create an
     * instance.
     */
    public static synchronized CubeFeedManager getInstance() {
        if (sInstance == null) {
            sInstance = new CubeFeedManager();
        }
        return sInstance;
    }

    /**
     * Returns at once; the parsed feed or the failure comes later through the listener or the
     * error listener.
     */
    public void downloadCubeFeed(Context context, String url, Response.Listener<CubeFeed> listener, Response.ErrorListener errorListener) {
        VolleyHelper.getInstance(context).getRequestQueue().add(
                new GsonRequest<>(Request.Method.GET, url, CubeFeed.class, listener, errorListener));
    }
}
