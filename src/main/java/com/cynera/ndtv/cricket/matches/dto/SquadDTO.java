package com.cynera.ndtv.cricket.matches.dto;

/**
 * A series squad.
 */
public class SquadDTO {
}
