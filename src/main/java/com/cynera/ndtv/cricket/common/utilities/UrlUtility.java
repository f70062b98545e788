package com.cynera.ndtv.cricket.common.utilities;

import android.text.TextUtils;

import com.cynera.ndtv.cricket.common.manager.DataManager;

/**
 * Fills the placeholders (@matchid, @page, ...) of the config's URL templates.
 */
public final class UrlUtility {

    /** Custom API whose url is the flag image template, with @teamid for the team. */
    private static final int KEY_FLAG_IMAGE = 151;

    private UrlUtility() {
    }

    /** Replaces each placeholder with the value at the same index. */
    public static String getFinalUrl(String[] placeholders, String[] values, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url;
        for (int i = 0; i < placeholders.length && i < values.length; i++) {
            if (placeholders[i] != null && values[i] != null) {
                result = result.replace(placeholders[i], values[i]);
            }
        }
        return result;
    }

    public static String getUrl(String placeholder, String value, String url) {
        return getFinalUrl(new String[]{placeholder}, new String[]{value}, url);
    }

    /** A flag given as a full URL is used as it is; a team id goes into the flag template. */
    public static String getUrlForTeamFlags(String flag) {
        if (!TextUtils.isEmpty(flag) && flag.startsWith("http")) {
            return flag;
        }
        return getUrl("@teamid", flag, DataManager.INSTANCE.getCustomAPIURL(KEY_FLAG_IMAGE));
    }

    /** The flag template with the team id and, where it asks for one, the series id. */
    public static String getUrlForCricketFlags(String teamId, String seriesId) {
        return getFinalUrl(new String[]{"@teamid", "@seriesid"}, new String[]{teamId, seriesId},
                DataManager.INSTANCE.getCustomAPIURL(KEY_FLAG_IMAGE));
    }
}
