package com.cynera.ndtv.cricket.matches.dto;

/**
 * Facts about a match's ground.
 */
public class GroundInfoDTO {
}
