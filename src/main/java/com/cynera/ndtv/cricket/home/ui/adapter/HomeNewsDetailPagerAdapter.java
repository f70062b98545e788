/*
 * Supplies one NewsPagerFragment per news item to a ViewPager, built from each item's device
 * field. It also records which page fragment is currently primary, so callers can reach it through
 * getCurrentVisiblefragment.
 */
package com.cynera.ndtv.cricket.home.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;
import com.cynera.ndtv.cricket.news.ui.NewsPagerFragment;

import java.util.List;

public class HomeNewsDetailPagerAdapter extends FragmentStatePagerAdapter{

    private List<NewsResultDTO> mNewsList;
    private final int mCount;
    private final int mNavPos;
    private Fragment mCurrentFragment;

    public HomeNewsDetailPagerAdapter(FragmentManager fm,final int navPos, List<NewsResultDTO> list) {
        super(fm);
        mNewsList = list;
        mCount = 0;
        mNavPos = navPos;
    }

    @Override
    public int getCount() {
        // A null list yields an empty pager rather than an exception.
        if(mNewsList == null){
            return 0;
        }
        return  mNewsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Any failure while building the page, such as a bad position or a null item, is printed
        // and null is returned.
        try{
            return NewsPagerFragment.newInstance(mNewsList.get(position).device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updated whenever the pager changes its primary page; it is null until the first call.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentVisiblefragment(){
        return mCurrentFragment;
    }
}
