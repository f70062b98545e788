package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

/**
 * A team of the scorecard with its players, built from the feed's Teams object.
 */
public class TeamsDTO {
    public String teamID;
    public String teamShortName;
    public String teamFullName;
    public ArrayList<PlayerDTO> playersList;
}
