package com.cynera.ndtv.cricket.common.utilities;

import com.cynera.ndtv.cricket.BuildConfig;

/**
 * App log: debug and info lines are written only in debug builds; warnings and errors always.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String message) {
        if (BuildConfig.DEBUG) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (BuildConfig.DEBUG) {
            android.util.Log.i(tag, String.valueOf(message));
        }
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
