/*
 * Shows a football home list of widget rows (match lists, standings, news, photos, videos) and
 * keeps a Live row at the top current by polling a live-match feed. initView resolves the config
 * section, wraps matchArrayList in the adapter and calls loadMatches, which asks the presenter for
 * the section feed and fills in the live URL template. bindMatchesToUi replaces the rows and
 * starts mStatusChecker, which re-requests the live feed on mHandler at a fixed interval.
 * bindLiveUpdates merges a live result into row 0, or reloads and stops polling. Row clicks open
 * detail, schedule or standings activities, or switch the parent HomeFragment's tab.
 */
package com.velvino.core.football.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.Photos.ui.PhotoListingFragment;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.base.OnRecyclerClickListener;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.matchdetails.FootballMatchDetailActivity;
import com.velvino.core.football.ui.schedule.FootballScheduleActivity;
import com.velvino.core.football.ui.standings.FootballStandingActivity;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeFragment;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.ui.VideosListingFragment;

import java.util.ArrayList;
import java.util.List;

public class FootballHomeFragment extends FootballBaseFragment implements FootballHomeContract.MatchListingView, SwipeRefreshLayout.OnRefreshListener, BaseFragment.OnClickOfNewsWidget, TaboolaDFPAdsManager.NewsListAdListener, RecyclerViewFragment.ListItemClickListner, OnRecyclerObjectClickListener<Sublist>, OnRecyclerClickListener {
    private RecyclerView mRecyclerView;
    /**
     * Navigation and section positions index ConfigManager's configuration. onCreate reads both
     * back from the arguments, and they are passed on to launched activities and analytics.
     */
    private int mNavigationPosition;
    private int mSectionPosition;
    private FootballHomePresenter<FootballHomeContract.MatchListingView> mPresenter;
    private HomePojo mHomePojo;
    private List<Result> matchArrayList;
    public MatchHomeAdapter mMatchAdapter;
    private String mSectionUrl;
    private String mTitle;
    private String mSeriesId;
    /**
     * Series name sent as the title to the schedule and standings screens. It starts empty and is
     * set only by the scan in navigateToMatchListing.
     */
    private String mGolablSeriesName = "";
    private int mSelectedDrawerPos;
    private String mLeauge;
    private String mLiveMatchUrl;
    private boolean bIsViewVisible;
    /**
     * Created in onCreate, and mStatusChecker posts itself on it, so polling cannot start before
     * onCreate.
     */
    private Handler mHandler;
    /**
     * Config section for these positions, resolved in initView. Its url is the home feed, and its
     * league fills the live URL and the schedule extras.
     */
    public Section mSection = null;
    /**
     * True from the first run of mStatusChecker until stopStatusChecker. It keeps
     * startStatusChecker from starting a second polling chain.
     */
    public boolean mStatusCheckerRunning = false;
    public boolean mFirstUpdate = true;

    /**
     * True once a row built from the live feed has been inserted. It lets bindLiveUpdates reload
     * the list once when the feed goes empty.
     */
    public boolean mHasLiveMatch;

