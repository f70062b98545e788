package com.cynera.ndtv.cricket.matches.dto;

/**
 * Facts about a match's ground; ImageUrl is the feed of its image.
 */
public class GroundInfoDTO {
    public String Name;
    public String City;
    public String Country;
    public String Capacity;
    public String Ends;
    public String ImageUrl;
}
