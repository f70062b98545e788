package com.cynera.ndtv.cricket.matches.dto;

/**
 * Player ids mapped to their images.
 */
public class PlayerMappingDTO {
}
