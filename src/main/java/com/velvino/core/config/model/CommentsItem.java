package com.velvino.core.config.model;

/**
 * One comment of a comments page.
 */
public class CommentsItem {
}
