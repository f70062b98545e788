/*
 * Issues Volley GET requests for photo albums and paged photo feeds through a shared request
 * queue, and turns the Volley callbacks into calls on the fragment listener interfaces. Each
 * download method builds a GsonObjectRequest whose success and error listeners come from the
 * create*Listener factories. The album path also keeps the album's results in photoResults until
 * clearPhotoResult is called. Callers share the single instance that getsInstance creates on first
 * use.
 */
package com.velvino.core.Photos.io

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.Photos.dto.PhotoResults
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.io.GsonObjectRequest
import com.velvino.core.io.VolleyRequestQueue
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UrlUtils

class PhotosManager private constructor() {

    /**
     * Only the album success listener sets this, and only when both the listener and the parsed
     * albums are non-null; the feed path leaves it untouched, and outside code can only read or
     * clear it.
     */
    var photoResults: PhotoResults? = null
        private set
    fun clearPhotoResult() {
        if (photoResults != null) {
            photoResults = null
        }

    }

    /**
     * When the failure listener is null, the Volley error is dropped with no callback.
     */
    fun createErrorListener(listner: BaseFragment.OnDownloadFailedListner?): Response.ErrorListener {
        return Response.ErrorListener { error ->
            if (listner != null) {
                listner.onDownloadFailed(error)
            }
        }
    }

    /**
     * The feedUrl is requested exactly as given, with no page parameters, unlike
     * downloadPhotosList; selectedItemId is passed through unchanged to onPhotoAblumDownloaded.
     */
    fun downloadPhotoAlbum(feedUrl: String, context: Context,
                           listener: BaseFragment.PhotoAlbumDownloadListner,
                           errorListner: BaseFragment.OnDownloadFailedListner, selectedItemId: String) {

            VolleyRequestQueue.getInstance().addToRequestQueue(
                    GsonObjectRequest<Albums>(Request.Method.GET,
                            feedUrl,
                            Albums::class.java,
                            true,
                            createAlbumListener(listener, selectedItemId),
                            createErrorListener(errorListner)))
        }

    /**
     * Requests one page of the feed: buildFeedUrl adds the page number and the configured page
     * size to the URL before the request is queued.
     */
    fun downloadPhotosList(feedUrl: String, pageNum: Int, context: Context,
                           listener: BaseFragment.PhotoFeedDownloadListener,
                           errorListner: BaseFragment.OnDownloadFailedListner) {
        VolleyRequestQueue.getInstance().addToRequestQueue(
                GsonObjectRequest(Request.Method.GET,
                        buildFeedUrl(feedUrl, pageNum),
                        PhotoFeed::class.java,
                        true,
                        createFeedListener(listener),
                        createErrorListener(errorListner)))
    }

    /**
     * The page size is read from ConfigManager on every call and passed to UrlUtils as a string.
     */
    fun buildFeedUrl(feedUrl: String?, pageNum: Int): String {
        return UrlUtils.buildUrl(feedUrl, pageNum, ConfigManager.getInstance().deafaultPageSize.toString())
    }

    fun createAlbumListener(listner: BaseFragment.PhotoAlbumDownloadListner?, selectedItemId: String):
            Response.Listener<Albums> {
        // The results are cached before the listener is told, so the listener can already read
        // photoResults inside onPhotoAblumDownloaded.
        return Response.Listener { albums ->
            if (listner != null && albums != null) {
                photoResults = albums.results
                listner.onPhotoAblumDownloaded(albums, selectedItemId)
            }
        }
    }

    fun createFeedListener(listener: BaseFragment.PhotoFeedDownloadListener?): Response.Listener<PhotoFeed> {
        return Response.Listener { photoItems ->
            if (listener != null && photoItems != null) {
                listener.onPhotoFeedDownloaded(photoItems)
            }
        }
    }

    companion object {
        private var sInstance: PhotosManager? = null

        /**
         * The instance is created on the first call, and every later call returns that same
         * object.
         */
        fun getsInstance(): PhotosManager {
            if (sInstance == null) {
                sInstance = PhotosManager()
            }
            return sInstance as PhotosManager
        }
    }
}
