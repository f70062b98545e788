package com.cynera.ndtv.cricket.notificationhub.dto;

/**
 * Details of a photo album, read for its sharing link.
 */
public class StoryShareLinkResponseModelForPhoto {

    private StoryDetailsModel results;

    public StoryDetailsModel getResults() {
        return results;
    }

    public static class StoryDetailsModel {
        private String link;

        public String getLink() {
            return link;
        }
    }
}
