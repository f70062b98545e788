/*
 * Declares the view and presenter interfaces for a candidate list screen, where the presenter
 * downloads candidate data by URL and hands the view a single CandidateDetailData, lists of
 * CandidateData and constituency name lists. A presenter holds its view between attachView and
 * detachView, and cleanUp and removeThreadAndHandler are its teardown calls.
 */
package com.velvino.core.electionNative.candidate;

import java.util.ArrayList;

public class ElectionCandidatesContract {
    public interface ElectionCandidatesView {
        void showProgress(boolean shouldShow);
        void showError(String errorMessage);
        void updateSuperCandidateData(CandidateDetailData candidateData);
        void updateOtherCandidateData(ArrayList<CandidateData> candidateList, boolean isPartyWise);
        void onConstitutionsListAvailable(ArrayList<String> constituencyList, boolean isCandidateList);
    }

    public interface ElectionCandidatesPresenter {
        void attachView(ElectionCandidatesView view);
        void detachView();
        void cleanUp();
        void removeThreadAndHandler();
        void getSuperCandadidateData(String url, String stateCode, boolean shouldMap);
        void downloadAllCandidatesByConstitution(String url, int navigationPosition, int sectionPosition, boolean shouldMap);
        void downloadCandidateDetails(String url, int navigationPosition, int sectionPosition);
    }
}
