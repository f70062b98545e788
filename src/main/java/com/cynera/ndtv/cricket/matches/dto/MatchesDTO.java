package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

/**
 * A match list feed.
 */
public class MatchesDTO {

    public ArrayList<MatchItem> matches;
    public Object data;
}
