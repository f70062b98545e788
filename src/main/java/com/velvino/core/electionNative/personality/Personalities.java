/*
 * Gson model of a personalities response that maps the keys "cs", "s", "tot" and "timestamp" to
 * candidates, state name, total and timestamp, read through getters.
 */
package com.velvino.core.electionNative.personality;

import com.google.gson.annotations.SerializedName;
import com.velvino.core.electionNative.candidate.CandidateDetailData;

import java.util.ArrayList;

public class Personalities {

    @SerializedName("cs")
    public ArrayList<CandidateDetailData> candidates;

    @SerializedName("s")
    public String stateName;

    /**
     * A missing "tot" leaves total at 0.
     */
    @SerializedName("tot")
    public int total;

    @SerializedName("timestamp")
    public String timestamp;

    public ArrayList<CandidateDetailData> getCandidates() {
        return candidates;
    }

    public String getStatename() {
        return stateName;
    }

    public int getTot() {
        return total;
    }

    public String getTimestamp() {
        return timestamp;
    }

}
