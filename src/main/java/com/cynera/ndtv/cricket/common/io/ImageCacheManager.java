/*
 * Keeps one process-wide Volley ImageLoader, backed by an LruCache of decoded bitmaps keyed by
 * URL. getInstance creates and initialises it on first use, so the Context matters only on that
 * first call.
 */
package com.cynera.ndtv.cricket.common.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The Volley image loader for network image views, with an in-memory cache of an eighth of the
 * app's memory.
 */
public final class ImageCacheManager {

    private static ImageCacheManager sInstance;
    private ImageLoader mImageLoader;

    private ImageCacheManager() {
    }

    public static synchronized ImageCacheManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ImageCacheManager();
            sInstance.initImageCache(context);
        }
        return sInstance;
    }

    /** Builds the loader once; later calls keep it. */
    public synchronized void initImageCache(Context context) {
        if (mImageLoader != null) {
            return;
        }
        // The budget is in bytes, because sizeOf below counts each bitmap's byte count. Example: a
        // 256 MB heap limit gives 33,554,432 bytes, which holds four 1080x1920 ARGB_8888 bitmaps
        // of 8,294,400 bytes each.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
        mImageLoader = new ImageLoader(VolleyHelper.getInstance(context).getRequestQueue(), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public ImageLoader getImageLoader() {
        // This is non-null once getInstance has returned, because getInstance builds the loader.
        return mImageLoader;
    }
}
