/*
 * Lazily builds, on the first getInstance, a started Volley RequestQueue whose responses are
 * cached on disk in the core_volley folder of the app cache. It also builds an ImageLoader that
 * sends its image requests through that same queue after first looking in an in-memory cache.
 * Callers either take the queue or the loader directly, or add requests through addToRequestQueue.
 */
package com.velvino.core.io;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.velvino.core.NdtvApplication;

import java.io.File;

/**
 * Core's one Volley queue (over HttpURLConnection, with a disk cache), with an image loader over a
 * small in-memory bitmap cache.
 */
public class VolleyRequestQueue {

    /**
     * The LruCache here does not override sizeOf, so this counts bitmaps, not bytes: the 51st
     * distinct URL evicts the least recently used bitmap, whatever its size.
     */
    private static final int IMAGE_CACHE_ENTRIES = 50;

    private static VolleyRequestQueue sInstance;
    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;

    private VolleyRequestQueue() {
        File cacheDir = new File(NdtvApplication.getApplication().getCacheDir(), "core_volley");
        mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        // Volley's dispatchers only begin taking requests once start is called.
        mRequestQueue.start();
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> mCache = new LruCache<>(IMAGE_CACHE_ENTRIES);

            @Override
            public Bitmap getBitmap(String url) {
                return mCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                mCache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized, so two threads calling at once still get the same instance and only one
     * cache-backed queue is built.
     */
    public static synchronized VolleyRequestQueue getInstance() {
        if (sInstance == null) {
            sInstance = new VolleyRequestQueue();
        }
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    /** Adds the request with Volley's response cache on or off. */
    public <T> void addToRequestQueue(Request<T> request, boolean shouldCache) {
        request.setShouldCache(shouldCache);
        mRequestQueue.add(request);
    }
}
