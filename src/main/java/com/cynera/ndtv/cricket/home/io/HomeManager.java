/*
 * Holds one shared, appendable list of home news items behind a lazily created singleton. The list
 * object is never replaced, only cleared and refilled, so a list returned by getHomeNewsList
 * reflects later changes.
 */
package com.cynera.ndtv.cricket.home.io;

import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;

import java.util.ArrayList;
import java.util.List;

public class HomeManager extends BaseManager{
    private List<NewsResultDTO> mNewsList = new ArrayList<>();

    private static class SingletonHelper{
        private static final HomeManager INSTANCE = new HomeManager();
    }

    public static HomeManager getInstance(){
        return SingletonHelper.INSTANCE;
    }
    /**
     * Appends to what is already held; nothing is cleared first.
     */
    public void setHomeNewsList(List<NewsResultDTO> list){
        mNewsList.addAll(list);
    }

    public void setHomeNewsList(List<NewsResultDTO> list, boolean shouldClearList){
        if(mNewsList != null && shouldClearList){
            mNewsList.clear();
        }
        mNewsList.addAll(list);
    }

    /**
     * Returns null, not an empty list, when nothing is held.
     */
    public List<NewsResultDTO> getHomeNewsList(){
        if(mNewsList == null || mNewsList.isEmpty()){
            return null;
        }
        return mNewsList;
    }

    public void clearHomeNewsList(){
        if(!(mNewsList == null || mNewsList.isEmpty())){
            mNewsList.clear();
        }
    }

    @Override
    public void cleanUp() {
        mNewsList.clear();
    }
}
