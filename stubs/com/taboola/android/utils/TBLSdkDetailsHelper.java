/*
 * Stand-in for the Taboola Android SDK (TBLSdkDetailsHelper): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.utils;

import android.content.Context;

public final class TBLSdkDetailsHelper {
    private TBLSdkDetailsHelper() {
    }

    public static int getDisplayHeight(Context context) {
        return SdkDetailsHelper.getDisplayHeight(context);
    }
}
