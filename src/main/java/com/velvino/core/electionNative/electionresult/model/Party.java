/*
 * Gson model for one party entry in a Dtype list, with every value held as a String under the JSON
 * key in its @SerializedName. The Java field names can change freely, but the annotation values
 * must match the feed. ResultsPieChart reads three of these fields while drawing: col for the
 * wedge colour, leadPlusResults for the wedge size, and nm to pick out entries to leave blank.
 */
package com.velvino.core.electionNative.electionresult.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Party {

    /**
     * ResultsPieChart skips painting any entry whose value contains "awaited" in any letter case,
     * though that entry's share of the angle is still used.
     */
    @SerializedName("a")
    @Expose
    private String nm;
    @SerializedName("a_H")
    @Expose
    private String nmHI;
    /**
     * Prefixed with '#' and passed to Color.parseColor, so it must be six or eight hex digits with
     * no '#' of its own.
     */
    @SerializedName("cl")
    @Expose
    private String col;
    @SerializedName("endcol")
    @Expose
    private String endcol;
    @SerializedName("gcol")
    @Expose
    private String gcol;
    @SerializedName("historyleads")
    @Expose
    private String historyleads;
    /**
     * Parsed as a float and scaled against the Dtype total. For example, 40 out of a total of 100
     * gives a 72-degree wedge once the animation ends.
     */
    @SerializedName("LPR")
    @Expose
    private String leadPlusResults;
    @SerializedName("LPRC")
    @Expose
    private String leadPlusResultsChange;
    @SerializedName("LPRCLS")
    @Expose
    private String leadPlusResultsChangeLS;
    @SerializedName("Leads")
    @Expose
    private String leads;
    @SerializedName("LeadsChange")
    @Expose
    private String leadsChange;
    @SerializedName("LeadsChangeLS")
    @Expose
    private String leadsChangeLS;
    @SerializedName("parties")
    @Expose
    private String parties;
    @SerializedName("parties_HI")
    @Expose
    private String partiesHI;
    @SerializedName("prj")
    @Expose
    private String prj;
    @SerializedName("prjr")
    @Expose
    private String prjr;
    /**
     * As with every field here, Gson leaves it null when its key is missing from the JSON, so any
     * code that parses it must allow for that.
     */
    @SerializedName("Results")
    @Expose
    private String results;

    /**
     * @return The col
     */
    public String getCol() {
        return col;
    }

    public String getEndcol() {
        return endcol;
    }

    public String getGcol() {
        return gcol;
    }

    /**
     * @return The historyleads
     */
    public String getHistoryleads() {
        return historyleads;
    }

    /**
     * @return The leadPlusResults
     */
    public String getLeadPlusResults() {
        return leadPlusResults;
    }

    public String getLeadPlusResultsChange() {
        return leadPlusResultsChange;
    }

    public String getLeadPlusResultsChangeLS() {
        return leadPlusResultsChangeLS;
    }

    /**
     * @return The leads
     */
    public String getLeads() {
        return leads;
    }

    public String getLeadsChange() {
        return leadsChange;
    }

    public String getLeadsChangeLS() {
        return leadsChangeLS;
    }

    /**
     * @return The nm
     */
    public String getNm() {
        return nm;
    }

    public String getNmHI() {
        return nmHI;
    }

    public String getParties() {
        return parties;
    }

    public String getPartiesHI() {
        return partiesHI;
    }

    public String getPrj() {
        return prj;
    }

    public String getPrjr() {
        return prjr;
    }

    /**
     * @return The results
     */
    public String getResults() {
        return results;
    }

    /**
     * @param col The col
     */
    public void setCol(String col) {
        this.col = col;
    }

    public void setEndcol(String endcol) {
        this.endcol = endcol;
    }

    public void setGcol(String gcol) {
        this.gcol = gcol;
    }

    /**
     * @param historyleads The historyleads
     */
    public void setHistoryleads(String historyleads) {
        this.historyleads = historyleads;
    }

    /**
     * @param leadPlusResults The leadPlusResults
     */
    public void setLeadPlusResults(String leadPlusResults) {
        this.leadPlusResults = leadPlusResults;
    }

    public void setLeadPlusResultsChange(String leadPlusResultsChange) {
        this.leadPlusResultsChange = leadPlusResultsChange;
    }

    public void setLeadPlusResultsChangeLS(String leadPlusResultsChangeLS) {
        this.leadPlusResultsChangeLS = leadPlusResultsChangeLS;
    }

    /**
     * @param leads The leads
     */
    public void setLeads(String leads) {
        this.leads = leads;
    }

    public void setLeadsChange(String leadsChange) {
        this.leadsChange = leadsChange;
    }

    public void setLeadsChangeLS(String leadsChangeLS) {
        this.leadsChangeLS = leadsChangeLS;
    }

    /**
     * @param nm The nm
     */
    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setNmHI(String nmHI) {
        this.nmHI = nmHI;
    }

    public void setParties(String parties) {
        this.parties = parties;
    }

    public void setPartiesHI(String partiesHI) {
        this.partiesHI = partiesHI;
    }

    public void setPrj(String prj) {
        this.prj = prj;
    }

    public void setPrjr(String prjr) {
        this.prjr = prjr;
    }

    /**
     * @param results The results
     */
    public void setResults(String results) {
        this.results = results;
    }

}
