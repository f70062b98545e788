/*
 * Loads candidates for a key through CommonDataManager, filters them by sex flags or a text query,
 * and hands the result to the attached view between showLoading and hideLoading. fetchCandidates
 * stores the filter settings in fields before the request, so the asynchronous callback's
 * filterCandidates reads them. getTotalCandidates reports the unfiltered count from the latest
 * successful load.
 */
package com.velvino.core.electionNative.infographics.common;

import android.text.TextUtils;

import com.velvino.core.electionNative.infographics.base.BasePresenter;
import com.velvino.core.electionNative.infographics.callback.ListCallback;
import com.velvino.core.electionNative.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNative.infographics.pojo.Candidate;

import java.util.ArrayList;
import java.util.List;

public class CommonPresenter<T extends CommonMvpView> extends BasePresenter<T> implements CommonMvpPresenter<T> {

    private String searchQuery;
    private boolean isMale, isFemale;
    private ArrayList<Candidate> filteredCandidates;
    private int totalCandidates;


    @Override
    public void fetchCandidates(String key) {
        // Neither sex flag and a null query make filterCandidates keep every candidate.
        fetchCandidates(key, false, false, null);
    }

    @Override
    public int getTotalCandidates() {
        return totalCandidates;
    }

    @Override
    public void fetchCandidates(String key, boolean isMale, boolean isFemale, String searchQuery) {
        this.isMale = isMale;
        this.isFemale = isFemale;
        this.searchQuery = searchQuery;
        getView().showLoading();

        CommonDataManager commonDataManager = new CommonDataManager();
        commonDataManager.getCandidates(key, true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> data) {
                // Counted before filtering, so this is what the data manager returned, not what is
                // shown.
                totalCandidates = data.size();
                ArrayList<Candidate> topList = filterCandidates(data);
                getView().updateCandidates(topList);
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().hideLoading();
            }
        });

    }

    /**
     * One list is reused: each call clears and refills it, so a list handed to the view earlier
     * changes on the next load. When either sex flag is set the query is ignored, and with both
     * set "m" and "f" (any case) pass. Otherwise an empty or null query keeps all, else a
     * case-insensitive substring match on toString().
     */
    private ArrayList<Candidate> filterCandidates(List<Candidate> list) {
        if (filteredCandidates == null) {
            filteredCandidates = new ArrayList<>();
        } else {
            filteredCandidates.clear();
        }

        for (Candidate candidate : list) {
            if (!isMale && !isFemale) {
                if (TextUtils.isEmpty(searchQuery)) {
                    filteredCandidates.add(candidate);
                } else {
                    if (candidate.toString().toLowerCase().contains(searchQuery.toLowerCase())) {
                        filteredCandidates.add(candidate);
                    }
                }
            } else {
                if (isMale && candidate.getSex().equalsIgnoreCase("m")) {
                    filteredCandidates.add(candidate);
                } else if (isFemale && candidate.getSex().equalsIgnoreCase("f")) {
                    filteredCandidates.add(candidate);
                }
            }
        }
        return filteredCandidates;
    }

    @Override
    public void cleanUp() {
        // Dropping the reference makes the next filter allocate a new list instead of clearing one
        // the view may still hold.
        filteredCandidates = null;

    }

}
