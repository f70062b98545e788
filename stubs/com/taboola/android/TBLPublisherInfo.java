/*
 * Stand-in for the Taboola Android SDK (TBLPublisherInfo): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android;

public class TBLPublisherInfo {
    public TBLPublisherInfo(String publisherName) {
    }

    public TBLPublisherInfo setApiKey(String apiKey) {
        return this;
    }
}
