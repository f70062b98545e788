package com.cynera.ndtv.cricket.news.dto;

/**
 * A news list feed.
 */
public class NewsDTO {
}
