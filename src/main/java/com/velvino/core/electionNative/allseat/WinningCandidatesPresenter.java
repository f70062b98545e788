/*
 * Keeps the seats loaded from a feed along with the current filter choices, and hands the view the
 * filtered list. fetchAllSeats stores the URL and downloads without cache. On success it keeps the
 * full list in mAllSeats and pushes filter's output. filterSeatsData replaces the choices and
 * re-filters the stored list without a new request. Every callback checks the view for null, since
 * it may be detached. enableAutoRefresh schedules one later refetch of the last URL, and cleanUp
 * cancels it.
 */
package com.velvino.core.electionNative.allseat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.electionNative.candidate.CandidateDetailData;
import com.velvino.core.electionNative.personality.PersonalitiesResponseModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.interfaces.ListCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.StateFilterParamsListener;

/**
 * Loads every seat's winning candidate (the personalities feed shape) and filters them by party,
 * state and search text, applied in the order the filters were chosen (10 party, 11 state, 12
 * search); the party and state filters keep the order of the chosen names.
 */
public class WinningCandidatesPresenter {

    /**
     * These codes may appear in the priority list. filter ignores any other value.
     */
    static final int FILTER_BY_PARTY = 10;
    static final int FILTER_BY_STATE = 11;
    static final int FILTER_BY_SEARCH = 12;

    private StateFilterParamsListener mView;
    private ArrayList<CandidateDetailData> mAllSeats;
    private final ArrayList<String> mParties = new ArrayList<>();
    private final ArrayList<String> mStates = new ArrayList<>();
    /**
     * Holds the filter steps in the order they run. A code listed twice runs twice. A code left
     * out skips that filter even when choices are set.
     */
    private final ArrayList<Integer> mPriority = new ArrayList<>();
    /**
     * Starts as "" and is reset to "", which filter treats as no search.
     */
    private String mQuery = "";
    private String mUrl;
    private Handler mHandler;
    /**
     * Reads mUrl when it runs, so a refresh fetches whatever URL fetchAllSeats stored last.
     */
    private final Runnable mRefresh = () -> fetchAllSeats(mUrl);

