package com.cynera.ndtv.cricket.matches.dto;

/**
 * A player's batting figures from the scorecard's Teams block; the core model holds the fields.
 */
public class BattingDTO extends com.velvino.core.cricket.dto.BattingDTO {
}
