package com.cynera.ndtv.cricket.common.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.CricketContentDTO;

/**
 * Volley requests for the app's configs: the config file as text, and the content config.
 */
public class CricketConnectionManager {

    /** Fetches the config file as text. */
    public void parseCricketConfig(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = context.getString(R.string.cricket_config_file_url);
        VolleyHelper.getInstance(context).getRequestQueue().add(new StringRequest(Request.Method.GET, url, listener, errorListener));
    }

    /** Fetches the content config (series, teams, disclaimers). */
    public void downloadContentConfig(Context context, String url, Response.Listener<CricketContentDTO> listener, Response.ErrorListener errorListener) {
        VolleyHelper.getInstance(context).getRequestQueue().add(
                new GsonRequest<>(Request.Method.GET, url, CricketContentDTO.class, listener, errorListener));
    }
}
