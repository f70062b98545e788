/*
 * Base list screen that inflates a layout holding a vertical RecyclerView inside a nested scroll
 * view, with pull-to-refresh, an empty view and a progress bar. Subclasses use the protected
 * fields and helpers to switch these views and to decide when to fetch another page. A scroll
 * listener enables pull-to-refresh only while the first attached row is not scrolled above the
 * top. Every helper except hideProgressBar and getFirstVisiblePos assumes onCreateView has already
 * run.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.taboola.android.TaboolaWidget;

public class RecyclerViewFragment extends BaseFragment {
   
    protected RecyclerView mRecyclerView;
    protected LinearLayoutManager mLayoutManager;
    protected TextView mEmptyView;
    protected ProgressBar mProgressBar;
    protected SwipeRefreshLayout pullToRefreshView;
    /**
     * Subclasses set this while a page request is running; canLoadMore returns false until they
     * clear it.
     */
    protected boolean mLoading = false;
    protected NestedScrollView nestedScrollView;
    protected View viewBelowRecyclerEmptySpace;
    protected RelativeLayout rrRecyclerContainer;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Kept so that initViews and getTaboolaWidget can look up child views later.
        mView = inflater.inflate(R.layout.recylerview_fragment_layout, container, false);
        initViews();
        return mView;
    }

    private void initViews() {
        nestedScrollView =mView.findViewById(R.id.nested_scroll);
        mEmptyView = mView.findViewById(R.id.empty_view);
        mProgressBar = mView.findViewById(R.id.progress_bar);
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        rrRecyclerContainer =mView.findViewById(R.id.rr_recycler_container);
        viewBelowRecyclerEmptySpace = mView.findViewById(R.id.view_below_empty_space);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        pullToRefreshView =mView.findViewById(R.id.pull_to_refresh);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Uses the top of the first attached child, or 0 when there are none. A row
                // scrolled 40px up gives -40 and disables refresh, while 0 enables it.
                int top = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                pullToRefreshView.setEnabled(top >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Takes a RecyclerView orientation constant and replaces the VERTICAL set in initViews.
     */
    protected void setLinearLayoutManagerOrientation(int orientation){
        mLayoutManager.setOrientation(orientation);
    }
    protected void enableDisablePullToRefresh(boolean visible) {
        // Hides the whole refresh layout, separate from the enabled state the scroll listener
        // toggles.
        pullToRefreshView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    protected TaboolaWidget getTaboolaWidget(){
        // Looked up again on every call from the inflated root.
        return mView.findViewById(R.id.lentaday);
    }

    protected void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgressBar() {
        // Checks for null, so it can run before onCreateView without throwing.
        if(mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    protected void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    protected boolean canLoadMore(int currentListSize, int totalListSize) {
        if(!NetUtility.isNetworkAvailable(getActivity())){
            return false;
        }
        // For example, first visible 8 plus 5 attached children gives 13; with 13 items that
        // counts as the end. With 20 of 50 items loaded and mLoading false, the result is true.
        int visibleItemPosition = mLayoutManager.findFirstVisibleItemPosition() + mRecyclerView.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        boolean validDataToLoadMore = currentListSize < totalListSize;
        boolean canLoadMore = validDataToLoadMore && visibleItemPosition == totalItemCount;
        return canLoadMore && !mLoading;
    }

    /*
     * Returns the first visible position.If there any problem
     * like layout manager is null return zero.
     */
    protected int getFirstVisiblePos() {
        return mLayoutManager != null ? mLayoutManager.findFirstVisibleItemPosition() : 0;
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onResumeFromBackStack() {

    }
}
