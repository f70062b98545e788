package com.cynera.ndtv.cricket.matches.dto;

/**
 * One ball of the bowler's current over; the core model holds the fields.
 */
public class BowlerThisOverDTO extends com.velvino.core.cricket.dto.BowlerThisOverDTO {
}
