package com.cynera.ndtv.cricket.matches.dto;

/**
 * A player of a team in the scorecard; Iscaptain and Iskeeper add (C) and (W) to the name.
 */
public class PlayerDTO {
    public boolean Iscaptain;
    public boolean Iskeeper;
    public String Player_Id;
    public String Name_Full;
    public String Position;
    public BattingDTO Batting;
    public BowlingDTO Bowling;
}
