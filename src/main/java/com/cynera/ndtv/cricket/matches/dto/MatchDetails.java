package com.cynera.ndtv.cricket.matches.dto;

/**
 * The scorecard's Matchdetail block (match, series, venue, result, equation); the core model holds
 * the fields.
 */
public class MatchDetails extends com.velvino.core.cricket.dto.MatchDetails {
}
