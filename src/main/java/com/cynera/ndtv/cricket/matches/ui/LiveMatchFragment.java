/*
 * Builds the summary page from the current innings that MatchesManager holds and shows it at once,
 * with no commentary. It then requests the commentary for the current innings number and rebuilds
 * the list once that arrives. Both builds go through showSummary, which puts a fresh
 * LiveScorecardExpandableAdapter on the five fixed GROUPS and expands every group. If there is no
 * innings or no selected match, only the empty view shows and no request is made.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.CommentaryDTO;
import com.cynera.ndtv.cricket.matches.dto.InningsDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesCommentaryDTO;
import com.cynera.ndtv.cricket.matches.ui.adapter.LiveScorecardExpandableAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Summary tab of a match: the score header, the batsmen at the crease, the bowlers on, the last
 * wicket with the partnership, and the current innings' commentary, all from the scorecard the
 * container downloaded.
 */
public class LiveMatchFragment extends BaseFragment {

    /**
     * The adapter receives this list, so its group count and the expand loop in showSummary both
     * follow its five entries.
     */
    private static final List<String> GROUPS = Arrays.asList("Score", "Batsmen", "Bowlers", "Partnership", "Commentary");

    private ExpandableListView mSummaryListView;
    private ProgressBar mProgressBar;
    private TextView mEmptyView;

    /** isSummaryPage: the pager built this page right after another summary page. */
    public static LiveMatchFragment newInstance(boolean isSummaryPage) {
        LiveMatchFragment fragment = new LiveMatchFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_summary_page", isSummaryPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_match_fragment_layout, container, false);
        mSummaryListView = view.findViewById(R.id.live_match_elv);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mEmptyView = view.findViewById(R.id.empty_view);
        // The groups stay open: a tap on a header does not fold it.
        mSummaryListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity is needed both for the adapter and for the commentary request.
        if (getActivity() == null) {
            return;
        }
        final InningsDTO currentInning = MatchesManager.getInstance().getLiveMatchCurrentInning();
        MatchItem match = MatchesManager.getInstance().getSelectedMatchItem();
        // The summary needs both the scorecard's current innings and the selected match's game id.
        // Without either, the page shows only the empty view.
        if (currentInning == null || match == null) {
            mProgressBar.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The page is filled right away with an empty commentary list, so it is not blank while
        // commentary loads. The progress bar marks only that load.
        showSummary(currentInning, new ArrayList<>());
        mProgressBar.setVisibility(View.VISIBLE);
        // The commentary is for the innings numbered by MatchesManager's current innings, which
        // matches the scorecard innings shown above it.
        MatchesManager.getInstance().getMatchCommentary(getActivity(), false, match.game_id,
                String.valueOf(MatchesManager.getInstance().getCurrentInningNumber()),
                new BaseManager.CricketCommentaryDownloadListener() {
                    @Override
                    public void onDownloadCompleted(MatchesCommentaryDTO commentary) {
                        if (getActivity() == null) {
                            return;
                        }
                        mProgressBar.setVisibility(View.GONE);
                        // A reply with no entry list keeps the commentary-less summary already on
                        // screen.
                        if (commentary != null && commentary.Commentary != null) {
                            showSummary(currentInning, commentary.Commentary);
                        }
                    }

                    @Override
                    public void onDownloadFailed(boolean isNoCommentaryAvailable) {
                        // A failure keeps the commentary-less summary; only the progress bar is
                        // cleared.
                        if (getActivity() != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void showSummary(InningsDTO currentInning, ArrayList<CommentaryDTO> commentary) {
        // A new adapter replaces the old one on each call, and the list then starts with its
        // groups collapsed.
        mSummaryListView.setAdapter(new LiveScorecardExpandableAdapter(getActivity(), GROUPS, currentInning, commentary));
        // Every group is reopened after each setAdapter, so the whole summary shows at once.
        for (int group = 0; group < GROUPS.size(); group++) {
            mSummaryListView.expandGroup(group);
        }
    }
}
