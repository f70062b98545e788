/*
 * Fetches pages of video lists over the network and keeps the pages already fetched, keyed by list
 * URL, in one shared instance. downloadVideosList passes the request to a VideosConnectionManager
 * and wraps the caller's listener in Volley success and error listeners. addVideoListToMap merges
 * each page into the cache, and the two getters read back the merged results and the last page
 * number stored. cleanUp drops the shared instance, so the next getInstance builds a fresh one
 * with an empty cache.
 */
package com.cynera.ndtv.cricket.videos;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;
import com.cynera.ndtv.cricket.videos.dto.VideosDTO;
import com.cynera.ndtv.cricket.videos.io.VideosConnectionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideosManager extends BaseManager {

    /**
     * The shared instance, created lazily by getInstance and set back to null by cleanUp.
     */
    private static VideosManager sVideosManager;

    private VideosConnectionManager mVideosConnectionManager;

    private VideoResultListDTO mVideoResultListDTO;

    /**
     * One entry per list URL, holding every result appended so far and the page number of the last
     * page merged.
     */
    private Map<String, VideosDTO> videoListMap = new HashMap<>();

    private VideosManager() {
        mVideosConnectionManager = new VideosConnectionManager();
    }

    /**
     * Synchronized so two threads calling at the same moment cannot each create an instance.
     */
    public synchronized static VideosManager getInstance() {
        if (sVideosManager == null) {
            sVideosManager = new VideosManager();
        }
        return sVideosManager;
    }

    @Override
    public void cleanUp() {
        // After cleanUp this object's map is null, so callers must fetch a new instance through
        // getInstance instead of keeping the old reference.
        sVideosManager = null;
        mVideoResultListDTO = null;
        mVideosConnectionManager = null;
        videoListMap.clear();
        videoListMap = null;
    }

    public void downloadVideosList(Context pContext, String url, int pageNumber, BaseManager.VideoDownloadListener videoDownloadListener) {
        // With a null listener nothing is requested, since the result would have nowhere to go.
        if (null != videoDownloadListener) {
            mVideosConnectionManager.downloadVideosList(pContext, url, pageNumber, videoListDownloadSuccessListener(videoDownloadListener),
                    videoListDownloadErrorListener(videoDownloadListener));
        }
    }

    private Response.Listener<VideosDTO> videoListDownloadSuccessListener(final BaseManager.VideoDownloadListener videoDownloadListener) {
        return new Response.Listener<VideosDTO>() {
            @Override
            public void onResponse(VideosDTO response) {
                if (null != videoDownloadListener) {
                    videoDownloadListener.onDownloadSuccess(response);
                }
            }
        };
    }

    private Response.ErrorListener videoListDownloadErrorListener(final BaseManager.VideoDownloadListener videoDownloadListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are logged and reported only as onDownloadFailed; the VolleyError itself
                // is not passed on.
                error.printStackTrace();
                if (null != videoDownloadListener) {
                    videoDownloadListener.onDownloadFailed();
                }
            }
        };
    }

    @Deprecated
    public void setSelectedVideoItem(VideoResultListDTO object) {
        this.mVideoResultListDTO = object;
    }

    @Deprecated
    public VideoResultListDTO getSelectedVideoItem() {
        return mVideoResultListDTO;
    }

    public void addVideoListToMap(String url, VideosDTO videoResultListDTO) {
        // The first page for a URL is stored as given; later pages are appended to that stored
        // object and overwrite its page number. Example: page 1 with 10 results, then page 2 with
        // 10, leaves 20 results and pageNumber 2. Adding the same page twice appends its results
        // twice.
        if (videoListMap.containsKey(url)) {
            videoListMap.get(url).results.addAll(videoResultListDTO.results);
            videoListMap.get(url).pageNumber = videoResultListDTO.pageNumber;
        } else {
            videoListMap.put(url, videoResultListDTO);
        }
    }

    public List<VideoResultListDTO> getVideoListMap(String url) {
        if (videoListMap.containsKey(url)) {
            return videoListMap.get(url).results;
        }
        // Null, not an empty list, means this URL has never been cached.
        return null;
    }

    public int getVideoListPaginationPage(String url) {
        if (videoListMap.containsKey(url)) {
            return videoListMap.get(url).pageNumber;
        }
        // An unknown URL reports page 1, so a caller starts from the first page.
        return 1;
    }
}
