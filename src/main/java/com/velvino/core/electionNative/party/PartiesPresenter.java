/*
 * Fetches party standings for one configured section, turns the JSON into alliance rows and drives
 * the attached view. requestPartiesData sends a Volley GET. On a network error it falls back to
 * the response stored in the Room database for the same URL, through CachedResponseTask. Both
 * paths end in parsePartiesData, which rebuilds the alliance-to-parties map and pushes the
 * alliance rows and headers to the view. onAllianceClick expands or collapses alliances from that
 * map without a new request. enableAutoUpdate repeats the last request on a Handler, and cleanUp
 * cancels that and drops the parsed data.
 */
package com.velvino.core.electionNative.party;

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
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.EdataDao;
import com.velvino.core.db.roomdatabase.EdataResponse;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartiesPresenter implements PartiesContract.PartiesPresenter, ApplicationConstants.SectionType {
    private static final String TAG = PartiesPresenter.class.getName();
    private PartiesContract.PartiesView mView;
    /**
     * Alliance row mapped to its member party rows, in JSON order because LinkedHashMap keeps
     * insertion order; its keys are the collapsed list shown to the view.
     */
    private LinkedHashMap<IndividualPartiesData, ArrayList<IndividualPartiesData>> mDataInMap;
    private ArrayList<IndividualPartiesData> mNoAllianceParties;
    /**
     * Blocks overlapping requests. It is cleared when no request is sent, or in the response,
     * error-cache or cache callbacks.
     */
    private boolean mIsAlreadyRefresing;
    private Handler mHandler;
    private int mNavPos, mSecPos;
    /**
     * mNavPos, mSecPos and mUrl hold the arguments of the last accepted request, so mRunnable can
     * repeat it exactly.
     */
    private String totalResult, mLastElectionYr, mLastAlliance, mLastClickedAlliance, lastElectionYr, mUrl;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            requestPartiesData(mNavPos, mSecPos, mUrl);
        }
    };

    @Override
    public void attachView(PartiesContract.PartiesView view) {
        mView = view;
    }

    @Override
    public void cleanUp() {
        // Removing pending callbacks before nulling the handler stops a scheduled refresh that
        // would otherwise still run.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
        if (mDataInMap != null) {
            mDataInMap = null;
        }
        if (mNoAllianceParties != null) {
            mNoAllianceParties = null;
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void enableAutoUpdate() {
        // The "autorefresh" config value is a delay in milliseconds; for example, "30000" reposts
        // mRunnable after 30 s. An empty value or 0 disables auto-refresh.
        String autoRefreshTime = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if (!TextUtils.isEmpty(autoRefreshTime) && 0 != Long.parseLong(autoRefreshTime)) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Removing first keeps at most one refresh pending, however often the view calls this.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(autoRefreshTime));
        }
    }

    /**
     * The response must have a "PS" object. Without it, get throws a JSONException, which is
     * caught and printed, and the view is not updated. Each element of PS's "a" array becomes an
     * alliance row. Only alliances whose "parties" value is a JSON array are stored in mDataInMap,
     * with Gson-parsed member rows, so only those reach the view.
     */
    public final void parsePartiesData(String response, String electionYr) {
        ArrayList<IndividualPartiesData> statesArrayList = new ArrayList<IndividualPartiesData>();
        try {
            mDataInMap = new LinkedHashMap<>();
            mLastElectionYr = electionYr;
            totalResult = "";
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.get("PS") != null) {

                JSONObject partiesObject = jsonObject.optJSONObject("PS");

                try {
                    String tr = partiesObject.getString("tr");
                    String tl = partiesObject.getString("tl");
                    // For example, tr "120" and tl "45" give a totalResult of "165". A missing or
                    // non-numeric value leaves it as "" because the exception is swallowed.
                    int trvl = Integer.parseInt(tr) + Integer.parseInt(tl);
                    totalResult = trvl + "";
                } catch (Exception e) {
                }

                if (partiesObject != null && partiesObject.has("a") && partiesObject.get("a") instanceof JSONArray) {
                    JSONArray partiesJSONArray = partiesObject.getJSONArray("a");

                    for (int i = 0; i < partiesJSONArray.length(); i++) {

                        JSONObject object = partiesJSONArray.optJSONObject(i);
                        Gson gson = new Gson();
                        IndividualPartiesData tempPersonality =
                                gson.fromJson(object.toString(), IndividualPartiesData.class);

                        // Marks the row as an alliance row, as opposed to the member party rows
                        // stored as map values.
                        tempPersonality.setIsAlliance(true);
                        statesArrayList.add(tempPersonality);

                        if (object.has("parties") && object.get("parties") != null) {
                            Object candidateObject = object.get("parties");
                            if (candidateObject instanceof JSONObject) {
                                IndividualPartiesData tempCandidate = gson.fromJson(candidateObject.toString(), IndividualPartiesData.class);
                            } else if (candidateObject instanceof JSONArray) {
                                ArrayList<IndividualPartiesData> arrayList = gson.fromJson(candidateObject.toString(),
                                        new TypeToken<List<IndividualPartiesData>>() {
                                        }.getType());
                                mDataInMap.put(tempPersonality, arrayList);
                            }
                        }
                    }
                }
            }

            // Headers are pushed after the data, using the section of the last request.
            if (mView != null) {
                mView.updatePersonalitesData(new ArrayList<>(mDataInMap.keySet()), totalResult, mLastElectionYr);
                mView.updatePartyHeaders(getPartyHeaders());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestPartiesData(int navPos, int secPos, String url) {
        // Drops calls while a request is still pending; the success, error-cache and no-section
        // paths each reset the flag.
        if (mIsAlreadyRefresing) {
            return;
        }
        mUrl = url;
        mIsAlreadyRefresing = true;
        mNavPos = navPos;
        mSecPos = secPos;
        // If no Section is configured for these positions or the URL is empty, nothing is sent and
        // the flag is reset at once.
        Section obj = ConfigManager.getInstance().getSection(secPos, navPos);
        if (obj != null && !TextUtils.isEmpty(url)) {
            if (mView != null) {
                mView.showProgress(true);
            }
            // Captured before sending, so both the network and the cache paths parse with the same
            // election year.
            lastElectionYr = obj.getLastElectionYr();

            StringRequest stringRequest = new StringRequest(
                    Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            LogUtils.LOGD(TAG, "onResponse: Parties list");
                            // An empty body shows the error toast but does not try the cached
                            // copy; only a Volley error does that.
                            if (mView != null && !TextUtils.isEmpty(response)) {
                                parsePartiesData(response, lastElectionYr);
                            } else {
                                if (mView != null) {
                                    mView.showError("Some Error Occured, Try Again");
                                }
                            }
                            if (mView!= null) {
                                mView.showProgress(false);
                            }
                            mIsAlreadyRefresing = false;
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LogUtils.LOGD(TAG, "onErrorResponse:");
                            // The database read runs on a background thread, and the flag is
                            // cleared in onPostExecute instead of here.
                            CachedResponseTask cachedResponseTask = new PartiesPresenter.CachedResponseTask();
                            cachedResponseTask.execute();
                        }
                    }
            );
            VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);
        } else {
            mIsAlreadyRefresing = false;
        }
    }

    /**
     * Splits the section's header string on commas; for example,
     * "Party,Won,Lead,Total,Change,Seats" gives six entries. Returns null when there is no section
     * or no header.
     */
    public final String[] getPartyHeaders() {
        Section sectionObj = ConfigManager.getInstance().getSection(mSecPos, mNavPos);
        String headers = null;
        if (sectionObj != null && !TextUtils.isEmpty(sectionObj.getHeader())) {
            headers = sectionObj.getHeader();
        }

        return headers != null ? headers.split(",") : null;
    }

    @Override
    public void onAllianceClick(String allianceName) {
        if (!TextUtils.isEmpty(allianceName) && allianceName.equalsIgnoreCase(mLastAlliance)) {
            if (mNoAllianceParties != null && !mNoAllianceParties.isEmpty()) {
                mView.updatePersonalitesData(mNoAllianceParties, totalResult, mLastElectionYr);
                mLastClickedAlliance = allianceName;
                return;
            }
        }

        if (!TextUtils.isEmpty(mLastClickedAlliance) && mLastClickedAlliance.equalsIgnoreCase(allianceName)) {
            if (mDataInMap != null && !mDataInMap.isEmpty()) {
                Set<IndividualPartiesData> keyset = mDataInMap.keySet();
                for (IndividualPartiesData data : keyset) {
                    data.setExpanded(false);
                }

                // After a collapse, the rows shown are the alliance rows alone, in map order, and
                // mLastClickedAlliance is cleared, so the next click on the same alliance expands
                // it again.
                mView.updatePersonalitesData(new ArrayList<>(mDataInMap.keySet()), totalResult, mLastElectionYr);
                mLastClickedAlliance = "";
                return;
            }
        }

        mLastClickedAlliance = allianceName;

        ArrayList<IndividualPartiesData> dataList = new ArrayList<IndividualPartiesData>();
        // For example, with keys A, B and C, clicking B yields A, B, b1, b2, C, with only B marked
        // expanded. If the map is empty, nothing is shown, but mLastClickedAlliance still records
        // the click.
        if (!TextUtils.isEmpty(allianceName) && mDataInMap != null && !mDataInMap.isEmpty()) {
            Set<IndividualPartiesData> keyset = mDataInMap.keySet();
            for (IndividualPartiesData data : keyset) {
                dataList.add(data);
                data.setExpanded(false);
                if (data.getNm().equalsIgnoreCase(allianceName)) {
                    dataList.addAll(mDataInMap.get(data));
                    data.setExpanded(true);
                }
            }
            mView.updatePersonalitesData(dataList, totalResult, mLastElectionYr);
        }
    }

    // Loads the last stored response for the current URL when the network request fails.
    public class CachedResponseTask extends AsyncTask<String, String, String> {
        public CachedResponseTask() {
            super();
        }

        @Override
        public String doInBackground(String... params) {
            EdataAppDatabase database = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
            EdataDao edataDao = database.edataDao();
            // Opens a writable database if the Room database is not yet open, before the DAO
            // query.
            if(!database.isOpen())
            database.getOpenHelper().getWritableDatabase();

            EdataResponse response = edataDao.findByRequestUrl(mUrl);
            if (response!= null) {
                System.out.println(lastElectionYr+ "Else election response 1:"+response.edataResponse.toString());
                return  new String(response.edataResponse);
            }
            return null;
        }

        @Override
        public void onPostExecute(String response) {
            // Runs on the main thread. The flag is cleared on both branches, so a failed cache
            // lookup does not block later requests.
            if (mView != null && !TextUtils.isEmpty(response)) {
                mView.showProgress(false);
                parsePartiesData(response, lastElectionYr);
                mIsAlreadyRefresing = false;
            } else {
                if (mView != null) {
                    mView.showError("Some Error Occured, Try Again");
                    mView.showProgress(false);
                }
                mIsAlreadyRefresing = false;
            }
        }
    }
}
