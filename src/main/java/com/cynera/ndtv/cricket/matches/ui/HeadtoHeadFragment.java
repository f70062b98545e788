/*
 * Fills the head-to-head rows from MatchesManager's reply. It reuses MatchInfoFragment's layout,
 * row builder and failure path.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.view.View;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.HeadToHeadDTO;

/**
 * Head-to-head tab of a match: matches played between the two teams, wins of each and no results.
 */
public class HeadtoHeadFragment extends MatchInfoFragment implements BaseFragment.HeadToHeadDownloadListener {

    @Override
    protected void download() {
        MatchesManager.getInstance().getHeadToHead(getActivity(), this);
    }

    @Override
    public void onHeadtoHeadDownloadSuccess(HeadToHeadDTO headToHead) {
        if (getActivity() == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        // The counts are ints, so each String.valueOf gives a non-empty value and all four rows
        // are added. A successful reply therefore always hides the empty view.
        addInfoRow(mInfoContainer, getString(R.string.label_h2h_played), String.valueOf(headToHead.Played));
        // label_h2h_won takes the team name as its format argument, giving one wins row per team,
        // TeamA first.
        addInfoRow(mInfoContainer, getString(R.string.label_h2h_won, headToHead.TeamA), String.valueOf(headToHead.TeamAWon));
        addInfoRow(mInfoContainer, getString(R.string.label_h2h_won, headToHead.TeamB), String.valueOf(headToHead.TeamBWon));
        addInfoRow(mInfoContainer, getString(R.string.label_h2h_no_result), String.valueOf(headToHead.NoResult));
        showEmptyViewIf();
    }

    @Override
    public void onHeadToHeadDownloadFailed() {
        onMatchInfoDownloadFailed();
    }
}
