package com.velvino.core.Photos.dto;

import com.velvino.core.config.model.NewsItems;

/**
 * An item of a photo feed (an album, or an ad slot placed in the list); it carries the news item
 * fields.
 */
public class PhotoFeedItem extends NewsItems {

    /** The album's feed: its photos. */
    public String getRss() {
        return rss;
    }
}
