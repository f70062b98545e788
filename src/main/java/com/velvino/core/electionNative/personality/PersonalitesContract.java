/*
 * Defines the contract between the personalities screen and its presenter. The presenter loads
 * candidates by region, offers filter values by party and status, and narrows results by filters
 * or a search string. It reports back through the view's data, progress and error callbacks.
 * attachView and detachView set and clear the view it reports to.
 */
package com.velvino.core.electionNative.personality;

import com.velvino.core.electionNative.candidate.CandidateDetailData;

import java.util.ArrayList;

public class PersonalitesContract {
    public interface PersonalitesView {

        /**
         * Gives the view the current candidate list and the total result count as a string.
         */
        void updatePersonalitesData(ArrayList<CandidateDetailData> personsList,String totalres);

        void showProgress(boolean show);

        void showError(String error);

        void onFilterByStausParametersAvailable(ArrayList<String> systemConstraints);

        void onFilterByPartyParametersAvailable(ArrayList<String> partyConstraints);

    }

    public interface PersonalitesPresenter {
        void attachView(PersonalitesView mPView);

        void detachView();

        void getPersonalitiesByRegion(String gstate);

        void getFilterParametersByParty();

        void getFilterParameterByStatus();

        void setTotalRequiredResult(int total);

        /**
         * Filters the data by the given constraint values, the selected party and the type
         * indexes.
         */
        void getFilterData(ArrayList<String> constraints, String selectedParty, ArrayList<Integer> typeIndex);

        void filterBySearchString(String s);

        void clearAlFilters();

        void enableAutoUpdate();

        void cleanUp();
    }
}
