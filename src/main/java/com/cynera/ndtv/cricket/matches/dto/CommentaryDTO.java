package com.cynera.ndtv.cricket.matches.dto;

/**
 * One commentary entry, a ball or a message, with its end-of-over summary; the core model holds the
 * fields and their nested types.
 */
public class CommentaryDTO extends com.velvino.core.cricket.dto.CommentaryDTO {

    public CommentaryDTO() {
    }

    public CommentaryDTO(String batsman, String bowler, String commentary, String detail, boolean isBall,
                         boolean isWicket, String over, String runs, OverSummary summary) {
        super(batsman, bowler, commentary, detail, isBall, isWicket, over, runs, summary);
    }
}
