package com.cynera.ndtv.cricket.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cynera.ndtv.cricket.R;

/**
 * Base of list screens whose last row may be a Taboola bottom unit, which the subclass adds and its
 * adapter shows with TaboolaBottomVH. The list and progress bar are open to the screen's download
 * callbacks.
 */
public abstract class BaseExtendedTaboolaListFragment extends BaseFragment {
    public ListView mListView;
    private ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_fragment_layout, container, false);
        mListView = rootView.findViewById(R.id.list_view);
        mProgressBar = rootView.findViewById(R.id.progress_bar);
        return rootView;
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }
}
