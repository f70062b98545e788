/*
 * Merges one matches download into a MatchesListFragment by writing directly into its
 * package-private fields and its shared mCricketMatches list, then refreshing its ListView. In
 * results mode, responses are filtered on the first pass, reversed, and appended after earlier
 * pages. Other responses replace the list, are sorted, and get one marker item at the end. After
 * merging, it may simulate a row click to open a detail screen chosen by a custom API url, an
 * app-link id from HomeActivity, or a global match id.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.text.TextUtils;

import androidx.core.view.ViewCompat;

import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;

import java.util.Collections;

class MatchesDownloadCallback implements BaseFragment.MatchesDownloadListener {
    final MatchesListFragment fragment;
    final Section section;
    MatchesDownloadCallback(MatchesListFragment fragment, Section section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onMatchesDownloadSuccess(MatchesDTO matchesDTO) {
        Log.e("MatchListFrag", "URL=" + section.url + "NAVIGATION_POS,=" + fragment.mNavigationPosition + "SECTION_POS,=" + fragment.mSectionPos + "=" + matchesDTO);

        // Cleared before any early return, so the scroll listener can ask for the next page even
        // when this response is dropped.
        fragment.mIsDownloading = false;
        if (fragment.getActivity() == null || matchesDTO == null || matchesDTO.matches == null) {
            return;
        }
        ViewCompat.setNestedScrollingEnabled(fragment.mListView, true);

        // Only non-results lists are replaced; in results mode the list keeps earlier pages and
        // grows with each response.
        if (fragment.mCricketMatches != null && !fragment.mIsResultsNavigation) {
            fragment.mCricketMatches.clear();
        }
        if (fragment.mIsResultsNavigation) {

            ViewCompat.setNestedScrollingEnabled(fragment.mListView, true);
            if (fragment.mIsResultsNavigationCalledFirstTime) {
                // On the first results response only "R" items are kept. With fewer than 5 left
                // (e.g. 3) and mIsIpl false, the previous month's range is requested at once and
                // the flag stays true, so that response is filtered too. Five or more items, or
                // mIsIpl, ends this phase.
                fragment.removeAnyLiveOrUpcomingMatchesIf(matchesDTO.matches);
                String dateRange;
                if (matchesDTO.matches != null) {
                    if (5 <= matchesDTO.matches.size() || fragment.mIsIpl) {
                        fragment.mIsResultsNavigationCalledFirstTime = false;
                    } else {
                        dateRange = MatchesManager.getInstance().getPrevioustMonthDateRange();
                        fragment.downloadMatches(dateRange);
                        fragment.mIsResultsNavigationCalledFirstTime = true;
                    }

                    fragment.createMatchesList();
                }
            }

            // Drops the trailing null loading row, added by the scroll listener, before the new
            // page is appended.
            if(fragment.mCricketMatches!=null  && !fragment.mCricketMatches.isEmpty() && fragment.mCricketMatches.get(fragment.mCricketMatches.size()-1)==null){
                fragment.mCricketMatches.get(fragment.mCricketMatches.size()-2);
                fragment.mCricketMatches.remove(fragment.mCricketMatches.size()-1);
            }



            // Reverses the downloaded list in place, so each page joins the end in the opposite of
            // its received order.
            Collections.reverse(matchesDTO.matches);
            fragment.mCricketMatches.addAll(matchesDTO.matches);

            if (fragment.cricketMatchesAdapter != null) {
                fragment.cricketMatchesAdapter.notifyDataSetChanged();
            }
        } else if (22 == section.type) {
            fragment.mCricketMatches.addAll(matchesDTO.matches);
            // Sorted after appending; the marker item is added afterwards, so the sort cannot move
            // it from the end.
            Collections.sort(fragment.mCricketMatches, MatchItem.sortOnIndiaMatchonTop);
            fragment.getOneTaboolaItemAdded();

        } else if (!fragment.mIsResultsNavigation && 35 == section.type) {
            for (MatchItem item : matchesDTO.matches) {
                if("R".equalsIgnoreCase(item.event_state)){// show only Results
                    // Matches passing Utility.isInidaMatch are put first, but the natural-order
                    // sort below, via MatchItem's compareTo, sets the final order.
                    if (Utility.isInidaMatch(item)) {
                        fragment.mCricketMatches.add(0, item);
                    } else {
                        fragment.mCricketMatches.add(item);
                    }
                }
            }
            Collections.sort(fragment.mCricketMatches);
            fragment.getOneTaboolaItemAdded();
        }

        if (!fragment.mIsResultsNavigation) {
            fragment.createMatchesList();
        }
        if (!CricketApplication.sIsDefaultDetailPageLaunched) {
            fragment.launchDefaultCricketDetailFragment();
        }
        if (fragment.getActivity() instanceof HomeActivity) {
            final String appLinkItemId = ((HomeActivity) fragment.getActivity()).getAppLinkItemIdIf();
            if (!TextUtils.isEmpty(appLinkItemId)) {
                fragment.launchCricketDetailFragmentByOnGameId(appLinkItemId);
            }

        }
        // Open the details screen of the requested match id, if it is in the list
        if (!TextUtils.isEmpty(CricketApplication.mMatchIdForDetailsScreen))
            for (int i = 0; i < fragment.mCricketMatches.size(); i++) {

                // Nulling the global id after the click makes equalsIgnoreCase false for later
                // rows, so at most one row is clicked per response.
                if (fragment.mCricketMatches.get(i) != null &&
                        !TextUtils.isEmpty(fragment.mCricketMatches.get(i).game_id) && fragment.mCricketMatches.get(i).game_id
                        .equalsIgnoreCase(CricketApplication.mMatchIdForDetailsScreen) && fragment.mListView != null) {
                    fragment.mListView.performItemClick(fragment.mListView.getAdapter().getView(i, null, null), i,
                            i);
                    CricketApplication.mMatchIdForDetailsScreen = null;
                }
            }
    }

    @Override
    public void onMatchesDownloadFailed() {
        // The progress bar is hidden and the flag cleared, so a later scroll can retry the page.
        fragment.mIsDownloading = false;
        fragment.hideProgressBar();
        if (fragment.getActivity() == null) {
            return;
        }
    }
}