    public void attachView(StateFilterParamsListener view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void cleanUp() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRefresh);
        }
    }

    public void fetchAllSeats(String url) {
        // The URL is stored before the empty check, so an empty URL also makes a pending auto
        // refresh do nothing.
        mUrl = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mView != null) {
            mView.showProgress(true);
        }
        GsonObjectRequest<PersonalitiesResponseModel> request = new GsonObjectRequest<>(url, PersonalitiesResponseModel.class, response -> {
            // If the view is detached, the response is dropped and mAllSeats is not updated
            // either.
            if (mView == null) {
                return;
            }
            mView.showProgress(false);
            if (response == null || response.getCandidates() == null || response.getCandidates().getCandidates() == null) {
                mView.showError("Some Error Occured, Try Again");
                return;
            }
            mAllSeats = response.getCandidates().getCandidates();
            // The stored choices are reapplied, so a reload keeps the user's filters.
            mView.updateAllSeats(filter(mAllSeats, mParties, mStates, mQuery, mPriority));
        }, error -> {
            if (mView != null) {
                mView.showProgress(false);
                mView.showError("Some Error Occured, Try Again");
            }
        });
        // Volley's cache is skipped, so every fetch, auto refresh included, goes to the network.
        request.setShouldCache(false);
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

    public void enableAutoRefresh() {
        String interval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        // The config value is the postDelayed delay in milliseconds. An empty, non-digit or zero
        // value turns refresh off. isDigitsOnly rejects a minus sign.
        if (TextUtils.isEmpty(interval) || !TextUtils.isDigitsOnly(interval) || Long.parseLong(interval) == 0) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Removing first leaves at most one pending refresh. mRefresh only fetches and does not
        // reschedule, so each call yields a single refetch.
        mHandler.removeCallbacks(mRefresh);
        mHandler.postDelayed(mRefresh, Long.parseLong(interval));
    }

    public void filterSeatsData(List<String> parties, List<String> states, String query, List<Integer> priority) {
        // Choices are copied into the presenter's own lists, so later edits to the caller's lists
        // have no effect. A null list clears that filter.
        replace(mParties, parties);
        replace(mStates, states);
        replace(mPriority, priority);
        mQuery = query == null ? "" : query;
        // Before the first load, only the choices are stored, and the load applies them.
        if (mView != null && mAllSeats != null) {
            mView.updateAllSeats(filter(mAllSeats, mParties, mStates, mQuery, mPriority));
        }
    }

    public void clearSearchQuery() {
        // Only the stored query is reset. The view keeps its list until the next filterSeatsData
        // call or load.
        mQuery = "";
    }

    public void clearSelectedFilters() {
        // The priority order and the query are left as they are.
        mParties.clear();
        mStates.clear();
    }

    /** Tells the view the states the loaded seats are in, in first-seen order. */
    public void searchConstituencyByState() {
        if (mView != null && mAllSeats != null) {
            mView.onStateFilterParamsAvailable(distinct(mAllSeats, false));
        }
    }

    /** Hands the parties of the loaded seats (first-seen order) to the callback. */
    public void fetchFilters(ListCallback<String> callback) {
        if (mAllSeats == null) {
            // When nothing has loaded yet, the failure goes through onFailed instead of being
            // thrown.
            callback.onFailed(new IllegalStateException("No seats loaded"));
        } else {
            callback.onSuccess(distinct(mAllSeats, true));
        }
    }

    /**
     * Empty and null values are skipped. Duplicates are caught with a case-sensitive contains,
     * unlike byName's case-insensitive match.
     */
    static ArrayList<String> distinct(List<CandidateDetailData> seats, boolean party) {
        ArrayList<String> values = new ArrayList<>();
        for (CandidateDetailData seat : seats) {
            String value = party ? seat.getP() : seat.getStateNamel();
            if (!TextUtils.isEmpty(value) && !values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }

    static ArrayList<CandidateDetailData> filter(List<CandidateDetailData> seats, List<String> parties, List<String> states,
                                                 String query, List<Integer> priority) {
        // filter works on a copy, so the stored mAllSeats is never shrunk or reordered.
        ArrayList<CandidateDetailData> result = new ArrayList<>(seats);
        for (Integer step : priority) {
            // An empty choice list or an empty query makes its step keep every seat.
            if (step == FILTER_BY_PARTY && !parties.isEmpty()) {
                result = byName(result, parties, true);
            } else if (step == FILTER_BY_STATE && !states.isEmpty()) {
                result = byName(result, states, false);
            } else if (step == FILTER_BY_SEARCH && !TextUtils.isEmpty(query)) {
                // Search is a case-insensitive substring test against getCdnm, getConsnm and getP.
                // For example, "pur" keeps a seat whose getConsnm contains "Pur".
                String text = query.toLowerCase();
                ArrayList<CandidateDetailData> found = new ArrayList<>();
                for (CandidateDetailData seat : result) {
                    if (contains(seat.getCdnm(), text) || contains(seat.getConsnm(), text) || contains(seat.getP(), text)) {
                        found.add(seat);
                    }
                }
                result = found;
            }
        }
        return result;
    }

    private static ArrayList<CandidateDetailData> byName(List<CandidateDetailData> seats, List<String> names, boolean party) {
        ArrayList<CandidateDetailData> found = new ArrayList<>();
        // Names form the outer loop, so results are grouped in the order the names were chosen:
        // choosing [B, A] lists all B seats before all A seats. A name chosen twice, even in a
        // different case, adds its seats twice.
        for (String name : names) {
            for (CandidateDetailData seat : seats) {
                String value = party ? seat.getP() : seat.getStateNamel();
                if (value != null && value.equalsIgnoreCase(name)) {
                    found.add(seat);
                }
            }
        }
        return found;
    }

    private static boolean contains(String value, String text) {
        // text arrives already lowercased from filter, so only value is lowercased here. A null
        // value never matches.
        return value != null && value.toLowerCase().contains(text);
    }

    private static <T> void replace(List<T> target, List<T> values) {
        target.clear();
        if (values != null) {
            target.addAll(values);
        }
    }
}
