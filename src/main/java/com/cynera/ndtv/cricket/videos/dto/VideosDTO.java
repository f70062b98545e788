package com.cynera.ndtv.cricket.videos.dto;

import java.util.ArrayList;

/**
 * A video list feed: one page of videos and the number of videos the server holds.
 */
public class VideosDTO {

    public ArrayList<VideoResultListDTO> results = new ArrayList<>();
    public int total;
    public int pageNumber;
}
