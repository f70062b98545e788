package com.velvino.core.cricket.utils;

import android.text.TextUtils;

import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.PlayingTeamsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Texts and dates of a match for its calendar reminder. Dates travel as "MM/dd/yyyy/HH/mm/ss" in
 * UTC.
 */
public class CricketUtils {

    private static final String ALARM_DATE_FORMAT = "MM/dd/yyyy/HH/mm/ss";

    private CricketUtils() {
    }

    private static SimpleDateFormat alarmFormat() {
        SimpleDateFormat format = new SimpleDateFormat(ALARM_DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String toAlarmDate(Calendar calendar) {
        return calendar == null ? null : alarmFormat().format(calendar.getTime());
    }

    public static String getDateString(MatchItemModel item) {
        return item == null ? null : toAlarmDate(item.getMatchStartDateInCalender());
    }

    public static String getEndDateString(MatchItemModel item) {
        return item == null ? null : toAlarmDate(item.getMatchEndDateInCalender());
    }

    /** The date in the device's time zone; now when it can't be read. */
    public static Calendar getCalFromDateStringForAlarm(String dateString) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(alarmFormat().parse(dateString));
        } catch (ParseException | NullPointerException e) {
            return calendar;
        }
        return calendar;
    }

    /** "Series: TEAM A VS TEAM B", or null without two teams. */
    public static String getMatchDetailString(MatchItemModel item) {
        if (item == null || item.participants == null || item.participants.size() < 2) {
            return null;
        }
        PlayingTeamsModel teamA = item.participants.get(0);
        PlayingTeamsModel teamB = item.participants.get(1);
        return (item.series_name == null ? "" : item.series_name + ": ") + teamA.name + " VS " + teamB.name;
    }

    public static String getAlarmDescription(String teamA, String teamB, String stage) {
        return "Watch the " + stage + " Stage match between " + teamA + " and " + teamB;
    }

    /** "Day 2, Session 1" while a test match is in play; "" when either is unknown. */
    public static String getSessionTextWithDay(MatchItemModel item) {
        if (TextUtils.isEmpty(item.event_day) || TextUtils.isEmpty(item.event_session)) {
            return "";
        }
        return "Day " + item.event_day + ", Session " + item.event_session;
    }

    /** The ordinal of a count or of the over in progress ("1" gives "1st", "4.2" gives "5th"). */
    public static String getAppendedStringWithNumbersForOvers(String number) {
        return Utility.getAppendedStringWithNumbersForOvers(number);
    }
}
