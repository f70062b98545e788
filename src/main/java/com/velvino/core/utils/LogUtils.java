/*
 * Builds log tags from a shared prefix, capped at 23 characters, and passes messages to
 * android.util.Log. String.valueOf turns a null message into the text "null".
 */
package com.velvino.core.utils;

import android.util.Log;

/**
 * Logging helpers with one tag prefix for all core classes.
 */
public class LogUtils {

    private static final String LOG_PREFIX = "ndtv_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private LogUtils() {
    }

    public static String makeLogTag(String str) {
        // The 5-character prefix leaves room for 18. A 20-character name keeps only its first 17,
        // which gives a 22-character tag.
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX.length()) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX.length() - 1);
        }
        return LOG_PREFIX + str;
    }

    public static String makeLogTag(Class<?> cls) {
        return makeLogTag(cls.getSimpleName());
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void LOGD(String tag, String message, Throwable cause) {
        Log.d(tag, String.valueOf(message), cause);
    }

    public static void LOGI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
