/*
 * One fall of wicket: batsman, score and overs as strings, plus an int wicketDownPos.
 */
package com.velvino.core.cricket.dto;

public class FallofWicketsDTO extends BaseDataClass{
	public String Batsman;
	public String Score;
	public String Overs;
	public int wicketDownPos;
}
