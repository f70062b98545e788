package com.velvino.core.electionNative.infographics.pojo;

/**
 * Age groups of the age-wise breakup, in stacking order; the value is the label shown.
 */
public enum AgeLevel {
    BETWEEN25TO40("25-40 years"),
    BETWEEN41TO60("41-60 years"),
    OVER60("Over 60 years");

    private final String value;

    AgeLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
