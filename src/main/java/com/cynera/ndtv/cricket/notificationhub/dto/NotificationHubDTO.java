package com.cynera.ndtv.cricket.notificationhub.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * A notification hub feed: one page of notifications and the number the server holds.
 */
public class NotificationHubDTO {

    public List<Results> results = new ArrayList<>();
    public int total;

    /**
     * One notification. Its app link ("...//category=..&subcategory=..&id=..") names the screen it
     * opens.
     */
    public static class Results {
        public String id;
        public String title;
        public String appLink;
        public String imageLink;
        public String pubdate;
        public List<String> category;
        public MetaData metaData;
    }

    /**
     * The notification's icon.
     */
    public static class MetaData {
        public String icon;
    }
}
