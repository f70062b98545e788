package com.cynera.ndtv.cricket.matches.dto;

import com.cynera.ndtv.cricket.home.dto.BaseDataClass;

/**
 * One batsman's line of an innings; Batsman is the player id. A row of the scorecard list.
 */
public class BatsmenDTO extends BaseDataClass {
	public String Bowler;
	public String Howout;
	public String Balls;
	public String Fours;
	public String Sixes;
	public String Runs;
	public String Batsman;
	public String Fielder;
	public String Strikerate;
	public boolean Isbatting;
	public boolean Isonstrike;
	public String Dots;
	public String Dismissal;

	public BatsmenDTO() {
		super(1);
	}
}
