/*
 * Fetches candidate data over Volley and pushes it to an attached view. A constituency response is
 * parsed on a separate thread: ConstitutionResponseListener installs a fresh UiHandler as the
 * presenter's handler and starts a ResponseParser, which builds a name-to-candidates map and sends
 * it back through that handler. UiHandler stores the map and publishes its keys.
 * getSuperCandadidateData then reads that map and also records the name that
 * publishSuperCandidateData matches detail records against after downloadCandidateDetails. The
 * handler field acts as a generation token: cleanUp, removeThreadAndHandler or a newer response
 * replace it, and results tied to an older handler are dropped.
 */
package com.velvino.core.electionNative.candidate;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectionCandidatesPresenter implements ElectionCandidatesContract.ElectionCandidatesPresenter,
        ApplicationConstants.Constants {

    private static final String TAG = ElectionCandidatesPresenter.class.getName();

    private ElectionCandidatesContract.ElectionCandidatesView mView;
    /**
     * Keyed by the consnm of the first candidate in each response entry. UiHandler.handleMessage
     * replaces it wholesale and cleanUp nulls it, so getSuperCandadidateData and
     * publishConstitutionList produce no output until a parse completes.
     */
    private HashMap<String, ArrayList<CandidateData>> mAllCandidateData;
    private Thread downloadCandidateThread;
    /**
     * The UiHandler of the latest constituency response. handleMessage and postFailure compare
     * against its identity, not its contents, to decide whether a result is still current; null
     * means every result is discarded.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Set by getSuperCandadidateData and read later by publishSuperCandidateData, so the name must
     * be chosen before a details response arrives for that response to reach the view.
     */
    private String mSelectedConstitutionName;
    private String mSelectedConstitutionCode;
    /**
     * Holds the cd array of the last Candidates entry processed by downloadCandidateDetails.
     */
    private ArrayList<CandidateDetailData> mAllCandiateWithDetails;


    @Override
    public void attachView(ElectionCandidatesContract.ElectionCandidatesView view) {
        this.mView = view;

    }


    @Override
    public void cleanUp() {
        // The map is dropped here; otherwise this does the same teardown as
        // removeThreadAndHandler.
        mAllCandidateData = null;
        if (downloadCandidateThread != null) {
            // The parser does not check the interrupt flag. It is the nulled handler below that
            // makes its result and any failure be ignored.
            downloadCandidateThread.interrupt();
        }
        if (handler != null) {
            // Removing queued messages and posts drops a parsed map or an error that was already
            // sent. Nulling the field also fails the identity checks for anything sent later.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void downloadAllCandidatesByConstitution(String url, int navigationPosition, int sectionPosition, boolean showProgress) {
        setProgressVisible(true);
        StringRequest request = null;
        request = new StringRequest(Request.Method.GET, url,
                new ConstitutionResponseListener(this, showProgress),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "onErrorResponse: Error occured" + error.toString());
                        setProgressVisible(false);
                    }
                });

        // On success this class does not hide the progress shown above; only this error listener
        // and postFailure hide it.
        VolleyRequestQueue.getInstance().addToRequestQueue(request);

    }


    @Override
    public void downloadCandidateDetails(String url, int navigationPosition, int sectionPosition) {
        setProgressVisible(true);
        StringRequest request = null;
        request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            final JSONObject responseObj = new JSONObject(response);
                            if (responseObj.has("Candidates")) {
                                JSONObject results = responseObj.optJSONObject("Candidates");
                                Iterator<String> keys = results.keys();
                                while (keys.hasNext()) {
                                    String keyvalue = keys.next();
                                    Object value = results.get(keyvalue);
                                    // Each object entry with cd replaces mAllCandiateWithDetails
                                    // and republishes at once. With several entries, the view can
                                    // receive matches from each in turn, and the list ends as the
                                    // last entry's. getJSONArray throws if cd is not an array,
                                    // which lands in the catch below.
                                    if (value instanceof JSONObject && ((JSONObject) value).has("cd")) {
                                        JSONArray candidate_data = ((JSONObject) value).getJSONArray("cd");
                                        mAllCandiateWithDetails = new Gson().fromJson(
                                                candidate_data.toString(),
                                                new TypeToken<List<CandidateDetailData>>() {
                                                }.getType());
                                        publishSuperCandidateData();
                                        setProgressVisible(false);
                                    }
                                }
                                // Hidden once more after the loop so the progress also goes away
                                // when no entry had cd.
                                setProgressVisible(false);
                            } else {
                                if (mView != null) {
                                    setProgressVisible(false);
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.LOGE(TAG, e.getMessage());
                            if (mView != null) {
                                setProgressVisible(false);
                                mView.showError(e.getMessage());
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.LOGE(TAG, error.getMessage());
                if (mView != null) {
                    setProgressVisible(false);
                    mView.showError(error.getMessage());
                }
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(request);

    }

    @Override
    public void getSuperCandadidateData(String consName, String consNo, boolean isFromTabChanged) {
        mSelectedConstitutionName = consName;
        mSelectedConstitutionCode = consNo;
        // Nothing reaches the view for an empty name, before the first parse, or for a name with
        // no list or an empty one. The name is still recorded above for publishSuperCandidateData.
        if (!TextUtils.isEmpty(consName) && mAllCandidateData != null) {
            ArrayList<CandidateData> list = mAllCandidateData.get(consName);
            if (list != null && !list.isEmpty() && mAllCandidateData != null) {
                if (mView != null) {
                    mView.updateOtherCandidateData(list, isFromTabChanged);
                }
            }
        }

    }

    public final void publishConstitutionList(boolean showProgress) {
        if (mAllCandidateData != null) {
            // Order follows HashMap iteration, not the order of the response.
            ArrayList<String> constitutionNames = new ArrayList<>(mAllCandidateData.keySet());
            if (mView != null) {
                mView.onConstitutionsListAvailable(constitutionNames, showProgress);
            }
        }
    }

    public final void publishSuperCandidateData() {
        if (mAllCandiateWithDetails != null && !TextUtils.isEmpty(mSelectedConstitutionName)) {
            for (final CandidateDetailData candidateDetailData : mAllCandiateWithDetails) {
                // The match is case-insensitive and not limited to one: every detail record whose
                // consnm matches triggers its own update.
                if (candidateDetailData.getConsnm().equalsIgnoreCase(mSelectedConstitutionName)) {
                    if (mView != null) {
                        mView.updateSuperCandidateData(candidateDetailData);
                    }
                }
            }
        }
    }

    public final void setProgressVisible(boolean isVisible) {
        if (mView != null) {
            mView.showProgress(isVisible);
        }
    }


    static class ConstitutionResponseListener implements Response.Listener<String> {

        final ElectionCandidatesPresenter presenter;
        final boolean showProgress;

        public ConstitutionResponseListener(ElectionCandidatesPresenter presenter, boolean showProgress) {
            this.presenter = presenter;
            this.showProgress = showProgress;
        }

        @Override
        public void onResponse(String response) {
            // A Handler built without a Looper argument binds to the current thread's Looper, so
            // handleMessage and the postFailure runnables run on the thread that delivered this
            // response. Replacing the field makes messages from any earlier handler fail the
            // identity check.
            presenter.handler = new UiHandler(this);
            presenter.runnable = new ResponseParser(this, response);
            // The runnable is also kept in a field, but only this thread runs it.
            presenter.downloadCandidateThread = new Thread(presenter.runnable);
            presenter.downloadCandidateThread.start();
        }
    }

    static class UiHandler extends android.os.Handler {
        final ConstitutionResponseListener listener;

        public UiHandler(ConstitutionResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // A handler that was replaced by a newer response or cleared by cleanUp or
            // removeThreadAndHandler drops its message, so an old parse cannot overwrite newer
            // data.
            if (listener.presenter.handler != this) {
                return;
            }
            // obj is the map ResponseParser sends. postFailure uses post, whose runnables run as
            // message callbacks without reaching handleMessage.
            listener.presenter.mAllCandidateData = (HashMap<String, ArrayList<CandidateData>>) msg.obj;
            listener.presenter.publishConstitutionList(listener.showProgress);
        }
    }


    static class ResponseParser implements Runnable {

        final String response;
        final ConstitutionResponseListener listener;

        public ResponseParser(ConstitutionResponseListener listener, String response) {
            this.listener = listener;
            this.response = response;
        }

        @Override
        public void run() {
            // The message is taken from the handler before parsing starts; if cleanUp or
            // removeThreadAndHandler has already cleared it, nothing is parsed.
            final android.os.Handler uiHandler = listener.presenter.handler;
            if (uiHandler == null) {
                return;
            }
            // Obtaining the message before parsing ties it to the captured handler even if the
            // field changes meanwhile.
            android.os.Message msg = uiHandler.obtainMessage();
            android.os.Bundle bundle = new android.os.Bundle();
            List<CandidateData> candidates;
            Log.d("STRING REQUEST", "onResponse: Hello");
            try {
                final JSONObject responseObj = new JSONObject(response);
                System.out.println(response);
                // org.json's get throws JSONException for a missing key instead of returning null,
                // so a response without Candidates goes to postFailure.
                if (responseObj.get("Candidates") == null) {
                    return;
                }
                // If Candidates is not an object, optJSONObject yields null and keys() throws; the
                // generic catch turns that into a failure.
                final JSONObject results = responseObj.optJSONObject("Candidates");
                Iterator<String> keys = results.keys();
                // A new map is filled here and handed to the presenter on the handler's thread
                // only when the whole response was parsed.
                HashMap<String, ArrayList<CandidateData>> parsedData = new HashMap<>();
                while (keys.hasNext()) {
                    String keyvalue = keys.next();
                    Object value = results.get(keyvalue);
                    if (value instanceof JSONObject) {
                        JSONObject candidateObj = results.optJSONObject(keyvalue);
                        // get("cd") also throws when an object entry has no cd, which fails the
                        // whole response rather than skipping the entry.
                        if (candidateObj != null && candidateObj.get("cd") != null) {
                            if (candidateObj.get("cd") instanceof JSONArray) {
                                JSONArray candidate_data = candidateObj.getJSONArray("cd");
                                // Gson produces an ArrayList for a List type, which the cast below
                                // relies on.
                                candidates = new Gson().fromJson(
                                        candidate_data.toString(),
                                        new TypeToken<List<CandidateData>>() {
                                        }.getType());

                                if (parsedData != null) {
                                    // Keyed by the first candidate's consnm. An empty cd array
                                    // makes get(0) throw IndexOutOfBoundsException into the
                                    // generic catch, and a later entry with the same consnm
                                    // replaces an earlier one.
                                    parsedData.put(candidates.get(0).getConsnm(),
                                            (ArrayList<CandidateData>) candidates);
                                } else {
                                    parsedData = new HashMap<>();
                                }
                            } else {
                                // A cd given as a single object is wrapped in a one-element list.
                                // If cd is neither an array nor an object, optJSONObject returns
                                // null and toString throws, which again reaches postFailure.
                                JSONObject candidate_data = candidateObj.optJSONObject("cd");
                                candidates = new ArrayList<>();
                                CandidateData singleCandidate = new Gson().fromJson(
                                        candidate_data.toString(),
                                        new TypeToken<CandidateData>() {
                                        }.getType());
                                candidates.add(singleCandidate);
                                if (parsedData != null) {
                                    parsedData.put(candidates.get(0).getConsnm(),
                                            (ArrayList<CandidateData>) candidates);
                                } else {
                                    parsedData = new HashMap<>();

                                }
                            }
                        }
                    } else if (value instanceof String) {
                    }
                }

                // The constitution list is only published when the whole response was parsed
                bundle.putString("ConKey", "ConKey");
                msg.setData(bundle);
                // Example: one entry whose cd array holds two candidates with consnm A, plus one
                // entry whose cd is a single candidate with consnm B, gives a map of A to two
                // candidates and B to one, and the view receives the names A and B.
                msg.obj = parsedData;
                uiHandler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
                // Both catches report through postFailure. The second also covers the
                // NullPointerException and IndexOutOfBoundsException cases above.
                postFailure(uiHandler, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                postFailure(uiHandler, e.getMessage());
            }
        }

        private void postFailure(final android.os.Handler uiHandler, final String message) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ElectionCandidatesPresenter presenter = listener.presenter;
                    // The error is shown only if this parse's handler is still current and a view
                    // is attached; stale failures are dropped without notice.
                    if (presenter.handler == uiHandler && presenter.mView != null) {
                        presenter.setProgressVisible(false);
                        presenter.mView.showError(message);
                    }
                }
            });
        }
    }


    /**
     * Same teardown as cleanUp, but keeps mAllCandidateData so getSuperCandadidateData can still
     * serve the last parsed map.
     */
    @Override
    public void removeThreadAndHandler() {
        if (downloadCandidateThread != null) {
            downloadCandidateThread.interrupt();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
