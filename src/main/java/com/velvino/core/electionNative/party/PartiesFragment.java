/*
 * Shows election party or alliance standings in a RecyclerView with six column headers,
 * pull-to-refresh, and a Taboola widget inside a scroll view. onCreateView reads the arguments set
 * by newInstance, creates a fresh PartiesPresenter and attaches this fragment to it as the view.
 * onViewCreated binds the views and starts the first load 100 ms later. The presenter reports back
 * through updatePersonalitesData, updatePartyHeaders, showProgress and showError. Each non-empty
 * data update asks the presenter to schedule its next automatic refresh, while pull-to-refresh
 * goes through refreshParties, which also logs an analytics screen view.
 */
package com.velvino.core.electionNative.party;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;
import com.taboola.android.TaboolaWidget;

import java.util.ArrayList;

/**
 * Implements ViewVisibleImpl so that it can register itself as the scroll-visibility listener of
 * its own FocusAwareScrollView.
 */
public class PartiesFragment extends TaboolaElectionFragment implements PartiesContract.PartiesView, ApplicationConstants.Constants, TaboolaElectionFragment.ViewVisibleImpl {
    private View mRootView;
    private PartiesPresenter mPresenter;
    /**
     * Both positions are -1 when the arguments lack them; the presenter uses them to look up the
     * configured Section.
     */
    private int mSectionPosition, mNavigationPosition;
    /**
     * When this is null or empty, neither loadParties nor refreshParties sends a request, so the
     * list stays empty.
     */
    private String mNavigationUrl;
    private TextView tvHeader1, tvHeader2, tvHeader3, tvHeader4, tvHeader5, tvHeader6;
    private RecyclerView viewRecycler;
    /**
     * Backing list handed to PartiesAdapter in initViews; updatePersonalitesData clears and
     * refills it in place instead of replacing it.
     */
    private ArrayList<IndividualPartiesData> mData;
    private PartiesAdapter mAdapter;
    private SwipeRefreshLayout viewSwipe;
    private FocusAwareScrollView nestedScrollView;
    private ProgressBar progressBar;
    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;
    private String mUrl;
    private String mLastElectionName;
    private String title;

    /**
     * The bundle keys written here must match the keys readArguments reads back in onCreateView.
     */
    public static PartiesFragment newInstance(String url, int sectionPosition, String title, int navigationPosition) {
        PartiesFragment fragment = new PartiesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_position", sectionPosition);
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putString("navigation_url", url);
        bundle.putString("title", title);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears the inherited isTaboolaAdLoaded flag and re-registers the scroll listener before
     * reloading, so the ad logic runs again after a refresh.
     */
    private void refreshParties() {
        isTaboolaAdLoaded = false;
        setScrollListener(mScrollViewListener, nestedScrollView);
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            mPresenter.requestPartiesData(mNavigationPosition, mSectionPosition, mNavigationUrl);
        }
        // The screen view is logged even when no request was sent because the URL is empty.
        trackScreenView("Pull To Refresh");
    }

