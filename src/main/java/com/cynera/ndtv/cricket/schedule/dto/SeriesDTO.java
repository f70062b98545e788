package com.cynera.ndtv.cricket.schedule.dto;

/**
 * A series offered by the schedule filter.
 */
public class SeriesDTO {
    public String seriesId;
    public String seriesName;
}
