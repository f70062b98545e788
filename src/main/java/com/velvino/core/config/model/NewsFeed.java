package com.velvino.core.config.model;

import java.util.List;

/**
 * One page of a news feed: its items and the total the server reports for the whole feed.
 */
public class NewsFeed {

    private List<NewsItems> results;
    private int total;

    public List<NewsItems> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }
}
