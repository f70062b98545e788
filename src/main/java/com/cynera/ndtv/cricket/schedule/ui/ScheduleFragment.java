/*
 * Shows a cricket schedule or match list for one navigation and section pair in a RecyclerView. It
 * downloads pages through ScheduleManager and lets the user narrow the list by series, team, match
 * type or month. onCreate reads the positions and mode from the arguments. onActivityCreated then
 * either starts a load or, when ScheduleManager already caches a list under the key made by
 * joining the two positions, reapplies whichever filter ScheduleManager has flagged. Downloads
 * flow into categorizeScheduleResponse, which merges pages into mSchedulesList, caches it in
 * schedule mode and may chain more requests. ScheduleManager is the shared state: it holds cached
 * lists, filter flags and values, and the option lists built when the filter action is tapped.
 */
package com.cynera.ndtv.cricket.schedule.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.RecyclerViewFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.common.utilities.WrapContentLinearLayoutManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;
import com.cynera.ndtv.cricket.schedule.ScheduleManager;
import com.cynera.ndtv.cricket.schedule.dto.MatchTypeDTO;
import com.cynera.ndtv.cricket.schedule.dto.ScheduleMonthDTO;
import com.cynera.ndtv.cricket.schedule.dto.ScheduleTeamDTO;
import com.cynera.ndtv.cricket.schedule.dto.SeriesDTO;
import com.cynera.ndtv.cricket.schedule.ui.adapter.ScheduleListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * mIsSchedule splits two modes. Schedule mode gets the filter menu, list caching and chained page
 * requests. Match mode instead appends one extra marker item after each merge.
 */
public class ScheduleFragment extends RecyclerViewFragment implements Constants.NavigationConstants {

    /**
     * Index into DataManager's navigation entries. Together with mSectionPos it forms the cache
     * key; for example, navigation 2 and section 0 give "20".
     */
    private int mNavigationPos;
    private int mSectionPos;
    /**
     * Section position last recorded in ScheduleManager. A stored filter is reapplied only when it
     * equals mSectionPos.
     */
    private int mSelectedPosition;
    private ScheduleListAdapter mAdapter;
    private boolean mIsSchedule = false;
    /**
     * Full merged list of loaded matches. setListView binds the adapter to this same object, so
     * changes here become visible through notifyDataSetChanged.
     */
    private ArrayList<MatchItem> mSchedulesList = new ArrayList<>();
    /**
     * Set when a download returns no match list; onCreateOptionsMenu then hides the filter item.
     */
    private boolean mHideFilter;
    /**
     * Picks the filter icon tint in onPrepareOptionsMenu: white while a filter is applied, the off
     * colour otherwise.
     */
    private boolean mIsFiltered = false;
    /**
     * True when further pages are requested by scrolling; responses are then appended instead of
     * replacing the list.
     */
    private boolean mIsPagination;
    /**
     * Keeps the scroll listener from starting a second request while one is running. Both download
     * callbacks clear it.
     */
    private boolean mIsDownloading;

