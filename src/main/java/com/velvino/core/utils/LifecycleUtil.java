package com.velvino.core.utils;

/**
 * Remembers which core activity is in front (set on resume, cleared on pause).
 */
public class LifecycleUtil {

    private static Class<?> sCurrentActivity;

    private LifecycleUtil() {
    }

    public static void setCurrentActivity(Class<?> activityClass) {
        sCurrentActivity = activityClass;
    }
}
