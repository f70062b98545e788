package com.cynera.ndtv.cricket.matches.dto;

/**
 * A player's bowling figures from the scorecard's Teams block; the core model holds the fields.
 */
public class BowlingDTO extends com.velvino.core.cricket.dto.BowlingDTO {
}