    /**
     * Lets only the first response in paging mode clear the list; later pages append.
     */
    private boolean mIsFirstTimeForPagination = true;
    /**
     * Set in onPause and cleared by the next onResume when the navigation has sections.
     */
    private boolean mIsPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read first, because the options menu is enabled only when the
        // is_schedule argument is true.
        extractBundle();
        if (mIsSchedule) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement ToolbarListener, or this cast fails.
        if (getActivity() != null) {
            ((BaseFragment.ToolbarListener) getActivity()).setToolbarTitle(DataManager.INSTANCE.
                    getNavigation(mNavigationPos).title);

            String key = mNavigationPos + "" + mSectionPos;
            // A missing or empty cached list means a fresh load. Otherwise the cache lets a filter
            // be applied without touching the network.
            if (ScheduleManager.getInstance().getScheduleList(key) == null ||
                    ScheduleManager.getInstance().getScheduleList(key).isEmpty()) {
                prepareListAndGetData();
            } else {
                mSelectedPosition = ScheduleManager.getInstance().getSectionPosition();
                // Filter flags are checked in the order series, team, match type, month. Only the
                // first raised flag is applied, and each handler clears its own flag.
                if (mSelectedPosition == mSectionPos) {
                    if (ScheduleManager.getInstance().isSeriesSelected()) {
                        onSeriesSelected();
                    } else if (ScheduleManager.getInstance().isTeamSelected()) {
                        onTeamSelected();
                    } else if (ScheduleManager.getInstance().isMatchTypeSelected()) {
                        onMatchTypeSelected();
                    } else if (ScheduleManager.getInstance().isMonthSelected()) {
                        onMonthSelected();
                    } else {
                        // With no pending filter, the list is loaded again and the filter icon is
                        // reset to off.
                        prepareListAndGetData();
                        makeScheduleList();
                    }
                    // setListView shows the progress bar, so it is hidden again once a cached list
                    // is bound.
                    hideProgressBar();
                } else {
                    prepareListAndGetData();
                    makeScheduleList();
                }
            }
            // Adds 24dp of bottom padding, converted to pixels for the device density.
            mRecyclerView.setPadding(0, 0, 0, Utility.convertDpTOPixel(24, getActivity()));
        }
    }

    private void prepareListAndGetData() {
        // When offline, only the alert is shown; no adapter is bound and no request is made.
        if (!NetUtility.isNetworkAvailable(getActivity())) {
            showNoNetworkAlert(getActivity());
            return;
        }
        // Binds the adapter to mSchedulesList first, so pages merged into it later appear through
        // notifyDataSetChanged.
        setListView(mSchedulesList);
        Section section = DataManager.INSTANCE.getNavigation(mNavigationPos).section.get(mSectionPos);
        // Match mode, and sections whose url or title contains "ipl", load with one
        // progress-showing request. Other schedule sections request pages from the scroll listener
        // instead.
        if (!mIsSchedule || section.url.contains("ipl") || section.title.contains("ipl")) {
            downloadScheduleList(true);
        } else {
            mIsPagination = true;
            handlePagination();
        }
        //-------- Pull to refresh action
        pullToRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only stops the spinner; it starts no reload.
                pullToRefreshView.setRefreshing(false);
            }
        });
    }

    private void handlePagination() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A page is requested only when none is in flight, ScheduleManager reports more
                // feeds, and canLoadMore accepts the current size together with that size plus 20.
                // The flag is set before the call, so further scroll events cannot start another
                // request.
                if (!mIsDownloading && ScheduleManager.getInstance().canLoadMoreFeeds() &&
                        ((canLoadMore(mSchedulesList.size(), mSchedulesList.size() + 20)))) {
                    mIsDownloading = true;
                    downloadScheduleList(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        if (getActivity() != null) {
            // Navigation type 34 uses the matches disclaimer and every other type uses the
            // schedule one. The activity must implement DisclaimerBottomListener.
            if (DataManager.INSTANCE.getNavigation(mNavigationPos).type == 34) {
                checkAndDisplayBottomDisclaimerForList("matches",
                        (BaseFragment.DisclaimerBottomListener) getActivity());
            } else {
                checkAndDisplayBottomDisclaimerForList("Schedule",
                        (BaseFragment.DisclaimerBottomListener) getActivity());
            }
        }

        // Hides a progress bar that is still visible with no download running, such as one shown
        // by setListView for a cached filter.
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE && !mIsDownloading) {
            mProgressBar.setVisibility(View.GONE);
        }

        // mIsPaused is cleared only when the navigation exists and has at least one section.
        if (mIsPaused && DataManager.INSTANCE.getNavigation(mNavigationPos) != null &&
                DataManager.INSTANCE.getNavigation(mNavigationPos).section != null && !DataManager.
                INSTANCE.getNavigation(mNavigationPos).section.isEmpty()) {
            String navigationName = DataManager.INSTANCE.getNavigation(mNavigationPos).title;
            String sectionTitle = DataManager.INSTANCE.getNavigation(mNavigationPos).section.get(0).title;

            mIsPaused = false;
        }
        super.onResume();
    }

    private String getSectionName() {
        // Title of the current section; throws if mSectionPos is outside the section list.
        return DataManager.INSTANCE.getNavigation(mNavigationPos).section.get(mSectionPos).title;
    }

    private void onMonthSelected() {
        // The flag is cleared before filtering and the stored month is dropped afterwards, so each
        // selection is applied only once.
        ScheduleManager.getInstance().setMontheSelected(false);
        showMatchesOfMonth(ScheduleManager.getInstance().getMonthDetail());
        ScheduleManager.getInstance().setMonthDetail(null);
        mIsFiltered = true;
        // Redraws the menu so onPrepareOptionsMenu tints the filter icon as active.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * month has the form month/year with a 1-based month, as built in makeFilterLists.
     * Calendar.MONTH is 0-based, hence the +1. For example, "3/Y" keeps matches whose start
     * calendar has MONTH 2 and YEAR Y. Matches without a start date or calendar are dropped.
     */
    private void showMatchesOfMonth(String month) {
        ArrayList<MatchItem> list = new ArrayList<>();
        String key = mNavigationPos + "" + mSectionPos;
        for (MatchItem dto : ScheduleManager.getInstance().getScheduleList(key)) {
            if (!TextUtils.isEmpty(dto.start_date)) {
                Calendar calendar = dto.getMatchStartDateInCalender();
                String[] dateParts = month.split("/");
                if (calendar != null && dateParts != null && dateParts.length > 1 &&
                        calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(dateParts[0]) &&
                        calendar.get(Calendar.YEAR) == Integer.parseInt(dateParts[1])) {
                    list.add(dto);
                }
            }
        }
        // The filtered list gets its own adapter; mSchedulesList and the cache stay unchanged.
        setListView(list);
    }

    private void onMatchTypeSelected() {
        ScheduleManager.getInstance().setMatchTypeSelected(false);
        showMatchesOfType(ScheduleManager.getInstance().getMatchType());
        ScheduleManager.getInstance().setMatchType(null);
        mIsFiltered = true;
        getActivity().invalidateOptionsMenu();
    }

    private void showMatchesOfType(String type) {
        ArrayList<MatchItem> list = new ArrayList<>();
        String key = mNavigationPos + "" + mSectionPos;
        for (MatchItem dto : ScheduleManager.getInstance().getScheduleList(key)) {
            // Compares event_format with the selected type, ignoring case; matches without a
            // format are left out.
            if (!TextUtils.isEmpty(dto.event_format) && dto.event_format.equalsIgnoreCase(type)) {
                list.add(dto);
            }
        }
        setListView(list);
    }

    private void onTeamSelected() {
        ScheduleManager.getInstance().setTeamSelected(false);
        showMatchesOfTeam(ScheduleManager.getInstance().getTeamId());
        ScheduleManager.getInstance().setTeamId(null);
        mIsFiltered = true;
        getActivity().invalidateOptionsMenu();
    }

    private void showMatchesOfTeam(String id) {
        ArrayList<MatchItem> list = new ArrayList<>();
        String key = mNavigationPos + "" + mSectionPos;
        if (ScheduleManager.getInstance().getScheduleList(key) != null) {
            for (MatchItem dto : ScheduleManager.getInstance().getScheduleList(key)) {
                if (dto == null || dto.participants == null) {
                    continue;
                }
                ArrayList<PlayingTeamsDTO> playingTeams = dto.participants;
                // Keeps a match when the id of either of its first two participants, as a string,
                // equals id ignoring case. Each listed match with participants needs at least two
                // of them.
                if (String.valueOf(playingTeams.get(0).id).equalsIgnoreCase(id) ||
                        String.valueOf(playingTeams.get(1).id).equalsIgnoreCase(id)) {
                    list.add(dto);
                }
            }
        }
        setListView(list);
    }

    private void onSeriesSelected() {
        ScheduleManager.getInstance().setSeriesSelected(false);
        showMatchesOfSeries(ScheduleManager.getInstance().getSeriesId());
        ScheduleManager.getInstance().setSeriesId(null);
        mIsFiltered = true;
        getActivity().invalidateOptionsMenu();
    }

    private void showMatchesOfSeries(String seriesId) {
        ArrayList<MatchItem> list = new ArrayList<>();
        String key = mNavigationPos + "" + mSectionPos;
        for (MatchItem dto : ScheduleManager.getInstance().getScheduleList(key)) {
            // Matches without a series id are logged and never kept.
            if (TextUtils.isEmpty(dto.series_id)) {
                Log.d("Empty", "showMatchesOfSeries: Series ID is EMPTY");
            }
            if (!TextUtils.isEmpty(dto.series_id) && dto.series_id.equalsIgnoreCase(seriesId)) {
                list.add(dto);
            }
        }

        setListView(list);
    }

    private void extractBundle() {
        if (getArguments() != null) {
            // A missing key falls back to position 0; a missing is_schedule falls back to match
            // mode.
            mNavigationPos = getArguments().getInt("navigation_position", 0);
            mSectionPos = getArguments().getInt("section_position", 0);
            mIsSchedule = getArguments().getBoolean("is_schedule", false);

            // When the section's first entry has a url containing "@daterange", ScheduleManager
            // first downloads the schedule dates. Its callback then starts a progress-showing list
            // download.
            DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPos, mSectionPos, list -> {
                if (list != null && !list.isEmpty() && list.get(0) != null
                        && !TextUtils.isEmpty(list.get(0).url)
                        && list.get(0).url.contains("@daterange")) {
                    ScheduleManager.getInstance().downloadAndKeepDatesOfScheduleMatches(getActivity(), () -> downloadScheduleList(true));
                }
            });
        }
    }

    private void makeScheduleList() {
        // In schedule mode, clears the filtered state and redraws the menu so the icon shows as
        // off; match mode is left unchanged.
        if (mIsSchedule) {
            mIsFiltered = false;
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * isProgressShow is false for requests from scrolling and for requests chained after a small
     * page.
     */
    private void downloadScheduleList(final boolean isProgressShow) {
        if (isProgressShow) {
            showProgressBar();
        }
        mIsDownloading = true;
        ScheduleManager.getInstance().getScheduleList(getActivity(), mSectionPos, mNavigationPos,
                new BaseFragment.ScheduleDownloadListener() {
                    @Override
                    public void onScheduleDownloadSuccess(MatchesDTO scheduleDtoL) {
                        // The fragment may have been detached by the time the response arrives;
                        // then nothing is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        hideProgressBar();
                        mIsDownloading = false;
                        // A missing match list shows the empty view and hides the filter action.
                        if (scheduleDtoL == null || scheduleDtoL.matches == null) {
                            showEmptyView();
                            hideFilterOptionMenu();
                        } else {
                            Section section = DataManager.INSTANCE.getSection(mSectionPos, mNavigationPos);
                            // An empty page in a section whose title lacks the label_ipl string,
                            // with more feeds pending, at once requests the next page with a
                            // progress bar.
                            if (scheduleDtoL.matches.isEmpty() && section != null && !TextUtils.isEmpty(section.title) &&
                                    !section.title.contains(getString(R.string.label_ipl)) &&
                                    ScheduleManager.getInstance().canLoadMoreFeeds()) {
                                downloadScheduleList(true);
                            } else {
                                hideEmptyView();
                                categorizeScheduleResponse(scheduleDtoL);
                            }
                        }
                    }

                    @Override
                    public void onScheduleDownloadFailed() {
                        if (getActivity() == null) {
                            return;
                        }
                        mIsDownloading = false;
                        hideProgressBar();
                        showEmptyView();
                        // In schedule mode, pages already loaded stay visible after a failed
                        // request, so the empty view is hidden again.
                        if (mIsSchedule && mSchedulesList != null && !mSchedulesList.isEmpty()) {
                            hideEmptyView();
                        }
                    }
                });

    }

    private void hideFilterOptionMenu() {
        // Detached fragments skip both the flag and the menu redraw.
        if (getActivity() != null) {
            mHideFilter = true;
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Builds the four filter option lists from the cached list for this key and stores them in
     * ScheduleManager under the section position, for the filter screen opened next. Series and
     * teams are deduplicated by explicit comparison. Match types and months are deduplicated only
     * as far as their DTOs' equals and hashCode allow.
     */
    private void makeFilterLists() {
        final ArrayList<SeriesDTO> seriesList = new ArrayList<>();
        final ArrayList<ScheduleTeamDTO> teamIdList = new ArrayList<>();
        final Set<MatchTypeDTO> matchTypeList = new HashSet<>();
        final Set<ScheduleMonthDTO> monthList = new HashSet<>();
        String key = mNavigationPos + "" + mSectionPos;
        for (MatchItem match : ScheduleManager.getInstance().getScheduleList(key)) {
            boolean seriesAdd = true;
            if (!seriesList.isEmpty()) {
                // Compares series ids ignoring case against a snapshot of the series already
                // collected.
                ArrayList<SeriesDTO> tempLists = new ArrayList<>(seriesList);
                for (SeriesDTO series : tempLists) {
                    if (!TextUtils.isEmpty(series.seriesId) &&
                            series.seriesId.equalsIgnoreCase(match.series_id)) {
                        seriesAdd = false;
                    }
                }
            }
            // The first series is always added; later ones need a series id
            if (seriesAdd && (seriesList.isEmpty() || !TextUtils.isEmpty(match.series_id))) {
                SeriesDTO seriesDto = new SeriesDTO();
                seriesDto.seriesId = match.series_id;

                // Prefers the first series name from the content config and falls back to the
                // match's own series_name.
                CricketContentItem series = ContentConfigManager.getInstance().getSeriesDetailById(match.series_id);
                if (series != null && series.series != null) {
                    seriesDto.seriesName = series.series.get(0).name;
                } else {
                    seriesDto.seriesName = match.series_name;
                }
                seriesList.add(seriesDto);
            }

            // Teams are deduplicated by comparing stored names with participant names, ignoring
            // case, while stored ids come from participant ids. Each match must list at least two
            // participants.
            ArrayList<PlayingTeamsDTO> participants = match.participants;
            ScheduleTeamDTO team1 = new ScheduleTeamDTO();
            team1.seriesId = match.series_id;
            if (!teamIdList.isEmpty()) {
                boolean isTeam1Add = false;
                boolean isTeam2Add = false;
                ArrayList<ScheduleTeamDTO> tempTeamList = new ArrayList<>(teamIdList);
                for (ScheduleTeamDTO team : tempTeamList) {
                    if (team.mTeamName.equalsIgnoreCase(participants.get(0).name)) {
                        isTeam1Add = true;
                    }
                    if (team.mTeamName.equalsIgnoreCase(participants.get(1).name)) {
                        isTeam2Add = true;
                    }
                }
                if (!isTeam1Add) {
                    // A stored team name prefers the series-specific name from the content config
                    // and falls back to the participant's name.
                    team1.mTeamId = String.valueOf(participants.get(0).id);
                    CricketContentItem.TeamItem team = ContentConfigManager.getInstance().getTeamDetailsBySeries(match.series_id, String.valueOf(participants.get(0).id));
                    if (team != null) {
                        team1.mTeamName = team.name;
                    } else {
                        team1.mTeamName = participants.get(0).name;
                    }
                    teamIdList.add(team1);
                }
                if (!isTeam2Add) {
                    ScheduleTeamDTO team2 = new ScheduleTeamDTO();
                    team2.mTeamId = String.valueOf(participants.get(1).id);
                    CricketContentItem.TeamItem team = ContentConfigManager.getInstance().getTeamDetailsBySeries(match.series_id, String.valueOf(participants.get(1).id));
                    if (team != null) {
                        team2.mTeamName = team.name;
                    } else {
                        team2.mTeamName = participants.get(1).name;
                    }
                    teamIdList.add(team2);
                }
            } else {
                // The first match adds both of its teams without any comparison.
                team1.mTeamId = String.valueOf(participants.get(0).id);
                CricketContentItem.TeamItem team = ContentConfigManager.getInstance().getTeamDetailsBySeries(match.series_id, String.valueOf(participants.get(0).id));
                if (team != null) {
                    team1.mTeamName = team.name;
                } else {
                    team1.mTeamName = participants.get(0).name;
                }

                teamIdList.add(team1);
                ScheduleTeamDTO team2 = new ScheduleTeamDTO();
                team2.mTeamId = String.valueOf(participants.get(1).id);
                team = ContentConfigManager.getInstance().getTeamDetailsBySeries(match.series_id, String.valueOf(participants.get(1).id));
                if (team != null) {
                    team2.mTeamName = team.name;
                } else {
                    team2.mTeamName = participants.get(1).name;
                }
                teamIdList.add(team2);
            }
            MatchTypeDTO matchType = new MatchTypeDTO();
            matchType.matchType = match.event_format;
            // The set keeps one entry for each group of equal DTOs, including one with a null
            // format.
            matchTypeList.add(matchType);

            ScheduleMonthDTO monthDTO = new ScheduleMonthDTO();
            Calendar startDate = match.getMatchStartDateInCalender();
            if (startDate != null) {
                // Uses the month/year form that showMatchesOfMonth parses; for example, a match in
                // December of year Y gives "12/Y". A match without a start date adds no month.
                monthDTO.date = (startDate.get(Calendar.MONTH) + 1) + "/" +
                        startDate.get(Calendar.YEAR);
                monthList.add(monthDTO);
            }

        }
        // The sets are copied into lists here. The stored lists are keyed by section position
        // only, not by the combined key.
        ScheduleManager.getInstance().setSeriesList(mSectionPos, new ArrayList<>(seriesList));
        ScheduleManager.getInstance().setTeamsList(mSectionPos, new ArrayList<>(teamIdList));
        ScheduleManager.getInstance().setMatchTypeList(mSectionPos, new ArrayList<>(matchTypeList));
        ScheduleManager.getInstance().setMonthList(mSectionPos, new ArrayList<>(monthList));

    }

    private void categorizeScheduleResponse(MatchesDTO scheduleDto) {

        String key = mNavigationPos + "" + mSectionPos;
        // A null response or null match list leaves the current list as it is.
        if (scheduleDto == null || scheduleDto.matches == null) {
            return;
        }

        if (scheduleDto.matches.isEmpty()) {
            // An empty page leaves the list unchanged; in schedule mode with more feeds pending,
            // the next page is requested with a progress bar.
            if (mIsSchedule && ScheduleManager.getInstance().canLoadMoreFeeds()) {
                downloadScheduleList(true);
            }
            return;
        }

        // A trailing null entry is removed before merging and the adapter is told. In that case
        // the list must hold at least two entries.
        if (mSchedulesList != null && !mSchedulesList.isEmpty() && mSchedulesList.get(mSchedulesList.size() - 1) == null) {
            MatchItem lastItem = null;
            if (mSchedulesList.get(mSchedulesList.size() - 2) != null) {
                lastItem = mSchedulesList.get(mSchedulesList.size() - 2);
            }
            mSchedulesList.remove(mSchedulesList.size() - 1);
            mAdapter.notifyDataSetChanged();
        }

        ArrayList<MatchItem> tempList = new ArrayList<>();
        // Non-paged loads and the first paged response replace the list; later pages append to it.
        if (!mIsPagination || mIsFirstTimeForPagination) {
            mSchedulesList.clear();
            mIsFirstTimeForPagination = false;
        }

        // This may remove the first match from scheduleDto.matches, so the size check below sees
        // the shortened page.
        removeDuplicateAndAddAll(scheduleDto.matches);

        // Schedule mode caches this same list object under the key, where the filters and
        // onActivityCreated read it. Match mode appends the marker item instead.
        if (mIsSchedule) {
            ScheduleManager.getInstance().setScheduleList(key, mSchedulesList);
        } else {
            addTaboolaItem();
        }

        mAdapter.notifyDataSetChanged();
        // Resets the filter icon to off, since the unfiltered list is now shown.
        makeScheduleList();

        // If a page brought five or fewer matches, the list still holds five or fewer, and more
        // pages remain, the next page is fetched at once without a progress bar. For example,
        // pages of 3 and then 2 matches trigger a third request.
        if (mIsSchedule && 5 >= scheduleDto.matches.size() && mSchedulesList.size() <= 5 &&
                ScheduleManager.getInstance().canLoadMoreFeeds()) {
            downloadScheduleList(false);
        }

    }

    private void addTaboolaItem() {
        // Appends an item with only event_state set, which the adapter receives as an extra last
        // row. This is skipped for an empty list. It then scrolls to the top, gives the
        // RecyclerView a fresh recycled view pool and lets the container wrap its content.
        if (mSchedulesList != null && !mSchedulesList.isEmpty()) {
            MatchItem taboolaItem = new MatchItem();
            taboolaItem.event_state = "taboola";
            mSchedulesList.add(taboolaItem);
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            ViewGroup.LayoutParams layoutParams = rrRecyclerContainer.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rrRecyclerContainer.setLayoutParams(layoutParams);
        }

    }


    private void removeDuplicateAndAddAll(ArrayList<MatchItem> dtoList) {
        // Only the seam between the current last item and the first new item is checked, ignoring
        // case on game_id. For example, a list ending with game A plus a page A, B, C adds B and
        // C. Duplicates further inside the page are kept.
        if (mSchedulesList == null || dtoList == null) {
            return;
        }

        if (mSchedulesList.isEmpty()) {
            // An empty list simply takes the whole page.
            mSchedulesList.addAll(dtoList);
        } else if (mSchedulesList.size() > mSchedulesList.size() - 1) {
            MatchItem last = mSchedulesList.get(mSchedulesList.size() - 1);
            if (!dtoList.isEmpty()) {
                if (last.game_id.equalsIgnoreCase(dtoList.get(0).game_id)) {
                    dtoList.remove(0);
                }
            }
            mSchedulesList.addAll(dtoList);
        }
    }

    private void setListView(ArrayList<MatchItem> list) {
        // Each call creates a new adapter and layout manager over the given list, whether that is
        // the full list or a filtered one.
        mAdapter = new ScheduleListAdapter(getActivity(), list);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // getArguments must not be null here; a missing "horizontal" argument means vertical.
        setLinearLayoutManagerOrientation(getArguments().getInt("horizontal", LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        mLayoutManager = layoutManager;
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // Shows the progress bar on every bind; callers or download callbacks hide it.
        showProgressBar();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared before inflating so a redraw does not duplicate items.
        menu.clear();
        inflater.inflate(R.menu.schedule_menu, menu);
        if (mHideFilter) {
            menu.findItem(R.id.action_filter).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            // The filter screen opens only when a cached list exists for this key. The option
            // lists are rebuilt first so that screen sees current data. The activity must
            // implement OnSchedulePageLoadListener.
            String key = mNavigationPos + "" + mSectionPos;
            if (ScheduleManager.getInstance().getScheduleList(key) != null &&
                    !ScheduleManager.getInstance().getScheduleList(key).isEmpty()) {
                makeFilterLists();
                ((BaseFragment.OnSchedulePageLoadListener) getActivity()).onFilterClicked();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_filter);
        if (searchItem != null) {
            // The icon is reset and mutated on every redraw, so the tint applies to this menu's
            // drawable and not to its shared state.
            searchItem.setIcon(R.drawable.ic_filter_2);
            Drawable icon = searchItem.getIcon();
            icon.mutate();
            if (mIsFiltered) {
                icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white),
                        PorterDuff.Mode.SRC_ATOP);
            } else {
                icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.schedule_filter_off),
                        PorterDuff.Mode.SRC_ATOP);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets onResume know the fragment is returning from a pause.
        mIsPaused = true;
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            // The adapter is null when no list was ever bound, for example when the fragment was
            // offline.
            mAdapter.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
