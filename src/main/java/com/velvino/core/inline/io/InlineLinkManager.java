/*
 * Fetches inline-link content over Volley (a news item, an album or videos) through one shared
 * instance. Each kind has its own getInlineLinkItem overload and its own pair of listener
 * factories. An overload builds a GET GsonObjectRequest, gives it a success and an error listener
 * bound to the caller's callback, and queues it. On a 301, 302 or 303 error, the error listener
 * reads the Location header and calls the overload for the same callback type, so the redirect
 * target is fetched and reported through that callback; other failures go to its failure method.
 */
package com.velvino.core.inline.io;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.Albums;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;

public class InlineLinkManager {

	/**
	 * Created lazily by getNewsInstance; the class holds no other state, so every caller shares
	 * this one object.
	 */
	private static InlineLinkManager sInlineLinkManager;
	private static final String TAG = "Inline Links";

	/**
	 * Synchronized so that two threads calling it at the same moment cannot each create an
	 * instance.
	 */
	public synchronized static InlineLinkManager getNewsInstance() {
		if (null == sInlineLinkManager) {
			sInlineLinkManager = new InlineLinkManager();
		}

		return sInlineLinkManager;
	}

	/**
	 * Every branch checks the callback for null, so a null listener turns failures into no-ops.
	 */
	public final Response.ErrorListener newsItemErrorListener(final BaseFragment.NativeNewsItemDownloadListener downloadListener) {

		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (null != error) {
					if (null != error.networkResponse) {
						int statusCode = error.networkResponse.statusCode;
						// Example: a 302 with a Location header sends a new GET to that address,
						// while a 404 goes straight to onDownloadFailed with the same error.
						if (isUrlRedirected(statusCode)) {
							// Follow the redirect target
							String url = error.networkResponse.headers.get("Location");
							LogUtils.LOGD(TAG, "Location: " + url);

							// Resolves to the news-item overload because downloadListener is a
							// NativeNewsItemDownloadListener, so the redirected result comes back
							// through the same listener pair.
							getInlineLinkItem(url, downloadListener);
						} else {
							if (null != downloadListener) {
								downloadListener.onDownloadFailed(error);
							}
						}
					} else {
						if (null != downloadListener) {
							downloadListener.onDownloadFailed(error);
						}
					}
				} else {
					if (null != downloadListener) {
						downloadListener.onDownloadFailed(error);
					}
				}
			}
		};
	}

	public final Response.Listener<NativeNewsItem> newsItemSuccessListener(final BaseFragment.NativeNewsItemDownloadListener downloadListener) {

		return new Response.Listener<NativeNewsItem>() {
			@Override
			public void onResponse(NativeNewsItem response) {
				// The response's entry goes into the application-wide newsItemsTemp before the
				// callback runs, so the callback can already read it; each success overwrites the
				// previous value.
				NdtvApplication.newsItemsTemp = response.entry;
				if (downloadListener != null) {
					downloadListener.onNativeNewsItmDownloaded(response);
				}
			}
		};
	}

	public void getInlineLinkItem(String url, BaseFragment.NativeNewsItemDownloadListener downloadListener) {
		// Gson parses the body into NativeNewsItem inside GsonObjectRequest before the success
		// listener is called.
		GsonObjectRequest<NativeNewsItem> request = new GsonObjectRequest<NativeNewsItem>(Request.Method.GET, url, NativeNewsItem.class, false, newsItemSuccessListener(downloadListener), newsItemErrorListener(downloadListener));
		VolleyRequestQueue.getInstance().addToRequestQueue(request);
	}

	public final Response.ErrorListener albumErrorListener(final BaseFragment.OnAlbumDownloadListner downloadListener) {

		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (null != error) {
					if (null != error.networkResponse) {
						int statusCode = error.networkResponse.statusCode;
						if (isUrlRedirected(statusCode)) {
							// Follow the redirect target
							String url = error.networkResponse.headers.get("Location");
							LogUtils.LOGD(TAG, "Location: " + url);

							// Resolves to the album overload, so the redirect target is parsed as
							// Albums and reported to the same listener.
							getInlineLinkItem(url, downloadListener);
						} else {
							if (null != downloadListener) {
								downloadListener.onFailed(error);
							}
						}
					} else {
						if (null != downloadListener) {
							downloadListener.onFailed(error);
						}
					}
				} else {
					if (null != downloadListener) {
						downloadListener.onFailed(error);
					}
				}
			}
		};
	}

	public final Response.Listener<Albums> albumSuccessListener(final BaseFragment.OnAlbumDownloadListner downloadListener) {

		return new Response.Listener<Albums>() {
			@Override
			public void onResponse(Albums response) {
				if (downloadListener != null) {
					downloadListener.onAlbumsDownloaded(response);
				}
			}
		};
	}

	public void getInlineLinkItem(String url, BaseFragment.OnAlbumDownloadListner listner) {
		GsonObjectRequest<Albums> request = new GsonObjectRequest<Albums>(Request.Method.GET, url, Albums.class, false, albumSuccessListener(listner), albumErrorListener(listner));
		VolleyRequestQueue.getInstance().addToRequestQueue(request);
	}

	/**
	 * Redirects are followed as in the other error listeners. onFailed is called when a network
	 * response with a non-redirect status is present or when the network response is missing.
	 */
	public final Response.ErrorListener videoErrorListener(final BaseFragment.OnVideoItemDownloadListener downloadListener) {

		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Unlike the news and album listeners, this one calls no callback when the error
				// itself is null.
				if (null != error) {
					if (null != error.networkResponse) {
						int statusCode = error.networkResponse.statusCode;
						if (isUrlRedirected(statusCode)) {
							// Follow the redirect target
							String url = error.networkResponse.headers.get("Location");
							LogUtils.LOGD(TAG, "Location: " + url);
							// Resolves to the video overload, so the redirected body is parsed as
							// Videos.
							getInlineLinkItem(url, downloadListener);
						} else {
							if (null != downloadListener) {
								downloadListener.onFailed(error);
							}
						}
					} else {
						if (null != downloadListener) {
							downloadListener.onFailed(error);
						}
					}
				}
			}
		};
	}

	public final Response.Listener<Videos> videoSuccessListener(final BaseFragment.OnVideoItemDownloadListener downloadListener) {

		return new Response.Listener<Videos>() {
			@Override
			public void onResponse(Videos response) {
				if (downloadListener != null) {
					downloadListener.onVideoItemDownloaded(response);
				}
			}
		};
	}

	public void getInlineLinkItem(String url, BaseFragment.OnVideoItemDownloadListener listener) {
		// Each call builds a fresh listener pair bound to this listener, and the manager keeps
		// nothing between requests.
		GsonObjectRequest<Videos> request = new GsonObjectRequest<Videos>(Request.Method.GET, url, Videos.class, false, videoSuccessListener(listener), videoErrorListener(listener));
		VolleyRequestQueue.getInstance().addToRequestQueue(request);
	}

	public boolean isUrlRedirected(int statuscode) {
		// Only these three codes count as redirects; 304, 307 or 308, for example, return false
		// and end in the failure callback.
		if (301 == statuscode || statuscode == 302 || statuscode == 303) {
			return true;
		}
		return false;
	}


}
