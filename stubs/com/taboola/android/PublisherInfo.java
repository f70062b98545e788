/*
 * Stand-in for the Taboola Android SDK (PublisherInfo): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android;

public class PublisherInfo {
    public PublisherInfo(String publisherName) {
    }
}
