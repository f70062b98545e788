package com.cynera.ndtv.cricket.schedule.dto;

/**
 * One scheduled match: its teams and series, its start and end in IST ("HH:mm" times) and its start
 * in GMT.
 */
public class ScheduleItem {
    public String seriesId;
    public String seriesName;
    public String matchType;
    public String teamAId;
    public String teamBId;
    public String teamAShortName;
    public String teamBShortName;
    public String matchDateIST;
    public String matchTimeIST;
    public String endMatchDateIST;
    public String endMatchTimeIST;
    public String matchDateGMT;
    public String matchTimeGMT;
}
