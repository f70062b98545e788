package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

/**
 * The two teams of a scorecard.
 */
public class TeamsBaseDTO {
    public ArrayList<TeamsDTO> teamsList;
}
