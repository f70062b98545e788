package com.cynera.ndtv.cricket.videos.dto;

import java.util.List;

/**
 * A video list feed.
 */
public class VideosDTO {

    public List<VideoResultListDTO> results;
}
