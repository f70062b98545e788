/*
 * Wraps a list of matches; getMatches returns that same list, not a copy, or null if unset.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class MatchesModel {

    public  ArrayList<MatchItemModel> matches;

	public MatchesModel() {
		super();
	}
	
	public ArrayList<MatchItemModel> getMatches(){
		return matches;
	}
}
