/*
 * Supplies the match-detail pager with one fragment per tab of the section that DataManager
 * returns for the stored navigation and section positions. The constructor's callback copies that
 * section, can drop a leading summary tab (type 22) from a type 20 section on a non-live page,
 * drops the first over-comparison tab (type 25) for test matches, records the page count in mSize
 * and flags abandoned matches. getItem, getPageTitle and the tab editing methods read one tab
 * list, chosen by mIsRemoveSummaryTab: mHomeSectionMatches.tab once the summary was dropped,
 * mSection.tab otherwise. removeTabsIfNeeded later fills in or removes the News, Photos and Videos
 * tabs and triggers a rebuild, during which getItemPosition discards every page.
 */
package com.cynera.ndtv.cricket.matches.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.dto.SectionTabDTO;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.CommonWebExtendedMatchGraphWebView;
import com.cynera.ndtv.cricket.common.ui.DummyFragment;
import com.cynera.ndtv.cricket.common.ui.NewsListingExtendedMatchNewsListFragment;
import com.cynera.ndtv.cricket.common.ui.WebViewFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.home.ui.CricketHomeFragment;
import com.cynera.ndtv.cricket.matchDetail.squads.MatchesSquadContainerFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.ui.CommentaryFragment;
import com.cynera.ndtv.cricket.matches.ui.GroundInfoFragment;
import com.cynera.ndtv.cricket.matches.ui.HeadtoHeadFragment;
import com.cynera.ndtv.cricket.matches.ui.LiveMatchFragment;
import com.cynera.ndtv.cricket.matches.ui.MatchInfoFragment;
import com.cynera.ndtv.cricket.matches.ui.MatchesHighlightsFragment;
import com.cynera.ndtv.cricket.matches.ui.MatchesScorecardFragment;
import com.cynera.ndtv.cricket.matches.ui.OverComparisonFragment;
import com.cynera.ndtv.cricket.videos.ui.VideosListFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchesPagerAdapter extends FragmentStatePagerAdapter implements Constants.MatchConstants,
        Constants.SectionTypeConstants {

    private int mNavigationPosition = 0; //refers to the position of the Navigation in DataManager.
    private int mSectionPosition = 0; //refers to the position of the Section in DataManager.
    /**
     * Rolling window of the fragments getItem built most recently, capped at three by
     * saveCurrentFragment.
     */
    private ArrayList<Fragment> mCurrentFragment = new ArrayList<>(3);
    /**
     * Page count reported by getCount unless the match is abandoned; it stays 0 when DataManager
     * gives no section or the first section has no tab list, and is recomputed after
     * removeTabsIfNeeded.
     */
    private int mSize = 0;

    private static final String MATCH_SCORE_CARD = "Scorecard";
    private static final String MATCH_ABANDONED = "Match Abandoned";
    /**
     * Keeps the summary tab on live pages, is passed to the scorecard fragment, and selects the
     * refresh branch in getItemPosition.
     */
    private boolean mIsLive;
    /**
     * Set when the selected match's sub-status equals the abandoned text; it cuts getCount to 1
     * and turns every tab except scorecard and summary into a DummyFragment.
     */
    private boolean mIsItAbandondMatch;
    /**
     * Copy of the first section DataManager returned; it stays null if the response was empty or
     * its first entry null, which removeTabsIfNeeded checks before editing.
     */
    private Section mSection;
    /**
     * True right after a summary (type 22) page was built, so a summary page built next, before
     * any other type, is created with newInstance(true).
     */
    private boolean mSummaryPage;
    /**
     * Holds the tab list with the summary tab removed; it is only read when mIsRemoveSummaryTab is
     * true.
     */
    private Section mHomeSectionMatches = new Section();
    //Tab item List used if Summary tab removed
    public List<SectionTabDTO> mSectionTab = new ArrayList<>();
    /**
     * Selects the list every tab lookup uses: mHomeSectionMatches.tab when true, mSection.tab when
     * false.
     */
    private boolean mIsRemoveSummaryTab = false;
    /**
     * True from the first removeTab call until removeTabsIfNeeded finishes its
     * notifyDataSetChanged, so getItemPosition discards all pages for that one pass only.
     */
    private boolean mTabsRemoved = false;

    /**
     * Every field below is set inside the DataManager callback; until it has run, getCount returns
     * 0 and mSection is null.
     */
    public MatchesPagerAdapter(FragmentManager fm, final int navigationPos, final int sectionPos, int height, boolean isLive) {

        super(fm);

        this.mNavigationPosition = navigationPos;
        this.mSectionPosition = sectionPos;
        this.mIsLive = isLive;
        DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPosition, mSectionPosition, response -> {

            // A null or empty response leaves the adapter with no pages.
            if (null != response && !response.isEmpty()) {
                if (null != response.get(0)) {
                    mSection = new Section(response.get(0));
                    //Removing Summary Tab section is 20 and  for livematch page selected tab position 22
                    if ((null != response.get(0)) && (((response.get(0)).type == 20) & !mIsLive)) {
                        // mSectionTab is a separate list holding the same tab objects, so removing
                        // the summary tab from it leaves the response's own list untouched; it is
                        // also the very list mHomeSectionMatches.tab points to.
                        mSectionTab.addAll((response.get(0).tab));
                        mHomeSectionMatches.tab = mSectionTab;
                        if (!mHomeSectionMatches.tab.isEmpty()) {
                            // Only a summary tab in first place is dropped; a type 22 tab at any
                            // other index stays.
                            boolean mIsSummary = (mHomeSectionMatches.tab.get(0).type == 22);
                            if (mIsSummary) {
                                mHomeSectionMatches.tab.remove(0);
                                mIsRemoveSummaryTab = true;
                            }
                        }
                    }
                    // mSize is only assigned when the first section carries a tab list.
                    if (null != response.get(0) && null != response.get(0).tab) {
                        // Example: a non-live type 20 section with four tabs led by a summary tab
                        // gives mSize 3; the same section on a live page gives 4.
                        if (!mIsRemoveSummaryTab)
                            mSize = (response.get(0)).tab.size();
                        else
                            mSize = mHomeSectionMatches.tab.size();
                    }
                    // The selected match decides both the test-match trimming and the abandoned
                    // flag.
                    MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();
                    // over comparison tab is dropped for test matches
                    if (null != matchItem && "test".equalsIgnoreCase(matchItem.event_format)) {
                        // The loop stops after the first type 25 tab, so removing while indexing
                        // cannot skip an element. mSize is then taken from the list in use.
                        List<SectionTabDTO> tabs = !mIsRemoveSummaryTab ? mSection.tab : mHomeSectionMatches.tab;
                        for (int count = 0; count < tabs.size(); count++) {
                            if (tabs.get(count).type == 25) {
                                tabs.remove(tabs.get(count));
                                mSize = tabs.size();
                                break;
                            }
                        }
                    }
                    // The sub-status is compared without case against the text_abandoned string
                    // resource.
                    if (null != matchItem && CricketApplication.getAppContext().getString(R.string.text_abandoned).equalsIgnoreCase(matchItem.event_sub_status)) {
                        mIsItAbandondMatch = true;
                    }
                }
            }
        });
    }

    /**
     * For an abandoned match, only type 24 and type 22 tabs get a fragment and every other type
     * gets a DummyFragment. getCount returns 1 in that case, so only position 0 is requested.
     */
    @Override
    public Fragment getItem(int pos) {
        // Same list choice as getPageTitle, so a page's title and fragment come from the same
        // entry.
        Section section = null;
        if (!mIsRemoveSummaryTab) {
            section = mSection;
        } else {
            section = mHomeSectionMatches;
        }
        if (mIsItAbandondMatch && 24 != section.tab.get(pos).type && 22 != section.tab.get(pos).type) {
            return new DummyFragment();
        }
        // Building any non-summary page resets the flag, so newInstance gets true only when two
        // summary pages are built back to back, such as a summary page rebuilt after a
        // POSITION_NONE pass with no other page built in between.
        if (mSummaryPage && section.tab.get(pos).type != 22) {
            mSummaryPage = false;
        }
        Fragment fragment;
        switch (section.tab.get(pos).type) {

            case 22:
                fragment = LiveMatchFragment.newInstance(mSummaryPage);
                mSummaryPage = true;
                break;

            case 4:
                // The tab's own index, which refreshData reads the tab's URL from again. A missing
                // URL is passed as an empty string.
                fragment = NewsListingExtendedMatchNewsListFragment.getInstance(mNavigationPosition, mSectionPosition, pos,
                        null != section.tab.get(pos) && !TextUtils.isEmpty(section.tab.get(pos).url)
                                ? section.tab.get(pos).url
                                : "");
                break;

            case 3:
                fragment = new VideosListFragment();
                Bundle args1 = new Bundle();
                args1.putInt("navigation_position", mNavigationPosition);
                // section_position carries the tab index pos, while navigation_position is the
                // adapter's own.
                args1.putInt("section_position", pos);
                // A null tab entry or an empty URL is passed as an empty string.
                args1.putString("url", null != section.tab.get(pos) && !TextUtils.isEmpty(section.tab.get(pos).url)
                        ? section.tab.get(pos).url
                        : "");
                fragment.setArguments(args1);
                break;

            case 24:
                fragment = new MatchesScorecardFragment();
                Bundle args = new Bundle();
                // Tells the scorecard whether the page is live.
                args.putBoolean("is_live", mIsLive);
                fragment.setArguments(args);
                break;

            case 27:
                fragment = new MatchesSquadContainerFragment();
                break;

            case 30:
                fragment = new MatchInfoFragment();
                break;

            case 29:
                fragment = new MatchesHighlightsFragment();
                break;

            case 23:
                fragment = new CommentaryFragment();
                break;

            case 28:
                fragment = new GroundInfoFragment();
                break;

            case 26:
                fragment = new HeadtoHeadFragment();
                break;

            case 25:
                fragment = new OverComparisonFragment();
                break;

            case 38:
                // The tab's URL is passed unchanged, with no empty-string fallback.
                fragment = CommonWebExtendedMatchGraphWebView.getInstance(mNavigationPosition, mSectionPosition, section.tab.get(pos).url);
                break;

            case 10:
                // Receives the tab index and both positions rather than a URL.
                fragment = WebViewFragment.newInstance(pos, mNavigationPosition, mSectionPosition);
                break;

            default:
                // Tab types without a case get a DummyFragment.
                fragment = new DummyFragment();
                break;
        }
        // Only fragments built by the switch are recorded; the DummyFragment returned early for
        // abandoned matches is not.
        saveCurrentFragment(fragment);
        return fragment;
    }

    /**
     * Keeps at most three entries: once three are held, the oldest is dropped before adding, e.g.
     * after building A, B, C and D the list holds B, C, D.
     */
    private void saveCurrentFragment(Fragment fragment) {

        if (null != mCurrentFragment) {

            if (3 != mCurrentFragment.size()) {

                mCurrentFragment.add(fragment);

            } else {

                mCurrentFragment.remove(0);
                mCurrentFragment.add(fragment);
            }
        }
    }

    /**
     * Scans the recorded window in creation order and returns the first CricketHomeFragment, or
     * null when none is held.
     */
    public Fragment getHomeFragment() {

        if (null != mCurrentFragment) {

            for (Fragment fragment : mCurrentFragment) {

                if (fragment instanceof CricketHomeFragment) {

                    return fragment;
                }
            }
        }

        return null;
    }

    /**
     * An abandoned match shows only the page at position 0, whatever mSize is.
     */
    @Override
    public int getCount() {
        // score fragment hide if matches is abandoned
        return mIsItAbandondMatch ? 1 : mSize;
    }

    /**
     * Returns an empty string for a null tab entry or a missing title; pos must lie within the
     * chosen list.
     */
    @Override
    public CharSequence getPageTitle(int pos) {
        SectionTabDTO sectionTabDTO = null;
        if (!mIsRemoveSummaryTab) {
            sectionTabDTO = mSection.tab.get(pos);
        } else {
            sectionTabDTO = mHomeSectionMatches.tab.get(pos);
        }
        if (sectionTabDTO != null && !TextUtils.isEmpty(sectionTabDTO.title)) {
            return sectionTabDTO.title;
        } else {
            return "";
        }
    }

    /**
     * Returning null stores no fragment states, so after a restore each page is built again
     * through getItem.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Called for each page on notifyDataSetChanged. On a live page, the scorecard, news, video and
     * graph pages are refreshed in place and kept. Any other page returns POSITION_NONE and is
     * rebuilt through getItem. On a non-live page, only the scorecard is refreshed and kept, and
     * the rest get the base result. Right after tabs are removed, every page returns
     * POSITION_NONE and is rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {

        if (mTabsRemoved) {
            return POSITION_NONE;
        }
        if (mIsLive) {
            boolean isRefreshCodeExecuted = false;
            if (object instanceof MatchesScorecardFragment) {
                isRefreshCodeExecuted = true;
                ((MatchesScorecardFragment) object).updateData(true);
            } else if (object instanceof NewsListingExtendedMatchNewsListFragment) {
                ((NewsListingExtendedMatchNewsListFragment) object).refreshData("");
            } else if (object instanceof VideosListFragment) {
                ((VideosListFragment) object).refreshData("");
            } else if (object instanceof CommonWebExtendedMatchGraphWebView) {
                ((CommonWebExtendedMatchGraphWebView) object).refreshData("");
            }
            if (!isRefreshCodeExecuted && !(object instanceof NewsListingExtendedMatchNewsListFragment)
                    && !(object instanceof VideosListFragment)
                    && !(object instanceof CommonWebExtendedMatchGraphWebView)) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        } else {
            if (object instanceof MatchesScorecardFragment) {
                ((MatchesScorecardFragment) object).updateData(true);
                return POSITION_UNCHANGED;
            } else {
                // The base PagerAdapter answer is POSITION_UNCHANGED, so these pages are kept as
                // they are.
                return super.getItemPosition(object);
            }
        }

    }


    /**
     * We need to get the section tabs to handle the Refresh action.
     */
    public int getTabTypeToHandleRefresh(int pos) {
        SectionTabDTO sectionTabDTO = null;
        if (!mIsRemoveSummaryTab) {
            sectionTabDTO = DataManager.INSTANCE.getSection(mSectionPosition, mNavigationPosition).tab.get(pos);
        } else {
            sectionTabDTO = mHomeSectionMatches.tab.get(pos);
        }
        if (sectionTabDTO != null) {
            return sectionTabDTO.type;
        }
        return 0;
    }

    public void removeTabsIfNeeded(String newsUrl, String photosUrl, String videosUrl) {
        // Iterating a snapshot keeps the loop steady while removeTab shrinks the live list.
        List<SectionTabDTO> sectionTabDTOLIst = new ArrayList<>();
        if (mSection != null && mSection.tab != null && mHomeSectionMatches != null) {
            if (!mIsRemoveSummaryTab)
                sectionTabDTOLIst.addAll(mSection.tab);
            else
                sectionTabDTOLIst.addAll(mHomeSectionMatches.tab);

            // Example: tabs Scorecard, News, Videos with an empty newsUrl and a videosUrl: News is
            // removed first, so Videos is then found at index 1 of the live list, not 2, and
            // setTabUrl edits index 1.
            for (int count = 0; count < sectionTabDTOLIst.size(); count++) {
                SectionTabDTO sectionTabDTO = sectionTabDTOLIst.get(count);

                if (sectionTabDTO != null) {
                    // tabs may already have been removed, so look up the current position
                    int tabPosition = (!mIsRemoveSummaryTab ? mSection.tab : mHomeSectionMatches.tab).indexOf(sectionTabDTO);
                    // Titles are matched without case, and the three checks run independently on
                    // each tab.
                    if (sectionTabDTO.title.equalsIgnoreCase("News") ||
                            sectionTabDTO.title.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.news_back))) {
                        if (TextUtils.isEmpty(newsUrl)) {
                            removeTab(sectionTabDTO);
                        } else {
                            setTabUrl(newsUrl, tabPosition);
                        }
                    }

                    if (sectionTabDTO.title.equalsIgnoreCase("Photos") ||
                            sectionTabDTO.title.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.photo_back))) {
                        if (TextUtils.isEmpty(photosUrl)) {
                            removeTab(sectionTabDTO);
                        } else {
                            setTabUrl(photosUrl, tabPosition);
                        }
                    }

                    if (sectionTabDTO.title.equalsIgnoreCase("videos") ||
                            sectionTabDTO.title.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.video_back))) {
                        if (TextUtils.isEmpty(videosUrl)) {
                            removeTab(sectionTabDTO);
                        } else {
                            setTabUrl(videosUrl, tabPosition);
                        }
                    }
                }
            }

            if (!mIsRemoveSummaryTab) {
                // The page count is recomputed from the edited list before the pager is told to
                // rebuild.
                mSize = mSection.tab != null ? mSection.tab.size() : 0;
            } else {
                mSize = mHomeSectionMatches.tab != null ? mHomeSectionMatches.tab.size() : 0;
            }
            // With mTabsRemoved set, getItemPosition answers POSITION_NONE for every page during
            // this call, so all pages are rebuilt from the edited list; the flag is cleared right
            // after.
            notifyDataSetChanged();
            mTabsRemoved = false;

        }
    }

    private void setTabUrl(String provideId, int position) {
        if (mIsRemoveSummaryTab) {
            if (mHomeSectionMatches.tab.get(position).url.contains("@entityid")) {
                mHomeSectionMatches.tab.get(position).title_hi = mHomeSectionMatches.tab.get(position).url;
                mHomeSectionMatches.tab.get(position).url = mHomeSectionMatches.tab.get(position).url.replace("@entityid", provideId);
            } else {
                mHomeSectionMatches.tab.get(position).url = mHomeSectionMatches.tab.get(position).title_hi.replace("@entityid", provideId);
            }
        } else {
            if (mSection.tab.get(position).url.contains("@entityid")) {
                mSection.tab.get(position).title_hi = mSection.tab.get(position).url;
                mSection.tab.get(position).url = mSection.tab.get(position).url.replace("@entityid", provideId);
            } else {
                mSection.tab.get(position).url = mSection.tab.get(position).title_hi.replace("@entityid", provideId);
            }
        }
    }

    /**
     * Removes by equals from the list in use and marks the next notifyDataSetChanged as a full
     * rebuild.
     */
    private void removeTab(SectionTabDTO sectionTabDTO) {
        if (!mIsRemoveSummaryTab) {
            mSection.tab.remove(sectionTabDTO);
        } else {
            mHomeSectionMatches.tab.remove(sectionTabDTO);
        }
        mTabsRemoved = true;
    }

    /**
     * True when the leading summary tab was dropped in the constructor.
     */
    public boolean getIsSummaryHidden() {
        return mIsRemoveSummaryTab;
    }
}
