/*
 * Pairs the presenter and view interfaces for the parties screen: a view attaches to the
 * presenter, asks for data by election type, id and URL, and receives headers, party rows with
 * totals and update time, progress state and error text.
 */
package com.velvino.core.electionNative.party;

import java.util.ArrayList;

public class PartiesContract {

    public interface PartiesPresenter {

        void requestPartiesData(int electionType, int electionId, String partyUrl);

        void attachView(PartiesView mPartiesView);

        void detachView();

        void cleanUp();

        void enableAutoUpdate();

        void onAllianceClick(String clnm);
    }

    public interface PartiesView {

        void updatePartyHeaders(String[] data);

        void updatePersonalitesData(ArrayList<IndividualPartiesData> allianceDetailses, String totalCounts, String last_updated);

        void showProgress(boolean state);

        void showError(String errorMsg);
    }
}
