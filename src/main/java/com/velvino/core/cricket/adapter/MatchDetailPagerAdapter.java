package com.velvino.core.cricket.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvino.core.R;
import com.velvino.core.cricket.cricketui.MatchCommentaryFragment;
import com.velvino.core.cricket.cricketui.MatchesScorecardFragment;

import java.util.List;

/**
 * The page count is the size of the supplied list. Page and title 0 are the score card, and page
 * and title 1 commentary.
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
        // A new fragment each time, as the pager creates a page again after removing or restoring
        // it. Position 0 is the score card and 1 commentary.
        return position == 0 ? new MatchesScorecardFragment() : new MatchCommentaryFragment();
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
