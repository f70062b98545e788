/*
 * Shows a match's timeline of events in a RecyclerView and drives it through TimeLinePresenter.
 * onCreate restores the team and match ids from the arguments, onCreateView creates the presenter
 * and attaches this view, and initView wires the list, swipe refresh and adapter. onResume and
 * swipe refresh ask the presenter to reload, and results come back through bindTimeLineToList. For
 * completed matches it shows the filter bar; for other matches it hides the bar and shows the
 * events reversed. Filter choices arrive in filterList and return as a list in setFilterdList, and
 * onPause and onDestroyView stop refreshing, the latter also detaching the view.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeLineFragment extends FilterFragment implements MatchEventContract.TimelineView2, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    /**
     * The adapter starts from this empty list; later updates reach it through
     * mTimeLineAdapter.filterList.
     */
    private List<Event> allEventList;
    private TimeLIneAdapter mTimeLineAdapter;
    private String matchId;
    /**
     * The adapter reads the team ids only when it is built in initView, so newInstance or onCreate
     * must have set them before then.
     */
    private int mTeamIdA, mTeamIdB;
    /**
     * Last response given to bindTimeLineToList; filterList does nothing and onRefresh skips
     * clearing filters while it is null.
     */
    private EventBeans mEventBeans;
    public TimeLinePresenter<TimeLineFragment> presenter;
    public LinearLayoutManager layoutManager;

    private static final String ARG_TEAM_A = "arg_team_a";
    private static final String ARG_TEAM_B = "arg_team_b";
    private static final String ARG_MATCH_ID = "arg_match_id";

    /**
     * The ids are set on fields and also kept in the arguments Bundle, so a recreated instance
     * reads them back in onCreate. type is not stored.
     */
    public static TimeLineFragment newInstance(int teamIdA, int teamIdB, String matchId, String type) {
        TimeLineFragment fragment = new TimeLineFragment();
        fragment.mTeamIdA = teamIdA;
        fragment.mTeamIdB = teamIdB;
        fragment.matchId = matchId;
        Bundle args = new Bundle();
        args.putInt(ARG_TEAM_A, teamIdA);
        args.putInt(ARG_TEAM_B, teamIdB);
        args.putString(ARG_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView = view.findViewById(R.id.rcl_view);
        // mSwipeRefresh, mProgressBar and llFilterLayout are fields inherited from FilterFragment.
        mSwipeRefresh = view.findViewById(R.id.swipe_container);
        mProgressBar = view.findViewById(R.id.horizontal_loader);
        mSwipeRefresh.setOnRefreshListener(this);
        // Vertical and not reversed; bindTimeLineToList sets setReverseLayout(false) again after
        // each update.
        layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        allEventList = new ArrayList<>();
        mTimeLineAdapter = new TimeLIneAdapter(allEventList, mTeamIdA, mTeamIdB);
        mRecyclerView.setAdapter(mTimeLineAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_timel_ine, container, false);
        // A new presenter is made and attached for each view and detached in onDestroyView, so
        // calls from onResume onward act on the current view.
        presenter = new TimeLinePresenter<>();
        presenter.onAttach(this);
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments overwrite the fields, so the ids survive a recreated instance that never went
        // through newInstance; onCreate runs before onCreateView, so the adapter gets them.
        Bundle args = getArguments();
        if (args != null) {
            mTeamIdA = args.getInt(ARG_TEAM_A);
            mTeamIdB = args.getInt(ARG_TEAM_B);
            matchId = args.getString(ARG_MATCH_ID);
        }
    }

    @Override
    public void bindTimeLineToList(EventBeans eventbean) {
        // The swipe spinner stops on every response, completed match or not.
        this.mSwipeRefresh.setRefreshing(false);
        this.mEventBeans = eventbean;
        // Completed match: IS_MATCH_COMPLETE is static state in FootballConstants. The presenter
        // pushes the filtered list and sets each filter option's visibility from the events kept
        // by getListOfGoalsAndCards, and stopRefreshingTimeLine is called on each completed
        // response.
        if(eventbean.getMatchDetail().isIsCompleted()) {
            FootballConstants.IS_MATCH_COMPLETE = true;
            if(eventbean.getEvents().size() > 0) {
                presenter.showListOfGoalsAndCards(eventbean.getEvents());
                presenter.isGoalOwnGoalPresent(getListOfGoalsAndCards(eventbean.getEvents()));
                presenter.isPenaltyPresent(getListOfGoalsAndCards(eventbean.getEvents()));
                presenter.isSubstitutionPresent(getListOfGoalsAndCards(eventbean.getEvents()));
                presenter.isRedYellowPresent(getListOfGoalsAndCards(eventbean.getEvents()));
            }
            llFilterLayout.setVisibility(View.VISIBLE);
            presenter.stopRefreshingTimeLine();
            mRecyclerView.scrollToPosition(0);
            layoutManager.setReverseLayout(false);
            setTransparencyForFilters();
        } else {
            // Match not complete: filters are hidden and the kept events go to the adapter in
            // reverse of the response order, so the last event in the response is shown first;
            // with no events the adapter is left as it was.
            FootballConstants.IS_MATCH_COMPLETE = false;
            llFilterLayout.setVisibility(View.GONE);
            if(eventbean.getEvents().size() > 0) {
                List<Event> list = getListOfGoalsAndCards(eventbean.getEvents());
                Collections.reverse(list);
                mTimeLineAdapter.filterList(list);
                mRecyclerView.scrollToPosition(0);
                layoutManager.setReverseLayout(false);
            }
        }
    }

    @Override
    public void filterList(boolean isPlayerSubstitution,boolean isGoal, boolean isRedYellowCard,boolean isPenalty, boolean isAll) {
        if(mEventBeans != null && mEventBeans.getEvents() != null) {
            if (isAll) {
                sendGa("Match Filters", "All", "TimeLine");
                // removeFilters filters again with the same rules, so this pre-filtered list and
                // the raw list in the default case give the same rows.
                presenter.removeFilters(getListOfGoalsAndCards(mEventBeans.getEvents()));
            } else {
                // One bit per selected filter; no selection or several selections show all events
                int switchKey = (isPlayerSubstitution ? 8 : 0) | (isGoal ? 4 : 0) | (isRedYellowCard ? 2 : 0) | (isPenalty ? 1 : 0);
                switch (switchKey) {
                    case 1:
                        sendGa("Match Filters", "Penalty", "TimeLine");
                        // Single filters run on the full response list, not on the goals-and-cards
                        // subset.
                        presenter.filterForPenalty(mEventBeans.getEvents());
                        break;
                    case 2:
                        sendGa("Match Filters", "Card", "TimeLine");
                        presenter.filterForRedYellowCard(mEventBeans.getEvents());
                        break;
                    case 4:
                        sendGa("Match Filters", "Goal", "TimeLine");
                        presenter.filterForGoal(mEventBeans.getEvents());
                        break;
                    case 8:
                        sendGa("Match Filters", "Substitution", "TimeLine");
                        presenter.filterForSubstitution(mEventBeans.getEvents());
                        break;
                    default:
                        sendGa("Match Filters", "All", "TimeLine");
                        presenter.removeFilters(mEventBeans.getEvents());
                        break;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Offline, only the spinner is turned off. Online, a reload for matchId starts, and for a
        // completed match clearAllFilter is called as well.
        if(isNetworkConnected()) {
            this.mSwipeRefresh.setRefreshing(true);
            presenter.stopRefreshingTimeLine();
            presenter.refreshTimeLine(matchId);
            if(mEventBeans != null && mEventBeans.getMatchDetail() != null && mEventBeans.getMatchDetail().isIsCompleted()) {
                clearAllFilter();
            }
        } else {
            showRefeshing(false);
        }
    }

    @Override
    public void setFilterdList(List<Event> eventsList) {
        // Null until initView has run.
        if (mTimeLineAdapter != null) {
            // Scroll to the top only when there is something to show; an empty result still
            // reaches the adapter.
            if(eventsList.size() > 0) {
                mRecyclerView.scrollToPosition(0);
            }
            this.mTimeLineAdapter.filterList(eventsList);
        }
    }

    /**
     * Keeps the listed goal, card, substitution, penalty and shoot-out types at any status, event
     * id 1 only with status 1, 3 or 4, event id 11 only with status 5 or 6, FULL_TIME only with
     * status 8, and never event id 0. These match the rules of filterGoalsAndCards in
     * TimeLinePresenter. Example: id 11 with status 5 is kept, with status 7 dropped. Returns a
     * new list.
     */
    public List<Event> getListOfGoalsAndCards(List<Event> list) {
        List<Event> eventsList = new ArrayList<>();
        for (Event event : list) {
            if (event.getEventId() != 0) {
                switch (event.getEventId()) {
                    case FootballConstants.eventId.GOAL:
                    case FootballConstants.eventId.YELLOW_CARD:
                    case FootballConstants.eventId.SUBSTITUTE:
                    case FootballConstants.eventId.OWN_GOAL:
                    case FootballConstants.eventId.RED_CARD:
                    case FootballConstants.eventId.SHOOT_OUT_GOAL:
                    case FootballConstants.eventId.SHOOT_OUT_SAVE:
                    case FootballConstants.eventId.SHOOT_OUT_MISS:
                    case FootballConstants.eventId.GOAL_PENALTY:
                        eventsList.add(event);
                        break;
                    case 1:
                        switch (event.getStatusId()) {
                            case 1:
                            case 3:
                            case 4:
                                eventsList.add(event);
                                break;
                        }
                        break;
                    case 11:
                        switch (event.getStatusId()) {
                            case 5:
                            case 6:
                                eventsList.add(event);
                                break;
                        }
                        break;
                    case FootballConstants.eventId.FULL_TIME:
                        switch (event.getStatusId()) {
                            case 8:
                                eventsList.add(event);
                                break;
                        }
                        break;
                    case FootballConstants.eventId.SECOND_YELLOW_CARD:
                        eventsList.add(event);
                        break;
                }
            }
        }
        return eventsList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, paired with onPause stopping the refresh; offline, only the
        // loader is hidden.
        if(isNetworkConnected()) {
            presenter.refreshTimeLine(matchId);
        } else {
            showLoading(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Order is stop, detach, then super; a presenter is attached again only in the next
        // onCreateView.
        presenter.stopRefreshingTimeLine();
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopRefreshingTimeLine();
    }
}
