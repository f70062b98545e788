package com.cynera.ndtv.cricket.news.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.news.dto.NewsDTO;

/**
 * Volley request for a news list page.
 */
public class NewsConnectionManager {

    /** Fetches the news list at this url (page and size already filled in). */
    public void getNewsList(Context context, String url, Response.Listener<NewsDTO> listener, Response.ErrorListener errorListener) {
        GsonRequest<NewsDTO> request = new GsonRequest<>(Request.Method.GET, url, NewsDTO.class, listener, errorListener);
        request.setTag(url);
        VolleyHelper.getInstance(context).getRequestQueue().add(request);
    }
}
