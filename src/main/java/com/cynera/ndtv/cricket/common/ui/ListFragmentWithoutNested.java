/*
 * Abstract base for list screens. onCreateView inflates a layout with a ListView, an empty-state
 * TextView and a ProgressBar and hands them to subclasses. Nested scrolling is not turned on for
 * the list. Subclasses use the helpers to switch between loading and empty states, and those
 * helpers must run only after onCreateView has assigned the fields. The scroll listener methods
 * and onResumeFromBackStack are empty hooks for subclasses.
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

import com.cynera.ndtv.cricket.R;

public abstract class ListFragmentWithoutNested extends BaseFragment implements AbsListView.OnScrollListener {
    protected ListView mListView;
    protected TextView mEmptyView;
    protected ProgressBar mProgressBar;
    private View rootView;
    private static final String TABOOL_PUBLISHER_NAME = "ndtv-cricketapp";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.list_fragment_layout_without_nested, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        mEmptyView = (TextView) rootView.findViewById(R.id.empty_view);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
    }

    protected void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    protected void setEmptyView() {
        // Hiding the progress bar first keeps the loading and empty states exclusive. The ListView
        // shows mEmptyView only while its adapter has no items.
        mProgressBar.setVisibility(View.GONE);
        mListView.setEmptyView(mEmptyView);
    }

    protected void setEmptyView(int message) {
        mProgressBar.setVisibility(View.GONE);
        // The message is a string resource id, resolved through the host context, so the fragment
        // must be attached.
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
        // The cast needs a host implementing OnFilterPageLoadListener, otherwise
        // ClassCastException. When getActivity() is null the call is skipped.
        if (getActivity() != null) {
            ((OnFilterPageLoadListener) getActivity()).onFilterPageLoad();
        }
    }

    /**
     * Empty hook without parameters; subclasses override it to refresh when returning from the
     * back stack.
     */
    protected void onResumeFromBackStack() {

    }

}
