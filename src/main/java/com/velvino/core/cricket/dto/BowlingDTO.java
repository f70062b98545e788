/*
 * A bowling summary of wickets, average, economy rate and style, all held as strings.
 */
package com.velvino.core.cricket.dto;

public class BowlingDTO {
	public String Wickets;
	public String Average;
	public String Economyrate ;
	public String Style ;
}
