/*
 * A pager adapter that shows one fragment per state and takes each page's title from the title
 * list at the same index. The lists are copied into the adapter, so later changes to the caller's
 * lists do not reach it. With this behaviour flag, only the page in view is resumed.
 */
package com.velvino.core.electionNative.electionresult;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per state: the given fragments, titled by the state names at the same index.
 */
public class StatesPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public StatesPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<Fragment> fragments) {
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    /**
     * This does not notify the pager; titles set before setFragments are picked up by that call's
     * notify.
     */
    public void setTitles(List<String> titles) {
        mTitles.clear();
        mTitles.addAll(titles);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When there are fewer titles than fragments, the extra pages get a null title.
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
