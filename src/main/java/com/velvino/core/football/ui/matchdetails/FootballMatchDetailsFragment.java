/*
 * Shows a single match. The header card reuses LiveViewHolder on the Sublist passed in, and the
 * presenter is created and attached in onCreateView. initView builds the header and calls refresh,
 * which fetches the match detail by id. The first detail result builds the three tabs from team A
 * (index 0) and team B (index 1). For a live match it then starts the events refresh, whose
 * results setEventsToCard splits into goal lists under each side of the header. onDestroyView
 * stops that refresh before detaching the presenter.
 */
package com.velvino.core.football.ui.matchdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.home.viewholders.LiveViewHolder;
import com.velvino.core.football.ui.matchdetails.commentary.CommentaryFragment;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.MatchDetail;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.MatchDetailResult;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.Team;
import com.velvino.core.football.ui.matchdetails.stats.StatsFragment;
import com.velvino.core.football.ui.matchdetails.timeline.TimeLineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A match: the score card of the tapped row on top, then the Timeline, Commentary and Stats tabs
 * built from the match detail feed (custom API 104). While the match is live, the events feed
 * (custom API 108) is polled and its goals are listed under each side.
 */
public class FootballMatchDetailsFragment extends FootballBaseFragment implements MatchDetailsContract.View {

    private String mMatchId;
    private String mMatchState;
    private Sublist mSubList;
    private MatchDetailsPresenter<MatchDetailsContract.View> mPresenter;
    private MatchDetailResult mMatchDetailResult;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private View mHeader;

