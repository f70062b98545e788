/*
 * Groups highlight strings under an innings ID and orders the groups by that ID, ascending.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class HighlightsNotesDTO implements Comparable<HighlightsNotesDTO> {
	public int inningID;
	public ArrayList<String> highlightsArray;
	
	@Override
	public int compareTo(HighlightsNotesDTO another) {
		int result = 0;
		// The instanceof test is false for null, so comparing against null returns 0 instead of
		// throwing.
		if (another instanceof HighlightsNotesDTO) {
			if(inningID>another.inningID){
				result = 1;
			}else if(inningID<another.inningID){
				result = -1;
			}
		}
		return result;
	}
}
