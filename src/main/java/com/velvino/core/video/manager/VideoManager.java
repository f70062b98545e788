/*
 * Fetches a Videos feed over Volley and hands the parsed result to a fragment callback through one
 * shared, lazily created instance. downloadVideoItem queues a GET request whose Gson parsing
 * targets Videos. On success, the listener from createVideosListener first calls setmVideos and
 * then, if a callback was given, passes the response along with the forceRefresh flag and button
 * container it captured. Errors go to the caller's error listener.
 */
package com.velvino.core.video.manager;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoManager {
    private static VideoManager sManager;
    /**
     * Lists stored per key; addData replaces any earlier list under the same key.
     */
    private Map<String, List<VideoItem>> mData = new HashMap<>();

    public static VideoManager getInstance() {
        // Created on first request and reused afterwards.
        if (sManager == null) {
            sManager = new VideoManager();
        }
        return sManager;
    }

    public final Response.Listener createVideosListener(final BaseFragment.OnVideoItemAvailbleListener listener, final boolean forceRefresh, final FrameLayout btnContainer) {
        return new Response.Listener<Videos>() {
            @Override
            public void onResponse(Videos response) {
                setmVideos(response);
                if (listener != null) {
                    listener.onVideoAvailable(response, forceRefresh, btnContainer);
                }
            }
        };
    }

    public void setmVideos(Videos videos) {

    }

    public void addData(String key, List<VideoItem> value) {
        mData.put(key, value);
    }


    public void downloadVideoItem(Context context, String url, BaseFragment.OnVideoItemAvailbleListener listener, Response.ErrorListener errorListener, boolean forceRefresh, FrameLayout btnContainer) {

        GsonObjectRequest videosRequest = new GsonObjectRequest<>(Request.Method.GET, url,
                Videos.class, true, createVideosListener(listener, forceRefresh, btnContainer), errorListener);
        VolleyRequestQueue.getInstance().addToRequestQueue(videosRequest);

    }
}
