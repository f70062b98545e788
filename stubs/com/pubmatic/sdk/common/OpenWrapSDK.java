/*
 * Stand-in for the PubMatic OpenWrap SDK (OpenWrapSDK): no ads are shown; a load reports a
 * failure to its listener, as the SDK does without a network.
 */
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class OpenWrapSDK {
    private OpenWrapSDK() {
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
    }

    public static void setLogLevel(LogLevel level) {
    }

    public enum LogLevel {
        Error
    }
}
