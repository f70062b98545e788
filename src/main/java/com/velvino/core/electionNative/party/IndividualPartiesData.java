/*
 * Gson model for one party or alliance row in the parties table, read from short JSON keys and
 * exposed through getters. PartiesAdapter reads the name, colour, counts and alliance flag to draw
 * each row, while isExpanded holds UI state for alliance rows and carries no custom key.
 */
package com.velvino.core.electionNative.party;

import com.google.gson.annotations.SerializedName;

public class IndividualPartiesData {

    /**
     * Changed through setExpanded; PartiesAdapter shows a down arrow when true and a right arrow
     * when false for alliance rows.
     */
    private boolean isExpanded=false;
    /**
     * Gson accepts the name under key p or under the alternate key a.
     */
    @SerializedName(alternate = "a", value = "p")
    private String nm;
    @SerializedName("brk")
    private String breakup;
    @SerializedName("l")
    private String Leads;
    @SerializedName("chl")
    private String LeadsChange;
    @SerializedName("r")
    private String Results;
    @SerializedName("cst")
    private String CST;
    @SerializedName("hps")
    private String HIS;
    @SerializedName("LPRC")
    private String LeadPlusResultsChange;
    @SerializedName("LeadPlusResultsChangeLS")
    private String LeadPlusResultsChangeLS;
    @SerializedName("LPR")
    private String LeadPlusResults;
    /**
     * Hex colour digits without the leading #, which PartiesAdapter prefixes before parsing.
     */
    @SerializedName("cl")
    private String col;
    @SerializedName("isAlliance")
    private boolean isAlliance;

    /**
     * Builds a row in code instead of from JSON; isExpanded always starts false.
     */
    public IndividualPartiesData(String nm, String breakup, String leads, String leadsChange, String leadsChangeLS, String results, String cst, String HIS, String HISLS, String leadPlusResultsChange, String leadPlusResultsChangeLS, String leadPlusResults, String col, String gcol, String endcol, boolean isAlliance) {
        this.nm = nm;
        this.breakup = breakup;
        Leads = leads;
        LeadsChange = leadsChange;
        Results = results;
        CST = cst;
        this.HIS = HIS;
        LeadPlusResultsChange = leadPlusResultsChange;
        LeadPlusResultsChangeLS = leadPlusResultsChangeLS;
        LeadPlusResults = leadPlusResults;
        this.col = col;
        this.isAlliance = isAlliance;
    }

    public String getBreakup() {
        return breakup;
    }

    public String getCST() {
        return CST;
    }

    public String getCol() {
        return col;
    }

    public String getHIS() {
        return HIS;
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

    public String getNm() {
        return nm;
    }

    public String getResults() {
        return Results;
    }

    public boolean isAlliance() {
        return isAlliance;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Lets code mark a row as an alliance, which makes it clickable, bold and name-coloured in
     * PartiesAdapter.
     */
    public void setIsAlliance(boolean isAlliance) {
        this.isAlliance = isAlliance;
    }
}
