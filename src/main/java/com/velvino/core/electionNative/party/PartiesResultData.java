/*
 * Gson model for a party-standing block: the state name, alliance details, and totals of leads and
 * results. Each field is bound to its JSON key through @SerializedName, so renaming a field does
 * not change the key it reads. The totals are kept as strings exactly as received, with no numeric
 * parsing.
 */
package com.velvino.core.electionNative.party;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartiesResultData {
    @SerializedName("alliance")
    private ArrayList<PartiesAllianceDetails> alliance;
    @SerializedName("state")
    private String state;
    @SerializedName("total")
    private String total;
    /**
     * The capitalised fields match their capitalised JSON keys, so the setters assign them without
     * the this prefix.
     */
    @SerializedName("TotalLeads")
    private String TotalLeads;
    @SerializedName("TotalLeadsPlusResultsSoFar")
    private String TotalLeadsPlusResultsSoFar;
    @SerializedName("TotalResults")
    private String TotalResults;


    public ArrayList<PartiesAllianceDetails> getAlliance() {
        return alliance;
    }

    public String getState() {
        return state;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalLeads() {
        return TotalLeads;
    }

    public String getTotalLeadsPlusResultsSoFar() {
        return TotalLeadsPlusResultsSoFar;
    }

    public String getTotalResults() {
        return TotalResults;
    }

    public void setAlliance(ArrayList<PartiesAllianceDetails> alliance) {
        this.alliance = alliance;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalLeads(String totalLeads) {
        TotalLeads = totalLeads;
    }

    public void setTotalLeadsPlusResultsSoFar(String totalLeadsPlusResultsSoFar) {
        TotalLeadsPlusResultsSoFar = totalLeadsPlusResultsSoFar;
    }

    public void setTotalResults(String totalResults) {
        TotalResults = totalResults;
    }
}
