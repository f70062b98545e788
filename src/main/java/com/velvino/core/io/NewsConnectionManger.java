/*
 * Builds Volley HTTP requests and hands them to the shared VolleyRequestQueue singleton, so every
 * method returns at once and results arrive later through the caller's listener or error listener.
 * Two methods fetch a caller-given URL by GET, one parsed into a Videos object and one kept as raw
 * text. The other two POST a comment like or unlike to a URL template read from ConfigManager.
 */
package com.velvino.core.io;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.Videos;

import java.util.Map;

public class NewsConnectionManger {

	private static final String TAG = "NewsConnectionManger";
	private static final String NO_NETWORK_MSG = "No Network";

	public void downloadVideoItem(String videoUrl,
			Response.Listener listner,
			Response.ErrorListener errorListner) {
		// A null or empty URL queues nothing, so neither listener is ever called and the caller
		// gets no error for it.
		if (!TextUtils.isEmpty(videoUrl)) {
			GsonObjectRequest<Videos> request = new GsonObjectRequest<Videos>(Request.Method.GET, videoUrl, Videos.class, false, listner, errorListner);
			VolleyRequestQueue.getInstance().getRequestQueue().add(request);
		}
	}

	public void downloadM3u8ConnectionManager(final String videoUrl,
			Response.Listener listner,
			Response.ErrorListener errorListner) {
		if (!TextUtils.isEmpty(videoUrl)) {
			// The response body reaches the listener as an unparsed String.
			StringRequest req = new StringRequest(Request.Method.GET, videoUrl, listner, errorListner);

			VolleyRequestQueue.getInstance().addToRequestQueue(req);

		}
	}

    public void commentLike(final Map<String, String> params,
            Response.Listener<String> listner,
            Response.ErrorListener errorListner) {
        String likeComment = ConfigManager.getInstance().getCustomApiUrl("LikeComment");
        // Replaces the @comment_id placeholder in the configured template with the map's
        // comment_id value; params must be non-null or params.get throws.
        String actualUrl = UrlUtils.getFinalUrl(
                new String[] {"@comment_id"}, new String[] {
                        params.get("comment_id")
                }, likeComment);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST,
                actualUrl, listner, errorListner) {
            @Override
            public Map<String, String> getParams() {
                // The whole map, comment_id included, becomes the form-encoded POST body.
                return params;
            }
        };
        // Turns off Volley's response cache for this request.
        stringRequest.setShouldCache(false);
        VolleyRequestQueue.getInstance().getRequestQueue().add(stringRequest);
    }

    public void commentDisLike(final Map<String, String> params,
            Response.Listener<String> listner,
            Response.ErrorListener errorListner) {
        String unLikeComment = ConfigManager.getInstance().getCustomApiUrl("UnLikeComment");
        // Same substitution as in commentLike, but against the UnLikeComment template.
        String actualUrl = UrlUtils.getFinalUrl(
                new String[] {
                        "@comment_id"
                }, new String[] {
                        params.get("comment_id")
                }, unLikeComment);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST,
                actualUrl, listner, errorListner) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setShouldCache(false);
        VolleyRequestQueue.getInstance().getRequestQueue().add(stringRequest);
    }

}
