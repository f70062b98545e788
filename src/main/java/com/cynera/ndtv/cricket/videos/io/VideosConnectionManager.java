package com.cynera.ndtv.cricket.videos.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.videos.dto.VideosDTO;

/**
 * Volley request for a video list page. It is tagged with the list url as the screen gave it, so
 * the screen can cancel it by that url.
 */
public class VideosConnectionManager {

    /** Page size of a video list request. */
    private static final String PAGE_SIZE = "20";

    /** Fetches one page of the video list; "@page" and "@size" in the url are filled in. */
    public static void downloadVideoList(Context context, String url, int pageNumber, Response.Listener<VideosDTO> listener,
                                         Response.ErrorListener errorListener) {
        String pageUrl = UrlUtility.getFinalUrl(new String[]{"@page", "@size"}, new String[]{String.valueOf(pageNumber), PAGE_SIZE}, url);
        GsonRequest<VideosDTO> request = new GsonRequest<>(Request.Method.GET, pageUrl, VideosDTO.class, listener, errorListener);
        request.setTag(url);
        VolleyHelper.getInstance(context).getRequestQueue().add(request);
    }

    /** The same request for callers holding an instance. */
    public void downloadVideosList(Context context, String url, int pageNumber, Response.Listener<VideosDTO> listener,
                                   Response.ErrorListener errorListener) {
        downloadVideoList(context, url, pageNumber, listener, errorListener);
    }
}
