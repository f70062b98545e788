package com.velvino.core.config.model;

/**
 * A reply to a comment.
 */
public class Reply {
}
