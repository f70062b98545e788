/*
 * Decodes a Volley response body into mClass with one shared Gson instance and hands the resulting
 * object to the listener.
 */
package com.cynera.ndtv.cricket.common.io;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.Charset;

/**
 * A Volley request whose JSON body is read into the given class with Gson.
 */
public class GsonRequest<T> extends Request<T> {

    private static final Gson GSON = new Gson();
    private final Class<T> mClass;
    private final Response.Listener<T> mListener;

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClass = clazz;
        mListener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the bytes in the charset named by the Content-Type header, or UTF-8 when
            // none is given.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            // The cache entry is built from the response headers, so Volley's disk cache follows
            // the server's caching headers.
            return Response.success(GSON.fromJson(json, mClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonParseException e) {
            // Malformed JSON becomes a ParseError on the error listener instead of a thrown
            // exception.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley skips delivery for a cancelled request, so a cancelled request never reaches this
        // listener.
        mListener.onResponse(response);
    }
}
