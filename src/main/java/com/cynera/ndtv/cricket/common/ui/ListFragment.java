/*
 * Abstract base for list screens. onCreateView inflates a layout holding a ListView, an
 * empty-state TextView and a ProgressBar, and exposes all three to subclasses. Nested scrolling is
 * enabled on the list. The progress and empty-view helpers dereference these fields, so they must
 * be called only after onCreateView has run. The scroll callbacks and onResumeFromBackStack are
 * empty hooks for subclasses.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.cynera.ndtv.cricket.R;

public abstract class ListFragment extends BaseFragment implements AbsListView.OnScrollListener {
    protected ListView mListView;
    protected TextView mEmptyView;
    protected ProgressBar mProgressBar;
    private View rootView;
    private static final String TABOOL_PUBLISHER_NAME = "ndtv-cricketapp";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.list_fragment_layout, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        mEmptyView = (TextView) rootView.findViewById(R.id.empty_view);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        // With nested scrolling on, the ListView passes scroll events to a nested-scrolling parent
        // such as a collapsing toolbar layout.
        ViewCompat.setNestedScrollingEnabled(mListView, true);
    }

    protected void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    protected void setEmptyView() {
        // The progress bar is hidden first so a loading indicator and the empty message are never
        // shown together. The ListView itself shows mEmptyView only while its adapter is empty.
        mProgressBar.setVisibility(View.GONE);
        mListView.setEmptyView(mEmptyView);
    }

    protected void setEmptyView(int message) {
        mProgressBar.setVisibility(View.GONE);
        // getString and getResources go through the host context, so the fragment must be attached
        // when these overloads are called.
        mEmptyView.setText(getString(message));
        mListView.setEmptyView(mEmptyView);
    }

    protected void setEmptyView(int message, int messageTextColor) {
        mProgressBar.setVisibility(View.GONE);
        mEmptyView.setText(getString(message));
        mEmptyView.setTextColor(getResources().getColor(messageTextColor));
        mListView.setEmptyView(mEmptyView);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    protected void hideScheduleFilter() {
        // The host activity must implement OnFilterPageLoadListener, or the cast throws
        // ClassCastException. A detached fragment skips the call.
        if (getActivity() != null) {
            ((OnFilterPageLoadListener) getActivity()).onFilterPageLoad();
        }
    }

    /**
     * Empty hook that receives the filter type; subclasses override it to react when shown again
     * from the back stack.
     */
    protected void onResumeFromBackStack(int filterType) {

    }

}
