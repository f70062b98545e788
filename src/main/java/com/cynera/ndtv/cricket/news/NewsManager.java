/*
 * Keeps one shared, lazily created instance that caches NewsDTO responses under a caller-built
 * key, starts paged news downloads, and remembers the selected item's device, title and share
 * link. getNewContents fills the page number and a fixed size of 20 into the URL template. It then
 * passes the request to NewsConnectionManager with listeners that forward the result or a failure
 * to the caller's NewsDownloaderListener. Every caller of getInstance shares the cache and
 * selection fields. cleanUp discards the instance, so the next getInstance builds a fresh one.
 */
package com.cynera.ndtv.cricket.news;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.news.dto.NewsDTO;
import com.cynera.ndtv.cricket.news.io.NewsConnectionManager;

import java.util.HashMap;

public class NewsManager extends BaseManager {

    public boolean isFromScheduleFragment = false;
    private HashMap<String, NewsDTO> mHashMap ;
    private NewsConnectionManager nNewsConnectionManager ;
    private String mSelectedNewItem;
    private String mSelectedNewItemTitle;
    private String mSelectedShareLink;
    /**
     * Only set and returned through setHashMapsize and getHashMapSize; it is not derived from the
     * map's entry count.
     */
    private int mItemCount;

    private static NewsManager mNewsManager;

    private NewsManager() {
        mHashMap = new HashMap<>();
        nNewsConnectionManager = new NewsConnectionManager();
    }

    @Override
    public void cleanUp() {

        // After this, this object's connection manager is gone, so callers must fetch a new
        // instance through getInstance instead of reusing an old reference.
        mHashMap.clear();
        mNewsManager = null;
        nNewsConnectionManager = null;
    }
    public int getHashMapSize(){
       return mItemCount;
    }
    public void setHashMapsize(int count){
        mItemCount=count;
    }

    public void setResponseInHashMap(String url , NewsDTO mNewsDTO){
        if(mHashMap != null) {
            mHashMap.put(url,mNewsDTO);
        }
    }

    /**
     * Returns null when the key is absent; a key stored with a null value also yields null.
     */
    public NewsDTO getResponseFromHashMap(String url){
        if(mHashMap != null &&mHashMap.containsKey(url)){
            return mHashMap.get(url);
        }else{
            return null;
        }
    }
    public void getNewContents(Context mContext, String url, int patgeNumber, BaseFragment.NewsDownloaderListener mNewsDownloaderListener ){

        // With no listener nobody can receive the result, so no request is made.
        if(mNewsDownloaderListener == null )
            return ;

        if(mNewsDownloaderListener != null){
            // The two arrays are paired by index: @page takes the page number and @size takes 20.
            String[] reolveString = new String[] { "@page", "@size" };
            String[] replaceString = new String[] { Integer.toString(patgeNumber), "20" };

            String updatedUrl = UrlUtility.getFinalUrl(reolveString, replaceString, url);

            nNewsConnectionManager.getNewsList(mContext,updatedUrl,
                    getNewsSuccessListener(mNewsDownloaderListener),
                    getNewsErrorListener(mNewsDownloaderListener));

        }
    }


    /**
     * Passes the parsed NewsDTO through unchanged; the listener is captured per request, so
     * concurrent requests each report to their own caller.
     */
    private Response.Listener<NewsDTO> getNewsSuccessListener(final BaseFragment.NewsDownloaderListener mNewsDownloaderListener ) {
        return new Response.Listener<NewsDTO>() {
            @Override
            public void onResponse(NewsDTO response) {
                if(mNewsDownloaderListener != null){
                    mNewsDownloaderListener.onNewsDownloadSuccess(response);
                }
            }
        };
    }

    /**
     * Logs the Volley error and reports only that the download failed, without the error details.
     */
    private Response.ErrorListener getNewsErrorListener(final BaseFragment.NewsDownloaderListener mNewsDownloaderListener) {
        return new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if(mNewsDownloaderListener != null) {
                    mNewsDownloaderListener.onNewsDownloadFailed();
                }

            }
        };
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized NewsManager getInstance() {
        if (mNewsManager == null) {
            mNewsManager = new NewsManager();
        }
        return mNewsManager;
    }

    /**
     * The new value, including null, always replaces the previous one.
     */
    public void setSelectedNewsItem(String device){
        if(mSelectedNewItem != null){
            mSelectedNewItem = null;
        }
        mSelectedNewItem = device;
    }

    public String getSelectedNewsItem(){
        if(mSelectedNewItem !=null){
            return mSelectedNewItem;
        }else{
            return null;
        }

    }

    public void setSelectedNewsItemTitle(String title){
        if(mSelectedNewItemTitle != null){
            mSelectedNewItemTitle = null;
        }
        mSelectedNewItemTitle = title;
    }

    public String getSelectedNewsItemTitle(){
        if(mSelectedNewItemTitle !=null){
            return mSelectedNewItemTitle;
        }else{
            return null;
        }
    }
    public void setSelectedNewsItemShareLink(String link){
        if(mSelectedShareLink != null){
            mSelectedShareLink = null;
        }
        mSelectedShareLink = link;
    }

    public String getSelectedNewsItemShareLink(){
        if(mSelectedShareLink !=null){
            return mSelectedShareLink;
        }else{
            return null;
        }
    }

}
