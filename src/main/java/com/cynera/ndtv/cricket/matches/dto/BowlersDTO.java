package com.cynera.ndtv.cricket.matches.dto;

import com.cynera.ndtv.cricket.home.dto.BaseDataClass;

import java.util.ArrayList;

/**
 * One bowler's line of an innings; Bowler is the player id. A row of the scorecard list.
 */
public class BowlersDTO extends BaseDataClass {
	public String Bowler;
	public String Economyrate;
	public String Maidens;
	public String Noballs;
	public String Runs;
	public String Wickets;
	public String Dots;
	public String Overs;
	public boolean Isbowlingnow;
	public boolean Isbowlingtandem;
	public String Wides;
	/**
	 * Null when the feed has no ThisOver key.
	 */
	public ArrayList<BowlerThisOverDTO> ThisOver;

	public BowlersDTO() {
		super(1);
	}
}
