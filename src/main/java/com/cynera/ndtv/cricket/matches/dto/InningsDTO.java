package com.cynera.ndtv.cricket.matches.dto;

import com.cynera.ndtv.cricket.home.dto.BaseDataClass;

import java.util.ArrayList;

/**
 * One innings of the scorecard; Battingteam is the team id and Number the innings number. Also the
 * summary row of the scorecard list.
 */
public class InningsDTO extends BaseDataClass {
    public String Battingteam;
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

    public InningsDTO() {
        super(1);
    }
}
