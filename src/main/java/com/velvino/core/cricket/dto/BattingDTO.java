/*
 * A batting summary of runs, average, strike rate and style, all held as strings.
 */
package com.velvino.core.cricket.dto;

public class BattingDTO {
	public String Runs;
	public String Average;
	public String Strikerate;
	public String Style;
}
