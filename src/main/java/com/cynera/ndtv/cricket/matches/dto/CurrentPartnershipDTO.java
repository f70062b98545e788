package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

/**
 * The running partnership of an innings.
 */
public class CurrentPartnershipDTO {
    public String Balls;
    public ArrayList<BatsmenDTO> Batsmen;
    public String Runs;
}
