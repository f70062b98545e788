package com.velvino.core.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvino.core.config.model.Section;
import com.velvino.core.edition.EditionListFragment;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.hub.ui.NotificationsHubFragment;
import com.velvino.core.language.LanguageListFragment;
import com.velvino.core.cricket.cricketui.MatchListFragment;
import com.velvino.core.football.ui.home.FootballHomeFragment;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.SpecialFragment;

import java.util.List;

/**
 * The pages of a navigation entry: one per section, each shown by the screen of the section's
 * type. A section type without its own screen is a news list of the section's feed.
 */
public class SectionPagerAdapterNew extends FragmentStateAdapter {

    private final List<Section> mSections;
    private final int mNavigationPos;
    private final int mSelectedDrawerPos;
    private Fragment mCurrentFragment;

    public SectionPagerAdapterNew(@NonNull FragmentManager fm, Lifecycle lifecycle, List<Section> sections,
                                  int navigationPos, int selectedDrawerPos) {
        super(fm, lifecycle);
        mSections = sections;
        mNavigationPos = navigationPos;
        mSelectedDrawerPos = selectedDrawerPos;
    }

    /** The screen for the section at position, by its type (ignoring case). */
    public Fragment getFragment(Section section, int position) {
        String type = section.type == null ? "" : section.type.toLowerCase();
        switch (type) {
            case "football":
            case "football-home":
                return FootballHomeFragment.newInstance(section.url, position, section.title, mNavigationPos, mSelectedDrawerPos);
            case "matches":
                return MatchListFragment.newInstance(section.getTabList(), position, section.title, mNavigationPos);
            case "notificationhub":
                return NotificationsHubFragment.newInstance(position, section.title, mNavigationPos);
            case "newsbeeps":
                return NewsBeepFragment.newInstance(section.url, mNavigationPos, position);
            case "language":
                return LanguageListFragment.Companion.newInstance(mNavigationPos, false, null, section.title);
            case "edition":
                return EditionListFragment.Companion.newInstance(mNavigationPos, false, section.title);
            case "special":
                return SpecialFragment.newInstance(section.url, section.title, mNavigationPos, position);
            default:
                return NewsListingFragment.newInstance(section.url, position, section.title, null, mNavigationPos,
                        section.type, mSelectedDrawerPos, true, null, null);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pages are created as the pager binds them, so this is the page created last.
        mCurrentFragment = getFragment(mSections.get(position), position);
        return mCurrentFragment;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public int getItemCount() {
        return mSections == null ? 0 : mSections.size();
    }
}
