/*
 * Top-level match details: nested match, series, venue and officials objects, plus toss, result,
 * status, session and remaining-overs text.
 */
package com.velvino.core.cricket.dto;

public class MatchDetails {
    public MatchDTO Match;
    public SeriesDTO Series;
    public VenueDTO Venue;
    public OfficialsDTO Officials;
    public String Tosswonby;
    public String Equation;
    public String Result;
    public String Team_Home;
    public String Team_Away;
    public String Player_Match;
    public String Session;
    public String Status;
    public String Day;
    public String Weather;
    public String Overs_Remaining;
}
