/*
 * Stand-in for the Google Mobile Ads SDK (AdSize): no ads are shown; a load reports
 * a failure to its listener, as the SDK does without a network.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {
    }
}
