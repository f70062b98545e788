package com.cynera.ndtv.cricket.matches.dto;

/**
 * One batsman's pop-up details (shots, figures against each bowler); the core model holds the
 * fields and their nested types.
 */
public class BatsmanPopUpDetails extends com.velvino.core.cricket.dto.BatsmanPopUpDetails {
}