    /**
     * Positions and title are set directly on the fields; onCreate reads the positions and
     * current_drawer_pos back from the arguments.
     */
    public static FootballHomeFragment newInstance(String sectionUrl, int sectionPosition, String title, int navigationPosition, int selectedDrawerPos) {
        FootballHomeFragment fragment = new FootballHomeFragment();
        fragment.mNavigationPosition = navigationPosition;
        fragment.mSectionPosition = sectionPosition;
        fragment.mTitle = title;
        fragment.mSectionUrl = sectionUrl;
        // Only the three positions go into the arguments, which Android restores when it recreates
        // the fragment. sectionUrl and title exist only in the fields set above.
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("section_position", sectionPosition);
        bundle.putInt("current_drawer_pos", selectedDrawerPos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Merges a live-feed result into the list. When the first match is live, it puts a Live_match
     * row at position 0, replacing any earlier one. When the first match is not live, it
     * re-requests the section feed. When the feed has no matches, it reloads once if a live row
     * was shown and stops polling.
     */
    @Override
    public void bindLiveUpdates(LiveMatchModel liveData) {

        if (liveData.getMatches().size() > 0) {
            // Only the first match's state decides the branch: "L" counts as live, and the whole
            // match list goes into the single Live row.
            if (liveData.getMatches().get(0).getEventState().equalsIgnoreCase("L")) {
                mHasLiveMatch = true;
                Result result = new Result();
                result.setSublist(liveData.getMatches());
                result.setMorelink("");
                result.setType("Football");
                result.setTitle("Live");
                result.setWidgetType("Live_match");
                // Removing the old live row before inserting keeps exactly one. With [Live,
                // Recent, Standings], a new poll yields [Live', Recent, Standings] rather than two
                // live rows. With [Recent, Standings], the first poll yields [Live, Recent,
                // Standings].
                if (!matchArrayList.isEmpty() && matchArrayList.get(0).getWidgetType().equalsIgnoreCase("Live_match")) {
                    matchArrayList.remove(0);
                }
                matchArrayList.add(0, result);
                // mFirstUpdate is true after creation and after every full list reload. On that first
                // pass the row is inserted, shifting every row, so a full rebind is needed; later
                // polls touch only row 0.
                if (mFirstUpdate) {
                    mMatchAdapter.notifyDataSetChanged();
                } else {
                    mMatchAdapter.notifyItemChanged(0);
                }
                mFirstUpdate = false;
            } else {
                // The section feed is reloaded through the presenter; with mSection null, nothing
                // is requested.
                if (mSection != null) {
                    mPresenter.onViewReady(mSection.url);
                }
            }
        } else {
            if (mHasLiveMatch) {
                // loadMatches re-requests the section feed, and the rebind in bindMatchesToUi
                // drops the inserted live row. The flag is then cleared so later empty polls do
                // not reload again.
                loadMatches();
                mHasLiveMatch = false;
            }
            // Polling stops here, but a later bindMatchesToUi restarts it, because
            // stopStatusChecker clears mStatusCheckerRunning.
            stopStatusChecker();
        }
        mRecyclerView.setVisibility(View.VISIBLE);

    }

    /**
     * Replaces the whole list with the feed's results and sets mFirstUpdate, so the next live row
     * insertion rebinds fully. It reads getResults().get(0), so it needs a non-empty list;
     * requestMatches passes only non-empty results to the presenter.
     */
    @Override
    public void bindMatchesToUi(HomePojo homePojo) {
        noInernetLayout.setVisibility(View.GONE);
        matchArrayList.clear();
        mFirstUpdate = true;
        mHomePojo = homePojo;
        matchArrayList.addAll(homePojo.getResults());
        // A Live_match row at the head of the feed is dropped, leaving position 0 to the row that
        // bindLiveUpdates builds from the live feed.
        if (homePojo.getResults().get(0).getWidgetType().equalsIgnoreCase("Live_match")) {
            matchArrayList.remove(0);
        }

        mMatchAdapter.notifyDataSetChanged();
        mSwipeRefresh.setRefreshing(false);
        // Starts polling unless a chain is already running; the first live request is made at
        // once.
        startStatusChecker();
    }

    /**
     * Order matters here. The list must exist before the adapter wraps it. mSection must be
     * resolved before the adapter's Taboola feed id and before loadMatches. The adapter receives
     * whatever mPresenter holds at this point.
     */
    @Override
    public void initView(View view) {
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rcl_standings);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_match_list_container);
        noInernetLayout = view.findViewById(R.id.layout_no_internet);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        matchArrayList = new ArrayList<>();

        mSection = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);

        mMatchAdapter = new MatchHomeAdapter(matchArrayList, mPresenter, this, this, this, getActivity(), this, getActivity(), AdUtils.getTaboolaFeedId(mSection));


        // Set Adapter of Home listing recycler view.
        mRecyclerView.setAdapter(mMatchAdapter);
        mRecyclerView.requestDisallowInterceptTouchEvent(false);
        mSwipeRefresh.setOnRefreshListener(this);

