/*
 * Base fragment for lists: a vertical RecyclerView inside a SwipeRefreshLayout, plus a progress
 * bar and an empty-state text that subclasses toggle through the protected helpers. Each
 * canLoadMore call first enables pull-to-refresh only when the list sits exactly at its top, then
 * reports whether another page should be requested. Subclasses own mLoading and use it to stop
 * overlapping page requests.
 */
package com.cynera.ndtv.cricket.notificationhub.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;

public class RecyclerViewWithSwipeRefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected TextView mEmptyView;
    protected ProgressBar mProgressBar;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayoutManager mLayoutManager;

    protected boolean mLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_view_with_swipe_refresh_view, container, false);
        initViews(view);
        return view;
    }

    /**
     * Empty hook that subclasses may override to react when they are shown again from the back
     * stack.
     */
    public void onResumeFromBackStack() {

    }

    private void initViews(View view) {
        mEmptyView = (TextView) view.findViewById(R.id.empty_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only valid after onCreateView, because mLayoutManager is created in initViews.
     */
    protected void setLinearLayoutManagerOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    protected void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }


    /**
     * With 10 visible children, a first visible position of 40 and 50 items, 10 + 40 == 50, so the
     * list is at its end. With page 2 of 5 and no load running, the result is true. The test is an
     * exact equality, so any other sum returns false.
     */
    protected boolean canLoadMore(int currentPage, int totalPages) {
        // Runs before the network check, so the refresh gesture state is updated even when
        // offline.
        handleSwipeToRefresh();
        if(!NetUtility.isNetworkAvailable(getActivity())) {
            return false;
        }

        int visibleItemCount = mRecyclerView.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

        boolean evaluatedValue = visibleItemCount + firstVisibleItemPosition == totalItemCount;

        if (currentPage < totalPages && evaluatedValue && !mLoading) {
            return true;
        }

        return false;
    }

    private void handleSwipeToRefresh() {
        boolean hasListViewReachedTheTop = false;
        if (mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
            boolean firstItemVisible = mLayoutManager.findFirstVisibleItemPosition() == 0;
            // The first child is laid out at the list's top edge only when no part of it is
            // scrolled off.
            boolean topOfFirstItemVisible = mRecyclerView.getChildAt(0).getTop() == 0;
            hasListViewReachedTheTop = firstItemVisible && topOfFirstItemVisible;
        }
        // An empty list keeps pull-to-refresh disabled, because the check above requires at least
        // one child.
        mSwipeRefreshLayout.setEnabled(hasListViewReachedTheTop);
    }

    @Override
    public void onRefresh() {
        // Only shows the refresh spinner. Subclasses override this to reload the data and stop the
        // spinner.
        mSwipeRefreshLayout.setRefreshing(true);
    }

}
