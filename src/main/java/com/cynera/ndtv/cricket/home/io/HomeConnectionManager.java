package com.cynera.ndtv.cricket.home.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.videos.dto.VideosDTO;

/**
 * Volley request for the details of a single video that a link names (notification, deep link).
 */
public class HomeConnectionManager {

    /** Fetches the video feed at this url; its first result is the linked video. */
    public static void downloadVideoListForDeepLiking(Context context, String url, Response.Listener<VideosDTO> listener,
                                                      Response.ErrorListener errorListener) {
        GsonRequest<VideosDTO> request = new GsonRequest<>(Request.Method.GET, url, VideosDTO.class, listener, errorListener);
        request.setTag(url);
        VolleyHelper.getInstance(context).getRequestQueue().add(request);
    }
}
