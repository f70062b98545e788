/*
 * Supplies the ViewPager2 pages for a list of sections. createFragment maps each position's
 * section to a screen through getFragment, which matches on the lowercased section type; a missing
 * or unknown type becomes a NewsListingFragment. The navigation and drawer positions given at
 * construction are forwarded to the screens that take them. Once attached, the adapter keeps its
 * parent ViewPager2, so getCurrentFragment can find the page at the pager's current item in the
 * fragment manager.
 */
package com.velvino.core.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.Photos.ui.PhotoListingFragment;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.cricketui.MatchListFragment;
import com.velvino.core.edition.EditionListFragment;
import com.velvino.core.electionNative.allseat.WinningCandidatesFragment;
import com.velvino.core.electionNative.candidate.CandidateListContainerFragment;
import com.velvino.core.electionNative.constituency.ConstituencyContainerFragment;
import com.velvino.core.electionNative.electionresult.StatesFragment;
import com.velvino.core.electionNative.infographics.agewise.AgeWiseContainerFragment;
import com.velvino.core.electionNative.infographics.common.CommonFragment;
import com.velvino.core.electionNative.infographics.educaiton.EducationContainerFragment;
import com.velvino.core.electionNative.maps.NativeMapsFragment;
import com.velvino.core.electionNative.party.PartiesFragment;
import com.velvino.core.electionNative.personality.PersonalitesFragment;
import com.velvino.core.electionNative.region.RegionFragment;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.football.ui.home.FootballHomeFragment;
import com.velvino.core.hub.ui.NotificationsHubFragment;
import com.velvino.core.language.LanguageListFragment;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.SpecialFragment;
import com.velvino.core.livetv.ui.LiveTvScheduleFragment;
import com.velvino.core.podcast.ui.PodcastListingFragment;
import com.velvino.core.radio.ui.LiveRadioFragment;
import com.velvino.core.shorts.ui.ShortsListingFragment;
import com.velvino.core.video.ui.VideosListingFragment;

import java.util.List;

/**
 * The pages of a navigation entry: one per section, each shown by the screen of the section's
 * type. A section type without its own screen is a news list of the section's feed.
 */
public class SectionPagerAdapterNew extends FragmentStateAdapter {

    /**
     * May be null, in which case the pager has no pages; a page's position is its index here.
     */
    private final List<Section> mSections;
    /**
     * Every screen built by getFragment receives this navigation entry position.
     */
    private final int mNavigationPos;
    /**
     * Only the shorts, football and default news-list screens receive this drawer position.
     */
    private final int mSelectedDrawerPos;
    /**
     * Kept for getCurrentFragment; it is the same manager passed to super, so the pager's page
     * tags are found in it.
     */
    private final FragmentManager mFragmentManager;
    /**
     * Null until onAttachedToRecyclerView runs.
     */
    private ViewPager2 mPager;

    public SectionPagerAdapterNew(@NonNull FragmentManager fm, Lifecycle lifecycle, List<Section> sections,
                                  int navigationPos, int selectedDrawerPos) {
        super(fm, lifecycle);
        mFragmentManager = fm;
        mSections = sections;
        mNavigationPos = navigationPos;
        mSelectedDrawerPos = selectedDrawerPos;
    }

