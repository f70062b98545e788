package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

/**
 * One innings' commentary feed, newest entry first.
 */
public class MatchesCommentaryDTO {
	public ArrayList<CommentaryDTO> Commentary;
}
