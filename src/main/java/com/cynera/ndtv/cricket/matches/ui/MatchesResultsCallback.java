/*
 * Receives the result-date and matches callbacks that MatchesListFragment starts for section 0 of
 * a results navigation. Each of its three callbacks only clears the fragment's mIsDownloading flag
 * and ignores any data, so scrolling can request pages again.
 */
package com.cynera.ndtv.cricket.matches.ui;

import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;

class MatchesResultsCallback implements BaseFragment.MatchesDownloadListener, BaseFragment.OnMatchDatesDownloadSuccess {
    final MatchesListFragment fragment;

    public MatchesResultsCallback(MatchesListFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onMatchesDownloadSuccess(MatchesDTO matchCount) {
        fragment.mIsDownloading = false;
    }

    @Override
    public void onMatchesDownloadFailed() {
        fragment.mIsDownloading = false;

    }

    @Override
    public void OnMatchDatesDownloaded() {
        fragment.mIsDownloading = false;
    }
}
