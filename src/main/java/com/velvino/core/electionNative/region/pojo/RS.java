package com.velvino.core.electionNative.region.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A party's result row in a region: its leads and their change.
 */
public class RS {
    @SerializedName("party")
    private String partyName;
    @SerializedName("leads")
    private String leads;
    @SerializedName("leads_change")
    private String leadsChange;

    public String getPartyName() {
        return partyName;
    }

    public String getLeads() {
        return leads;
    }

    public String getLeadsChange() {
        return leadsChange;
    }
}
