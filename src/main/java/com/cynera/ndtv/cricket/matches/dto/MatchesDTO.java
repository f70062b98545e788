package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

/**
 * A match list feed: its matches and whatever data block the feed carries beside them.
 */
public class MatchesDTO {
    public ArrayList<MatchItem> matches;
    public Object data;
}
