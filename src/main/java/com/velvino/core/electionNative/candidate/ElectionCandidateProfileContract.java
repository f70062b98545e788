/*
 * Pairs a presenter interface that sends candidate-profile, state-lookup and candidate-list
 * requests with a view interface that receives progress, errors and results. A presenter holds its
 * view between attachView and detachView, and results reach the view only through these callbacks.
 */
package com.velvino.core.electionNative.candidate;

import java.util.ArrayList;

import kotlin.Triple;

public class ElectionCandidateProfileContract {

    public interface ElectionCandidateProfilePresenter {

        void attachView(ElectionCandidateProfileView view);

        void detachView();

        void cleanUp();

        void requestCandidateProfileData(String url, String racecodeCands, String key);

        void requestStateAndConstiList(String url, String candidateProfileStateMappingUrl, String key);

        void requestAllCandidates(String candidatesUrl, String selectedConstitutionCode, String selectedCandidateKey, String selectedCandidateName);
    }

    public interface ElectionCandidateProfileView {

        void showProgress(boolean shoulShow);

        void showError(String errorMessage);

        /**
         * Rows arrive as (type, label, value) triples alongside the profile object, which can
         * still be null when only detail rows exist.
         */
        void onSelectedCandidateProfileDataAvaibale(CandidateProfileDataClass candidateProfileDataClass, ArrayList<Triple<Integer, String, String>> triples);

        void onStateAndConstiListForSelectedCandidateAvaibale(String stateName, String stateCode);

        void onCandidateOtherDataAvailable(ArrayList<CandidateDetailData> candidateDetailDataArrayList);
    }

}
