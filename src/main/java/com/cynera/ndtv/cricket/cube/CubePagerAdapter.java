/*
 * Supplies the cube's pager with one CubePlaceHolderFragment per face of the given feed, each
 * built from the face at the requested position.
 */
package com.cynera.ndtv.cricket.cube;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class CubePagerAdapter extends FragmentStatePagerAdapter {

    private final String TAG = "CubePagerAdapter";
    private CubeFeed mCubeFeed;
    private int mfaceCount;

    public CubePagerAdapter(FragmentManager fm, CubeFeed cubeFeed) {
        super(fm);
        mCubeFeed = cubeFeed;
    }

    @Override
    public Fragment getItem(int position) {
        return CubePlaceHolderFragment.newInstance(mCubeFeed.cube.cubeface.get(position));
    }

    @Override
    public int getCount() {
        return getFaceCount();
    }

    private int getFaceCount() {
        int cubeFaceSize = 0;
        // Any exception while reading the face list, such as a missing cube or list, yields zero
        // pages instead of a crash.
        try {
            cubeFaceSize = mCubeFeed.cube.cubeface.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cubeFaceSize;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the base adapter's commit is printed and dropped so that the
        // pager update does not crash.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
