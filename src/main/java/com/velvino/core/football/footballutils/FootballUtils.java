/*
 * Static date-formatting and dp-to-pixel helpers for football screens. The date helpers each parse
 * one fixed input pattern and return an empty string when parsing fails, and both dp conversions
 * share one Resources-based implementation.
 */
package com.velvino.core.football.footballutils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.velvino.core.utils.ApplicationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FootballUtils extends ApplicationUtils {
    public static int dpToPx(float dp, Context context) {
        return dpToPx(dp, context.getResources());
    }

    /**
     * Parses month/day/year input and reformats it as day, short month name and year in the
     * default locale; any exception leaves the empty result.
     */
    public static String getDateInString(String stringDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        Date date;
        String returnValue = "";
        try {
            date = simpleDateFormat.parse(stringDate);
            returnValue = sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Input needs a numeric zone offset; a dateType of "date" in any case gives the date, and
     * anything else gives a 12-hour time; only ParseException is caught.
     */
    public static String getDateInStringFormat(String stringDate, String dateType) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        SimpleDateFormat stf = new SimpleDateFormat("hh:mm a");
        Date date;
        String returnValue = "";
        try {
            date = simpleDateFormat.parse(stringDate);

            if(dateType.equalsIgnoreCase("date")){
                returnValue = sdf.format(date);
            }else{
                TimeZone tz = TimeZone.getDefault();

                // Both zone IDs name India; the time is then shown in Asia/Kolkata with " IST",
                // and otherwise in the default zone with " local".
                if (tz.getID().equalsIgnoreCase("Asia/Kolkata") || tz.getID().equalsIgnoreCase("Asia/Calcutta")) {
                    stf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    returnValue = stf.format(date)+" IST";
                }else{
                    returnValue = stf.format(date)+" local";
                }

            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return returnValue;
    }


    /**
     * Density scaling truncates: 10dp at density 2.75 gives 27.5, which is returned as 27.
     */
    public static int dpToPx(float dp, Resources r) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}
