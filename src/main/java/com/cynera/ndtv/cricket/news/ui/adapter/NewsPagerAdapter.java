/*
 * Builds one NewsPagerFragment per news item for a fragment ViewPager. The constructor copies the
 * results cached for the section that DataManager returns, using the key url plus position plus
 * section, and getItem creates each fragment from that item's device URL and the navigation
 * position. Created fragments are tracked by position in a SparseArray so getCurrentFragment can
 * hand them back, and destroyItem removes the fragment through its own FragmentManager and drops
 * it from that array.
 */
package com.cynera.ndtv.cricket.news.ui.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.news.NewsManager;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;
import com.cynera.ndtv.cricket.news.ui.NewsPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter {
    List<NewsResultDTO> results = new ArrayList<>();
    int pos;

    public NewsPagerAdapter(FragmentManager fragManager, int position, int section, int pos) {
        super(fragManager);

        Section sec = DataManager.INSTANCE.getSection(section, position);
        // The results are copied once here, so later changes to the cached response do not reach
        // this adapter.
        results.addAll(NewsManager.getInstance().getResponseFromHashMap(sec.url + position + section).results);
        mNavPos = position;
        Log.e("NewsPagerAdapter", "NewsPagerAdapter");
        this.pos = pos;
    }

    private SparseArray<NewsPagerFragment> mCurrentFrags = new SparseArray<>();
    private final int mNavPos;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (position <= getCount()) {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
            notifyDataSetChanged();
        }
        if (mCurrentFrags != null && object != null) {
            // Removing the entry makes getCurrentFragment return null for a page that has been
            // destroyed.
            mCurrentFrags.remove(position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // On any exception the fallback builds a fragment for the first item with the one-argument
        // factory, and that fragment is not recorded in mCurrentFrags.
        try {
            Log.e("Inside", "getItem");
            NewsPagerFragment frag=NewsPagerFragment.newInstance(results.get(position).device, mNavPos);
            mCurrentFrags.put(position, frag);
            return frag;
        } catch (Exception e) {e.printStackTrace();return NewsPagerFragment.newInstance(
                results.get(0).device);}

    }

    @Override
    public int getCount() {
        try {
            return results.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * public method to get the current Fragment
     *
     * @param position position of the fragment
     * @return the fragment at that position, or null if none is kept
     */
    public NewsPagerFragment getCurrentFragment(int position) {
        // Returns null when nothing is tracked or when no fragment is stored at that position.
        if (mCurrentFrags != null && mCurrentFrags.size() > 0) {
            return (mCurrentFrags.get(position));
        } else {
            return null;
        }
    }

}
