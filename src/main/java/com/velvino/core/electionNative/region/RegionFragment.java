/*
 * Shows region results in a pull-to-refresh list with an ad placed below them. newInstance packs
 * the URL, title and positions into arguments, and onCreate reads them back. onCreateView then
 * builds the adapter and a fresh RegionPresenter, which fetches the URL and reports back through
 * updateRegionsData. If the scroll view can scroll, the ad is shown when the scroll listener calls
 * isTaboolaViewVisible; otherwise it is requested directly after the data arrives. A swipe re-runs
 * the fetch, and each data update asks the presenter to enable auto refresh.
 */
package com.velvino.core.electionNative.region;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.electionNative.region.pojo.RegionResponse;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;
import com.velvino.core.utils.LogUtils;

import unnamed.RegionPresenter;

public class RegionFragment extends TaboolaElectionFragment implements RegionContract.RegionView, SwipeRefreshLayout.OnRefreshListener, TaboolaElectionFragment.ViewVisibleImpl {

    private String navigationUrl;
    public RegionAdapter regionAdapter;
    private RegionPresenter presenter;
    private RecyclerView rvRegions;
    private int mSectionPosition;
    private int mNavigationPosition;
    /**
     * Returned by the navigation and section getters; filled from the arguments in onCreate.
     */
    public int navigationPosition;
    public int sectionPosition;
    private String mTitle;
    /**
     * Set from canScroll each time the view is created; decides whether the ad waits for scrolling
     * or loads with the data.
     */
    private boolean isScrollable;
    private FocusAwareScrollView nestedScrollView;
    private ViewVisibleImpl mScrollViewListener;

    private SwipeRefreshLayout swipeRefreshLayout;

    public static RegionFragment newInstance(String navigationUrl, int sectionPosition, String title, int navigationPosition) {
        RegionFragment fragment = new RegionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", navigationUrl);
        bundle.putInt("section_position", sectionPosition);
        bundle.putString("title", title);
        bundle.putInt("navigation_position", navigationPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getNavigationPosition() {
        return navigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return sectionPosition;
    }

    public final void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        rvRegions = view.findViewById(R.id.rv_regions);
        // The ad view field comes from the superclass and is filled here from this layout.
        taboolaView = view.findViewById(R.id.taboola_view);
        nestedScrollView = view.findViewById(R.id.sv_region);
        rvRegions.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; cards appear when updateRegionsData swaps in data.
        rvRegions.setAdapter(regionAdapter);
    }

    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(regionAdapter,mTitle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            navigationUrl = getArguments().getString("navigation_url", null);
            mTitle = getArguments().getString("title");
            navigationPosition = getArguments().getInt("navigation_position");
            sectionPosition = getArguments().getInt("section_position");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_regions, container, false);
        regionAdapter = new RegionAdapter();
        mScrollViewListener = this;
        initViews(parentView);
        isScrollable = canScroll(nestedScrollView);
        if(isScrollable){
            setScrollListener(mScrollViewListener, nestedScrollView);
        }
        // When the view is recreated, the old presenter is detached and cleaned before a new one
        // is bound to this fragment.
        if (presenter != null) {
            presenter.detachView();
            presenter.cleanUp();
        }
        presenter = new RegionPresenter();
        presenter.attachView(this);
        presenter.fetchRegions(navigationUrl);
        return parentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is detached and cleaned when the fragment leaves its activity.
        presenter.detachView();
        presenter.cleanUp();
    }

    @Override
    public void onRefresh() {
        // Clearing the loaded flag and registering the scroll listener again let the ad be shown
        // anew after the refresh.
        isTaboolaAdLoaded = false;
        setScrollListener(mScrollViewListener, nestedScrollView);
        if (presenter != null) {
            presenter.fetchRegions(navigationUrl);
        }
    }

    @Override
    public void showError(String error) {
        // Errors are only logged; nothing is shown to the user.
        LogUtils.LOGE(TAG, error);
    }

    @Override
    public void showProgress(boolean isProgress) {

    }

    @Override
    public void updateRegionsData(RegionResponse regionResponse) {
        // Stops the pull-to-refresh spinner when this update answers a swipe.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        regionAdapter.swapData(regionResponse.getRegionData().getRegions());
        // Auto refresh is enabled again after every update, on the first load and on each refresh.
        presenter.enableAutoRefresh();
        // When the content cannot scroll, no scroll listener was set in onCreateView, so the ad is
        // requested here unless it has already loaded.
        if(!isScrollable && !isTaboolaAdLoaded){
            showTaboolaAd(regionAdapter,mTitle);
        }
    }



}
