/*
 * Supplies the match detail tabs to a ViewPager from a list of fragments and a parallel array of
 * titles, which must hold at least as many entries as the list.
 */
package com.velvino.core.football.ui.matchdetails;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MatchDetailsPagerAdapter  extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private final String[] mPageTitles;

    public MatchDetailsPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, Context context, String[] itemsArray) {
        super(fm);
        mFragments = fragmentList;
        mPageTitles = itemsArray;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitles[position];
    }

    /**
     * POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all pages
     * instead of keeping the current ones.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