        if((ConfigManager.getInstance())!=null) {
        // This is only the template; loadMatches fills in its placeholders.
        mLiveMatchUrl = ConfigManager.getInstance().getCustomApiUrl(FootballConstants.customApi.FOOTBALL_MATCH_SCHEDULE);
        }
        loadMatches();
    }

    /**
     * Any state other than "U" opens match details with the game id, the state and the Sublist
     * itself. "U" opens the upcoming schedule for the section's league. Both launch through the
     * host activity with request code 111 and log a tap event.
     */
    @Override
    public void navigateToMatchDetails(Sublist subList) {
        if (!subList.getEventState().equalsIgnoreCase("U")) {
            Intent matchDetailIntent = new Intent(getActivity(), FootballMatchDetailActivity.class);
            matchDetailIntent.putExtra("matchId", subList.getGameId());
            matchDetailIntent.putExtra("match_state", subList.getEventState());
            matchDetailIntent.putExtra("navigation_position", mNavigationPosition);
            matchDetailIntent.putExtra("section_position", mSectionPosition);
            matchDetailIntent.putExtra("SUB_LIST", subList);
            if (getActivity() != null) {
                // The host activity is cast to BaseActivity to read its active bottom tab.
                matchDetailIntent.putExtra("selected_bottom_nav_pos", (((BaseActivity) getActivity()).getActiveBottomTabPos()));
                getActivity().startActivityForResult(matchDetailIntent, 111);
            }
            if (subList.getEventState().equalsIgnoreCase("L")) {
                trackTapEvent("Scorecard Live", "Scorecard");
            } else {
                trackTapEvent("Scorecard", "Scorecard");
            }
        } else {
            Intent intent = new Intent(getActivity(), FootballScheduleActivity.class);
            // With no league, "0" is sent, the same fallback loadMatches uses for the live URL.
            // The title is sent only together with a league.
            if (mSection != null && mSection.league != null) {
                intent.putExtra("@league", mSection.league);
                intent.putExtra("title", mGolablSeriesName);
            } else {
                intent.putExtra("@league", "0");
            }
            intent.putExtra("type", "upcoming_match");
            intent.putExtra("navigation_position", mNavigationPosition);
            intent.putExtra("section_position", mSectionPosition);
            if (getActivity() != null) {
                intent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
                getActivity().startActivityForResult(intent, 111);
            }
            trackTapEvent("Upcoming - See All", "Upcoming");

        }
    }

    /**
     * Routes a row's See All by widget type, compared case-insensitively. News, photo(s) and
     * video(s) switch the parent HomeFragment to the first tab whose child fragment is the
     * matching listing type. Standings and the three match widget types open their activities. Any
     * other type does nothing.
     */
    @Override
    public void navigateToMatchListing(Result result) {
        if (result != null && !TextUtils.isEmpty(result.getWidgetType())) {

            if (result.getWidgetType().equalsIgnoreCase("news")) {
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) getParentFragment();
                    if (fragment.mAdapter != null) {
                        for (int j = 0; j < fragment.mAdapter.getItemCount(); j++) {
                            // Tabs are found by the child fragment tag "f" followed by the
                            // adapter's item id. If no tab matches, or the parent is not a
                            // HomeFragment, the click has no effect.
                            if (fragment.getChildFragmentManager().findFragmentByTag("f" + fragment.mAdapter.getItemId(j)) instanceof NewsListingFragment) {
                                fragment.moveToSelectedTabPos(j);
                                return;
                            }
                        }
                    }
                }
            } else if (result.getWidgetType().equalsIgnoreCase("photos") || result.getWidgetType().equalsIgnoreCase("photo")) {
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) getParentFragment();
                    if (fragment.mAdapter != null) {
                        for (int j = 0; j < fragment.mAdapter.getItemCount(); j++) {
                            if (fragment.getChildFragmentManager().findFragmentByTag("f" + fragment.mAdapter.getItemId(j)) instanceof PhotoListingFragment) {
                                fragment.moveToSelectedTabPos(j);
                                return;
                            }
                        }
                    }
                }
            } else if (result.getWidgetType().equalsIgnoreCase("videos") || result.getWidgetType().equalsIgnoreCase("Video")) {
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) getParentFragment();
                    if (fragment.mAdapter != null) {
                        for (int j = 0; j < fragment.mAdapter.getItemCount(); j++) {
                            if (fragment.getChildFragmentManager().findFragmentByTag("f" + fragment.mAdapter.getItemId(j)) instanceof VideosListingFragment) {
                                fragment.moveToSelectedTabPos(j);
                                return;
                            }
                        }
                    }
                }
            } else {
                try {
                    // Finds the first non-empty series name across all rows' sublists, in list
                    // order, for the launched screen's title. An exception during the scan is
                    // printed and skipped, leaving the previous name.
                    boolean bHasSeriesName = false;
                    if (matchArrayList != null) {
                        for (Result widget : matchArrayList) {
                            if (widget != null) {
                                for (Sublist subList : widget.getSublist()) {
                                    if (subList != null && !TextUtils.isEmpty(subList.getSeriesName())) {
                                        mGolablSeriesName = subList.getSeriesName();
                                        bHasSeriesName = true;
                                        break;
                                    }
                                }
                            }
                            if (bHasSeriesName) {
                                break;
                            }
                        }
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
                if (result.getWidgetType().equalsIgnoreCase("standings")) {
                    Intent intent = new Intent(getActivity(), FootballStandingActivity.class);
                    intent.putExtra("moreLink", result.getMorelink());
                    intent.putExtra("seriesName", mGolablSeriesName);
                    intent.putExtra("navigation_position", mNavigationPosition);
                    intent.putExtra("section_position", mSectionPosition);
                    if (getActivity() != null) {
                        intent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
                    }
                    getActivity().startActivityForResult(intent, 111);
                    trackTapEvent("Standings - See All", result.getWidgetType());
                } else if (result.getWidgetType().equalsIgnoreCase("recent_match") || result.getWidgetType().equalsIgnoreCase("upcoming_match") || result.getWidgetType().equalsIgnoreCase("Live_match")) {
                    Intent intent = new Intent(getActivity(), FootballScheduleActivity.class);
                    if (mSection != null && mSection.league != null) {
                        intent.putExtra("@league", mSection.league);
                        intent.putExtra("title", mGolablSeriesName);
                    } else {
                        intent.putExtra("@league", "0");
                    }

                    intent.putExtra("type", result.getWidgetType());
                    intent.putExtra("navigation_position", mNavigationPosition);
                    intent.putExtra("section_position", mSectionPosition);
                    if (getActivity() != null) {
                        intent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
                    }
                    getActivity().startActivityForResult(intent, 111);
                    // For example, a recent_match row titled "Recent" logs "Recent - See All" with
                    // tab name "recent_match".
                    trackTapEvent(result.getTitle() + " - See All", result.getWidgetType());
                }
            }
        }
    }

    /**
     * When offline, it shows the no-internet layout and requests nothing. When online and the
     * section has a url, it requests the home feed and fills in the live URL template's
     * placeholders.
     */
    public final void loadMatches() {
        if (isNetworkConnected()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            noInernetLayout.setVisibility(View.GONE);
            if (mSection != null && !TextUtils.isEmpty(mSection.url)) {
                mPresenter.onViewReady(mSection.url);

                if (!TextUtils.isEmpty(mLiveMatchUrl)) {
                    if (mSection.league != null) {
                        // The result is written back over the template, so only the first call
                        // substitutes anything. For example, a template holding @league and @state
                        // with league "12" gets "12" and "1" in their places and keeps that league
                        // afterwards.
                        mLiveMatchUrl = mLiveMatchUrl.replace("@league", mSection.league).replace("@state", "1");
                    } else {
                        mLiveMatchUrl = mLiveMatchUrl.replace("@league", "0").replace("@state", "1");
                    }
                }
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            noInernetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickDismiss() {

    }

    @Override
    public void onClickOfNewsTrending(String sectionName, List<NewsItems> newsItemsList, NewsItems newsItemsGson, String sectionUrl, View v, int itemPosition, List<NewsItems> items) {
        // Forwards to the detail listener with this fragment's positions and drawer position;
        // nothing happens when no listener is set.
        if (mDetailActiivtyListner != null) {
            mDetailActiivtyListner.onLaunchTrendingDetail(sectionName, newsItemsList, newsItemsGson, sectionUrl, v, itemPosition, mNavigationPosition, mSectionPosition, false, false, false, mSelectedDrawerPos, items);
        }
    }

    @Override
    public void onClickOfNewsThreeImage(String sectionName, List<NewsItems> newsItemsList, NewsItems newsItemsGson, String sectionUrl, View v, int itemPosition, String tabName) {

    }

    @Override
    public void onClickOfOnePlusTwo(String sectionName, List<NewsItems> newsItemsList, NewsItems newsItemsGson, String sectionUrl, View v, int itemPosition) {

    }

    @Override
    public void onClickOfWebStoryWidget(String sectionName, List<NewsItems> newsItemsList, NewsItems newsItemsGson, String sectionUrl, View v, int itemPosition) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNavigationPosition = bundle.getInt("navigation_position");
            mSectionPosition = bundle.getInt("section_position");
            mSelectedDrawerPos = bundle.getInt("current_drawer_pos");
        }
        // mNavigationPosition is read back from the arguments above, so it is in place here.
        if (getActivity() != null)
            getActivity().setTitle(ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition));

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so each poll runs there.
        mHandler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_home_match, container, false);

        // A new presenter is attached each time the view is created, and onDestroyView detaches
        // it.
        mPresenter = new FootballHomePresenter<>();
        mPresenter.onAttach(this);

        return mView;
    }

    @Override
    public void onDestroyView() {
        // Detaching and stopping polling together means no scheduled run calls getLiveUpdateData
        // after the view is gone.
        mPresenter.detachView();
        if (mHandler != null) {
            stopStatusChecker();
            mStatusCheckerRunning = false;
        }
        super.onDestroyView();
    }


    @Override
    public void onDFPAdDownloaded() {

    }

    @Override
    public void onTaboolaAdsDownloaded() {
    }

    @Override
    public void onItemClicked(int array_position, String title, View view, String subtitle) {

    }

    @Override
    public void onPause() {
        super.onPause();
        bIsViewVisible = false;
    }

    @Override
    public void onRefresh() {

        // Set before loading so the next live row insertion triggers a full rebind.
        mFirstUpdate = true;



        if (isNetworkConnected()) {
            mSwipeRefresh.setRefreshing(true);
            // Polling stops here, and bindMatchesToUi restarts it once the reload arrives. When
            // offline, only the spinner is cleared and polling continues.
            stopStatusChecker();
            loadMatches();
        } else {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemClicked(long array_position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner ad loads only when the fragment reports itself visible; bIsViewVisible is
        // cleared again at the end either way.
        if (getUiVisibleHint()) {

            bIsViewVisible = true;

            loadBannerAd(mNavigationPosition, mSectionPosition, "https://sports.example/football", false, -1, false, false, false);

        }
        bIsViewVisible = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onItemClicked(Sublist match, String action) {
        navigateToMatchDetails(match);
    }

    @Override
    public void onMatchPinned(Sublist match, String action) {
        // Pinning works only when the host is a BaseActivity; otherwise the call is ignored.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).checkPermissionAndOpenFloatingView(match);
        }
    }

    /**
     * Logs a tap with the navigation title as the category, and the section title joined directly
     * to the referrer as the label. For example, section "Football" with "Scorecard" gives
     * "FootballScorecard". Nothing is logged when either config entry is missing.
     */
    public final void trackTapEvent(String trackingReferrerType, String trackingTabName) {
        Navigation currentNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition, getActivity());
        Section currentSection = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);
        if (currentNavigation != null && currentSection != null) {
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(),
                    currentNavigation.getTitle(),
                    currentSection.getTitle() + trackingReferrerType,
                    trackingTabName, "", "", "");
        }
    }

    /**
     * Calls run directly, so the first live request happens on the calling thread before any
     * delay.
     */
    public void startStatusChecker() {
        if (!mStatusCheckerRunning) {
            mStatusChecker.run();
        }
    }

    /**
     * Clears the running flag after removing pending posts, so startStatusChecker can begin a new
     * chain.
     */
    public void stopStatusChecker() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mStatusChecker);
        }
        mStatusCheckerRunning = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.LOGD("Football LIST", "setUserVisibleHint:" + isVisibleToUser + " " + this);
        // Only records visibility; loading and polling do not depend on it.
        if (isVisibleToUser) {
            bIsViewVisible = true;
        } else {
            bIsViewVisible = false;
        }
    }

    // Polls the live match feed and reschedules itself.
    public Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                // The flag is set on every run, so a chain started by startStatusChecker marks
                // itself as running.
                mStatusCheckerRunning = true;
                if (!TextUtils.isEmpty(mLiveMatchUrl)) {
                    mPresenter.getLiveUpdateData(mLiveMatchUrl);
                }
            } finally {
                // Sits in finally, so the next poll is scheduled even when the request call
                // throws. The delay from FootballConstants.refreshTimeInterVal() is in
                // milliseconds, as postDelayed expects.
                mHandler.postDelayed(mStatusChecker, FootballConstants.refreshTimeInterVal());
            }
        }
    };
}
