/*
 * The current partnership's balls and runs as strings, with its batsmen as BatsmenDTO entries.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class CurrentPartnershipDTO {
    public String Balls;
    public ArrayList<BatsmenDTO> Batsmen;
    public String Runs;

}
