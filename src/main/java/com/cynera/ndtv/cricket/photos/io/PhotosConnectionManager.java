package com.cynera.ndtv.cricket.photos.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsTDO;
import com.cynera.ndtv.cricket.photos.dto.PhotosDTO;

/**
 * Volley requests for photo album lists and for the photos of one album. A list request is tagged
 * with the list url as the screen gave it, so the screen can cancel it by that url.
 */
public class PhotosConnectionManager {

    /** Page size of an album list request. */
    private static final String PAGE_SIZE = "20";

    /** Fetches one page of the album list; "@page" and "@size" in the url are filled in. */
    public static void downloadPhotoList(Context context, String url, int pageNumber, Response.Listener<PhotosDTO> listener,
                                         Response.ErrorListener errorListener) {
        String pageUrl = UrlUtility.getFinalUrl(new String[]{"@page", "@size"}, new String[]{String.valueOf(pageNumber), PAGE_SIZE}, url);
        GsonRequest<PhotosDTO> request = new GsonRequest<>(Request.Method.GET, pageUrl, PhotosDTO.class, listener, errorListener);
        request.setTag(url);
        VolleyHelper.getInstance(context).getRequestQueue().add(request);
    }

    /** Fetches the photos of the album whose feed is at this url. */
    public static void getPhotoDetails(Context context, String url, Response.Listener<PhotoDetailsTDO> listener,
                                       Response.ErrorListener errorListener) {
        GsonRequest<PhotoDetailsTDO> request = new GsonRequest<>(Request.Method.GET, url, PhotoDetailsTDO.class, listener, errorListener);
        request.setTag(url);
        VolleyHelper.getInstance(context).getRequestQueue().add(request);
    }

    /** Fetches an album list page whose url is already complete. */
    public void getPhotosListList(Context context, String url, Response.Listener<PhotosDTO> listener, Response.ErrorListener errorListener) {
        GsonRequest<PhotosDTO> request = new GsonRequest<>(Request.Method.GET, url, PhotosDTO.class, listener, errorListener);
        request.setTag(url);
        VolleyHelper.getInstance(context).getRequestQueue().add(request);
    }
}
