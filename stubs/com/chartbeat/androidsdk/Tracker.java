/*
 * Stand-in for the Chartbeat Android SDK (Tracker): it sends nothing and keeps what it is told:
 * the account, the view on screen, its sections and authors, interactions and the paid flag.
 */
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    private static String viewId;
    private static String viewTitle;
    private static String sections;
    private static List<String> authors = new ArrayList<>();
    private static int interactions;
    private static boolean userPaid;

    private Tracker() {
    }

    public static void setupTracker(String accountId, String domain, Context context) {
    }

    /** A new view starts without sections or authors. */
    public static synchronized void trackView(Context context, String id, String title) {
        viewId = id;
        viewTitle = title;
        sections = null;
        authors = new ArrayList<>();
    }

    public static synchronized void userLeftView(String id) {
        if (id != null && id.equals(viewId)) {
            viewId = null;
            viewTitle = null;
        }
    }

    public static synchronized void userInteracted() {
        interactions++;
    }

    public static synchronized void setSections(String viewSections) {
        sections = viewSections;
    }

    public static synchronized void setAuthors(List<String> viewAuthors) {
        authors = new ArrayList<>(viewAuthors);
    }

    public static synchronized void setUserPaid() {
        userPaid = true;
    }

    public static synchronized String getViewId() {
        return viewId;
    }

    public static synchronized String getViewTitle() {
        return viewTitle;
    }

    public static synchronized String getSections() {
        return sections;
    }

    public static synchronized List<String> getAuthors() {
        return new ArrayList<>(authors);
    }

    public static synchronized int getInteractions() {
        return interactions;
    }

    public static synchronized boolean isUserPaid() {
        return userPaid;
    }
}
