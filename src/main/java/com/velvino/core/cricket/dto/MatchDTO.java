/*
 * Basic match identity and scheduling fields, all held as strings.
 */
package com.velvino.core.cricket.dto;

public class MatchDTO {
	
	public String Number; 
	public String Type;
	public String Date;
	public String Livecoverage;
	public String Time;
	public String Offset;
	public String Code;
	public String Id;
}
