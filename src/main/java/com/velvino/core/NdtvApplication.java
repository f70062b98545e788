package com.velvino.core;

import android.app.Application;

import com.velvino.core.config.model.NewsItems;

/**
 * Core's application: the one running application of the app, reachable statically by core code.
 */
public class NdtvApplication extends Application {

    private static NdtvApplication sApplication;

    /** The news item last handed from a list to a detail screen. */
    public static NewsItems newsItemsTemp;

    /** Status colour of the story last opened (its status code). */
    public static String statusColor;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public static NdtvApplication getApplication() {
        return sApplication;
    }
}
