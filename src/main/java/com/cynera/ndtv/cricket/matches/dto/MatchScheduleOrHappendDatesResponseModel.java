/*
 * Turns a list of ddMMyyyy date strings into an ordered, de-duplicated set of "MM-yyyy" month
 * keys, then hands those months out one at a time as Calendar objects. One of the two filter
 * methods must run first. Each rebuilds mEachMonthDates from dates, keeping either the months up
 * to the current one or the months from today onwards. getNextMonthCal takes from the front of
 * that set and getPreviousMonthCal takes from the back, and each removes the key it returns.
 * canLoadMoreFeed reports whether any months remain.
 */
package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class MatchScheduleOrHappendDatesResponseModel {
    /**
     * getDates returns this live list, so callers also see clearAllDatesAndResultData emptying it.
     */
    private ArrayList<String> dates;


    public ArrayList<String> getDates() {
        return dates;
    }

    /**
     * Month keys still waiting to be handed out. Both Calendar getters share and consume this set,
     * so each key is returned once in total. It stays null until a filter method runs on a
     * non-empty dates list.
     */
    private LinkedHashSet<String> mEachMonthDates;

    public Calendar getPreviousMonthCal() {

        if (mEachMonthDates != null && !mEachMonthDates.isEmpty()) {
            // A LinkedHashSet has no direct access to its last entry, so the loop walks to the
            // element with no successor and removes it through the iterator.
            for (Iterator<String> iterator = mEachMonthDates.iterator(); iterator.hasNext(); ) {
                String month = iterator.next();
                if (!iterator.hasNext()) {
                    String[] monthYear = month.split("-");
                    iterator.remove();
                    int mMonth = Integer.parseInt(monthYear[0]);
                    int mCurrentDateAvilaable = Integer.parseInt(monthYear[1]);

                    Calendar cal = Calendar.getInstance();
                    // Calendar months are zero-based, so the key "03-…" becomes month index 2. The
                    // day is set to 1, while the time of day stays that of the current moment.
                    cal.set(mCurrentDateAvilaable, mMonth - 1, 1);
                    return cal;
                }
            }
        }

        return null;
    }

    public Calendar getNextMonthCal() {
        if (mEachMonthDates != null && !mEachMonthDates.isEmpty()) {
            Iterator<String> iterator = mEachMonthDates.iterator();
            // The first key in insertion order, which follows the order in which dates passed the
            // filter.
            String month = iterator.next();
            String[] yearMonth = month.split("-");
            int mMonth = Integer.parseInt(yearMonth[0]);
            int mCurrentDateAvilaable = Integer.parseInt(yearMonth[1]);

            Calendar mNextMontCal = Calendar.getInstance();
            mNextMontCal.set(mCurrentDateAvilaable, mMonth - 1, 1);
            iterator.remove();
            return mNextMontCal;
        }
        return null;
    }

    /**
     * Working set that each filter call rebuilds and then copies into mEachMonthDates.
     */
    private Set<String> monthYear;

    // Dates are in ddMMyyyy form; keeps the "MM-yyyy" months up to the current one
    public void filterMonthAndYearForResult() {
        if (dates != null && !dates.isEmpty()) {

            monthYear = new LinkedHashSet<>();

            char[] eachDate;
            // Each string needs at least eight characters. A shorter one throws
            // ArrayIndexOutOfBoundsException and a non-digit throws NumberFormatException, and
            // either ends the whole filter.
            for (String date : dates) {

                eachDate = date.toCharArray();
                String monthValue = "" +
                        eachDate[2] +
                        eachDate[3] + "";


                String year = "" + eachDate[4] +
                        eachDate[5] +
                        eachDate[6] +
                        eachDate[7] + "";

                int y = Integer.parseInt(year);
                int m = Integer.parseInt(monthValue);

                Calendar calendar = Calendar.getInstance();
                // If today is in month 6 of year Y, entries from months 5 or 6 of Y and from any
                // month of an earlier year are kept, while month 7 of Y is dropped. Duplicate
                // months collapse into one key in first-seen order.
                if (y <= calendar.get(Calendar.YEAR)) {

                    if (monthYear != null) {
                        if (y == calendar.get(Calendar.YEAR) && m <= (calendar.get(Calendar.MONTH) + 1)) {
                            monthYear.add(monthValue + "-" + year);
                        }

                        if (y < calendar.get(Calendar.YEAR)) {
                            monthYear.add(monthValue + "-" + year);
                        }
                    }

                }

            }


            // This replaces, rather than merges with, any months left from an earlier filter call.
            // If dates is null or empty, the old set is left as it is.
            mEachMonthDates = new LinkedHashSet<>();
            mEachMonthDates.addAll(monthYear);
        }
    }

    // Dates are in ddMMyyyy form; keeps the "MM-yyyy" months from today onwards
    public boolean filterMonthAndYearForScheduled() {
        if (dates != null && !dates.isEmpty()) {

            monthYear = new LinkedHashSet<>();

            char[] eachDate;
            for (String date : dates) {

                eachDate = date.toCharArray();

                String day = "" + eachDate[0] + eachDate[1];
                String monthValue = "" + eachDate[2] + eachDate[3];
                String year = "" + eachDate[4] + eachDate[5] + eachDate[6] + eachDate[7];

                int d = Integer.parseInt(day);
                int y = Integer.parseInt(year);
                int m = Integer.parseInt(monthValue);

                Calendar calendar = Calendar.getInstance();
                if (y >= calendar.get(Calendar.YEAR)) {

                    if (monthYear != null) {

                        // Within the current month the day decides. An entry for today or later
                        // keeps the month and one for an earlier day does not, but any later entry
                        // in the same month still adds it.
                        if (y == calendar.get(Calendar.YEAR) && m == (calendar.get(Calendar.MONTH) + 1) && d >= calendar.get(Calendar.DAY_OF_MONTH)) {
                            monthYear.add(monthValue + "-" + year);
                        }
                        if (y == calendar.get(Calendar.YEAR) && m > (calendar.get(Calendar.MONTH) + 1)) {
                            monthYear.add(monthValue + "-" + year);
                        }

                        if (y > calendar.get(Calendar.YEAR)) {
                            monthYear.add(monthValue + "-" + year);
                        }

                    }

                }

            }

            mEachMonthDates = new LinkedHashSet<>();
            mEachMonthDates.addAll(monthYear);
        }

        // Returns true whether or not any month was kept; canLoadMoreFeed tells whether the set is
        // empty.
        return true;
    }

    public boolean canLoadMoreFeed() {

        if (mEachMonthDates == null || mEachMonthDates.size() ==0)
            return false;
        else
            return true;
    }


    /**
     * monthYear is not cleared here, but the next filter call rebuilds it anyway.
     */
    public void clearAllDatesAndResultData() {
        if (mEachMonthDates != null)
            mEachMonthDates.clear();
        if (null != dates) {
            dates.clear();
        }

        if (null != mEachMonthDates) {
            mEachMonthDates.clear();
        }
    }
}
