package com.cynera.ndtv.cricket.photos.dto;

import java.util.ArrayList;

/**
 * The body of an album feed: its photos in order and the album's keywords.
 */
public class PhotoDetailsResults {

    public ArrayList<PhotoDetailsItem> photos = new ArrayList<>();
    public String keywords;
}
