/*
 * Stand-in for Google Analytics v4 (Tracker): a tracker records every hit it is sent, with the
 * screen name and app version set on it.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public static final String SCREEN_NAME = "screenName";
    public static final String APP_VERSION = "appVersion";

    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {
    }

    public synchronized void setScreenName(String screenName) {
        fields.put(SCREEN_NAME, screenName);
    }

    public synchronized void setAppVersion(String appVersion) {
        fields.put(APP_VERSION, appVersion);
    }

    /** Records the hit together with the fields set on this tracker. */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        sentHits.add(hit);
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(new ArrayList<>(sentHits));
    }
}
