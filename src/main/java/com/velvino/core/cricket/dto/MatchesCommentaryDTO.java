/*
 * Holds a list of CommentaryDTO entries in its Commentary field.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class MatchesCommentaryDTO {
	public ArrayList<CommentaryDTO> Commentary;
}
