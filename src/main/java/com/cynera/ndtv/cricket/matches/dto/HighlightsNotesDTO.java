/*
 * Holds one innings' highlight notes under inningID, and its natural order sorts by ascending
 * inningID.
 */
package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

public class HighlightsNotesDTO implements Comparable<HighlightsNotesDTO> {

    public int inningID;
    public ArrayList<String> highlightsArray;

    @Override
    public int compareTo(HighlightsNotesDTO highlightsNotesDTO) {
        // A null argument fails instanceof and compares as equal instead of throwing. Otherwise,
        // for example, ids 2 and 1 give 1.
        if(highlightsNotesDTO instanceof HighlightsNotesDTO){
            if(this.inningID > highlightsNotesDTO.inningID){
                return 1;
            }else if(this.inningID < highlightsNotesDTO.inningID){
                return -1;
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }
}
