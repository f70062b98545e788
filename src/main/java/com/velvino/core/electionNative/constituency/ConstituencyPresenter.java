/*
 * Loads constituency result records over HTTP and sends the parsed list to an attached view,
 * optionally filtered by party, status, region and a text query. When the request fails, it uses a
 * locally cached copy of the same URL instead. fetchAllSeats stores the URL, filters and query in
 * fields, so the auto-refresh runnable and the cache task can repeat the same request and
 * filtering later. Callers attach a view before fetching, call enableAutoRefresh to schedule a
 * repeat, and call cleanUp and detachView when leaving. Every view call is skipped while no view
 * is attached.
 */
package com.velvino.core.electionNative.constituency;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.EdataDao;
import com.velvino.core.db.roomdatabase.EdataResponse;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstituencyPresenter  {

    /**
     * Full unfiltered list from the latest successful parse. It is cleared at the start of each
     * fetch, so filter-parameter queries made while a request is pending see an empty list.
     */
    private List<ConstituencyData> constituencyData = new ArrayList<>();
    private ConstituencyContract.ConstituencyView mView;
    private String searchQuery = "";
    private String mUrl;
    /**
     * After fetchAllSeats or getFilterData, these fields hold the caller's own list objects.
     * Clearing them in cleanUp or clearSelectedFilters therefore also empties the caller's lists.
     */
    private List<String> mPartyFilters;
    private List<String> mStatusFilters;
    private List<String> mRegionFilters;

    /**
     * Created by enableAutoRefresh on the thread that calls it, and set back to null by cleanUp.
     */
    private Handler mHandler;

    //To perform auto refresh pages functionality.
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Repeats the last request with the stored URL, filters and query. It does not post
            // itself again, so another refresh happens only if enableAutoRefresh is called again.
            fetchAllSeats(mPartyFilters, mRegionFilters, mStatusFilters, searchQuery, mUrl);
        }

    };

    public ConstituencyPresenter() {
        mPartyFilters = new ArrayList<>();
        mStatusFilters = new ArrayList<>();
        mRegionFilters = new ArrayList<>();
    }

    public void attachView(ConstituencyContract.ConstituencyView view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    /**
     * Clears the list and filters in place and cancels any pending refresh. Dropping the Handler
     * makes the next enableAutoRefresh build a new one. It neither detaches the view nor cancels a
     * request already queued.
     */
    public void cleanUp() {
        if (constituencyData != null) {
            constituencyData.clear();
        }
        if (mPartyFilters != null) {
            mPartyFilters.clear();
        }
        if (mStatusFilters != null) {
            mStatusFilters.clear();
        }
        if (mRegionFilters != null) {
            mRegionFilters.clear();
        }

        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
    }

    /**
     * Reads the "autorefresh" config value as a delay in milliseconds, so "60000" schedules one
     * fetch 60 seconds later. An empty or zero value schedules nothing. Removing the callback
     * first stops repeated calls from stacking several pending refreshes.
     */
    public void enableAutoRefresh() {
        String autoRefreshTime = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if (!TextUtils.isEmpty(autoRefreshTime) && 0L != Long.parseLong(autoRefreshTime)) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(autoRefreshTime));
        }
    }

    /**
     * Stores its arguments for later refreshes, shows progress and queues a GET request. The
     * listener below handles the response, and a Volley error switches to the cached copy through
     * CacheLoadTask. An empty URL returns at once without touching the view or the stored state.
     */
    public void fetchAllSeats(List<String> partyFilters, List<String> regionFilters,
                              List<String> statusFilters, String searchQuery, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (mView != null) {
            mView.showProgress(true);
        }

        mUrl = url;
        mPartyFilters = partyFilters;
        mRegionFilters = regionFilters;
        mStatusFilters = statusFilters;
        this.searchQuery = searchQuery;

        // The old list is dropped before the request, so the view's next update comes only from
        // this response or from the cache.
        if (constituencyData != null && constituencyData.size() > 0) {
            constituencyData.clear();
        }
        StringRequest mListTabRequest = new StringRequest(Request.Method.GET, mUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects a top-level "state" object holding a "cs" object whose values are
                    // one constituency each; the keys themselves are not kept.
                    JSONObject jsonObject = new JSONObject(response);

                    if (!jsonObject.has("state")) {
                        if (mView != null) {
                            mView.showError("Some Error Occurred, Please try again");
                        }
                    } else {
                        JSONObject stateObject = jsonObject.optJSONObject("state");
                        JSONObject csObject = stateObject.optJSONObject("cs");
                        // Clearing again keeps only this response's records, even if the list was
                        // filled after the request was sent.
                        constituencyData.clear();
                        Iterator<String> keys = csObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject eachCsJsonObject = csObject.optJSONObject(key);
                            Gson gson = new Gson();
                            ConstituencyData eachCs = gson.fromJson(eachCsJsonObject.toString(),
                                    new TypeToken<ConstituencyData>() {
                                    }.getType());
                            constituencyData.add(eachCs);
                        }

                        // Any non-empty filter or query routes the list through getFilterData,
                        // which sends the reduced list to the view; otherwise the full list is
                        // shown.
                        if ((mPartyFilters != null && !mPartyFilters.isEmpty()) ||
                                (mRegionFilters != null && !mRegionFilters.isEmpty()) || (mStatusFilters != null && !mStatusFilters.isEmpty()) ||
                                (ConstituencyPresenter.this.searchQuery != null && !ConstituencyPresenter.this.searchQuery.isEmpty())) {
                            getFilterData(mPartyFilters, mStatusFilters, mRegionFilters, ConstituencyPresenter.this.searchQuery);
                        } else {
                            if (mView != null) {
                                mView.updateConstituencyList(constituencyData);
                                mView.showProgress(false);
                            }
                        }
                    }

                    // Runs after both branches, so progress is hidden after an error message too.
                    if (mView != null) {
                        mView.showProgress(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.showProgress(false);
                        mView.showError("Some Error Occurred, Please try again");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure falls back to the response stored for mUrl, read in the
                // background.
                LogUtils.LOGD("", "onErrorResponse:");
                CacheLoadTask loadCacheListTab = new CacheLoadTask();
                loadCacheListTab.execute();
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(mListTabRequest);
    }

    /**
     * Reads the cached body for mUrl in the background, then repeats the network path's parsing
     * and filtering on the main thread. mUrl is read when the task runs, so a later fetchAllSeats
     * call can change which entry is looked up.
     */
    public class CacheLoadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {
            EdataAppDatabase db = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());

            EdataDao edatadao = db.edataDao();
            // Forces the database open before querying when it is not open yet.
            if (!db.isOpen()) {
                db.getOpenHelper().getWritableDatabase();
            }
            //check if URL is present in db
            EdataResponse edataResponse = edatadao.findByRequestUrl(mUrl);
            // Stays null when nothing is cached for this URL, which onPostExecute turns into an
            // error message.
            String result = null;
            if (edataResponse != null) {
                result = new String(edataResponse.edataResponse);
            }
            return result;
        }

        @Override
        public void onPostExecute(String response) {
            // A cached body is parsed only while a view is attached. With no view nothing happens
            // and the list is not refilled.
            if (mView != null && !TextUtils.isEmpty(response)) {
                mView.showProgress(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (!jsonObject.has("state")) {
                        if (mView != null) {
                            mView.showError("Some Error Occurred, Please try again");
                        }
                    } else {
                        JSONObject stateObject = jsonObject.optJSONObject("state");
                        JSONObject csObject = stateObject.optJSONObject("cs");
                        constituencyData.clear();
                        Iterator<String> keys = csObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject eachCsJsonObject = csObject.optJSONObject(key);
                            Gson gson = new Gson();
                            ConstituencyData eachCs = gson.fromJson(eachCsJsonObject.toString(),
                                    new TypeToken<ConstituencyData>() {
                                    }.getType());
                            constituencyData.add(eachCs);
                        }
                        if ((mPartyFilters != null && !mPartyFilters.isEmpty()) ||
                                (mRegionFilters != null && !mRegionFilters.isEmpty()) || (mStatusFilters != null && !mStatusFilters.isEmpty()) ||
                                (searchQuery != null && !searchQuery.isEmpty())) {
                            getFilterData(mPartyFilters, mStatusFilters, mRegionFilters, searchQuery);
                        } else {
                            if (mView != null) {
                                mView.updateConstituencyList(constituencyData);
                                mView.showProgress(false);
                            }
                        }
                    }

                    if (mView != null) {
                        mView.showProgress(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.showProgress(false);
                        mView.showError("Some Error Occurred, Please try again");
                    }
                }
            } else if (mView != null) {
                mView.showError("Some Error Occured, Try Again");
                mView.showProgress(false);
            }
        }
    }


    /**
     * Case-insensitive membership test. An empty filter list returns false, and data must not be
     * null.
     */
    public final boolean matchesAnyIgnoreCase(String data, List<String> filters) {
        for (int k = 0; k < filters.size(); k++) {
            if (data.equalsIgnoreCase(filters.get(k))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the visible list from constituencyData in one pass and sends it to the view. It also
     * stores the filter lists so an auto refresh reapplies them. Values within one filter kind are
     * alternatives, and every non-empty kind must match.
     */
    public void getFilterData(List<String> partyFilters, List<String> statusFilters, List<String> regionFilters, String searchQuery) {
        List<ConstituencyData> messages_filter = new ArrayList<>();

        List<ConstituencyData> messages_filter_search = new ArrayList<>();

        mPartyFilters = partyFilters;
        mStatusFilters = statusFilters;
        mRegionFilters = regionFilters;

        for (int i = 0; i < constituencyData.size(); i++) {

            ConstituencyData constituency = constituencyData.get(i);

            // With no filters everything is kept, so only the search below can narrow the list.
            if (partyFilters.size() == 0 && statusFilters.size() == 0 && regionFilters.size() == 0) {
                messages_filter.add(constituency);
            } else if (partyFilters.size() != 0 && statusFilters.size() != 0 && regionFilters.size() != 0) {
                if(matchesAnyIgnoreCase(constituency.getLp(), partyFilters) && matchesAnyIgnoreCase(constituency.getLpsta(), statusFilters)
                        && matchesAnyIgnoreCase(constituency.getRg(), regionFilters)){
                    messages_filter.add(constituency);
                }
            } else if (partyFilters.size() != 0 && regionFilters.size() == 0) {
                for (int j = 0; j < partyFilters.size(); j++) {
                    if (constituency.getLp().equalsIgnoreCase(partyFilters.get(j))) {
                        if (statusFilters.size() != 0) {
                            for (int k = 0; k < statusFilters.size(); k++) {
                                if (constituency.getLpsta().equalsIgnoreCase(statusFilters.get(k))) {
                                    messages_filter.add(constituency);
                                }
                            }
                        } else {
                            messages_filter.add(constituency);
                        }

                    }
                }
            } else if (regionFilters.size() != 0 && partyFilters.size() == 0) {
                for (int j = 0; j < regionFilters.size(); j++) {
                    if (constituency.getRg().equalsIgnoreCase(regionFilters.get(j))) {
                        if (statusFilters.size() != 0) {
                            for (int k = 0; k < statusFilters.size(); k++) {
                                if (constituency.getLpsta().equalsIgnoreCase(statusFilters.get(k))) {
                                    messages_filter.add(constituency);
                                }
                            }
                        } else {
                            messages_filter.add(constituency);
                        }

                    }
                }
            } else if (partyFilters.size() != 0) {
                for (int j = 0; j < partyFilters.size(); j++) {
                    if (constituency.getLp().equalsIgnoreCase(partyFilters.get(j))) {
                        if (regionFilters.size() != 0) {
                            for (int k = 0; k < regionFilters.size(); k++) {
                                if (constituency.getRg().equalsIgnoreCase(regionFilters.get(k))) {
                                    messages_filter.add(constituency);
                                }
                            }
                        } else {
                            messages_filter.add(constituency);
                        }

                    }
                }
            } else if (statusFilters.size() != 0) {
                for (int j = 0; j < statusFilters.size(); j++) {
                    if (constituency.getLpsta().equalsIgnoreCase(statusFilters.get(j))) {
                        messages_filter.add(constituency);
                    }
                }
            }

        }

        // Matches the query as a lowercase substring against ten text fields; query "nor" keeps a
        // record whose nm is "North City". When the filtered list is empty, the search is skipped
        // and the empty list is shown.
        if(searchQuery != null && !searchQuery.isEmpty() && !messages_filter.isEmpty()) {

            for (int i = 0; i < messages_filter.size(); i++) {
                if (messages_filter.get(i).getNm().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getCd().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getCd2().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getLp().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getLpv().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getLp2().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getLp2v().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getWp09().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getVmrh().toLowerCase().contains(searchQuery.toLowerCase())
                        || messages_filter.get(i).getSta().toLowerCase().contains(searchQuery.toLowerCase())) {
                    messages_filter_search.add(messages_filter.get(i));
                }
            }
            if (messages_filter.size() > 0) {
                messages_filter.clear();
            }
            // The search result replaces the filtered list, so a query with no matches shows an
            // empty list.
            messages_filter.addAll(messages_filter_search);
        }
        if (mView != null)
            mView.updateConstituencyList(messages_filter);
    }

    /**
     * Sends the distinct non-empty lp values in first-seen order. The comparison is
     * case-sensitive, so "X" and "x" both appear.
     */
    public void getFilterParametersByParty() {
        if (null != constituencyData) {
            ArrayList<String> filterParameters = new ArrayList<>();
            for (ConstituencyData electionPartyData : constituencyData) {
                if (!filterParameters.contains(electionPartyData.getLp()) && !TextUtils.isEmpty(electionPartyData.getLp())) {
                    filterParameters.add(electionPartyData.getLp());
                }
            }
            if (mView != null) {
                mView.onFilterByPartyParametersAvailable(filterParameters);
            }
        }
    }

    /**
     * Same as the party version, using lpsta values.
     */
    public void getFilterParameterByStatus() {
        if (null != constituencyData) {
            ArrayList<String> filterParameters = new ArrayList<>();
            for (ConstituencyData electionPartyData : constituencyData) {
                if (!filterParameters.contains(electionPartyData.getLpsta()) && !TextUtils.isEmpty(electionPartyData.getLpsta())) {
                    filterParameters.add(electionPartyData.getLpsta());
                }
            }
            if (mView != null) {
                mView.onFilterByStausParametersAvailable(filterParameters);
            }
        }
    }

    /**
     * Same as the party version, using rg values.
     */
    public void getFilterParameterByRegion() {
        if (null != constituencyData) {
            ArrayList<String> filterParameters = new ArrayList<>();
            for (ConstituencyData electionPartyData : constituencyData) {
                if (!filterParameters.contains(electionPartyData.getRg()) && !TextUtils.isEmpty(electionPartyData.getRg())) {
                    filterParameters.add(electionPartyData.getRg());
                }
            }
            if (mView != null) {
                mView.onFilterByRegionParametersAvailable(filterParameters);
            }
        }
    }

    /**
     * Empties the stored filter lists in place without refetching, so the next auto refresh shows
     * the unfiltered list.
     */
    public void clearSelectedFilters() {
        if (mRegionFilters != null && mRegionFilters.size() > 0) {
            mRegionFilters.clear();
        }
        if (mPartyFilters != null && mPartyFilters.size() > 0) {
            mPartyFilters.clear();
        }

        if (mStatusFilters != null && mStatusFilters.size() > 0) {
            mStatusFilters.clear();
        }
    }

    /**
     * Resets to empty rather than null. Like clearSelectedFilters, it takes effect only on the
     * next fetch or filter call.
     */
    public void clearSearchQuery() {
        searchQuery = "";
    }
}
