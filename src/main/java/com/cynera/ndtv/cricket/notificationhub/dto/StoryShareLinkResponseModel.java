package com.cynera.ndtv.cricket.notificationhub.dto;

import java.util.List;

/**
 * Details of a story or video, read for its sharing link: a single entry or a results list.
 */
public class StoryShareLinkResponseModel {

    private StoryDetailsModel entry;
    private List<StoryDetailsModel> results;

    public StoryDetailsModel getEntry() {
        return entry;
    }

    public List<StoryDetailsModel> getResults() {
        return results;
    }

    public static class StoryDetailsModel {
        private String link;

        public String getLink() {
            return link;
        }
    }
}
