package com.cynera.ndtv.cricket.common.utilities;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration formatting for feeds, match lists and videos.
 */
public final class TimeUtility {

    public static final String[] MONTHS_ARRAY = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public static final String[] MONTHS_ARRAY_CAP = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    /** Feed publication dates such as "March 04, 2019 10:30 AM". */
    public static final String MONTH_DD_YYYY_HH_MM_A = "MMMM dd, yyyy hh:mm a";
    /** Match date strings built by Utility.getDateString: month/day/year/hour/minute/second. */
    private static final String MATCH_DATE = "M/d/yyyy/H/m/s";
    private static final String[] NEWS_DATE_FORMATS = {"EEEE, MMMM dd, yyyy hh:mm a", MONTH_DD_YYYY_HH_MM_A,
            "EEE, dd MMM yyyy HH:mm:ss Z", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};

    private TimeUtility() {
    }

    /** "5 minutes ago" style text for a past time. */
    public static String getRelativeTime(Context context, Date date) {
        return date == null ? "" : getRelativeTime(context, date.getTime());
    }

    public static String getRelativeTime(Context context, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Parses a feed publication date in any of the feed formats; null when none fits. */
    public static Date getNewsDate(String pubDate) {
        if (pubDate == null) {
            return null;
        }
        for (String format : NEWS_DATE_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(pubDate.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** The publication date as "Mar 04, 2019", or the text as given when it does not parse. */
    public static String getLastUpdatedTime(String pubDate) {
        Date date = getNewsDate(pubDate);
        return date == null ? pubDate : new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date);
    }

    /** A duration in seconds as "m:ss", or "h:mm:ss" from an hour on. */
    public static String getHoursAndMinutes(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /** A duration in seconds given as text, formatted like getHoursAndMinutes; "" when not a number. */
    public static String getVideoDurationFormatted(String seconds, Context context) {
        try {
            return getHoursAndMinutes(Integer.parseInt(seconds.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /**
     * "12 Jan" for a one-day match, "12 - 16 Jan" within a month, "30 Jan - 03 Feb" across months;
     * "" when the start does not parse.
     */
    public static String getMatchesDateRangeString(String startDate, String endDate) {
        Calendar start = parseMatchDate(startDate);
        if (start == null) {
            return "";
        }
        Calendar end = parseMatchDate(endDate);
        String startText = String.format(Locale.US, "%02d", start.get(Calendar.DAY_OF_MONTH));
        String startMonth = MONTHS_ARRAY[start.get(Calendar.MONTH)];
        if (end == null || (start.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR))) {
            return startText + " " + startMonth;
        }
        String endText = String.format(Locale.US, "%02d", end.get(Calendar.DAY_OF_MONTH));
        if (start.get(Calendar.MONTH) == end.get(Calendar.MONTH)) {
            return startText + " - " + endText + " " + startMonth;
        }
        return startText + " " + startMonth + " - " + endText + " " + MONTHS_ARRAY[end.get(Calendar.MONTH)];
    }

    /**
     * The whole month of the given day as "ddMMyyyy-ddMMyyyy", from its last day back to its
     * first; null for a null month.
     */
    public static String getDateRangeInDDMMYYDDMMYYYYBackward(Calendar month) {
        if (month == null) {
            return null;
        }
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = (Calendar) month.clone();
        last.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy", Locale.US);
        return format.format(last.getTime()) + "-" + format.format(first.getTime());
    }

    private static Calendar parseMatchDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(MATCH_DATE, Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
