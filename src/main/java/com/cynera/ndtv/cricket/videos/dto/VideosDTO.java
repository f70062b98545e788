package com.cynera.ndtv.cricket.videos.dto;

/**
 * A video list feed.
 */
public class VideosDTO {
}
