/*
 * Stand-in for the Taboola Android SDK (TaboolaOnClickListener): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

public interface TaboolaOnClickListener {
    boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic);
}
