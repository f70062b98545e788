/*
 * Fetches a candidate's profile, a state lookup and candidate detail records through the Volley
 * request queue, and turns them into display rows for the attached view. The profile reply fills
 * candidateProfileDataClass and appends to the shared triples list. Detail replies insert their
 * rows at the front of that same list and send it again together with the profile. Each request's
 * callback runs on its own, so the order in which replies land decides which rows the list holds
 * when the view is called. Each callback that touches the view first checks mView, or ignores
 * errors entirely.
 */
package com.velvino.core.electionNative.candidate;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNative.subscribeconstituency.StateDataClass;
import com.velvino.core.electionNative.subscribeconstituency.SubscibeConstituencyParentDataClass;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectionCandidateProfilePresenter implements ElectionCandidateProfileContract.ElectionCandidateProfilePresenter, ApplicationConstants.Constants {

    private static final String TAG = ElectionCandidateProfilePresenter.class.getName();
    private ElectionCandidateProfileContract.ElectionCandidateProfileView mView;
    private ArrayList<CandidateDetailData> mAllCandiateWithDetails;
    private HashMap<String, ArrayList<CandidateData>> mAllCandidateData;
    private String mSelectedConstitutionCode;
    private String mSelectedConstitutionName;
    private CandidateData mCd;
    /**
     * Profile from the last profile reply; it stays null until that reply arrives and is passed to
     * the view with the rows whenever detail rows are added.
     */
    private CandidateProfileDataClass candidateProfileDataClass;
    /**
     * Display rows as (type, label, value), created by whichever reply comes first and not cleared
     * here, so repeated requests keep adding to one list; types used are 3 for headings, 2 for a
     * key with its value, 1 for a value under a heading and 4 for labelled detail entries.
     */
    private ArrayList<Triple<Integer, String, String>> triples = null;
    private Handler handler;
    private Runnable runnable;

    public ElectionCandidateProfilePresenter() {
    }

    @Override
    public void attachView(ElectionCandidateProfileContract.ElectionCandidateProfileView view) {
        // Callbacks read this field when their reply arrives, not when the request was made, so a
        // view attached later still receives results of earlier requests.
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Queued requests are not cancelled here; their handlers drop results or skip view calls
        // once this is null.
        this.mView = null;
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void requestCandidateProfileData(String url, String candidateKey, String candIdentifier) {

        // The reply is parsed straight into CandidateProfileParentDataClass, and candidateKey is
        // carried into the handler to pick this candidate's entry out of the items.
        GsonObjectRequest<CandidateProfileParentDataClass> unMatchedRequest =
                new GsonObjectRequest<CandidateProfileParentDataClass>(url, CandidateProfileParentDataClass.class, response -> handleCandidateProfileResponse(candidateKey, response), error -> handleProfileError(error));
        VolleyRequestQueue.getInstance().addToRequestQueue(unMatchedRequest);
    }

    @Override
    public void requestStateAndConstiList(String candidateProfileStateListUrl, String candIdentifierUrlKey, String key) {

        // The handler searches every state for a constituency entry named "cs" plus key, so key
        // must be the bare code without that prefix.
        GsonObjectRequest<SubscibeConstituencyParentDataClass> unMatchedRequest =
                new GsonObjectRequest<SubscibeConstituencyParentDataClass>(candidateProfileStateListUrl, SubscibeConstituencyParentDataClass.class, response -> handleStateAndConstiResponse(key, response), error -> handleStateAndConstiError(error));
        VolleyRequestQueue.getInstance().addToRequestQueue(unMatchedRequest);

    }

    @Override
    public void requestAllCandidates(String candidatesUrl, String selectedConstitutionCode, String selectedCandidateKey, String candidateType) {
        // An empty or null URL skips both the paired fetch and the main request, and no progress
        // is shown.
        if (TextUtils.isEmpty(candidatesUrl))
            return;
        // Four keys form two pairs, 24037-1 with 11004-2 and 13006-5 with 13042-4; choosing either
        // member also fetches the other member's entry, with a fixed state code put into the URL.
        if (selectedCandidateKey.equalsIgnoreCase("24037-1") || selectedCandidateKey.equalsIgnoreCase("13006-5") || selectedCandidateKey.equalsIgnoreCase("13042-4") || selectedCandidateKey.equalsIgnoreCase("11004-2")) {
            // Candidates listed under a paired key are fetched as well
            String url = candidatesUrl;
            // Without the @stateab placeholder the URL stays as given and the key stays empty, so
            // the extra fetch keeps only entries whose key is empty.
            String key = "";
            if (candidatesUrl.contains("@stateab")) {
                if (selectedCandidateKey.equalsIgnoreCase("24037-1")){
                    url = candidatesUrl.replace("@stateab", "KER");
                    key = "11004-2";
                }
                if (selectedCandidateKey.equalsIgnoreCase("11004-2")){
                    url = candidatesUrl.replace("@stateab", "UP");
                    key = "24037-1";
                }
                if (selectedCandidateKey.equalsIgnoreCase("13006-5")){
                    url = candidatesUrl.replace("@stateab", "MAH");
                    key = "13042-4";
                }
                if (selectedCandidateKey.equalsIgnoreCase("13042-4")){
                    url = candidatesUrl.replace("@stateab", "MAH");
                    key = "13006-5";
                }
            }
            // Sent before the main request; its errors are ignored, and its rows go into the
            // shared list whenever it returns, before or after the main reply.
            fetchCandidatesByUrl(url, key);
        }
        // The main request uses the selected constituency code in the placeholder, so
        // base/@stateab/x with code 11 becomes base/11/x.
        if (candidatesUrl.contains("@stateab"))
            candidatesUrl = candidatesUrl.replace("@stateab", selectedConstitutionCode);

        // Progress stays on until handleCandidateDetailsWithProfile or handleCandidateListError
        // turns it off; a reply with no Candidates object leaves it showing.
        mView.showProgress(true);
        StringRequest unMatchedRequest =
                new StringRequest(Request.Method.GET, candidatesUrl, response -> handleCandidateDetailsWithProfile(selectedCandidateKey, response), error -> handleCandidateListError(error));
        VolleyRequestQueue.getInstance().addToRequestQueue(unMatchedRequest);
    }

    /**
     * Error callback of the paired-key fetch; failures there change nothing on screen, and the
     * main request still reports its own errors.
     */
    public static void ignoreFetchError(VolleyError error) {

    }

    public final void fetchCandidatesByUrl(String url, String key) {
        // Replies go to handleCandidateDetailsResponse, filtered by key, which logs JSON errors
        // only and does not send the profile again by itself.
        StringRequest unMatchedRequest =
                new StringRequest(Request.Method.GET, url, response -> handleCandidateDetailsResponse(key, response), error -> ignoreFetchError(error));
        VolleyRequestQueue.getInstance().addToRequestQueue(unMatchedRequest);
    }

    /**
     * Does nothing with the error; the main list request reports failures through
     * handleCandidateListError.
     */
    public static void ignoreCandidateListError(VolleyError error) {

    }

    /**
     * Hides the progress started in requestAllCandidates before showing a retry message.
     */
    private void handleCandidateListError(VolleyError error) {
        if (mView != null) {
            mView.showProgress(false);
            mView.showError("Some error occured, try again");
        }
    }
    private void handleCandidateDetailsResponse(String key, String response) {
        // With no view attached, the parsed result is dropped; nothing is kept for a later attach.
        if (mView == null)
            return;
        try {

            JSONObject obj = new JSONObject(response);

            // Expected shape is {"Candidates": {"cs": {group: [candidate, ...]}}}; any other shape
            // leaves the view untouched, including its progress indicator.
            if (obj != null && obj.has("Candidates") && obj.optJSONObject("Candidates") != null) {

                JSONObject jsonObject = obj.optJSONObject("Candidates");
                if (jsonObject != null && jsonObject.has("cs")){

                    JSONObject candidateJson = jsonObject.optJSONObject("cs");
                    Type elementType = new TypeToken<HashMap<String, ArrayList<CandidateDetailData>>>() {
                    }.getType();
                    // The cs object is written back to a string so that Gson can map each group to
                    // its candidate list in one step.
                    HashMap<String, ArrayList<CandidateDetailData>> responseMap = (new Gson()).fromJson(candidateJson.toString(), elementType);
                    ArrayList<CandidateDetailData> resultCandidateList = new ArrayList<>();
                    if (responseMap != null && responseMap.keySet() != null && !responseMap.isEmpty()) {
                        Set<String> keys = responseMap.keySet();

                        // Every group is scanned and all candidates whose key matches, ignoring
                        // case, are collected, though only the first one feeds the detail rows.
                        for (String group : keys) {
                            ArrayList<CandidateDetailData> individualList = responseMap.get(group);
                            for (CandidateDetailData candidateDetailData : individualList) {
                                if (candidateDetailData.getKey() != null) {
                                    if (candidateDetailData.getKey().equalsIgnoreCase(key)) {
                                        resultCandidateList.add(candidateDetailData);
                                    }
                                }
                            }
                        }
                    }
                    // A key with no match is reported as an error; progress is still hidden below.
                    if (!resultCandidateList.isEmpty()) {
                        addCandidateDetailTriples(resultCandidateList);
                        mView.onCandidateOtherDataAvailable(resultCandidateList);
                    } else {
                        mView.showError("Some error occured");
                    }
                }

                mView.showProgress(false);
            }

        } catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Same parsing as handleCandidateDetailsResponse, but it also re-sends the profile, and a
     * JSONException hides progress and shows an error.
     * candidateProfileDataClass is still null if the profile response has not arrived.
     */
    private void handleCandidateDetailsWithProfile(String key, String response) {
        if (mView == null)
            return;
        try {

            JSONObject obj = new JSONObject(response);

            if (obj != null && obj.has("Candidates") && obj.optJSONObject("Candidates") != null) {

                JSONObject jsonObject = obj.optJSONObject("Candidates");
                if (jsonObject != null && jsonObject.has("cs")){

                    JSONObject candidateJson = jsonObject.optJSONObject("cs");
                    Type elementType = new TypeToken<HashMap<String, ArrayList<CandidateDetailData>>>() {
                    }.getType();
                    HashMap<String, ArrayList<CandidateDetailData>> responseMap = (new Gson()).fromJson(candidateJson.toString(), elementType);
                    ArrayList<CandidateDetailData> resultCandidateList = new ArrayList<>();
                    if (responseMap != null && responseMap.keySet() != null && !responseMap.isEmpty()) {
                        Set<String> keys = responseMap.keySet();

                        for (String group : keys) {
                            ArrayList<CandidateDetailData> individualList = responseMap.get(group);
                            for (CandidateDetailData candidateDetailData : individualList) {
                                if (candidateDetailData.getKey() != null) {
                                    if (candidateDetailData.getKey().equalsIgnoreCase(key)) {
                                        resultCandidateList.add(candidateDetailData);
                                    }
                                }
                            }
                        }
                    }
                    if (!resultCandidateList.isEmpty()) {
                        addCandidateDetailTriples(resultCandidateList);
                        mView.onCandidateOtherDataAvailable(resultCandidateList);
                        // addCandidateDetailTriples has already sent this same profile and list,
                        // so on this path the view receives them twice.
                        mView.onSelectedCandidateProfileDataAvaibale(candidateProfileDataClass , triples);
                    } else {
                        mView.showError("Some error occured");
                    }
                }

                mView.showProgress(false);
            }

        } catch (JSONException e){
            e.printStackTrace();
            // Unlike the paired fetch, a malformed main reply ends progress and tells the user.
            if (mView != null) {
                mView.showProgress(false);
                mView.showError("Some error occured");
            }
        }
    }

    /**
     * Inserts the first candidate's filled-in fields as type 4 rows at the front of triples, in a
     * fixed order, then sends the whole list with the current profile to the view; both callers
     * check mView first and pass only a non-empty list.
     */
    public final void addCandidateDetailTriples(ArrayList<CandidateDetailData> candidateDetailData) {
        CandidateDetailData detailData = candidateDetailData.get(0);
        int pos = 0;
        // Detail replies can arrive before the profile reply, so the list may not exist yet.
        if (triples == null) {
            triples = new ArrayList<>();
        }
        // Gender
        if (!TextUtils.isEmpty(detailData.getSex())) {
            // pos moves on only for fields that are present, which keeps the fixed order without
            // gaps: with Gender and Education set but Age empty, Gender goes to index 0 and
            // Education to 1, and the rows already there shift behind them.
            triples.add(pos, new Triple<Integer, String, String>(4, "Gender", detailData.getSex()));
            pos = pos + 1;

        }
        // Age
        if (!TextUtils.isEmpty(detailData.getAge())) {
            triples.add(pos, new Triple<Integer, String, String>(4, "Age", detailData.getAge()));
            pos = pos + 1;

        }
        // Education
        if (!TextUtils.isEmpty(detailData.getEdu())) {
            triples.add(pos, new Triple<Integer, String, String>(4, "Educational Qualifications", detailData.getEdu()));
            pos = pos + 1;

        }
        // Profession
        if (!TextUtils.isEmpty(detailData.getPr())) {
            triples.add(pos, new Triple<Integer, String, String>(4, "Profession", detailData.getPr()));
            pos = pos + 1;

        }
        // Criminal Cases
        if (!TextUtils.isEmpty(detailData.getCaset())) {
            triples.add(pos, new Triple<Integer, String, String>(4, "Criminal Cases", detailData.getCaset()));
            pos = pos + 1;

        }
        // Liabilities
        if (!TextUtils.isEmpty(detailData.getLia())) {
            triples.add(pos, new Triple<Integer, String, String>(4, "Liabilities", detailData.getLia()));
            pos = pos + 1;

        }
        // Movable Assets
        if (!TextUtils.isEmpty(detailData.getMovableAssets())) {
            triples.add(pos, new Triple<Integer, String, String>(4, "Movable Assets", detailData.getMovableAssets()));
            pos = pos + 1;

        }
        // Immovable Assets
        if (!TextUtils.isEmpty(detailData.getiMovableAsst())) {
            triples.add(pos, new Triple<Integer, String, String>(4, "Immovable Assets", detailData.getiMovableAsst()));
            pos = pos + 1;
        }
        // Total Assets
        if (!TextUtils.isEmpty(detailData.getTAssets())) {
            triples.add(pos, new Triple<Integer, String, String>(4, "Total Assets", detailData.getTAssets()));
            pos = pos + 1;
        }
        // Income
        if (!TextUtils.isEmpty(detailData.getInc())) {
            // Income is the last field, so pos is not advanced.
            triples.add(pos, new Triple<Integer, String, String>(4, "Income", detailData.getInc()));
        }
        // candidateProfileDataClass is still null here if the profile reply has not come yet.
        mView.onSelectedCandidateProfileDataAvaibale(candidateProfileDataClass , triples);
    }

    /**
     * Unlike the list error, this leaves the progress indicator as it is.
     */
    private void handleStateAndConstiError(VolleyError error) {
        if (mView != null) {
            mView.showError("Some error occured, try again");
        }
    }

    /**
     * Reports each state whose constituency map holds "cs" plus the given code; the TreeMap gives
     * states in sorted key order, so several matches reach the view one after another.
     */
    private void handleStateAndConstiResponse(String extractedCandidaterecode, SubscibeConstituencyParentDataClass subConstiList) {

        if (subConstiList != null && subConstiList.getData() != null && subConstiList.getData().getStates() != null){
            TreeMap<String, StateDataClass> stateDataClassHashtree = subConstiList.getData().getStates();
            Set<String> mapKeys = stateDataClassHashtree.keySet();
            for (String stateCode: mapKeys) {
                StateDataClass stateData = stateDataClassHashtree.get(stateCode);
                // The state name passed is always empty, and only the state code carries data.
                if (mView != null && stateData.getCs() != null && stateData.getCs().get("cs" + extractedCandidaterecode) != null)
                    mView.onStateAndConstiListForSelectedCandidateAvaibale("", stateCode);
            }

        }else{
            // A reply without a states map is treated as a failure.
            if (mView != null) {
                mView.showError("Some error occured, try again");
            }
        }
    }

    private void handleProfileError(VolleyError error) {
        if (mView !=  null)
            mView.showError("Some error occured, try again");
    }


    private void handleCandidateProfileResponse(String candidateId, CandidateProfileParentDataClass profileResponse) {

        // A missing body or item map ends here without an error and without adding rows.
        if (profileResponse == null || profileResponse.getItems() == null) {
            return;
        }
        Log.d("ElectionCandidateP", "Data is here");
        // Items are keyed by candidate id, and the id is trimmed first, so spaces around the
        // caller's key still match.
        candidateProfileDataClass = profileResponse.getItems().get(candidateId.trim());
        if (triples == null){
            triples = new ArrayList();
        }
        if (candidateProfileDataClass != null && candidateProfileDataClass.getCandProfile() != null && candidateProfileDataClass.getCandProfile().getData() != null) {
            LinkedHashMap<String, Object> candProfile = candidateProfileDataClass.getCandProfile().getData();

            Iterator iterator = candProfile.keySet().iterator();
            boolean isGroupStarted = false;
            // This heading is appended, so it follows any detail rows that were already inserted
            // at the front.
            triples.add(new Triple<Integer, String, String>(3, "Other Details", ""));

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = candProfile.get(key);
                // Skips the image entry, null values and empty strings; other non-string values
                // pass this test, but only maps add rows below, so numbers or lists are dropped.
                if (!key.equalsIgnoreCase("image") && candProfile.get(key) != null && (!(candProfile.get(key) instanceof String) || !TextUtils.isEmpty((CharSequence) candProfile.get(key)))) {
                    if (value instanceof String) {
                        // Once a map has been seen, later strings become a heading plus a
                        // value-only row instead of one labelled row: {name:A, assets:{x:1},
                        // note:B} gives (2,name,A), (3,assets,), (4,x,1), (3,note,), (1,,B).
                        if (isGroupStarted) {
                            triples.add(new Triple<Integer, String, String>(3, key, ""));
                            triples.add(new Triple<Integer, String, String>(1, "", (String) value));
                        } else {
                            triples.add(new Triple<Integer, String, String>(2,key,(String) value));
                        }
                    } else if (value instanceof com.google.gson.internal.LinkedTreeMap) {
                        triples.add(new Triple<Integer, String, String>(3, key, ""));
                        isGroupStarted = true;
                        LinkedTreeMap<String, String> dict = (com.google.gson.internal.LinkedTreeMap) value;
                        Set<String> keys = dict.keySet();
                        // Entries with empty values are dropped, but the group heading stays even
                        // if all of them are empty.
                        for (String label: keys) {
                            String names = dict.get(label);
                            if (!TextUtils.isEmpty(names)) {
                                triples.add(new Triple<Integer, String, String>(4, label, names));
                            }
                        }

                    }

                }

            }
            // The view gets the list as it stands, including any detail rows inserted earlier.
            if (mView != null)
                mView.onSelectedCandidateProfileDataAvaibale(candidateProfileDataClass , triples);


        }  else if (mView != null) {
            // An id missing from the items, or a profile without data, ends here without adding
            // rows.
            mView.showError("Data not available");
        }
    }
}
