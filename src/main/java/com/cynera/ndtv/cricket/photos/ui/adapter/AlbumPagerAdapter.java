/*
 * Feeds a ViewPager with one fragment per photo detail item. In full-screen mode each page is a
 * FullPhotoDetailFragment built from the whole list and its index; otherwise getItem returns null.
 */
package com.cynera.ndtv.cricket.photos.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;
import com.cynera.ndtv.cricket.photos.ui.FullPhotoDetailFragment;

import java.util.List;

public class AlbumPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = AlbumPagerAdapter.class.getName();

    private List<PhotoDetailsItem> photoList;
    private boolean isFullScreen;

    public AlbumPagerAdapter(FragmentManager fm, List<PhotoDetailsItem> photoList, boolean isFullScreen) {
        super(fm);
        this.photoList = photoList;
        this.isFullScreen = isFullScreen;
    }

    @Override
    public Fragment getItem(int position) {
        if(isFullScreen) {
            return FullPhotoDetailFragment.newInstance(photoList, position);
        }else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return photoList == null ? 0 : photoList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its position, so each page is
        // destroyed and instantiated again after notifyDataSetChanged.
        return POSITION_NONE;
    }

}
