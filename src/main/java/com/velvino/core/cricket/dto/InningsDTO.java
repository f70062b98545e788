/*
 * One innings' scorecard: batting team, totals, extras, batsmen and bowlers, the current
 * partnership, and the fall of wickets.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class InningsDTO extends BaseDataClass{
    public String Battingteam;
    /**
     * Text fields default to empty strings and extras to 0, so a missing value reads as blank or
     * zero rather than null.
     */
    public String Overs = "";
    public int Byes = 0;
    public int Legbyes = 0;
    public String Runrate = "";
    public String Total = "";
    public boolean Isdeclared;
    public int Wides = 0;
    public int Wickets = 0;
    public int Noballs = 0;
    public int Penalty = 0;
    public String Number;

    public ArrayList<BatsmenDTO> Batsmen;
    public ArrayList<BowlersDTO> Bowlers;
    public CurrentPartnershipDTO Partnership_Current;
    public ArrayList<FallofWicketsDTO> FallofWickets;
}
