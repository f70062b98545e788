package com.cynera.ndtv.cricket.photos.dto;

/**
 * One photo album of a list; {@link #rss} is the feed of the album's photos.
 */
public class PhotoItem {

    public String rss;
    public String title;
    public String fullImage;
    public int count;
    public String keywords;
}
