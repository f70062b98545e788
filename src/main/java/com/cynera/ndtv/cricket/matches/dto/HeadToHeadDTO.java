package com.cynera.ndtv.cricket.matches.dto;

/**
 * The head-to-head record of a match's two teams.
 */
public class HeadToHeadDTO {
}
