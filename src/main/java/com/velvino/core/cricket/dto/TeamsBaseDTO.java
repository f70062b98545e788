/*
 * Wraps the team rosters that MatchesScoreCard scans to resolve player names.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class TeamsBaseDTO {

    public ArrayList<TeamsDTO> teamsList;

}
