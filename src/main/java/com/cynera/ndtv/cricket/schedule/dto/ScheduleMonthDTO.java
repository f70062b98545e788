package com.cynera.ndtv.cricket.schedule.dto;

import android.text.TextUtils;

/**
 * A month offered by the schedule filter, as "month/year" with a 1-based month ("3/2024").
 */
public class ScheduleMonthDTO {
    public String date;

    @Override
    public boolean equals(Object other) {
        return other instanceof ScheduleMonthDTO && TextUtils.equals(date, ((ScheduleMonthDTO) other).date);
    }

    @Override
    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }
}
