package com.velvino.core.electionNative.infographics.datamanager;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.velvino.core.electionNative.infographics.callback.ListCallback;
import com.velvino.core.electionNative.infographics.pojo.Candidate;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Loads the infographics feeds: a JSON array of candidates.
 */
public class CommonDataManager {

    /** Reports the candidates at url, or the error; shouldCache lets the response be cached. */
    public void getCandidates(String url, boolean shouldCache, final ListCallback<Candidate> callback) {
        StringRequest request = new StringRequest(url, response -> {
            Candidate[] candidates;
            try {
                candidates = new Gson().fromJson(response, Candidate[].class);
            } catch (RuntimeException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(candidates == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(candidates)));
        }, callback::onFailure);
        VolleyRequestQueue.getInstance().addToRequestQueue(request, shouldCache);
    }
}
