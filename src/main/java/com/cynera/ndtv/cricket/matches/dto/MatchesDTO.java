package com.cynera.ndtv.cricket.matches.dto;

/**
 * A match list feed.
 */
public class MatchesDTO {
}
