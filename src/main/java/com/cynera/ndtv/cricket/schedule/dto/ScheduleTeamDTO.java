package com.cynera.ndtv.cricket.schedule.dto;

/**
 * A team offered by the schedule filter.
 */
public class ScheduleTeamDTO {
    public String mTeamId;
    public String mTeamName;
    public String seriesId;
}