    /**
     * Initial load without analytics. The presenter ignores the call while an earlier request is
     * still in flight.
     */
    private void loadParties() {
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            mPresenter.requestPartiesData(mNavigationPosition, mSectionPosition, mNavigationUrl);
        }
    }


    @Override
    public int getNavigationPosition() {
        return mNavigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return mSectionPosition;
    }

    /**
     * Must run after mPresenter exists, because the adapter receives the presenter; onViewCreated
     * always runs after onCreateView has created it.
     */
    public final void initViews() {
        viewRecycler = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        tvHeader5 = (TextView) mRootView.findViewById(R.id.tv_header5);
        tvHeader1 = (TextView) mRootView.findViewById(R.id.tv_header1);
        tvHeader2 = (TextView) mRootView.findViewById(R.id.tv_header2);
        tvHeader3 = (TextView) mRootView.findViewById(R.id.tv_header3);
        tvHeader4 = (TextView) mRootView.findViewById(R.id.tv_header4);
        tvHeader6 = (TextView) mRootView.findViewById(R.id.tv_header6);
        progressBar = (ProgressBar) mRootView.findViewById(R.id.loader);
        viewSwipe = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_container);
        nestedScrollView = (FocusAwareScrollView) mRootView.findViewById(R.id.sv_parties);
        taboolaView = (TaboolaWidget) mRootView.findViewById(R.id.taboola_view);

        // A pull gesture starts refreshParties; showProgress(false) later stops the spinner.
        viewSwipe.setOnRefreshListener(() -> refreshParties());
        mData = new ArrayList<>();
        mAdapter = new PartiesAdapter(mData, getActivity(), mPresenter);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        viewRecycler.setLayoutManager(llm);
        viewRecycler.setAdapter(mAdapter);
    }

    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(mAdapter, title);
    }

    public final void readArguments() {
        if (getArguments() != null) {
            mSectionPosition = getArguments().getInt("section_position", -1);
            mNavigationPosition = getArguments().getInt("navigation_position", -1);
            mNavigationUrl = getArguments().getString("navigation_url", null);
            title = getArguments().getString("title");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate, so they are available before the
        // presenter and views are set up.
        mRootView = inflater.inflate(R.layout.fragment_election_parties, container, false);
        readArguments();
        // If the view is rebuilt on the same fragment instance, the old presenter's pending
        // auto-refresh is cancelled and its view reference dropped before it is replaced.
        if (mPresenter != null) {
            mPresenter.cleanUp();
            mPresenter.detachView();
        }
        mPresenter = new PartiesPresenter();
        mPresenter.attachView(this);
        return  mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's auto-refresh Runnable so that it no longer fires after the
        // fragment is gone.
        if (mPresenter != null) {
            mPresenter.cleanUp();
            mPresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd(mNavigationPosition, mSectionPosition, "www.velvino.com/elections", false,-1, false, false, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollViewListener = this;
        initViews();
        setScrollListener(mScrollViewListener, nestedScrollView);
        // Handler() binds to the main looper of this callback, so loadParties runs on the UI
        // thread after 100 ms.
        new Handler().postDelayed(() -> {
            loadParties();
        }, 100);
    }

    public final void trackScreenView(String eventLabel) {
        // The label has the form "navTitle - screenTitle - eventLabel"; for example, "Elections -
        // Parties - Pull To Refresh". A missing part becomes an empty string.
        String navTitle = ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null ?  ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition) : "";
        String screenTitle = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition) != null ? ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition).title: "";
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navTitle + " - "  + screenTitle + " - "  + eventLabel, "");
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            viewSwipe.setRefreshing(true);
        } else {
            // The false case is null-guarded and only acts when a refresh is actually showing.
            if (viewSwipe != null && viewSwipe.isRefreshing()) {
                viewSwipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void updatePartyHeaders(String[] headersArray) {
        // The header strings come from the section's comma-separated header split by the
        // presenter, one entry per column view.
        if (headersArray != null && headersArray.length> 0) {
            tvHeader1.setText(headersArray[0]);
            tvHeader2.setText(headersArray[1]);
            tvHeader3.setText(headersArray[2]);
            tvHeader4.setText(headersArray[3]);
            tvHeader5.setText(headersArray[4]);
            tvHeader6.setText(headersArray[5]);
        }
    }

    @Override
    public void updatePersonalitesData(ArrayList<IndividualPartiesData> personalityData, String totalReultCountTill, String electionYr) {
        // A null or empty list is ignored, so the previous rows stay visible.
        if (mAdapter != null && personalityData != null && !personalityData.isEmpty()) {
            mData.clear();
            mData.addAll(personalityData);
            mAdapter.setTotalReultCountTill(totalReultCountTill);
            mAdapter.notifyDataSetChanged();
            // Scheduling here means auto-refresh only continues after a successful non-empty
            // update.
            mPresenter.enableAutoUpdate();
        }
    }
}
