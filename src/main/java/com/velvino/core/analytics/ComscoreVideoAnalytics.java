package com.velvino.core.analytics;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.ContentType;
import com.comscore.streaming.StreamingAnalytics;

/**
 * Reports one video playback (a live channel or an on-demand video) to comScore streaming.
 */
public class ComscoreVideoAnalytics {

    private final StreamingAnalytics mStreamingAnalytics = new StreamingAnalytics();
    private final ContentMetadata mContentMetadata;

    public ComscoreVideoAnalytics(String contentId, boolean isLive) {
        mContentMetadata = new ContentMetadata.Builder()
                .mediaType(isLive ? ContentType.LIVE : ContentType.SHORT_FORM_ON_DEMAND)
                .uniqueId(contentId)
                .build();
        mStreamingAnalytics.createPlaybackSession();
        setContentMetaData();
    }

    /** While a pre-roll plays: the ad's id, its comScore advertisement type and its length in ms. */
    public void setAdvertisementMetadata(String adId, int mediaType, double lengthMs) {
        mStreamingAnalytics.setMetadata(new AdvertisementMetadata.Builder()
                .mediaType(mediaType)
                .uniqueId(adId)
                .length((long) lengthMs)
                .relatedContentMetadata(mContentMetadata)
                .build());
    }

    /** Back to the content after an ad. */
    public void setContentMetaData() {
        mStreamingAnalytics.setMetadata(mContentMetadata);
    }

    public void notifyPlay() {
        mStreamingAnalytics.notifyPlay();
    }

    public void notifyPause() {
        mStreamingAnalytics.notifyPause();
    }

    public void notifySeek() {
        mStreamingAnalytics.notifySeekStart();
    }

    public void notifyEnd() {
        mStreamingAnalytics.notifyEnd();
    }
}
