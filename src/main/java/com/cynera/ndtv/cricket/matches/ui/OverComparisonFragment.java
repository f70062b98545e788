/*
 * Fetches the over comparison through MatchesConnectionManager directly. It gives the first
 * innings, and the second if present, to OverComparisonAdapter, which lays the two side by side. A
 * missing reply, an empty innings list or a failed request all end on the empty view.
 */
package com.cynera.ndtv.cricket.matches.ui;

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
import com.cynera.ndtv.cricket.matches.dto.OverComparisonDTO;
import com.cynera.ndtv.cricket.matches.io.MatchesConnectionManager;
import com.cynera.ndtv.cricket.matches.ui.adapter.OverComparisonAdapter;

/**
 * Over comparison tab of a limited-overs match: each over of the first innings beside the same over
 * of the second.
 */
public class OverComparisonFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private TextView mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.over_comparison_fragment_layout, container, false);
        mRecyclerView = view.findViewById(R.id.over_comparison_rv);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mEmptyView = view.findViewById(R.id.empty_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        // The URL comes from the selected match at request time.
        new MatchesConnectionManager().downloadOverComparison(getActivity(), response -> {
            // The reply can arrive after the fragment has detached; then the views are left alone.
            if (getActivity() == null) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            // With no innings data there is nothing to compare, so only the empty view shows.
            if (response == null || response.innings == null || response.innings.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            // Before the second innings exists the feed holds one entry, and the adapter then gets
            // null for the second side. For example, a response with one innings gives (innings 0,
            // null); with two it gives (innings 0, innings 1).
            OverComparisonDTO.OversComparator second = response.innings.size() > 1 ? response.innings.get(1) : null;
            mRecyclerView.setAdapter(new OverComparisonAdapter(response.innings.get(0), second));
        }, error -> {
            // A failed request clears the progress bar and shows the empty view, as an empty reply
            // does.
            if (getActivity() != null) {
                mProgressBar.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
