/*
 * Declares the callbacks a constituency view receives: progress and error display, a new list of
 * ConstituencyData, and lists of filter options for region, party and status.
 */
package com.velvino.core.electionNative.constituency;

import java.util.ArrayList;
import java.util.List;

public class ConstituencyContract {

    public interface ConstituencyView {
        void showProgress(boolean show);

        void showError(String errorMsg);

        void updateConstituencyList(List<ConstituencyData> constituencyList);

        void onFilterByRegionParametersAvailable(ArrayList<String> stateList);

        void onFilterByPartyParametersAvailable(ArrayList<String> partyList);

        void onFilterByStausParametersAvailable(ArrayList<String> statList);
    }

}
