/*
 * One bowler's figures as strings, flags for bowling now and bowling in tandem, and a ThisOver
 * list of BowlerThisOverDTO entries.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class BowlersDTO extends BaseDataClass{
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
	public ArrayList<BowlerThisOverDTO> ThisOver;
}
