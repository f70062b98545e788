/*
 * Reads the screen's width and height in pixels from the context's display metrics through two
 * static methods; the class cannot be instantiated.
 */
package com.cynera.ndtv.cricket.common.utilities;

import android.content.Context;

/**
 * Screen metrics in pixels.
 */
public final class UiUtility {

    private UiUtility() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
