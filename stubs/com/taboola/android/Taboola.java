/*
 * Stand-in for the Taboola Android SDK (Taboola): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android;

public final class Taboola {
    private Taboola() {
    }

    public static void init(PublisherInfo publisherInfo) {
    }

    public static void init(TBLPublisherInfo publisherInfo) {
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage();
    }
}
