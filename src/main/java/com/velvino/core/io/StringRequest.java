/*
 * Runs a Volley request whose body is delivered as a string. An "@time" placeholder in an edata
 * URL is filled with the current milliseconds when the request is built. Responses from the edata
 * host are stored in a Room table keyed by the unfilled URL. When a later response's status is not
 * 200, the stored bytes are replayed instead.
 */
package com.velvino.core.io;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velvino.core.NdtvApplication;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.EdataDao;
import com.velvino.core.db.roomdatabase.EdataResponse;
import com.velvino.core.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request<String> {

	private final Response.Listener<String> mListener;
	private String mUrl;
	private EdataDao edataDao;

	public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
		// The placeholder is filled once, when the request is built, so every retry reuses the
		// same URL; super keeps the unfilled URL.
		mUrl = addTimeToUrl(url);
		// A 4000 ms timeout, 5 retries and a backoff of 1.0 keep the timeout at 4000 ms across up
		// to six attempts.
		setRetryPolicy(
				new DefaultRetryPolicy(4000, 5, 1.0f));
	}

	public final String addTimeToUrl(String url) {
		String REPLACE = "@time";
		if (url.contains("edata") && url.contains(REPLACE))
			return url.replace(REPLACE, System.currentTimeMillis() + "");
		else return url;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public Response<String> parseNetworkResponse(NetworkResponse response) {
		// Responses from the edata host are cached locally and served from the cache when the status is not 200
		if (mUrl.contains("edata.news.example")) {
			EdataAppDatabase db = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
			// Opens the database first when it is closed, before the DAO is fetched.
			if (!db.isOpen()) db.getOpenHelper().getWritableDatabase();
			edataDao = db.edataDao();
			// With status 200 the raw bytes are stored under the URL as given; with any other status the bytes
			// stored earlier for that URL are decoded instead, or the current body if none are stored.
			if (response.statusCode == 200) {
				EdataResponse edataResponse = new EdataResponse();
				// The key is the unfilled URL from super, so it stays the same across requests
				// even though the timestamp changes.
				edataResponse.requestUrl = super.getUrl();
				edataResponse.edataResponse = response.data;
				edataDao.insertEdata(edataResponse);
				String parsed;
				try {
					parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
					LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
				} catch (UnsupportedEncodingException e) {
					parsed = new String(response.data);
					LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
				}
				return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
			} else {
				EdataResponse edataResponse = edataDao.findByRequestUrl(super.getUrl());
				// With no stored row, the current response body is decoded instead.
				byte[] data = edataResponse != null ? edataResponse.edataResponse : response.data;
				String parsed;
				try {
					parsed = new String(data, HttpHeaderParser.parseCharset(response.headers));
					LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
				} catch (UnsupportedEncodingException e) {
					parsed = new String(data);
					LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
				}
				return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
			}
		} else {
			String parsed;
			try {
				parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
				LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
			} catch (Exception e) {
				// The fallback decodes with the platform default charset.
				parsed = new String(response.data);
				LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
			}
			return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
		}
	}

	@Override
	public void deliverResponse(String response) {
		// Hands the parsed string to the listener given in the constructor.
		mListener.onResponse(response);
	}
}