    /**
     * Id, state and the tapped row go into the arguments, so they survive the fragment being
     * recreated; the row is stored as a Parcelable.
     */
    public static FootballMatchDetailsFragment newInstance(String matchId, String matchState, Sublist subList) {
        FootballMatchDetailsFragment fragment = new FootballMatchDetailsFragment();
        Bundle args = new Bundle();
        args.putString(FootballConstants.MATCH_ID, matchId);
        args.putString(FootballConstants.MATCH_STATE, matchState);
        args.putParcelable("SUB_LIST", subList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id stays null, and refresh then does nothing.
        if (getArguments() != null) {
            mMatchId = getArguments().getString(FootballConstants.MATCH_ID);
            mMatchState = getArguments().getString(FootballConstants.MATCH_STATE);
            mSubList = getArguments().getParcelable("SUB_LIST");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_match_details, container, false);
        // Each new view gets a new presenter, attached before initView can trigger a fetch.
        mPresenter = new MatchDetailsPresenter<>();
        mPresenter.onAttach(this);
        return mView;
    }

    @Override
    public void initView(View view) {
        noInernetLayout = view.findViewById(R.id.layout_no_internet);
        mTabLayout = view.findViewById(R.id.sliding_tab);
        mViewPager = view.findViewById(R.id.view_pager);
        // The header exists only when a row was passed; otherwise mHeader stays null and goals are
        // never shown.
        if (mSubList != null) {
            LinearLayout matchLayout = view.findViewById(R.id.ll_match_layout);
            mHeader = LayoutInflater.from(view.getContext()).inflate(R.layout.item_live_football_standins, matchLayout, false);
            matchLayout.addView(mHeader, 0);
            new LiveViewHolder(mHeader).bindData(0, mSubList);
            // Pinning is not offered on the details screen, so the pin control is removed from the
            // layout, not just hidden.
            mHeader.findViewById(R.id.rl_pin_container).setVisibility(View.GONE);
        }
        refresh();
    }

    /** Loads the match (again). */
    public void refresh() {
        // With no presenter or no match id this returns quietly, without showing the error layout.
        if (mPresenter == null || TextUtils.isEmpty(mMatchId)) {
            return;
        }
        if (!isNetworkConnected()) {
            errorDisplay();
            return;
        }
        mPresenter.fetchMatchDetails(matchUrl(FootballConstants.customApi.FOOTBALL_MATCH_PROFILE));
    }

    private String matchUrl(int customApi) {
        String url = ConfigManager.getInstance().getCustomApiUrl(customApi);
        // Every "@matchid" in the configured URL is replaced, so id "123" fills each placeholder;
        // a missing config URL is passed on as "".
        return TextUtils.isEmpty(url) ? "" : url.replace("@matchid", mMatchId);
    }

    @Override
    public void bindTabs() {
        List<Team> teams = mMatchDetailResult.getTeams();
        MatchDetail detail = mMatchDetailResult.getMatchDetail();
        // Tabs need two teams and a detail block; anything less goes to errorDisplay, which shows
        // the error layout only while no tabs exist.
        if (teams == null || teams.size() < 2 || detail == null) {
            errorDisplay();
            return;
        }
        Team teamA = teams.get(0);
        Team teamB = teams.get(1);
        List<Fragment> fragments = new ArrayList<>();
        // The fragment order must match the football_match_detail_tabs titles: Timeline,
        // Commentary, Stats.
        fragments.add(TimeLineFragment.newInstance(teamA.getId(), teamB.getId(), mMatchId, mMatchState));
        fragments.add(CommentaryFragment.newInstance(mMatchId));
        fragments.add(StatsFragment.newInstance(teamA.getId(), teamB.getId(), teamA.getStats(), teamB.getStats(),
                detail.getVenue(), detail.getOfficials(), detail.getAttendance()));
        mViewPager.setAdapter(new MatchDetailsPagerAdapter(getChildFragmentManager(), fragments, getContext(),
                getResources().getStringArray(R.array.football_match_detail_tabs)));
        // The limit equals the page count, so all three tabs stay alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void errorDisplay() {
        // Once tabs exist, later failures leave the shown content in place instead of covering it
        // with the error layout.
        if (noInernetLayout != null && mViewPager != null && mViewPager.getAdapter() == null) {
            noInernetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMatchDetailsToCard(MatchDetailResult matchDetailResult) {
        noInernetLayout.setVisibility(View.GONE);
        mMatchDetailResult = matchDetailResult;
        // Only the first detail result builds tabs and starts the events refresh; later results
        // just replace mMatchDetailResult.
        if (mViewPager.getAdapter() == null) {
            bindTabs();
            if (FootballConstants.LIVE_EVENT_STATE.equalsIgnoreCase(mMatchState)) {
                mPresenter.refreshEvents(matchUrl(FootballConstants.customApi.FOOTBALL_EVENTS));
            }
        }
    }

    /** Splits the events' goals between the two sides of the card. */
    @Override
    public void setEventsToCard(EventBeans eventBeans) {
        if (mMatchDetailResult == null || mMatchDetailResult.getTeams() == null || mMatchDetailResult.getTeams().size() < 2
                || eventBeans.getEvents() == null) {
            return;
        }
        // Goals whose team id equals team A's go to A, and every other goal, whatever its team id,
        // goes to B.
        int teamIdA = mMatchDetailResult.getTeams().get(0).getId();
        List<Event> goalsA = new ArrayList<>();
        List<Event> goalsB = new ArrayList<>();
        for (Event event : eventBeans.getEvents()) {
            if (event.getEventId() == FootballConstants.eventId.GOAL) {
                (event.getTeamId() == teamIdA ? goalsA : goalsB).add(event);
            }
        }
        setGoalForTeam(goalsA, goalsB);
    }

    @Override
    public void setGoalForTeam(List<Event> teamAGoals, List<Event> teamBGoals) {
        // With no header there is nowhere to list goals, so the lists are dropped.
        if (mHeader != null) {
            listGoals(mHeader.findViewById(R.id.ll_player_one_goal), teamAGoals);
            listGoals(mHeader.findViewById(R.id.ll_player_two_goal), teamBGoals);
        }
    }

    private static void listGoals(LinearLayout layout, List<Event> goals) {
        // Clearing first means each events update redraws the list instead of appending duplicate
        // rows.
        layout.removeAllViews();
        for (Event goal : goals) {
            TextView row = new TextView(layout.getContext());
            String scorer = goal.getOffensivePlayer() == null ? "" : goal.getOffensivePlayer().getDisplayName();
            // A scorer and minute give, for example, "Name 23'"; without a time only the name is
            // shown, and with no player only the minute.
            row.setText(goal.getTime() == null ? scorer : scorer + " " + goal.getTime().getMinutes() + "'");
            layout.addView(row);
        }
    }

    @Override
    public void onDestroyView() {
        // The refresh is stopped before detaching, so no further events results reach a view that
        // is going away.
        mPresenter.stopRefreshingEvents();
        mPresenter.detachView();
        super.onDestroyView();
    }
}
