/*
 * Shows one league's matches for a chosen date and opens details for tapped rows.
 * fetchMatchSchedule builds the request URL from the configured schedule URL and gives it to the
 * presenter, whose response comes back through bindList into FootballListingAdapter. The adapter's
 * OnListItemClick callbacks lead to navigateToMatchDetails, or to the activity's floating view for
 * pins. Pull-to-refresh repeats the last built URL. The fragment casts its host to
 * FootballScheduleActivity, whose navigation positions pick the config section and go into the
 * detail screen's extras.
 */
package com.velvino.core.football.ui.schedule.listing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.matchdetails.FootballMatchDetailActivity;
import com.velvino.core.football.ui.schedule.FootballScheduleActivity;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.views.WrapContentLinearLayoutManager;

public class FootballMatchListingFragment extends FootballBaseFragment implements FootballMatchListingContract.MatchScheduleView, SwipeRefreshLayout.OnRefreshListener, FootballListingAdapter.OnListItemClick {

    private FootballMatchListPresenter<FootballMatchListingContract.MatchScheduleView> mPresenter;
    private String TAG = FootballMatchListingFragment.class.getName();
    private RecyclerView mRecyclerView;
    private String gameState;
    public FootballListingAdapter matchListAdapter;
    private LinearLayout container_layout;
    private String matchScheduleUrl;
    private String leaugeCode;
    private String date;

    public static FootballMatchListingFragment newInstance(String leagueCode, String date) {
        FootballMatchListingFragment fragment = new FootballMatchListingFragment();
        Bundle bundle = new Bundle();
        fragment.date = date;
        fragment.leaugeCode = leagueCode;
        bundle.putString("@league", leagueCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindList(MatchListModel listModel) {
        // Reached only on a successful fetch; it stops the pull-to-refresh spinner and hides the
        // no-internet layout before showing rows.
        mSwipeRefresh.setRefreshing(false);
        noInernetLayout.setVisibility(View.GONE);
        matchListAdapter.setList(listModel.getMatches());
        // Jumps back to the first match when there is something to show; an empty result leaves
        // the list with no rows, not even the ad row.
        if(listModel.getMatches() != null && listModel.getMatches().size() > 0)
        mRecyclerView.scrollToPosition(0);
    }

    public void fetchMatchSchedule(String selectedDate, String leauge_code) {
        this.leaugeCode =leauge_code;
        if (isNetworkConnected()) {
            hideNoInternetLayout();
            // With no config manager, or an empty configured URL, nothing is requested.
            if (ConfigManager.getInstance() != null) {
                matchScheduleUrl = ConfigManager.getInstance().getCustomApiUrl(FootballConstants.customApi.FOOTBALL_MATCH_SCHEDULE);
                if (!TextUtils.isEmpty(matchScheduleUrl)) {
                    // Fills the league placeholder and swaps the game-state parameter for a date
                    // range with the slashes removed, so dd/mm/yyyy becomes ddmmyyyy. If the
                    // configured URL has no "&gamestate=@state", the date is not added.
                    matchScheduleUrl = matchScheduleUrl.replace("@league", leauge_code).replace("&gamestate=@state", "&daterange=" + selectedDate.replaceAll("/", ""));
                    mPresenter.onViewReady(matchScheduleUrl);
                }
            }
        } else {
            // Offline: the list is hidden, the no-internet layout is shown and no request is made.
            hideContainerLayout();
        }
    }

    @Override
    public void navigateToMatchDetails(Sublist item) {
        // upcoming matches have no detail screen
        if (!item.getEventState().equalsIgnoreCase("U")) {
            // The extras carry the game id, the event state and the whole Sublist, plus the host
            // activity's navigation, section and bottom-tab positions.
            Intent intent = new Intent(getActivity(), FootballMatchDetailActivity.class);
            intent.putExtra("matchId", item.getGameId());
            intent.putExtra("match_state", item.getEventState());
            intent.putExtra("SUB_LIST", item);
            if (getActivity() != null) {
                intent.putExtra("navigation_position", ((FootballScheduleActivity) getActivity()).getNavigationPos());
                intent.putExtra("section_position", ((FootballScheduleActivity) getActivity()).getNavigationSectionPos());
                intent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
            }
            // The result goes to the host activity, not this fragment, under request code 111.
            getActivity().startActivityForResult(intent, 111);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new presenter is created and attached with each view; onDestroyView detaches it.
        mView = inflater.inflate(R.layout.fragment_match_listing, container, false);
        mPresenter = new FootballMatchListPresenter<>();
        mPresenter.onAttach(this);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void hideContainerLayout() {
        container_layout.setVisibility(View.GONE);
        noInernetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoInternetLayout() {
        noInernetLayout.setVisibility(View.GONE);
        container_layout.setVisibility(View.VISIBLE);
    }


    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rcl_standings);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_match_list_container);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        noInernetLayout = view.findViewById(R.id.layout_no_internet);
        container_layout = (LinearLayout) view.findViewById(R.id.container_layout);
        // The Taboola feed key comes from the config section chosen by the host
        // FootballScheduleActivity's section and navigation positions.
        Section section = ConfigManager.getInstance().getSection(((FootballScheduleActivity) getActivity()).getNavigationSectionPos(), ((FootballScheduleActivity) getActivity()).getNavigationPos());
        matchListAdapter = new FootballListingAdapter(this, AdUtils.getTaboolaFeedId(section));
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(mRecyclerView.getContext(),
                        layoutManager.getOrientation());

        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(matchListAdapter);
        // The fragment itself handles pull-to-refresh, through onRefresh.
        mSwipeRefresh.setOnRefreshListener(this);

    }

    @Override
    public void onFootballListItemClick(Sublist singleDetailsItem) {
        navigateToMatchDetails(singleDetailsItem);
    }

    @Override
    public void onMatchPinned(Sublist sublist) {
        // Pins open the floating view only when the host is a BaseActivity; otherwise nothing
        // happens.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).checkPermissionAndOpenFloatingView(sublist);
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are not cancelled, so a response can still arrive after this; the presenter
        // checks getMvpView for null before touching the view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        if (isNetworkConnected()) {
            hideNoInternetLayout();
            // Refresh reuses the last built URL. Before the first fetchMatchSchedule that URL is
            // empty, so nothing is requested and the spinner is stopped.
            if (!TextUtils.isEmpty(matchScheduleUrl)) {
                mPresenter.onViewReady(matchScheduleUrl);
                mSwipeRefresh.setRefreshing(true);
            } else {
                mSwipeRefresh.setRefreshing(false);
            }
        } else {
            // An offline refresh shows the no-internet layout and stops the spinner at once.
            hideContainerLayout();
            mSwipeRefresh.setRefreshing(false);
        }
    }
}
