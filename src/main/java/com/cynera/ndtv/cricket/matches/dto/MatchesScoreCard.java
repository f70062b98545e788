/*
 * Holds a match scorecard (teams with their players, match details, innings, highlights and
 * nuggets) and lets later data be merged into it. updateCurrentInning swaps innings in place by
 * matching number, and updateMatchDetailsData copies over only the non-empty detail fields. The
 * two name lookups search every team's player list for an ID.
 */
package com.cynera.ndtv.cricket.matches.dto;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class MatchesScoreCard {

    public TeamsBaseDTO teamsBaseDTO;

    public MatchDetails Matchdetail;

    public ArrayList<HighlightsNotesDTO> highlightsList;

    /**
     * updateCurrentInning replaces entries here in place and never changes the list's size.
     */
    public ArrayList<InningsDTO> Innings;

    public ArrayList<String> Nuggets;

    /**
     * Replaces every stored inning whose number matches one of the given innings.
     */
    public void updateCurrentInning(ArrayList<InningsDTO> mCurrentInning) {

        // Incoming innings whose number matches no stored one are dropped, not appended. Each
        // stored Number must be non-null because equalsIgnoreCase is called on it.
        if (Innings != null && Innings.size() > 0) {
            if (mCurrentInning != null && mCurrentInning.size() > 0) {

                // Incoming innings are applied in list order, so if two share a number, the later
                // one is what remains.
                for (int k = 0; k < mCurrentInning.size(); k++) {

                    for (int i = 0; i < Innings.size(); i++) {

                        if (Innings.get(i).Number.equalsIgnoreCase(mCurrentInning.get(k).Number)) {
                            InningsDTO inn = mCurrentInning.get(k);
                            Innings.set(i, inn);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both teamsBaseDTO and every team's playersList must be non-null. The break ends only the
     * player loop, so scanning goes on through later teams and a match there overrides an earlier
     * one. With no match the result is "".
     */
    public String getplayerNameByID(String playerID) {
        PlayerDTO selPlayer = null;
        for (Iterator<TeamsDTO> teamsRef = teamsBaseDTO.teamsList.iterator();
             teamsRef.hasNext(); ) {
            TeamsDTO teamsDTO = (TeamsDTO) teamsRef.next();
            for (Iterator<PlayerDTO> playersRef = teamsDTO.playersList.iterator();
                 playersRef.hasNext(); ) {
                PlayerDTO playerDTO = (PlayerDTO) playersRef.next();
                if (playerDTO.Player_Id.equalsIgnoreCase(playerID)) {
                    selPlayer =   new PlayerDTO();
                    selPlayer = playerDTO;
                    break;
                }


            }

        }
        return selPlayer == null ? "" : selPlayer.Name_Full;
    }

    /**
     * Runs the same lookup as getplayerNameByID and then tags the name. A captain gets " (C)" even
     * when also keeper, and a keeper who is not captain gets " (W)".
     */
    public String getplayerNameByIDScorecard(String playerID) {
        PlayerDTO selPlayer = null;
        for (Iterator<TeamsDTO> teamsRef = teamsBaseDTO.teamsList.iterator();
             teamsRef.hasNext(); ) {
            TeamsDTO teamsDTO = (TeamsDTO) teamsRef.next();
            for (Iterator<PlayerDTO> playersRef = teamsDTO.playersList.iterator();
                 playersRef.hasNext(); ) {
                PlayerDTO playerDTO = (PlayerDTO) playersRef.next();
                if (playerDTO.Player_Id.equalsIgnoreCase(playerID)) {


                    selPlayer =   new PlayerDTO();
                    selPlayer = playerDTO ;
                    break;
                }


            }

        }

        if(selPlayer == null){
            return "";
        }
        String mCapNameer = "";
        if(selPlayer.Iscaptain){
            mCapNameer =  selPlayer.Name_Full + " (C)";
        } else if(selPlayer.Iskeeper){
            mCapNameer =  selPlayer.Name_Full + " (W)";
        } else {

            mCapNameer =  selPlayer.Name_Full ;
        }

        return mCapNameer;
    }

    /**
     * A field is overwritten only when the incoming value is neither null nor empty, so a partial
     * update keeps earlier values. Nothing happens if either object is null.
     */
    public void updateMatchDetailsData(MatchDetails matchDetails) {

        if (matchDetails != null && Matchdetail != null) {
            if (!TextUtils.isEmpty(matchDetails.Day)) {
                Matchdetail.Day = matchDetails.Day;
            }
            if (!TextUtils.isEmpty(matchDetails.Session)) {
                Matchdetail.Session = matchDetails.Session;
            }
            if (!TextUtils.isEmpty(matchDetails.Result)) {
                Matchdetail.Result = matchDetails.Result;
            }
            if (!TextUtils.isEmpty(matchDetails.Equation)) {
                Matchdetail.Equation = matchDetails.Equation;
            }
            if (!TextUtils.isEmpty(matchDetails.Status)) {
                Matchdetail.Status = matchDetails.Status;
            }
            if (!TextUtils.isEmpty(matchDetails.Team_Away)) {
                Matchdetail.Team_Away = matchDetails.Team_Away;
            }
            if (!TextUtils.isEmpty(matchDetails.Team_Home)) {
                Matchdetail.Team_Home = matchDetails.Team_Home;
            }

        }

    }

}
