/*
 * Volley request that uses Gson to turn a JSON response into an instance of a given class, timing
 * each request with a Firebase Performance trace. The trace starts in the constructor and stops
 * when a result or an error is delivered. The constructor replaces an "@time" placeholder in the
 * URL with the current time, and getUrl returns that replaced URL. The unreplaced URL, held by the
 * superclass, keys the stored copies. parseNetworkResponse sets fixed cache lifetimes, and for
 * URLs on the edata host it saves each 200 body to a Room table and answers any other status from
 * the saved copy when one exists.
 */
package com.velvino.core.io;

import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.velvino.core.NdtvApplication;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.EdataDao;
import com.velvino.core.db.roomdatabase.EdataResponse;
import com.velvino.core.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class GsonObjectRequest<T> extends Request<T> {
    public static final String LOG_TAG = LogUtils.makeLogTag(GsonObjectRequest.class);
    private final Gson gson;
    /**
     * Target type handed to Gson; its simple name is also logged when the JSON does not match it.
     */
    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    private final String url;
    /**
     * Assigned only while parsing edata URLs and used only within that parse.
     */
    private EdataDao edataDao;
    /**
     * Each request object gets its own performance trace. The constructor starts it and
     * deliverResponse or deliverError stops it.
     */
    private Trace myTrace = FirebasePerformance.getInstance().newTrace("Request_start");

    public GsonObjectRequest(int method, String url, Class<T> clazz, boolean isCacheEnabled, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        myTrace.start();
        // Records a metric named after the raw URL, with the current epoch milliseconds as its
        // value.
        myTrace.incrementMetric(url, System.currentTimeMillis());
        this.gson = new GsonBuilder().create();
        this.clazz = clazz;
        this.listener = listener;
        // String.replace swaps every occurrence, so a URL ending in "t=@time" is sent ending in
        // "t=" followed by the current epoch milliseconds.
        if (!TextUtils.isEmpty(url) && url.contains("@time")) {
            url = url.replace("@time", "" + System.currentTimeMillis());
        }
        this.url = url;
        // Caching is on for requests built with this constructor and off for the four-argument
        // one.
        setShouldCache(true);
        // First timeout 4000 ms with up to 5 retries; with a multiplier of 1.0, Volley's
        // DefaultRetryPolicy adds the current timeout to itself on each retry, giving 4, 8, 16,
        // 32, 64 and 128 seconds over six attempts.
        setRetryPolicy(new DefaultRetryPolicy(4000, 5, 1.0F));
    }

    /**
     * Always a GET, and responses are not cached.
     */
    public GsonObjectRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);
        myTrace.start();
        myTrace.incrementMetric(url, System.currentTimeMillis());
        this.gson = new GsonBuilder().create();
        this.clazz = clazz;
        this.listener = listener;
        if (!TextUtils.isEmpty(url) && url.contains("@time")) {
            url = url.replace("@time", "" + System.currentTimeMillis());
        }
        this.url = url;
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(4000, 5, 1.0F));
    }

    @Override
    public void deliverResponse(T response) {
        // deliverError stops the trace on the failure path, so each request stops its trace once,
        // whichever way it ends.
        myTrace.stop();
        if (null != listener) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        myTrace.stop();
        // The superclass passes the error to the error listener given to the constructor.
        super.deliverError(error);
    }

    @Override
    public String getUrl() {
        // Volley opens the connection to this value, so the request goes to the URL with "@time"
        // already replaced.
        return url;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        // Starts from the server's cache headers when they yield an entry, then overrides the
        // lifetimes below regardless of what those headers said.
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (null == entry) {
            entry = new Cache.Entry();
        }
        // Example: parsed at time t, the entry is served from cache with no network call until
        // t+180000 ms, then served and refreshed until t+86400000 ms, then fetched anew.
        final long cacheHitButRefreshed = 3 * 60 * 1000;
        final long cacheExpired = 24 * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        entry.data = response.data;
        entry.softTtl = now + cacheHitButRefreshed;
        entry.ttl = now + cacheExpired;
        String headerValue;
        headerValue = response.headers.get("Date");
        if (headerValue != null) {
            entry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        headerValue = response.headers.get("Last-Modified");
        if (headerValue != null) {
            entry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        entry.responseHeaders = response.headers;

        // Volley calls this method on a network thread, so the Room work in this branch stays off
        // the main thread.
        if (url.contains("edata.newsapp.example")) {

            EdataAppDatabase db = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
            if (!db.isOpen()) {
                // Asking for a writable database makes Room create or open the file before the DAO
                // is used.
                db.getOpenHelper().getWritableDatabase();
            }
            edataDao = db.edataDao();


            if (response.statusCode == 200) {
                // Store the fresh response so it can be served later
                EdataResponse edataResponse = new EdataResponse();
                // super.getUrl() returns the URL from before the "@time" replacement, so requests
                // that differ only in the time share one stored row.
                edataResponse.requestUrl = super.getUrl();
                edataResponse.edataResponse = response.data;
                edataDao.insertEdata(edataResponse);
                try {
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    // Passing entry lets Volley cache the body under the lifetimes set above.
                    return Response.success(gson.fromJson(json, clazz), entry);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return Response.error(new ParseError(e));
                } catch (JsonSyntaxException e) {
                    LogUtils.LOGD(LOG_TAG, clazz.getSimpleName());
                    e.printStackTrace();
                    return Response.error(new ParseError(e));
                }
            } else {
                // Fall back to the stored response for this URL
                EdataResponse storedResponse = edataDao.findByRequestUrl(super.getUrl());
                // A stored row wins over the new body for any status other than 200; with no
                // stored row, the response's own bytes are parsed.
                byte[] data = storedResponse != null ? storedResponse.edataResponse : response.data;
                System.out.println(url + "Else block ********* :" + data.toString());
                String json = null;
                try {
                    // The charset still comes from the current response's headers, even when the
                    // bytes come from the stored copy.
                    json = new String(data, HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(gson.fromJson(json, clazz), entry);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return Response.error(new ParseError(e));
                } catch (JsonSyntaxException e) {
                    LogUtils.LOGD(LOG_TAG, clazz.getSimpleName());
                    e.printStackTrace();
                    return Response.error(new ParseError(e));
                }
            }
        } else {
            // URLs outside the edata host are parsed directly, with no database access.
            try {
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                return Response.success(gson.fromJson(json, clazz), entry);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return Response.error(new ParseError(e));
            } catch (JsonSyntaxException e) {
                // Only encoding and JSON syntax errors are turned into a ParseError here; any
                // other exception from Gson is not caught in this method.
                LogUtils.LOGD(LOG_TAG, clazz.getSimpleName());
                e.printStackTrace();
                return Response.error(new ParseError(e));
            }
        }
    }
}
