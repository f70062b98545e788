/*
 * Gson model for an alliance entry: its name, colour strings, lead, result and change counts, and
 * the list of member parties, each with a plain getter and setter. Unlike IndividualPartiesData,
 * its JSON keys spell out the field names, such as Leads and LeadPlusResults. No field is checked
 * or converted, so every count stays a string exactly as received and is null when its key is
 * missing.
 */
package com.velvino.core.electionNative.party;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartiesAllianceDetails {
    @SerializedName("nm")
    private String nm;
    @SerializedName("gcol")
    private String gcol;
    /**
     * Counts are held as strings; any arithmetic on them needs parsing by the caller, which must
     * handle null and non-numeric text.
     */
    @SerializedName("Leads")
    private String Leads;
    @SerializedName("LeadsChange")
    private String LeadsChange;
    @SerializedName("LeadsChangeLS")
    private String LeadsChangeLS;
    @SerializedName("Results")
    private String Results;
    @SerializedName("CST")
    private String CST;
    @SerializedName("HIS")
    private String HIS;
    /**
     * HISLS, LeadsChangeLS and LeadPlusResultsChangeLS sit beside HIS, LeadsChange and
     * LeadPlusResultsChange as separate keys; nothing here relates one value to the other.
     */
    @SerializedName("HISLS")
    private String HISLS;
    @SerializedName("LeadPlusResultsChange")
    private String LeadPlusResultsChange;
    @SerializedName("LeadPlusResultsChangeLS")
    private String LeadPlusResultsChangeLS;
    @SerializedName("LeadPlusResults")
    private String LeadPlusResults;
    @SerializedName("breakup")
    private String breakup;
    /**
     * col, gcol and endcol are kept as separate strings and nothing here parses them.
     */
    @SerializedName("col")
    private String col;
    @SerializedName("endcol")
    private String endcol;
    /**
     * Member entries parse with IndividualPartiesData's own keys, such as p or a for the name and
     * LPR for the total, not the long keys used by this class.
     */
    @SerializedName("parties")
    private ArrayList<IndividualPartiesData> parties;

    public String getBreakup() {
        return breakup;
    }

    public String getCST() {
        return CST;
    }

    public String getCol() {
        return col;
    }

    public String getEndcol() {
        return endcol;
    }

    public String getGcol() {
        return gcol;
    }

    public String getHIS() {
        return HIS;
    }

    public String getHISLS() {
        return HISLS;
    }

    public String getLeadPlusResults() {
        return LeadPlusResults;
    }

    public String getLeadPlusResultsChange() {
        return LeadPlusResultsChange;
    }

    public String getLeadPlusResultsChangeLS() {
        return LeadPlusResultsChangeLS;
    }

    public String getLeads() {
        return Leads;
    }

    public String getLeadsChange() {
        return LeadsChange;
    }

    public String getLeadsChangeLS() {
        return LeadsChangeLS;
    }

    public String getNm() {
        return nm;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; null when the
     * key was absent.
     */
    public ArrayList<IndividualPartiesData> getParties() {
        return parties;
    }

    public String getResults() {
        return Results;
    }

    public void setBreakup(String breakup) {
        this.breakup = breakup;
    }

    public void setCST(String CST) {
        this.CST = CST;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public void setEndcol(String endcol) {
        this.endcol = endcol;
    }

    public void setGcol(String gcol) {
        this.gcol = gcol;
    }

    public void setHIS(String HIS) {
        this.HIS = HIS;
    }

    public void setHISLS(String HISLS) {
        this.HISLS = HISLS;
    }

    public void setLeadPlusResults(String leadPlusResults) {
        LeadPlusResults = leadPlusResults;
    }

    public void setLeadPlusResultsChange(String leadPlusResultsChange) {
        LeadPlusResultsChange = leadPlusResultsChange;
    }

    public void setLeadPlusResultsChangeLS(String leadPlusResultsChangeLS) {
        LeadPlusResultsChangeLS = leadPlusResultsChangeLS;
    }

    public void setLeads(String leads) {
        Leads = leads;
    }

    public void setLeadsChange(String leadsChange) {
        LeadsChange = leadsChange;
    }

    public void setLeadsChangeLS(String leadsChangeLS) {
        LeadsChangeLS = leadsChangeLS;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setParties(ArrayList<IndividualPartiesData> parties) {
        this.parties = parties;
    }

    public void setResults(String results) {
        Results = results;
    }
}
