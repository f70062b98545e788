/*
 * Acts as the view for ElectionCandidatesPresenter and feeds it parties.json, which is not a
 * candidates feed, to reach the failure path. Only progress and error are recorded, and the data
 * callbacks stay empty because this feed should reach none of them.
 */
package com.velvino.core.electionNative.candidate;

import static org.junit.Assert.assertEquals;

import com.velvino.core.NdtvApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import testsupport.Served;

/**
 * Rule: a candidates feed that can't be read ends the loading indicator and shows an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class ElectionCandidatesPresenterTest implements ElectionCandidatesContract.ElectionCandidatesView {

    private final ElectionCandidatesPresenter presenter = new ElectionCandidatesPresenter();
    /**
     * A Boolean left null until showProgress runs, so asserting FALSE proves the indicator was
     * turned off rather than never touched.
     */
    private Boolean progress;
    private String error;

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void aFeedWithoutCandidatesEndsTheProgressWithAnError() {
        presenter.attachView(this);
        presenter.downloadAllCandidatesByConstitution("http://localhost:8765/core/election/parties.json", 0, 0, false);
        // The error is awaited first; progress is checked only once it has arrived.
        Served.await(() -> error != null);
        assertEquals(Boolean.FALSE, progress);
    }

    @Override
    public void showProgress(boolean shouldShow) {
        progress = shouldShow;
    }

    @Override
    public void showError(String errorMessage) {
        error = errorMessage;
    }

    @Override
    public void updateSuperCandidateData(CandidateDetailData candidateData) {
    }

    @Override
    public void updateOtherCandidateData(ArrayList<CandidateData> candidateList, boolean isPartyWise) {
    }

    @Override
    public void onConstitutionsListAvailable(ArrayList<String> constituencyList, boolean isCandidateList) {
    }
}
