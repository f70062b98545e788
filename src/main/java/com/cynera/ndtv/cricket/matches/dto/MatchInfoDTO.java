package com.cynera.ndtv.cricket.matches.dto;

/**
 * A match's information tab (toss, officials, venue).
 */
public class MatchInfoDTO {
}
