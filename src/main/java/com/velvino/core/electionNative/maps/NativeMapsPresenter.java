/*
 * Requests three kinds of election map data over HTTP with Volley (constituency results, party
 * colors and state names) and hands each parsed result to the attached view. Each request calls
 * showLoading before it is queued, and hideLoading on success, on a JSONException or on a network
 * error. fetchMapsData parses on a new background thread and posts its results back through a
 * Handler made on the thread that delivered the response. The other two fetches parse inside the
 * listener itself. refreshTask repeats the last map request held in mUrl, and resetRefreshTimer
 * schedules it with the delay read from config in the constructor. Every view call first checks
 * getView() for null, because the view may have been detached by the time a response arrives.
 */
package com.velvino.core.electionNative.maps;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.electionNative.infographics.base.BasePresenter;
import com.velvino.core.electionNative.maps.pojo.State;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeMapsPresenter <V extends NativeMapsMvpView> extends BasePresenter<V> implements NativeMapsMvpPresenter<V> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that builds the presenter. That thread must therefore have a Looper.
     */
    private Handler handler;
    /**
     * Holds the last non-empty URL given to fetchMapsData, so refreshTask can request the same
     * data again.
     */
    private String mUrl;
    /**
     * Used as the postDelayed delay, in milliseconds. It stays 0 when the config value is empty or
     * "0", and then a reset refresh is posted with no delay.
     */
    private long refreshTimer = 0;

    /**
     * If no map fetch has happened yet, mUrl is still null and fetchMapsData returns at once, so
     * an early refresh does nothing.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            fetchMapsData(mUrl);
        }
    };

    /**
     * The "autorefresh" value is parsed twice. A value that is not numeric throws
     * NumberFormatException out of the constructor.
     */
    public NativeMapsPresenter() {
        handler = new Handler();
        String duration = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        // For example, "30000" sets refreshTimer to 30000, while "" or "0" leaves it at 0.
        if (!TextUtils.isEmpty(duration) && 0 != Long.parseLong(duration)) {
            refreshTimer = Long.parseLong(duration);
        }
    }

    /**
     * Holds two color strings read from the party feed. They carry no '#', because the view adds
     * it before Color.parseColor.
     */
    public static class PartyColor {
        private String color;
        private String gradientColor;

        public PartyColor(String color, String gradientColor) {
            this.color = color;
            this.gradientColor = gradientColor;
        }

        public String getCl() {
            return color;
        }

        public String getGl() {
            return gradientColor;
        }
    }

    @Override
    public void fetchMapsData(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (getView() != null) {
            getView().showLoading();
        }

        // mUrl is assigned only after the empty check, so an empty call leaves the stored refresh
        // URL untouched.
        mUrl = url;
        Log.d(TAG, "Map url: " + mUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, mUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        // Binds to the thread running this listener, so the results parsed on the
                        // worker thread are posted back to that thread.
                        Handler handler = new Handler();
                        // Each response starts a new thread, which keeps Gson and JSON parsing off
                        // the response thread.
                        new Thread(() -> parseMapData(jsonString, handler)).start();
                    }

                    private void parseMapData(String jsonString, Handler handler) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            if (jsonObject.has("india")) {
                                JSONObject indiaData = jsonObject.optJSONObject("india");
                                // Defaults to "0" when "uts" is absent. The string is passed to
                                // the view unparsed.
                                String timestamp = indiaData.optString("uts", "0");
                                if (indiaData.has("cs")) {
                                    JSONObject csObject = indiaData.optJSONObject("cs");
                                    Iterator<String> keys = csObject.keys();
                                    List<MapConstituency> mapConstituencies = new ArrayList<>();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        // Entries under "cs" that are not JSON objects are
                                        // skipped.
                                        if (csObject.get(key) instanceof JSONObject) {
                                            MapConstituency constituency = new Gson().fromJson(csObject.get(key).toString(), new TypeToken<MapConstituency>() {
                                            }.getType());
                                            // Both "ODI" and "ORI", in any case, become "ORI". The
                                            // view builds path ids as ab plus id, so this
                                            // normalisation decides which path a constituency maps
                                            // to.
                                            if (!TextUtils.isEmpty(constituency.getAb()) && (constituency.getAb().equalsIgnoreCase("ODI") ||
                                                    constituency.getAb().equalsIgnoreCase("ORI"))) {
                                                constituency.setAb("ORI");
                                            }
                                            mapConstituencies.add(constituency);
                                        }
                                    }
                                    // The view is called only when both "india" and "cs" exist.
                                    // Without them there is no hideLoading or setMapData call;
                                    // after a JSONException only hideLoading is called.
                                    handler.post(() -> notifyMapData(timestamp, mapConstituencies));
                                }
                            }
                        } catch (JSONException e) {
                            // hideLoading is posted rather than called directly, so the view is
                            // touched on the handler's thread and not on the worker.
                            handler.post(() -> {
                                if (getView() != null) {
                                    getView().hideLoading();
                                }
                            });
                            e.printStackTrace();
                        }
                    }

                    // Runs on the handler thread. It hides the progress bar before passing the
                    // list, so setMapData can start the party color fetch.
                    private void notifyMapData(String timestamp, List<MapConstituency> mapConstituencies) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().setMapData(timestamp, mapConstituencies);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    Log.e("NativeMapsPresenter", error.getMessage());
                }
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Builds a map from each key under PS.p to its "cl" and "gl" strings. If PS or p is missing,
     * the view gets an empty map. If any entry lacks "cl" or "gl", getString throws, so no map is
     * delivered and only hideLoading runs.
     */
    @Override
    public void fetchPartyColors(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (getView() != null) {
            getView().showLoading();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        try {
                            Map<String, PartyColor> partyColorMap = new HashMap<>();
                            JSONObject jsonObject = new JSONObject(jsonString);
                            if (jsonObject.has("PS")) {
                                JSONObject psObj = jsonObject.optJSONObject("PS");
                                if (psObj.has("p")) {
                                    JSONObject pObj = psObj.optJSONObject("p");
                                    Iterator<String> keys = pObj.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        JSONObject obj = pObj.optJSONObject(key);
                                        PartyColor color = new PartyColor(obj.getString("cl"), obj.getString("gl"));
                                        // Keys are lowercased because the view looks parties up
                                        // with lp.toLowerCase(). For example, "ABC" is stored as
                                        // "abc". Keys that differ only in case overwrite each
                                        // other, and the last one iterated wins.
                                        partyColorMap.put(key.toLowerCase(), color);
                                    }
                                }
                            }
                            if (getView() != null) {
                                // setPartyColorMap runs before hideLoading. It triggers the full
                                // recolor, which also hides the view's progress bar.
                                getView().setPartyColorMap(partyColorMap);
                                getView().hideLoading();
                            }
                        } catch (JSONException e) {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    Log.e("NativeMapsPresenter", error.getMessage());
                }
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Builds a list of State objects from data.states, taking "ab" and "s" from each entry.
     */
    @Override
    public void fetchStatesName(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (getView() != null) {
            getView().showLoading();
        }

        Log.d(TAG, "States url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        List<State> stateList = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // The instanceof checks make a missing or non-object "data" or
                            // "states" yield an empty list rather than an exception.
                            if (jsonObject.has("data") && jsonObject.get("data") instanceof JSONObject) {
                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                if (dataObj.has("states") && dataObj.get("states") instanceof JSONObject) {
                                    JSONObject pObj = (JSONObject) dataObj.get("states");
                                    Iterator<String> keys = pObj.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        JSONObject obj = pObj.optJSONObject(key);
                                        State stateObj = new State();
                                        // Missing "ab" or "s" fields become empty strings, so each
                                        // state object entry still yields one State.
                                        stateObj.setAb(obj.optString("ab", ""));
                                        stateObj.setName(obj.optString("s", ""));
                                        stateList.add(stateObj);
                                    }
                                }
                            }
                            // The list is delivered even when it is empty.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().setStates(stateList);
                            }
                        } catch (JSONException e) {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    Log.e("NativeMapsPresenter", error.getMessage());
                }
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Removing the pending callback first keeps at most one refresh queued. Repeated resets only
     * push the next fetch later.
     */
    @Override
    public void resetRefreshTimer() {
        if (handler == null) {
            // The handler is recreated if it is null. This also needs a Looper on the calling
            // thread.
            handler = new Handler();
        }
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, refreshTimer);
    }
}
