/*
 * Stand-in for the Taboola Android SDK (GlobalNotificationReceiver): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.globalNotifications;

import android.content.Context;

import com.taboola.android.TaboolaWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered receivers share one static list, and only failures reach listeners here, via
 * notifyFailure; the real SDK also reports received, resized and clicked ads.
 */
public class GlobalNotificationReceiver {
    private static final List<GlobalNotificationReceiver> REGISTERED = new ArrayList<>();

    private OnGlobalNotificationsListener listener;

    public void registerNotificationsListener(OnGlobalNotificationsListener listener) {
        this.listener = listener;
    }

    public void unregisterNotificationsListener() {
        listener = null;
    }

    public void registerReceiver(Context context) {
        if (!REGISTERED.contains(this)) {
            REGISTERED.add(this);
        }
    }

    public void unregisterReceiver(Context context) {
        REGISTERED.remove(this);
    }

    public static void notifyFailure(TaboolaWidget widget, String reason) {
        for (GlobalNotificationReceiver receiver : new ArrayList<>(REGISTERED)) {
            if (receiver.listener != null) {
                receiver.listener.taboolaDidFailAd(widget, reason);
            }
        }
    }

    public interface OnGlobalNotificationsListener {
        void taboolaDidReceiveAd(TaboolaWidget widget);

        void taboolaViewResized(TaboolaWidget widget, int height);

        void taboolaItemDidClick(TaboolaWidget widget);

        void taboolaDidFailAd(TaboolaWidget widget, String reason);
    }
}