    /** The screen for the section at position, by its type (ignoring case). */
    public Fragment getFragment(Section section, int position) {
        // A null type becomes "" and so falls to the default news list; for example, "Video"
        // lowercases to "video" and opens the videos screen.
        String type = section.type == null ? "" : section.type.toLowerCase();
        switch (type) {
            case "notificationhub":
                return NotificationsHubFragment.newInstance(position, section.title, mNavigationPos);
            case "newsbeeps":
                return NewsBeepFragment.newInstance(section.url, mNavigationPos, position);
            case "language":
                // The language and edition screens take the navigation position but not the page
                // position.
                return LanguageListFragment.Companion.newInstance(mNavigationPos, false, null, section.title);
            case "edition":
                return EditionListFragment.Companion.newInstance(mNavigationPos, false, section.title);
            case "special":
                return SpecialFragment.newInstance(section.url, section.title, mNavigationPos, position);
            case "video":
                return VideosListingFragment.newInstance(section.url, mNavigationPos);
            case "livetv":
                // The live TV schedule takes only the navigation position, with no feed URL or
                // title.
                return LiveTvScheduleFragment.newInstance(mNavigationPos);
            case "photo":
                return PhotoListingFragment.newInstance(section.title, section.url, mNavigationPos, position);
            case "podcast":
                // The podcast screen also receives the section's web URL.
                return PodcastListingFragment.Companion.newInstance(section.title, section.url, mNavigationPos, position,
                        section.webUrl);
            case "radio":
                // The radio screen additionally receives the channel URL from getChurl.
                return LiveRadioFragment.newInstance(section.title, section.url, section.getChurl(), mNavigationPos, position);
            case "shorts":
                // Receives section.type exactly as configured, not the lowercased form used for
                // matching.
                return ShortsListingFragment.newInstance(section.url, position, section.title, null, mNavigationPos,
                        section.type, mSelectedDrawerPos, true, null, section.webUrl, null);
            // Both type names open the same football home screen.
            case "football":
            case "football-home":
                return FootballHomeFragment.newInstance(section.url, position, section.title, mNavigationPos, mSelectedDrawerPos);
            case "matches":
                // The matches screen is built from the section's tab list instead of its URL.
                return MatchListFragment.newInstance(section.getTabList(), position, section.title, mNavigationPos);
            case "dtype":
                return StatesFragment.newInstance(section.url, position, section.title, mNavigationPos);
            case "parties":
                return PartiesFragment.newInstance(section.url, position, section.title, mNavigationPos);
            case "constituency":
                return ConstituencyContainerFragment.newInstance(section.url, position, section.title, mNavigationPos);
            case "candidates":
                return CandidateListContainerFragment.newInstance(section.url, position, section.title, mNavigationPos);
            case "personalities":
                return PersonalitesFragment.newInstance(section.url, section.title, mNavigationPos, position);
            case "winningcandidates":
                // Each factory takes its arguments in its own order; here the position comes
                // before the URL, and the title comes last.
                return WinningCandidatesFragment.newInstance(mNavigationPos, position, section.url, section.title);
            case "region":
                return RegionFragment.newInstance(section.url, position, section.title, mNavigationPos);
            case "maps":
                // The maps screen also receives the status color, item subtype, below text, data
                // list URL and app link.
                return NativeMapsFragment.newInstance(mNavigationPos, position, section.title, section.url,
                        section.getStatusColor(), section.getItemSubType(), section.getBelowText(), section.getDataListUrl(), section.getAppLink());
            case "agewise":
                // The age-wise, education-wise and infographics screens take the same argument
                // list, with the title passed twice.
                return AgeWiseContainerFragment.newInstance(mNavigationPos, position, null, section.title, section.title,
                        section.getItemSubType(), section.url, section.getStatusColor(), null, section.getSponsorUrl());
            case "educationwise":
                return EducationContainerFragment.newInstance(mNavigationPos, position, null, section.title, section.title,
                        section.getItemSubType(), section.url, section.getStatusColor(), null, section.getSponsorUrl());
            case "infographics":
                return CommonFragment.newInstance(mNavigationPos, position, null, section.title, section.title,
                        section.getItemSubType(), section.url, section.getStatusColor(), null, section.getSponsorUrl());
            default:
                // Also handles null and unrecognised types, passing the type unchanged.
                return NewsListingFragment.newInstance(section.url, position, section.title, null, mNavigationPos,
                        section.type, mSelectedDrawerPos, true, null, null);
        }
    }

    /**
     * The pager asks only for positions below getItemCount, so the list lookup stays in range.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pages are created as the pager binds them, not only when shown.
        return getFragment(mSections.get(position), position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // ViewPager2 hosts its RecyclerView as a direct child, so the parent is the pager; the
        // cast would fail for any other host.
        mPager = (ViewPager2) recyclerView.getParent();
    }

    /**
     * The page at the pager's current item, found by the tag the pager gives it; null before the
     * pager has it.
     */
    public Fragment getCurrentFragment() {
        // FragmentStateAdapter tags each page "f" plus its item id. With getItemId not overridden,
        // the id is the position, so current item 2 is looked up as "f2".
        return mPager == null ? null : mFragmentManager.findFragmentByTag("f" + getItemId(mPager.getCurrentItem()));
    }

    @Override
    public int getItemCount() {
        // A null section list counts as no pages.
        return mSections == null ? 0 : mSections.size();
    }
}
