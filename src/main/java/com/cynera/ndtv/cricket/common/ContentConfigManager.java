/*
 * Downloads a content configuration through the connection manager and caches it in memory as a
 * flat list of series entries plus a list of navigation-level disclaimers, then answers lookups
 * against that cache. The lookup methods find nothing until getContentConfig has delivered a
 * non-null response, and series and team lookups return null again after cleanUp empties the
 * series list. Series are matched ignoring case by the map key that organizeData copies into each
 * item's seriesId. Disclaimers are picked by position, top or bottom, with type equal to
 * "section". One shared instance holds all of this state.
 */
package com.cynera.ndtv.cricket.common;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.dto.CricketContentDTO;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.common.io.CricketConnectionManager;
import com.cynera.ndtv.cricket.common.manager.DataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContentConfigManager {

    /**
     * Created lazily by getInstance without synchronization; every caller shares this instance and
     * its cached lists.
     */
    private static ContentConfigManager sConfigManager;

    /**
     * Type value that every disclaimer lookup requires; TOP and BOTTOM are the position values,
     * all compared ignoring case.
     */
    private static final String TYPE = "section";
    private static final String TOP = "top";
    private static final String BOTTOM = "bottom";

    /**
     * Flattened series entries from the latest response that carried data, in the order the
     * response's maps iterate.
     */
    private List<CricketContentItem> mContentList = new ArrayList<>();
    /**
     * Navigation-level disclaimers from the latest response whose disclaimer list was non-empty;
     * cleanUp does not touch this list.
     */
    private List<CricketContentItem.DisclaimerItem> mDisclaimerList = new ArrayList<>();

    private CricketConnectionManager mCricketConnectionManager;

    private ContentConfigManager() {
        mCricketConnectionManager = new CricketConnectionManager();
    }

    public static ContentConfigManager getInstance() {
        if (sConfigManager == null) {
            sConfigManager = new ContentConfigManager();
        }
        return sConfigManager;
    }

    public void getContentConfig(Context context, final OnContentConfigDownloadListener listener) {
        // The listener receives the raw response before organizeData runs, so a lookup made inside
        // onContentDownloadComplete still sees the previous cache.
        mCricketConnectionManager.downloadContentConfig(context, DataManager.INSTANCE.getCustomAPIURL(153), new Response.Listener<CricketContentDTO>() {
            @Override
            public void onResponse(CricketContentDTO response) {
                listener.onContentDownloadComplete(response);
                // A null response is still passed to the listener but leaves both cached lists
                // unchanged.
                if (response != null) {
                    organizeData(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onContentDownloadError();
            }
        });
    }

    private void organizeData(CricketContentDTO response) {
        // Missing or empty data keeps the previous series list rather than clearing it.
        if (response.data != null && !response.data.isEmpty()) {
            mContentList.clear();
            // Each element of data maps series id to item; for example [{"s1": A}, {"s2": B, "s3":
            // C}] yields [A, B, C] with seriesId s1, s2 and s3, the order inside one map following
            // that map's iteration.
            for (Map<String, CricketContentItem> map : response.data) {
                for (Map.Entry<String, CricketContentItem> entry : map.entrySet()) {
                    CricketContentItem cricketContentItem = entry.getValue();
                    // An empty key keeps whatever seriesId the item already had after parsing.
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        cricketContentItem.seriesId = entry.getKey();
                    }
                    mContentList.add(cricketContentItem);

                }
            }
        }
        // Same rule as for data: a missing or empty disclaimer list keeps the old one.
        if (response.disclaimer != null && !response.disclaimer.isEmpty()) {
            mDisclaimerList.clear();
            mDisclaimerList.addAll(response.disclaimer);
        }
    }

    /**
     * Linear scan returning the first item whose seriesId equals the argument ignoring case; items
     * with an empty seriesId are skipped, and a null or empty argument yields null.
     */
    public CricketContentItem getSeriesDetailById(String seriesId) {
        if (mContentList != null && !mContentList.isEmpty()) {
            for (CricketContentItem contentItem : mContentList) {
                if(!TextUtils.isEmpty(contentItem.seriesId)) {
                    if (!TextUtils.isEmpty(seriesId) && seriesId.equalsIgnoreCase(contentItem.seriesId)) {
                        return contentItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scans every series whose id matches ignoring case, so "IPL" matches "ipl", and returns the
     * first team whose id equals teamId ignoring case; null when either argument is null or
     * nothing matches.
     */
    public CricketContentItem.TeamItem getTeamDetailsBySeries(String seriesId, String teamId) {
        if (seriesId != null && teamId != null) {
            if (mContentList != null && !mContentList.isEmpty()) {
                for (CricketContentItem contentItem : mContentList) {
                    if (seriesId.equalsIgnoreCase(contentItem.seriesId)) {
                        if (contentItem != null && contentItem.teams != null && !contentItem.teams.isEmpty()) {
                            for (CricketContentItem.TeamItem teamItem : contentItem.teams) {
                                if (!TextUtils.isEmpty(teamItem.id)) {
                                    if (teamId.equalsIgnoreCase(teamItem.id)) {
                                        return teamItem;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes the first series matching seriesId ignoring case and returns the message of its first
     * disclaimer with position "bottom" and type "section"; each raw list element is cast to
     * DisclaimerItem.
     */
    public String getBottomDisclaimerText(String seriesId) {
        if (mContentList != null && !mContentList.isEmpty()) {
            for (CricketContentItem contentItem : mContentList) {
                if (!TextUtils.isEmpty(contentItem.seriesId)) {
                    if (seriesId.equalsIgnoreCase(contentItem.seriesId)) {
                        List disclaimer = contentItem.disclaimer;
                        if (disclaimer != null && !disclaimer.isEmpty()) {
                            for (Object disclaimerItem : disclaimer) {
                                if (((CricketContentItem.DisclaimerItem) disclaimerItem).position != null && ((CricketContentItem.DisclaimerItem) disclaimerItem).type != null && ((CricketContentItem.DisclaimerItem) disclaimerItem).position.equalsIgnoreCase(BOTTOM) && ((CricketContentItem.DisclaimerItem) disclaimerItem).type.equalsIgnoreCase(TYPE)) {
                                    return ((CricketContentItem.DisclaimerItem) disclaimerItem).message;
                                }
                            }
                        }
                        // Only the first matching series is considered
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Top counterpart of getBottomDisclaimerText; here a null or empty seriesId returns null.
     */
    public String getTopDisclaimerText(String seriesId) {
        if (mContentList != null && !mContentList.isEmpty()) {
            for (CricketContentItem contentItem : mContentList) {
                if (!TextUtils.isEmpty(contentItem.seriesId)) {
                    if (!TextUtils.isEmpty(seriesId) && seriesId.equalsIgnoreCase(contentItem.seriesId)) {
                        List disclaimer = contentItem.disclaimer;
                        if (disclaimer != null && !disclaimer.isEmpty()) {
                            for (Object disclaimerItem : disclaimer) {
                                if (((CricketContentItem.DisclaimerItem) disclaimerItem).position != null && ((CricketContentItem.DisclaimerItem) disclaimerItem).type != null && ((CricketContentItem.DisclaimerItem) disclaimerItem).position.equalsIgnoreCase(TOP) && ((CricketContentItem.DisclaimerItem) disclaimerItem).type.equalsIgnoreCase(TYPE)) {
                                    return ((CricketContentItem.DisclaimerItem) disclaimerItem).message;
                                }
                            }
                        }
                        // Only the first matching series is considered
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Looks in the navigation-level list, not in per-series disclaimers: first entry whose name
     * equals navigationName ignoring case with position "bottom" and type "section"; entries
     * lacking name, position or type are skipped.
     */
    public String getBottomDisclaimerForNavigation(String navigationName) {

        if (mDisclaimerList != null && !mDisclaimerList.isEmpty()) {
            for (CricketContentItem.DisclaimerItem disclaimerItem : mDisclaimerList) {
                if (disclaimerItem.name != null && disclaimerItem.position != null && disclaimerItem.type != null && navigationName.equalsIgnoreCase(disclaimerItem.name) && disclaimerItem.position.equalsIgnoreCase(BOTTOM) && disclaimerItem.type.equalsIgnoreCase(TYPE)) {
                    return disclaimerItem.message;
                }
            }
        }
        return null;
    }

    /**
     * Top counterpart of getBottomDisclaimerForNavigation, same matching rules with position
     * "top".
     */
    public String getTopDisclaimerForNavigation(String navigationName) {
        if (mDisclaimerList != null && !mDisclaimerList.isEmpty()) {
            for (CricketContentItem.DisclaimerItem disclaimerItem : mDisclaimerList) {
                if (disclaimerItem.name != null && disclaimerItem.position != null && disclaimerItem.type != null && navigationName.equalsIgnoreCase(disclaimerItem.name) && disclaimerItem.position.equalsIgnoreCase(TOP) && disclaimerItem.type.equalsIgnoreCase(TYPE)) {
                    return disclaimerItem.message;
                }
            }
        }
        return null;
    }

    /**
     * Series and team lookups return null until the next download fills the new list; navigation
     * disclaimers stay available.
     */
    public void cleanUp() {
        mContentList = new ArrayList<>();
    }

    /**
     * Callbacks for getContentConfig: completion may receive a null response, and the error
     * callback carries no error details.
     */
    public interface OnContentConfigDownloadListener {
        void onContentDownloadComplete(CricketContentDTO response);

        void onContentDownloadError();
    }
}
