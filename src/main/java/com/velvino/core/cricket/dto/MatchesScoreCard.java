/*
 * Holds a parsed match scorecard and turns player IDs into display names by scanning each team's
 * roster. It also keeps expand or collapse flags for four scorecard sections, all starting
 * expanded and reset to expanded by resetExpandedSections. Lookups need teamsBaseDTO, its
 * teamsList and each playersList to be non-null.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class MatchesScoreCard {


    public ArrayList<HighlightsNotesDTO> highlightsList;
    public MatchDetails Matchdetail;
    public ArrayList<InningsDTO> Innings;
    public TeamsBaseDTO teamsBaseDTO;
    public ArrayList<String> Nuggets;
    /**
     * Indexed directly by position in the get and set methods, so position must be 0 to 3 or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private boolean[] mExpandedSections = {true, true, true, true};

    public int getScorecardScrollPosition() {
        return 0;
    }

    public int getScorecardY() {
        return 0;
    }

    public boolean getExpandStatus(int position) {
        return mExpandedSections[position];
    }

    public ArrayList<InningsDTO> getMatchInnings() {
        return (Innings == null) ? null : Innings;
    }

    public String getplayerNameByID(String playerID) {
        PlayerDTO player = null;
        // The break only leaves the inner loop, so scanning goes on through later teams and a
        // later match overwrites an earlier one. The ID match ignores case, and no match gives "".
        for (TeamsDTO team : teamsBaseDTO.teamsList) {
            for (PlayerDTO playerDTO : team.playersList) {
                if (playerDTO.Player_Id.equalsIgnoreCase(playerID)) {
                    player = playerDTO;
                    break;
                }

            }
        }
        return player == null ? "" : player.Name_Full;
    }


    public String getplayerNameByIDScorecard(String playerID) {
        PlayerDTO player = null;
        for (TeamsDTO team : teamsBaseDTO.teamsList) {
            for (PlayerDTO playerDTO : team.playersList) {
                if (playerDTO.Player_Id.equalsIgnoreCase(playerID)) {
                    player = playerDTO;
                    break;
                }
            }
        }
        if (player == null) {
            return "";
        }

        // Captain is checked first, so a captain who also keeps wicket gets only " (C)".
        if (player.Iscaptain) {
            return player.Name_Full + " (C)";
        } else if (player.Iskeeper) {
            return player.Name_Full + " (W)";
        } else {
            return player.Name_Full;
        }

    }

    public void resetExpandedSections() {
        mExpandedSections[0] = true;
        mExpandedSections[1] = true;
        mExpandedSections[2] = true;
        mExpandedSections[3] = true;
    }

    public void setExpandStatus(int position, boolean status) {
        mExpandedSections[position] = status;
    }

}
