/*
 * Keeps one shared photos manager that fetches photo lists and photo details over Volley and hands
 * the results to fragment listeners. The fetch methods build the request, wrap the caller's
 * listener in Volley success and error listeners, and pass both to PhotosConnectionManager.
 * Alongside this, the manager caches list responses per page key, merging repeat stores, and holds
 * the selected photo and photo-details items for later reads. Obtain it through getInstance;
 * cleanUp drops the shared instance so the next getInstance creates a new one.
 */
package com.cynera.ndtv.cricket.photos;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsTDO;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;
import com.cynera.ndtv.cricket.photos.dto.PhotosDTO;
import com.cynera.ndtv.cricket.photos.io.PhotosConnectionManager;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class PhotosManager extends BaseManager implements Constants.UrlKeys,
        Constants.PhotoConstant, Constants.CustomAPIConstants {
    /**
     * Created lazily by getInstance and cleared by cleanUp.
     */
    private static PhotosManager sPhotosManager;

    private PhotoDetailsItem mPhotoDetailsItem;
    private PhotoItem mPhotoItem;
    private PhotosConnectionManager mPhotosConnectionManager;
    /**
     * Maps a page key to its list response. Repeat stores for the same key append their results to
     * the first stored DTO.
     */
    private HashMap<String, PhotosDTO> photosListhashMap = new HashMap<>();

    private PhotosManager() {
        mPhotosConnectionManager = new PhotosConnectionManager();
    }

    /**
     * Synchronized on the class so that concurrent first calls create only one instance.
     */
    public synchronized static PhotosManager getInstance() {

        if (sPhotosManager == null) {
            sPhotosManager = new PhotosManager();
        }
        return sPhotosManager;
    }

    public void storePhotoListResponse(String page, PhotosDTO photosDTO) {
        // Returns early when there is no response for a non-empty page key.
        if (photosDTO == null && !TextUtils.isEmpty(page)) {
            return;
        }
        // For an existing key, the new results are appended in place to the stored list, and the
        // new DTO's other fields are discarded. For example, 20 cached items plus a 20-item
        // response leave 40 under that key. A null or empty new list leaves the entry unchanged.
        if (photosListhashMap.containsKey(page)) {
            PhotosDTO oldPhotosDTO = photosListhashMap.get(page);
            ArrayList<PhotoItem> photoItems = oldPhotosDTO.results;
            ArrayList<PhotoItem> photoItemsResponse = photosDTO.results;
            if (photoItemsResponse != null && photoItemsResponse.size() > 0) {
                photoItems.addAll(photoItemsResponse);
                oldPhotosDTO.results = photoItems;
            }
            photosListhashMap.put(page, oldPhotosDTO);
        } else {
            photosListhashMap.put(page, photosDTO);
        }
    }

    public PhotosDTO getPhotosDTOFromCache(String page) {
        // Null or empty keys and unknown keys all return null, so callers treat null as a cache
        // miss.
        if (TextUtils.isEmpty(page)) {
            return null;
        }
        if (photosListhashMap.containsKey(page)) {
            return photosListhashMap.get(page);
        }
        return null;
    }


    public void getPhotoss(Context context, String storyId, BaseFragment.PhotoDownloadListener photoDownloadListener, int skipCount) {
        // Does nothing when the listener is missing or after cleanUp has nulled the connection
        // manager.
        if (photoDownloadListener != null && mPhotosConnectionManager != null) {
            // The keys @page and @size are paired by index with skipCount and the fixed page size
            // 20, and passed with storyId to UrlUtility.getFinalUrl. For example, a skipCount of
            // 40 gives the values 40 and 20.
            String url = UrlUtility.getFinalUrl(new String[]{"@page", "@size"}, new String[]{skipCount + "", "20"}, storyId);
            mPhotosConnectionManager.getPhotosListList(context, url, getPhotosSuccessListener(photoDownloadListener), getPhotosErrorListener(photoDownloadListener));
        }
    }


    public void getPhotoDetais(Context context, String photoId, BaseFragment.PhotoDetailsDownloadListener photoDownloadListener) {
        if (mPhotosConnectionManager != null && photoDownloadListener != null) {
            // Calls the static getPhotoDetails but still requires the connection-manager field to
            // be set, so nothing is requested after cleanUp.
            PhotosConnectionManager.getPhotoDetails(context, photoId, getPhotoDetailsSuccessListener(photoDownloadListener), getPhotoDetailsErrorListener(photoDownloadListener));
        }
    }


    /**
     * Sends the parsed detail response unchanged to the fragment listener.
     */
    private Response.Listener<PhotoDetailsTDO> getPhotoDetailsSuccessListener(final BaseFragment.PhotoDetailsDownloadListener photoDetailsDownloadListener) {
        return new Response.Listener<PhotoDetailsTDO>() {
            @Override
            public void onResponse(PhotoDetailsTDO response) {
                if (photoDetailsDownloadListener != null) {
                    photoDetailsDownloadListener.onPhotoDetailsDownloadSuccess(response);


                }
            }
        };
    }

    private Response.ErrorListener getPhotoDetailsErrorListener(final BaseFragment.PhotoDetailsDownloadListener storyDetailDownLoadListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs the Volley error, then reports failure without passing the error object on.
                error.printStackTrace();
                if (storyDetailDownLoadListener != null) {
                    storyDetailDownLoadListener.onPhotoDetailsDownloadFaild();
                }
            }
        };
    }

    /**
     * Passes the parsed list response straight to the listener; this listener does not store it in
     * the page cache.
     */
    private Response.Listener<PhotosDTO> getPhotosSuccessListener(final BaseFragment.PhotoDownloadListener photoDownloadListener) {
        return new Response.Listener<PhotosDTO>() {
            @Override
            public void onResponse(PhotosDTO response) {

                if (photoDownloadListener != null) {
                    photoDownloadListener.onPhotoDownloadSuccess(response);
                }

            }
        };
    }

    private Response.ErrorListener getPhotosErrorListener(final BaseFragment.PhotoDownloadListener storyDetailDownLoadListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (storyDetailDownLoadListener != null) {
                    storyDetailDownLoadListener.onPhotoDownloadFaild();
                }
            }
        };
    }


    /**
     * Replaces any previously selected item with photoItem, which may be null.
     */
    public void setSelectedPhotoItem(PhotoItem photoItem) {
        if (this.mPhotoItem != null) {
            this.mPhotoItem = null;
        }
        this.mPhotoItem = photoItem;
    }

    public void setSPhotoDetailsItem(PhotoDetailsItem photoDetailsItem) {
        if (this.mPhotoDetailsItem != null) {
            this.mPhotoDetailsItem = null;
        }
        this.mPhotoDetailsItem = photoDetailsItem;
    }

    /**
     * Returns the stored details item, or null when none is set.
     */
    public PhotoDetailsItem getPhotoDetailsItem() {
        return mPhotoDetailsItem != null ? mPhotoDetailsItem : null;
    }

    public PhotoItem getSelectedPhotoItem() {
        return mPhotoItem != null ? mPhotoItem : null;
    }


    @Override
    public void cleanUp() {
        sPhotosManager = null;
        mPhotosConnectionManager = null;
        mPhotoItem = null;
        photosListhashMap = null;
    }
}
