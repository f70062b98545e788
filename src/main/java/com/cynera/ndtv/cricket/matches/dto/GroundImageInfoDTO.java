package com.cynera.ndtv.cricket.matches.dto;

/**
 * The image of a match's ground.
 */
public class GroundImageInfoDTO {
    public String Image;
    public String Caption;
}
