package com.velvino.core.cricket.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvino.core.R;

import java.util.List;

/**
 * Pages are the supplied fragments, and the page count is the list size. Title 0 is the score card
 * and title 1 is commentary.
 */
public class MatchDetailPagerAdapter extends FragmentStateAdapter {

    private final String[] mPageTitles = new String[2];
    private List<Fragment> mFragments;

    public MatchDetailPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragments, Context context) {
        super(fragmentManager, lifecycle);
        mFragments = fragments;
        mPageTitles[0] = context.getString(R.string.tab_label_score_card);
        mPageTitles[1] = context.getString(R.string.tab_label_commentary);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list, not a new fragment. The position must be
        // within the list.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
