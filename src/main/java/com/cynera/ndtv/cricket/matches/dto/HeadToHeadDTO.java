package com.cynera.ndtv.cricket.matches.dto;

/**
 * The head-to-head record of a match's two teams in the match's format.
 */
public class HeadToHeadDTO {
    public String TeamA;
    public String TeamB;
    public int Played;
    public int TeamAWon;
    public int TeamBWon;
    public int NoResult;
}
