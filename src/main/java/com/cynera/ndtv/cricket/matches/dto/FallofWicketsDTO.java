package com.cynera.ndtv.cricket.matches.dto;

import com.cynera.ndtv.cricket.home.dto.BaseDataClass;

/**
 * One fall of wicket; wicketDownPos is its 1-based place in the innings, set after parsing.
 */
public class FallofWicketsDTO extends BaseDataClass {
	public String Batsman;
	public String Score;
	public String Overs;
	public int wicketDownPos;

	public FallofWicketsDTO() {
		super(1);
	}
}
