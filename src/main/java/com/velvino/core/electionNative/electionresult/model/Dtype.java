/*
 * Gson model for one result set, where each @SerializedName key maps onto a field and every value,
 * numeric ones included, is held as a String. ResultsPieChart reads total, totalLeads and
 * totalResults through their getters and parses them as floats. It also reads the party list from
 * p, drawing one wedge per entry.
 */
package com.velvino.core.electionNative.electionresult.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dtype {

    @SerializedName("uts")
    @Expose
    private String UnixTimeStamp;
    @SerializedName("hf")
    @Expose
    private String halfway;
    @SerializedName("s")
    @Expose
    private String state;
    @SerializedName("s_H")
    @Expose
    private String stateHI;
    @SerializedName("ts")
    @Expose
    private String timestamp;
    /**
     * Divisor for every wedge angle in ResultsPieChart, so it must parse as a float.
     */
    @SerializedName("t")
    @Expose
    private String total;
    /**
     * Added to totalResults in ResultsPieChart.setData; a sum of zero turns the animation off.
     */
    @SerializedName("tl")
    @Expose
    private String totalLeads;
    @SerializedName("tr")
    @Expose
    private String totalResults;
    /**
     * Stays null when the key is absent, and ResultsPieChart then draws no wedges.
     */
    @SerializedName("p")
    @Expose
    private List<Party> p = null;

    public String getHalfway() {
        return halfway;
    }

    public List<Party> getP() {
        return p;
    }

    public String getState() {
        return state;
    }

    public String getStateHI() {
        return stateHI;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalLeads() {
        return totalLeads;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public String getUnixTimeStamp() {
        return UnixTimeStamp;
    }

    public void setHalfway(String halfway) {
        this.halfway = halfway;
    }

    public void setP(List<Party> p) {
        this.p = p;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateHI(String stateHI) {
        this.stateHI = stateHI;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalLeads(String totalLeads) {
        this.totalLeads = totalLeads;
    }

    public void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }

    public void setUnixTimeStamp(String unixTimeStamp) {
        UnixTimeStamp = unixTimeStamp;
    }
}
