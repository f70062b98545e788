package com.cynera.ndtv.cricket.common.io;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley request queue, over HttpURLConnection, with a response cache in the app's
 * cache folder.
 */
public final class VolleyHelper {

    private static VolleyHelper sInstance;
    private final RequestQueue mRequestQueue;

    private VolleyHelper(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
    }

    public static synchronized VolleyHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VolleyHelper(context);
        }
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /** Starts the queue's dispatchers again, e.g. after the app was in the background. */
    public void startProcessingRequestQueue() {
        mRequestQueue.start();
    }

    /** Cancels the pending requests tagged with this tag. */
    public void cancelRequest(String tag) {
        if (tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
