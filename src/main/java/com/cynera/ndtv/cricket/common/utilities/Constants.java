package com.cynera.ndtv.cricket.common.utilities;

/**
 * App constants. The nested interfaces group them by topic; classes implement a group to mark
 * which keys they work with.
 */
public final class Constants {

    /** Widget names reported with the home feed's widget view, tap and play events. */
    public static final String TRENDING_WIDGET = "Trending";
    public static final String TWOIMAGE_WIDGET = "Two Image";
    public static final String BREAKING_WIDGET = "Breaking News";
    public static final String TWONHALFIMAGE_WIDGET = "Two and Half Image";
    public static final String ONEPLUSTWO_WIDGET = "One Plus Two";
    public static final String DISCOVERY_WIDGET = "Discovery";
    public static final String CATOGERYLIST_WIDGET = "Category List";
    public static final String NUMBERLIST_WIDGET = "Number List";
    public static final String LIVE_Matches_WIDGET = "Live Matches";
    public static final String NEWS_LISTING_WIDGET = "News Listing";
    public static final String RECENT_Matches_WIDGET = "Recent Matches";
    public static final String UPCOMING_Matches_WIDGET = "Upcoming Matches";

    private Constants() {
    }

    public interface MatchConstants {
    }

    public interface BundleKeys {
    }

    public interface CustomAPIConstants {
    }

    public interface SectionTypeConstants {
    }

    public interface AppConstants {
    }

    public interface NavigationConstants {
    }

    public interface PhotoConstant {
    }

    public interface UrlKeys {
        /** Streaming extension in video links that the players here replace with mp4. */
        String VIDEO_FORMAT = "m3u8";
    }

    public interface VolleyRequestTags {
    }
}
