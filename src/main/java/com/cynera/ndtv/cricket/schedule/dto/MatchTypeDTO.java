package com.cynera.ndtv.cricket.schedule.dto;

import android.text.TextUtils;

/**
 * A match format offered by the schedule filter, e.g. "T20"; two are equal when their formats are,
 * ignoring case.
 */
public class MatchTypeDTO {
    public String matchType;

    @Override
    public boolean equals(Object other) {
        return other instanceof MatchTypeDTO && TextUtils.equals(key(), ((MatchTypeDTO) other).key());
    }

    @Override
    public int hashCode() {
        return key() == null ? 0 : key().hashCode();
    }

    private String key() {
        return matchType == null ? null : matchType.toLowerCase();
    }
}
