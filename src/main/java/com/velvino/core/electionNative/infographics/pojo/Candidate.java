/*
 * One candidate from the infographics JSON array, which Gson fills through the serialized names.
 * Every field is kept as a string, including age, assets, income and case counts, so callers must
 * parse numbers themselves. There are no setters, so values change only through deserialisation.
 */
package com.velvino.core.electionNative.infographics.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A candidate of the infographics feed (one element of its JSON array).
 */
public class Candidate {
    /**
     * Each annotation maps a snake_case JSON key to the field below it; a key missing in the JSON
     * leaves the field null.
     */
    @SerializedName("candidate_name")
    private String candidateName;
    @SerializedName("constituency_name")
    private String constituencyName;
    @SerializedName("state")
    private String state;
    @SerializedName("party")
    private String party;
    @SerializedName("sex")
    private String sex;
    @SerializedName("age")
    private String age;
    @SerializedName("education")
    private String education;
    @SerializedName("total_assets")
    private String totalAssets;
    @SerializedName("liabilities")
    private String liabilities;
    @SerializedName("total_income")
    private String totalIncome;
    @SerializedName("cases_total")
    private String casesTotal;

    public String getCandidateName() {
        return candidateName;
    }

    public String getConstituencyName() {
        return constituencyName;
    }

    public String getState() {
        return state;
    }

    public String getParty() {
        return party;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getEducation() {
        return education;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getLiabilities() {
        return liabilities;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getCasesTotal() {
        return casesTotal;
    }

    /** The text a search matches: name, constituency and party. */
    @Override
    public String toString() {
        // A null field is joined in as the word "null", which then takes part in the search match.
        return candidateName + " " + constituencyName + " " + party;
    }
}
