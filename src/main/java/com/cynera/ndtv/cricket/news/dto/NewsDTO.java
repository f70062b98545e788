package com.cynera.ndtv.cricket.news.dto;

import java.util.ArrayList;

/**
 * A news list feed.
 */
public class NewsDTO {

    public ArrayList<NewsResultDTO> results = new ArrayList<>();
}
