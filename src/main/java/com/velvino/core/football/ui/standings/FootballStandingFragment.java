/*
 * Shows the standings screen in the MVP pattern, as the view side of StandingsContract.
 * onCreateView restores the link and series name from the arguments and creates a
 * StandingsPresenter attached to this fragment. initView sets up the list and an adapter whose ad
 * feed is taken from the current config section. onViewCreated asks the presenter to load only
 * when the network is connected; the presenter later calls bindList. Swipe-to-refresh repeats the
 * load. Navigation and section positions come from the host when it is FootballStandingActivity,
 * and otherwise from the values given to newInstance, as when hosted by HomeActivity.
 */
package com.velvino.core.football.ui.standings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.standings.pojo.StandingModel;
import com.velvino.core.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class FootballStandingFragment extends FootballBaseFragment implements
        StandingsContract.StandingView,
        SwipeRefreshLayout.OnRefreshListener {

    private FootballStandingAdapter mFootballStandingAdapter;
    private RecyclerView mRecyclerView;
    private List<Sublist> mTeamlist = new ArrayList<>();

    /**
     * Created in onCreateView and detached in onDestroyView, so it only lives while the fragment
     * has a view.
     */
    public StandingsPresenter<FootballStandingFragment> presenter;
    private String mMoreLink,mSeriesName;
    private TextView tvSeriesName;
    private String mLeauge;
    private Section mSection;
    /**
     * Used only when the host is not FootballStandingActivity; the two-argument newInstance leaves
     * this field and mSectionPosition at 0.
     */
    private int mNavigationPosition;
    private int mSectionPosition;
    private static final String ARG_MORE_LINK = "more_link";
    private static final String ARG_SERIES_NAME = "series_name";

    @Override
    public void bindList(StandingModel standingModel) {
        // Ends the swipe spinner whatever the result. A null model or null standings leaves the
        // adapter showing its previous rows. This needs initView to have set tvSeriesName and the
        // adapter.
        mTeamlist.clear();
        mSwipeRefresh.setRefreshing(false);

        tvSeriesName.setText(mSeriesName);
        if (standingModel != null && standingModel.getStandings() != null ) {
            mFootballStandingAdapter.setList(standingModel.getStandings().getGroups());
        }
    }

    @Override
    public void initView(View view) {
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rcl_standings);
        tvSeriesName = (TextView) view.findViewById(R.id.tv_series_name);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_match_list_container);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // getSection takes the section position first and the navigation position second; the
        // activity's getters return -1 when their extras are missing.
        if (getActivity() != null &&
                getActivity() instanceof FootballStandingActivity) {
            mSection = ConfigManager.getInstance().getSection(((FootballStandingActivity)
                    getActivity()).getNavigationSectionPos(), ((FootballStandingActivity) getActivity()).getNavigationPos());
        } else {
            mSection = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);
        }

        // The ad feed id is resolved once from the section found above and passed into the
        // adapter.
        mFootballStandingAdapter = new FootballStandingAdapter(AdUtils.getTaboolaFeedId(mSection));
        mRecyclerView.setAdapter(mFootballStandingAdapter);

        mSwipeRefresh.setOnRefreshListener(this);
    }

    /**
     * The link and series name are held in fields and also kept in the arguments Bundle.
     */
    public static FootballStandingFragment newInstance(String moreLink, String seriesName) {
        Bundle args = new Bundle();
        args.putString(ARG_MORE_LINK, moreLink);
        args.putString(ARG_SERIES_NAME, seriesName);

        FootballStandingFragment fragment = new FootballStandingFragment();
        fragment.mMoreLink = moreLink;
        fragment.mSeriesName = seriesName;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The variant for hosts that are not FootballStandingActivity, which need positions for
     * section lookup, banners and screen tracking.
     */
    public static FootballStandingFragment newInstance(String moreLink, String seriesName, int navigationPos, int sectionPos) {
        Bundle args = new Bundle();
        args.putString(ARG_MORE_LINK, moreLink);
        args.putString(ARG_SERIES_NAME, seriesName);

        FootballStandingFragment fragment = new FootballStandingFragment();
        fragment.mMoreLink = moreLink;
        fragment.mSeriesName = seriesName;
        fragment.mNavigationPosition = navigationPos;
        fragment.mSectionPosition = sectionPos;

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the name "navigation - section - Standings " and pushes it only when both config
     * entries exist. A navigation titled "Football" and a section titled "League" give "Football -
     * League - Standings ", with a trailing space; an empty section title gives "Football -  -
     * Standings ". The activity host needs both positions to differ from -1, and other hosts track
     * nothing.
     */
    public final void trackScreenView() {
        if (getActivity() != null && getActivity() instanceof FootballStandingActivity) {
            if (getActivity() != null && -1 != ((FootballStandingActivity) getActivity()).getNavigationPos() &&
                    -1 != ((FootballStandingActivity) getActivity()).getNavigationSectionPos()) {
                int navigationPos = ((FootballStandingActivity) getActivity()).getNavigationPos();
                int sectionPos = ((FootballStandingActivity) getActivity()).getNavigationSectionPos();

                Navigation navigation = ConfigManager.getInstance().getNavigation(navigationPos);
                Section section = ConfigManager.getInstance().getSection(sectionPos, navigationPos);

                if ((navigation != null) && (section != null)) {
                    GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navigation.getTitle() + " - " +
                            (TextUtils.isEmpty(section.getTitle()) ? "" : section.getTitle()) + " - " + "Standings " , "");
                }
            }
        } else if (getActivity() != null && getActivity() instanceof HomeActivity) {
            Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition);
            Section section = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);

            if ((navigation != null) && (section != null)) {
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navigation.getTitle() + " - " +
                        (TextUtils.isEmpty(section.getTitle()) ? "" : section.getTitle()) + " - " + "Standings "  , "");
            }
        }
    }

    /**
     * The activity host needs both intent positions to be set. HomeActivity uses the stored
     * positions, and other hosts get no banner.
     */
    public final void loadBanner() {
        if (getActivity() != null &&
                getActivity() instanceof FootballStandingActivity) {
            if (getActivity() != null && -1 != ((FootballStandingActivity) getActivity()).getNavigationPos() &&
                    -1 != ((FootballStandingActivity) getActivity()).getNavigationSectionPos()) {
                loadBannerAd(((FootballStandingActivity) getActivity()).getNavigationPos(),
                        ((FootballStandingActivity) getActivity()).getNavigationSectionPos(),
                        "https://sports.example/football",
                        false, -1, false,false,false);
            }
        } else if (getActivity() != null && getActivity() instanceof HomeActivity) {
            //load ad only if this page is being viewed (useful for tabs)
            if (getUiVisibleHint()) {
                loadBannerAd(mNavigationPosition, mSectionPosition, "https://sports.example/football",
                        false, -1, false,false,false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_football_standing, container, false);
        if (getArguments() != null) {
            // The two-argument getString keeps the current field value when a key is absent. The
            // arguments let the link and name survive recreation, where the system rebuilds the
            // fragment without calling newInstance.
            mMoreLink = getArguments().getString(ARG_MORE_LINK, mMoreLink);
            mSeriesName = getArguments().getString(ARG_SERIES_NAME, mSeriesName);
        }
        // The presenter must exist before onViewCreated and onRefresh use it; attaching makes this
        // fragment the target of its callbacks.
        presenter = new StandingsPresenter<>();
        presenter.onAttach(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops late network results from reaching views that are being destroyed.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // An empty or null link sends no request.
        if (!TextUtils.isEmpty(mMoreLink))
            presenter.onViewReady(mMoreLink);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to the screen loads a banner again and records another
        // screen view.
        loadBanner();
        trackScreenView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null && getActivity() instanceof FootballStandingActivity) {
            // The title is only set when this fragment has its own activity, not when embedded in
            // HomeActivity.
            getActivity().setTitle("Standings");
        }

        // Offline, no request is made on view creation; a swipe refresh can start one later.
        if (isNetworkConnected()) {
            presenter.onViewReady(mMoreLink);
        }
    }
}
