package com.cynera.ndtv.cricket.matches.dto;

/**
 * A match's information tab (toss, officials, venue).
 */
public class MatchInfoDTO {
    public String Series;
    public String Match;
    public String Date;
    public String Venue;
    public String Toss;
    public String Umpires;
    public String Referee;
}
