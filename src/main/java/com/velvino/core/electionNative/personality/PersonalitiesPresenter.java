/*
 * Loads a list of candidate records from a URL through Volley, hands it to an attached view, and
 * filters it locally by the getP value and by a text query. Callers attach a view and call
 * getPersonalitiesByRegion, then may call the filter methods, which work on the last loaded list
 * held in mPersonalitesList. The URL, the active filters and their priority are kept in fields, so
 * a later response reapplies them, including one fired by the auto-update timer. View callbacks in
 * the response listeners are skipped while no view is attached, and cleanUp cancels the pending
 * timer and empties the held lists.
 */
package com.velvino.core.electionNative.personality;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNative.candidate.CandidateDetailData;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalitiesPresenter implements PersonalitesContract.PersonalitesPresenter, ApplicationConstants {

    private static final String TAG = PersonalitiesPresenter.class.getName();
    /**
     * Last successfully loaded list; it is replaced on each good response and is the source for
     * every filter and filter-parameter call.
     */
    public ArrayList<CandidateDetailData> mPersonalitesList;
    private PersonalitesContract.PersonalitesView mView;
    private boolean mIsByStatus;
    /**
     * Party filters and search text in effect; getFilterData stores them and onResponse reapplies
     * them when either is non-empty.
     */
    private ArrayList<String> mPartyFilters = new ArrayList<>();
    private List<String> mStatusFilters = new ArrayList<>();
    private String searchQuery = "";

    private String mStateName;
    private String mUrl;
    /**
     * Cap on rows for an unfiltered response, set by setTotalRequiredResult; zero means no cap.
     */
    private int mTotalNoOfResult;
    private String mTitle;
    private Handler mHandler;
    /**
     * Re-fetches the last URL; enableAutoUpdate posts it once per call, and running it does not
     * schedule it again.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getPersonalitiesByRegion(mUrl);
        }
    };
    /**
     * Its first element decides which filter runs first when both are active, compared against
     * FILTER_BY_PARTY.
     */
    private ArrayList<Integer> mFilterPriority;
    private static final int FILTER_BY_PARTY = 10;
    private static final int FILTER_BY_STRING = 11;

    @Override
    public void attachView(PersonalitesContract.PersonalitesView personalitiesView) {
        this.mView = personalitiesView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void getPersonalitiesByRegion(String url) {
        // Stored before the empty check, so the auto-update runnable reuses whatever was last
        // passed, even an empty URL, which then does nothing.
        mUrl = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mView != null) {
            mView.showProgress(true);
        }
        GsonObjectRequest<PersonalitiesResponseModel> req = new GsonObjectRequest<>(url, PersonalitiesResponseModel.class, new Response.Listener<PersonalitiesResponseModel>() {
            @Override
            public void onResponse(PersonalitiesResponseModel response) {

                LogUtils.LOGD(TAG, "onResponse: personlaites list");
                // A response that arrives after detachView is dropped without touching the stored
                // list.
                if (mView != null) {
                    if(response != null && response.getCandidates() != null && response.getCandidates().getCandidates() != null) {
                        mPersonalitesList = response.getCandidates().getCandidates();
                        // With no filters the list goes out unfiltered; otherwise the new data is
                        // passed through getFilterData with the stored filters and priority.
                        if (mPartyFilters.isEmpty() && TextUtils.isEmpty(searchQuery)) {
                            mTitle = response.getCandidates().getStatename();
                            // A cap applies only when mTotalNoOfResult is non-zero and more than
                            // five candidates arrived: with a cap of 3 and 8 candidates the view
                            // gets a new list of the first 3; with 4 candidates it gets all 4; a
                            // cap of 10 on 8 candidates keeps all 8 through Math.min.
                            mView.updatePersonalitesData(mTotalNoOfResult != 0 && 5 < response.getCandidates().getCandidates().size() ? new ArrayList<>(response.getCandidates().getCandidates().subList(0, Math.min(mTotalNoOfResult, response.getCandidates().getCandidates().size()))) : response.getCandidates().getCandidates(), response.getCandidates().getStatename());
                            mStateName = response.getCandidates().getStatename();
                        } else {
                            getFilterData(mPartyFilters, searchQuery, mFilterPriority);
                        }
                    } else if(mView != null){
                        mView.showError("Some Error Occured, Try Again");
                    }
                            // Progress is hidden after both the success branch and the data-error
                            // branch.
                            if(mView != null) {
                                mView.showProgress(false);
                            }
                          }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.LOGD(TAG, "onErrorResponse:");
                    // Network or parse failures report the same message as an empty response.
                    if(mView != null) {
                        mView.showError("Some Error Occured, Try Again");
                        mView.showProgress(false);
                    }
                }
            });
        // The request runs asynchronously; the listeners above run later and read the fields as
        // they stand at that time.
        VolleyRequestQueue.getInstance().addToRequestQueue(req);
    }

    @Override
    public void getFilterParametersByParty() {
        // Nothing is reported until a list has loaded.
        if (mPersonalitesList == null) {
            return;
        }
        ArrayList<String> partyList = new ArrayList<>();
        // Collects distinct non-empty getP values in first-seen order; the check is
        // case-sensitive, so values differing only in case are both kept.
        for (CandidateDetailData data : mPersonalitesList) {
            if (!partyList.contains(data.getP()) && !TextUtils.isEmpty(data.getP())) {
                partyList.add(data.getP());
            }
        }
        if (mView != null) {
            mView.onFilterByPartyParametersAvailable(partyList);
        }
    }

    @Override
    public void getFilterParameterByStatus() {
        if (mPersonalitesList == null) {
            return;
        }
        ArrayList<String> partyList = new ArrayList<>();
        for (CandidateDetailData data : mPersonalitesList) {
            // Same collection as above, but over getSta values, reported through the status
            // callback.
            if (!partyList.contains(data.getSta()) && !TextUtils.isEmpty(data.getSta())) {
                partyList.add(data.getSta());
            }
        }
        if (mView != null) {
            mView.onFilterByStausParametersAvailable(partyList);
        }
    }

    @Override
    public void clearAlFilters() {
        // Restores the full unfiltered list under mTitle; filters are cleared only while a view is
        // attached, and because mPartyFilters holds the list given to getFilterData, clearing it
        // also empties that caller's list.
        if (mView != null) {
            mView.updatePersonalitesData(mPersonalitesList, mTitle);
            mPartyFilters.clear();
            mStatusFilters.clear();
            searchQuery = "";
        }
    }

    @Override
    public void cleanUp() {
        if (mPersonalitesList != null) {
            mPersonalitesList.clear();
        }
        // Removing the callback stops a pending auto-update; nulling the handler makes the next
        // enableAutoUpdate create a new one.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
        if (mPartyFilters != null) {
            mPartyFilters.clear();
        }
        if (mStatusFilters != null) {
            mStatusFilters.clear();
        }

    }

    /**
     * Stores the arguments so a later response reapplies them, then picks one of four cases by
     * which of the party list and the query are non-empty; for example parties [A] with query "ra"
     * and FILTER_BY_PARTY first keeps candidates whose getP equals A, then those among them that
     * match "ra".
     */
    @Override
    public void getFilterData(ArrayList<String> partyFilters, String filterString, ArrayList<Integer> filterPriority) {
        searchQuery = filterString;
        mPartyFilters = partyFilters;
        mFilterPriority = filterPriority;
        if (!partyFilters.isEmpty() && !TextUtils.isEmpty(filterString)) {
            // When both filters are set, the first element of filterPriority picks the order; any
            // value other than FILTER_BY_PARTY runs the query first.
            if (filterPriority.get(0) == FILTER_BY_PARTY) {
                ArrayList<CandidateDetailData> partyFilteredData = filterByParty(mPersonalitesList, partyFilters);
                ArrayList<CandidateDetailData> stringFilteredData = filterByQuery(partyFilteredData, filterString);
                mView.updatePersonalitesData(stringFilteredData, mStateName);
            } else {
                ArrayList<CandidateDetailData> stringFilteredData = filterByQuery(mPersonalitesList, filterString);
                ArrayList<CandidateDetailData> partyFilteredData = filterByParty(stringFilteredData, partyFilters);
                mView.updatePersonalitesData(partyFilteredData, mStateName);
            }
        } else if (partyFilters.isEmpty() && !TextUtils.isEmpty(filterString)) {
            ArrayList<CandidateDetailData> stringFilteredData = filterByQuery(mPersonalitesList, filterString);
            mView.updatePersonalitesData(stringFilteredData, mStateName);
        } else if (!partyFilters.isEmpty() && TextUtils.isEmpty(filterString)) {
            ArrayList<CandidateDetailData> partyFilteredData = filterByParty(mPersonalitesList, partyFilters);
            mView.updatePersonalitesData(partyFilteredData, mStateName);
        } else {
            // With no filters the full list is shown again under mStateName.
            mView.updatePersonalitesData(mPersonalitesList, mStateName);
        }

    }

    /**
     * Returns a new list grouped in the order of the filter names, compared ignoring case; a
     * candidate matching two filter entries appears twice, and null input gives an empty list.
     */
    public final ArrayList<CandidateDetailData> filterByParty(ArrayList<CandidateDetailData> originalList, ArrayList<String> tempFilterList) {
        ArrayList<CandidateDetailData> filteredCandidates = new ArrayList<>();
        if (originalList == null || tempFilterList == null) {
            return filteredCandidates;
        }
        for (String partyName : tempFilterList) {
            for (CandidateDetailData candidateDetailData : originalList) {
                if (candidateDetailData.getP().equalsIgnoreCase(partyName)) {
                    filteredCandidates.add(candidateDetailData);
                }
            }
        }
        return filteredCandidates;
    }

    public final ArrayList<CandidateDetailData> filterByQuery(ArrayList<CandidateDetailData> originalList, String tempFilterString) {
        ArrayList<CandidateDetailData> filteredCandidates = new ArrayList<>();
        // The query is lowercased once and matched as a substring against the lowercased getP,
        // getCdnm and getConsnm values; a candidate is added once if any of them contains it, so
        // "ram" matches a getCdnm of "Ramesh".
        tempFilterString = tempFilterString.toLowerCase();
        // Empty input or an empty query yields an empty list, not the original list.
        if (originalList == null || originalList.isEmpty() || TextUtils.isEmpty(tempFilterString)) {
            return filteredCandidates;
        }

        for (CandidateDetailData candidateDetailData : originalList) {
            if (candidateDetailData.getP().toLowerCase().contains(tempFilterString) || candidateDetailData.getCdnm().toLowerCase().contains(tempFilterString) || candidateDetailData.getConsnm().toLowerCase().contains(tempFilterString)) {
                filteredCandidates.add(candidateDetailData);
            }
        }
        return filteredCandidates;
    }

    @Override
    public void enableAutoUpdate() {
        // The "autorefresh" config value is read as a delay in milliseconds; an empty value or
        // zero turns auto-update off.
        String refreshInterval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if (TextUtils.isEmpty(refreshInterval) || 0 == Long.parseLong(refreshInterval)) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Dropping any pending run first keeps a single scheduled re-fetch; a value of 60000
        // re-fetches mUrl once, 60 seconds later.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, Long.parseLong(refreshInterval));
    }

    @Override
    public void setTotalRequiredResult(int value) {
        mTotalNoOfResult = value;
    }

    @Override
    public void filterBySearchString(String filterString) {

    }

}
