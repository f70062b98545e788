package com.velvino.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final String[] MONTHS_ARRAY = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public static final String[] MONTHS_ARRAY_CAP = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

    /** Push registration is renewed after this long. */
    private static final long REGISTER_INTERVAL_MS = 48 * DateUtils.HOUR_IN_MILLIS;

    /** Feed dates, e.g. "Tue, 17 Dec 2024 10:15:00 +0530". */
    private static final String FEED_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z";

    private TimeUtils() {
    }

    /** "5 minutes ago" style text for a past time in milliseconds. */
    public static String getRelativeTime(Context context, long timeMillis) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Short "5 min. ago" text for a widget row; "" for a time not yet past. */
    public static String getRelativeTimeForWidget(Context context, long timeMillis) {
        long now = System.currentTimeMillis();
        if (timeMillis <= 0 || timeMillis > now) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(timeMillis, now, DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    /** Parses a feed date; null when it can't be read. */
    public static Date getSearchNewsDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(FEED_DATE_FORMAT, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "Dec 17, 2024 10:15" for a feed date, or the text as it came when it can't be read. */
    public static String getLastUpdatedTime(String pubDate) {
        Date date = getSearchNewsDate(pubDate);
        return date == null ? (pubDate == null ? "" : pubDate)
                : new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.ENGLISH).format(date);
    }

    /** How long ago a feed date was ("2 hours ago"), or the text as it came when it can't be read. */
    public static String getUpdatedTime(String pubDate) {
        Date date = getSearchNewsDate(pubDate);
        return date == null ? (pubDate == null ? "" : pubDate) : getRelativeTime(null, date.getTime());
    }

    /** A duration in seconds as clock text ("2:05", "1:02:05"), or "" when it isn't a number. */
    public static String getVideoDurationFormatted(String durationSeconds, Context context) {
        try {
            return DateUtils.formatElapsedTime(Long.parseLong(durationSeconds.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** True when no registration time is stored, or the stored one (ms) is 48 hours old. */
    public static boolean isTimeToRegister(String lastSavedTime) {
        if (TextUtils.isEmpty(lastSavedTime)) {
            return true;
        }
        try {
            return System.currentTimeMillis() - Long.parseLong(lastSavedTime) >= REGISTER_INTERVAL_MS;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
