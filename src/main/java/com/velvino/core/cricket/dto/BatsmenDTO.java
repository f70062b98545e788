/*
 * One batsman's scorecard line, with counts and dismissal details as strings and two booleans for
 * batting and on-strike state.
 */
package com.velvino.core.cricket.dto;

public class BatsmenDTO extends BaseDataClass{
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

}
