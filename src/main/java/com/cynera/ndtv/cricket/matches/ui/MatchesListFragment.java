/*
 * Shows one navigation section's matches in a ListView, requesting them through MatchesManager and
 * merging each response with a MatchesDownloadCallback. After the arguments are read, the section
 * lookup picks either results mode, which pages back a month at a time as the user nears the list
 * end, or a single load. Each request fills the section url's @state or @daterange placeholder.
 * Row clicks hand the list and the chosen match to MatchesManager and ask the activity's listener
 * for the detail screen; the launch helpers reuse this path by simulating clicks.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.Api;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseExtendedTaboolaListFragment;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.ui.adapter.MatchesListAdapter;

import java.util.ArrayList;

public class MatchesListFragment extends BaseExtendedTaboolaListFragment implements AdapterView.OnItemClickListener, Constants.MatchConstants, Constants.BundleKeys, Constants.NavigationConstants, Constants.CustomAPIConstants {
    private static final String TAG = MatchesListFragment.class.getName();
    private static final String TABOOLA_AD_CONTENT_URL = "sports.velvino.com/cricket";
    int mNavigationPosition;
    int mSectionPos;
    MatchesListAdapter cricketMatchesAdapter;
    /**
     * Backing list shared by reference with the adapter and MatchesDownloadCallback; its end may
     * hold a null loading row or the item from getOneTaboolaItemAdded.
     */
    ArrayList<MatchItem> mCricketMatches = new ArrayList<MatchItem>();
    private boolean mPaused;
    /**
     * Set when a request starts and cleared by the callbacks; the scroll listener will not start
     * another page while it is true.
     */
    boolean mIsDownloading;
    boolean mIsIpl;
    boolean mIsResultsNavigation;
    boolean mIsResultsNavigationCalledFirstTime;
    private boolean mIsDisclaimerEnanbled = false;
    private int mListItemClickPos = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        mListView.setOnItemClickListener(this);
        mListItemClkListner = castToListClkListner();
        // Must run before any download, because downloadMatches looks up the section by the
        // positions read here.
        extracBundle();
        showProgressBar();
        if (!mIsResultsNavigation) {
            downloadMatches(null);
        }


    }

    /**
     * Clicks the row whose game_id equals the third "/"-separated part of custom API url 103, e.g.
     * "123" for "a/b/123". With fewer than three parts or no matching row, nothing is clicked.
     * mListItemClickPos counts the rows passed, so it ends at the match's index.
     */
    final void launchDefaultCricketDetailFragment() {
        String arr[] = DataManager.INSTANCE.getCustomAPIURL(103).split("/");
        boolean descriptionSeleected = false;
        mListItemClickPos = 0;
        if (arr.length > 2) {
            for (MatchItem matchItem : mCricketMatches) {
                if (arr[2].equals(matchItem.game_id)) {
                    descriptionSeleected = true;
                    break;
                }
                mListItemClickPos++;
            }
        }

        if (descriptionSeleected) {
            mListView.performItemClick(mListView.getAdapter().getView(mListItemClickPos, null, null), mListItemClickPos,
                    mListItemClickPos);
        }
    }


    /**
     * Same search for gameId, but the click is posted 70 ms later on a Handler for the current
     * thread, after which HomeActivity is asked to reset its app-link id. Without an adapter, no
     * click is made.
     */
    final void launchCricketDetailFragmentByOnGameId(final String gameId) {
        boolean descriptionSeleected = false;
        mListItemClickPos = 0;
        for (MatchItem matchItem : mCricketMatches) {
            if (gameId.equals(matchItem.game_id)) {
                descriptionSeleected = true;
                break;
            }
            mListItemClickPos++;
        }

        if (descriptionSeleected && mListView.getAdapter() != null) {
            new Handler().postDelayed(() -> {
                mListView.performItemClick(mListView.getAdapter().getView(mListItemClickPos, null, null), mListItemClickPos,
                        mListItemClickPos);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).resetAppLinkItemIdIf();
                }
            }, 70);

        }
    }

    /**
     * Positions default to 0 and the disclaimer flag to false. In the asynchronous section
     * callback, navigation type 36 sets results mode. A type-36 section url without "ipl" starts
     * paging and, for section 0 only, fetches result dates on a new thread; every other case sets
     * mIsIpl and the first-time flag and downloads once.
     */
    private void extracBundle() {

        if (getArguments() != null) {
            mNavigationPosition = getArguments().getInt("navigation_position", 0);
            mSectionPos = getArguments().getInt("section_position", 0);
            mIsDisclaimerEnanbled = getArguments().getBoolean("disclaimer", false);


        }
        final Navigation navigation = DataManager.INSTANCE.getNavigation(mNavigationPosition);

        DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPosition, mSectionPos, sections -> {

            if (sections == null || sections.isEmpty() || sections.get(0) == null) {
                return;
            }

            if (36 == navigation.type) {
                mIsResultsNavigation = true;
            }
            if (36 == navigation.type && !sections.get(0).url.contains("ipl")) {

                if (mSectionPos == 0) {
                    new Thread(() -> MatchesManager.getInstance().downloadAndKeepDatesOfResultMatches(getActivity(), new MatchesResultsCallback(MatchesListFragment.this))).start();
                }
                handleResultPagination();
            } else { // Live or Upcoming, ipl results
                mIsResultsNavigationCalledFirstTime = true;
                mIsIpl = true;
                downloadMatches(null);
            }
        });
    }

    /**
     * Installs the paging listener. Once the last visible row is within three of the end, e.g.
     * rows 17 to 26 of 30 (17 + 10 = 27 >= 30 - 3), with no download running and the manager
     * allowing more, it adds a null loading row, posts the adapter refresh, and requests the
     * previous month's range.
     */
    private void handleResultPagination() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;

            @Override
            public void onScroll(final AbsListView view,
                                 final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {

                if ((firstVisibleItem + visibleItemCount) >= totalItemCount - 3) {
                    // Load more matches
                    if (!mIsDownloading && MatchesManager.getInstance().canLoadMoreFeeds()) {
                        Log.i("SCROLLING DOWN", "TRUE");

                        // MatchesDownloadCallback removes this null row again before appending the
                        // next page; onItemClick ignores it meanwhile.
                        mCricketMatches.add(null);

                        if (cricketMatchesAdapter != null) {
                            mListView.post(new Runnable() {

                                @Override
                                public void run() {
                                    cricketMatchesAdapter.notifyDataSetChanged();
                                }
                            });

                        }

                        downloadMatches(MatchesManager.getInstance().getPrevioustMonthDateRange());
                    }
                }

            }

            @Override
            public void onScrollStateChanged(final AbsListView view,
                                             final int scrollState) {
            }
        });
    }


    final void downloadMatches(final String dateRange) {
        DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPosition, mSectionPos, sections -> {
            String url = null;
            final Section section;
            if (sections != null && !sections.isEmpty() && sections.get(0) != null) {
                section = sections.get(0);
                url = section.url;
                if (section.type == 35) {

                    if (!mIsResultsNavigation && section.url.contains("@state")) {
                        url = section.url.replace("@state", "4");
                    } else if (section.url.contains("ipl") && section.url.contains("@state")) {
                        url = section.url.replace("@state", "3");
                    } else {
                        url = section.url.replace("@daterange", dateRange);
                    }

                } else if ((section.type == 22) && section.url.contains("@state")) {
                    url = section.url.replace("@state", "1");
                }
                mIsDownloading = true;
                MatchesManager.getInstance().getMatches(getActivity(), url, new MatchesDownloadCallback(MatchesListFragment.this, section));

            } else {
                Log.d(TAG, "Multisport or section url null API Null!!!");
            }
        });
    }

    /**
     * Adds one marker item only when the list is non-empty and custom API 167 has status 1.
     * Callers run it after sorting so it stays last, and onItemClick removes it outside results
     * mode.
     */
    final void getOneTaboolaItemAdded() {
        Api taboolaApi = DataManager.INSTANCE.getCustomAPIObject(167);
        if (mCricketMatches != null && !mCricketMatches.isEmpty() && 1 == taboolaApi.status) {
            MatchItem taboolaItem = new MatchItem();
            taboolaItem.event_state = "taboola";
            mCricketMatches.add(taboolaItem);
        }
    }

    /**
     * Filters the given list in place to items whose event_state is "R", ignoring case, so the
     * caller's list changes: R, L, r, U becomes R, r.
     */
    final void removeAnyLiveOrUpcomingMatchesIf(final ArrayList<MatchItem> matchItems) {
        final ArrayList<MatchItem> matchItems1 = new ArrayList<MatchItem>();
        for (int i = 0; i < matchItems.size(); i++) {
            if ("R".equalsIgnoreCase(matchItems.get(i).event_state)) {
                matchItems1.add(matchItems.get(i));
            }

        }
        matchItems.clear();
        matchItems.addAll(matchItems1);
    }

    /**
     * Makes a new adapter over mCricketMatches itself, so later additions show after
     * notifyDataSetChanged. The empty-view branch needs the field to be null; an empty list still
     * gets an adapter.
     */
    final void createMatchesList() {
        if (mCricketMatches != null) {
            cricketMatchesAdapter = new MatchesListAdapter(getActivity(), 0, mCricketMatches);
            mListView.setAdapter(cricketMatchesAdapter);
            hideProgressBar();

        } else {
            mListView.setVisibility(View.GONE);
            if (getView() != null) {
                DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPosition, mSectionPos, sections -> {
                    if (sections != null && !sections.isEmpty() && sections.get(0) != null
                            && 22 == sections.get(0).type) {
                        ((TextView) getView().findViewById(R.id.empty_view)).setText(R.string.no_live_match_in_progress_text);
                    } else if (mIsResultsNavigation) {
                        ((TextView) getView().findViewById(R.id.empty_view)).setText(R.string.no_highlights_available_text);
                    }
                    getView().findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                });
            }
            hideProgressBar();
        }
    }

    /**
     * Ignores the null loading row and positions past the list. "U" rows only send a schedule
     * event; other states open the detail, as live when "L". Outside results mode the trailing
     * marker item is removed first, so the list given to MatchesManager no longer has it.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        mListItemClickPos = position;
        boolean isLive;
        if (position >= mCricketMatches.size()) {
            return;
        }
        MatchItem matchItem = mCricketMatches.get(mListItemClickPos);
        if (matchItem == null) {
            return;
        }
        if (!"U".equalsIgnoreCase(matchItem.event_state)) {
            isLive = "L".equalsIgnoreCase(matchItem.event_state);
            if (!mIsResultsNavigation && !mCricketMatches.isEmpty() && mCricketMatches.get(mCricketMatches.size()
                    - 1) != null && mCricketMatches.get(mCricketMatches.size() - 1).event_state.equalsIgnoreCase("taboola")) {
                mCricketMatches.remove(mCricketMatches.size() - 1);
            }

            final MatchItem sItem = matchItem;
            MatchesManager.getInstance().setMatchesList(mCricketMatches);
            MatchesManager.getInstance().setSelectedMatch(sItem);
            launchCricketDetailFragment(isLive, mNavigationPosition, mSectionPos, mListItemClickPos);
            if (castToListClkListner() != null && sItem.participants != null && !sItem.participants.isEmpty()) {
            }
            if (mIsResultsNavigation && matchItem != null) {


            }
        } else if ("U".equalsIgnoreCase(matchItem.event_state)) {//check if selected item is Upcoming Match && item cant be null
            if (matchItem != null) {
                castToTrackListner().onEventTriggered("Schedule", "Add Calender", matchItem.game_id);
                pushScreenEvent("Schedule", "Add Calender", matchItem.game_id);
            }
        }

    }

    private void launchCricketDetailFragment(final boolean isLive, final int navPos, final int sectionPos,
                                             final int listItemId) {
        if (mListItemClkListner != null) {
            mListItemClkListner.onMatchesListItemClicked(isLive, navPos, sectionPos, listItemId);
        }
    }

    /**
     * The disclaimer check runs before super.onResume and only if the argument enabled it; the
     * activity must implement BaseFragment.DisclaimerBottomListener for the cast.
     */
    @Override
    public void onResume() {

        if (getActivity() != null && mIsDisclaimerEnanbled) {
            checkAndDisplayBottomDisclaimerForList("matches", (BaseFragment.DisclaimerBottomListener) getActivity());
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
        mPaused = true;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MatchesManager.getInstance().clearAllDatesAndResultData();
    }

}
