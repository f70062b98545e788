/*
 * Stand-in for the Google Mobile Ads SDK (the older PublisherAdRequest): no ads are shown; a load
 * reports a failure to its listener, as the SDK does without a network.
 */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    public static final class Builder {
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
