/*
 * Base fragment that inflates a vertical RecyclerView with an empty-state text and a progress bar,
 * and gives subclasses helpers to toggle those views and to decide when to fetch the next page.
 * The views and the layout manager exist only after onCreateView, so every helper here must be
 * called after it. canLoadMore also reads the protected mLoading flag, which this class never sets
 * itself.
 */
package com.cynera.ndtv.cricket.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;

public class RecyclerViewFragment extends BaseFragment {

    protected RecyclerView mRecyclerView;
    protected TextView mEmptyView;
    protected ProgressBar mProgressBar;
    private LinearLayoutManager mLayoutManager;
    /**
     * While true, canLoadMore returns false.
     */
    protected boolean mLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_view_inside_scroll_view, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        mEmptyView = (TextView) view.findViewById(R.id.empty_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    protected void setLinearLayoutManagerOrientation(int orientation){
        // Replaces the vertical orientation set in initViews.
        mLayoutManager.setOrientation(orientation);
    }

    protected void showProgressBar(){
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgressBar(){
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView(){
        mEmptyView.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView(){
        mEmptyView.setVisibility(View.GONE);
    }

    protected boolean canLoadMore(int visibleItemCount, int totalItemCount) {
        int pastVisiblesItems;
        boolean loadMore = false;
        // No network means no paging request, whatever the scroll position.
        if (!NetUtility.isNetworkAvailable(getActivity())) {
            return false;
        }
        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
        boolean isScrolledToBottom = false;
        // The bottom is reached when the first visible position plus the attached children equals
        // the item count; for example, first visible 15 with 5 children and 20 items.
        if ((pastVisiblesItems + mRecyclerView.getChildCount()) == mLayoutManager.getItemCount()) {
            isScrolledToBottom = true;
        }
        // visibleItemCount < totalItemCount keeps a list that fits on one screen from triggering a
        // load.
        if((visibleItemCount < totalItemCount) && isScrolledToBottom && !mLoading){
            loadMore = true;
        }
        return loadMore;
    }
}
