/*
 * Month calendar widget. init inflates the layout, binds the header, arrow buttons and grid, and
 * then draws. updateCalendar fills the grid with 42 consecutive dates, starting on the Sunday on
 * or before the first of the displayed month. It also titles the header "MMM yyyy" and tints it by
 * season. The arrows shift the shared currentDate by one month and redraw, and
 * updateCalendar(events, date) replaces the event set and can jump to a date's month.
 * CalendarDayAdapter styles each cell from selectedDateOp, today and eventDates, and grid clicks
 * reach the EventHandler only for dates in eventDates.
 */
package com.velvino.core.football.ui.schedule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvino.core.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class CalendarView extends LinearLayout {
    // for logging
    private static final String LOGTAG = "Calendar View";

    // how many days to show, defaults to six weeks, 42 days
    private static final int DAYS_COUNT = 42;

    // default date format
    private static final String DATE_FORMAT = "MMM yyyy";

    // date format
    private String dateFormat;

    // current displayed month
    private Calendar currentDate = Calendar.getInstance();

    //event handling
    private EventHandler eventHandler = null;

    // internal components
    private LinearLayout header;
    private ImageView btnPrev;
    private ImageView btnNext;
    private TextView txtDate;
    private GridView grid;

    /**
     * Date passed to the last updateCalendar(events, date) call; a non-null value there also moved
     * currentDate to that date's month.
     */
    private Date selectedDate;
    /**
     * Date that CalendarDayAdapter draws white on black; it is set only through setSelectedDateOp
     * and read back through the static getSelectedDateOp.
     */
    private Date selectedDateOp;

    public ArrayList<Date> displayDates;
    /**
     * Header colour resources, indexed by the values stored in monthSeasonIndex.
     */
    public int[] seasonColors = {R.color.summer, R.color.fall, R.color.winter, R.color.spring};
    /**
     * Indexed by Calendar.MONTH, where January is 0: December, January and February give 2
     * (winter), March to May give 3 (spring), June to August give 0 (summer), and September to
     * November give 1 (fall).
     */
    public int[] monthSeasonIndex = {2, 2, 3, 3, 3, 0, 0, 0, 1, 1, 1, 2};
    /**
     * Dates that get bold styling and that accept grid clicks; updateCalendar(events, ...)
     * replaces this reference with the caller's set rather than copying it.
     */
    public HashSet<Date> eventDates = new HashSet<>();

    /**
     * Only the two constructors that take an AttributeSet call init; with this one, init must run
     * before anything touches the child views.
     */
    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Load control xml layout
     */
    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // findViewById in initViews can find them.
        inflater.inflate(R.layout.control_calender, this);

        // Order matters: dateFormat and the views must be set before listeners are attached and
        // before updateCalendar draws the grid and title.
        initDateFormat(attrs);
        initViews();
        initListeners();
        updateCalendar();
    }

    /**
     * Init date format
     */
    public final void initDateFormat(AttributeSet attrs) {
        // attrs is not read, so the format is always DATE_FORMAT.
        this.dateFormat = DATE_FORMAT;
    }

    /**
     * Init all views
     */
    public final void initViews() {
        header = (LinearLayout) findViewById(R.id.calendar_header);
        btnPrev = (ImageView) findViewById(R.id.calendar_prev_button);
        btnNext = (ImageView) findViewById(R.id.calendar_next_button);
        txtDate = (TextView) findViewById(R.id.calendar_date_display);
        grid = (GridView) findViewById(R.id.calendar_grid);
    }

    /**
     * Init all click events
     */
    public final void initListeners() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add rolls the year, so moving forward from December shows January of
                // the next year; updateCalendar() then redraws with the same event set.
                CalendarView.this.currentDate.add(Calendar.MONTH, 1);
                updateCalendar();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarView.this.currentDate.add(Calendar.MONTH, -1);
                updateCalendar();
            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //handle item click
                if (eventHandler == null)
                    return;
                // Clicked and event dates are compared as strings from
                // SelectDateFragment.convertDateToString; the handler fires at most once per
                // click, and never for a date outside eventDates.
                for (Date eventDate : eventDates) {
                    if (SelectDateFragment.convertDateToString((Date) parent.getItemAtPosition(position)).equalsIgnoreCase(SelectDateFragment.convertDateToString(eventDate))) {
                        eventHandler.onDateClick((Date) parent.getItemAtPosition(position));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Display dates correctly in grid
     */
    public void updateCalendar() {
        // Passing a null date keeps currentDate wherever the arrows left it.
        updateCalendar(eventDates, null);
    }

    /**
     * Display dates correctly in grid
     */
    public void updateCalendar(HashSet<Date> events, Date selectedDate) {
        eventDates = events;
        this.selectedDate = selectedDate;
        displayDates = new ArrayList<>();

        // A non-null date makes its month the displayed one; null keeps the current month.
        if (selectedDate != null)
            currentDate.setTime(selectedDate);

        // Works on a clone, so stepping through the 42 days does not move currentDate.
        Calendar cal = (Calendar) currentDate.clone();

        // determine the cell for current month's beginning
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday is column 0. A month
        // starting on a Wednesday gives 4 - 1 = 3, and the grid opens with the previous month's
        // last three days.
        int monthBeginningCell = cal.get(Calendar.DAY_OF_WEEK) - 1;

        // move calendar backwards to the beginning of the week
        cal.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

        // Collects 42 consecutive days; getTime returns a new Date on each pass, so every list
        // entry is a separate object.
        while (displayDates.size() < DAYS_COUNT) {
            displayDates.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // update grid
        grid.setAdapter(new CalendarDayAdapter(getContext(), displayDates, eventDates, selectedDate));

        // update title
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // The title comes from currentDate, not from the first grid cell, which usually belongs to
        // the previous month.
        txtDate.setText(sdf.format(currentDate.getTime()));

        // For October, Calendar.MONTH is 9, monthSeasonIndex[9] is 1, and seasonColors[1] is
        // R.color.fall.
        int seasonIndex = monthSeasonIndex[currentDate.get(Calendar.MONTH)];
        int seasonResource = seasonColors[seasonIndex];

        header.setBackgroundColor(getResources().getColor(seasonResource));
    }


    /**
     * Adapter over the 42 dates; each cell is the TextView inflated from control_calendar_day.
     */
    public class CalendarDayAdapter extends ArrayAdapter<Date> {
        private LayoutInflater inflater;
        private HashSet<Date> eventDays;
        private Typeface plainTypeface;

        public CalendarDayAdapter(Context context, ArrayList<Date> days, HashSet<Date> eventDays, Date selectedDate) {
            super(context, R.layout.control_calendar_day, days);
            // Holds the same set reference as the view's eventDates.
            this.eventDays = eventDays;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            Date date = getItem(position);
            int day = date.getDate();
            int month = date.getMonth();
            int year = date.getYear();

            // Cell 22 always falls in the displayed month: the first day sits in cells 0 to 6, so
            // cell 22 is day 17 to 23, which every month has. It serves as the month reference for
            // greying out other days.
            Date today = getItem(22);
            Date now = new Date();

            // The tag stores the layout's original text colours so recycled cells can be restored;
            // plainTypeface is taken from a freshly inflated cell.
            if (view == null) {
                view = inflater.inflate(R.layout.control_calendar_day, parent, false);
                view.setTag(((TextView) view).getTextColors());
                plainTypeface = ((TextView) view).getTypeface();
            }

            // set type of the day
            if (getSelectedDateOp(CalendarView.this) != null && getSelectedDateOp(CalendarView.this).getDate() == day && getSelectedDateOp(CalendarView.this).getMonth() == month &&
                    getSelectedDateOp(CalendarView.this).getYear() == year) {
                ((TextView) view).setTextColor(Color.WHITE);
                // The selected cell skips every other style below.
                view.setBackgroundColor(Color.BLACK);
            } else {
                // A recycled cell may still carry another date's styling, so background, typeface
                // and colour are reset before the new ones are applied.
                view.setBackgroundColor(Color.TRANSPARENT);
                ((TextView) view).setTypeface(plainTypeface, Typeface.NORMAL);
                ((TextView) view).setTextColor((ColorStateList) view.getTag());

                // The branch order sets precedence: days outside the month stay grey even if they
                // are events, and today stays blue even if it has an event. getYear counts years
                // since 1900 on both sides, so the comparisons hold.
                if (month != today.getMonth() || year != today.getYear()) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.grey));
                } else if (day == now.getDate() && month == now.getMonth() && year == now.getYear()) {
                    ((TextView) view).setTypeface(null, Typeface.BOLD);
                    ((TextView) view).setTextColor(Color.BLUE);
                } else if (eventDays != null) {
                    for (Date eventDate : eventDays) {
                        // Compares only day, month and year, so any time of day in the event dates
                        // is ignored.
                        if (eventDate.getDate() == day && eventDate.getMonth() == month && eventDate.getYear() == year) {
                            ((TextView) view).setTypeface(null, Typeface.BOLD);
                            ((TextView) view).setTextColor(Color.BLACK);
                        }
                    }
                }
            }

            // set day number
            ((TextView) view).setText(String.valueOf(date.getDate()));

            return view;
        }
    }

    /**
     * Assign event handler to be passed needed events
     */
    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Does not redraw by itself; cells pick up the new value the next time the grid rebuilds their
     * views, for example after updateCalendar.
     */
    public void setSelectedDateOp(Date date) {
        this.selectedDateOp = date;
    }

    /**
     * This interface defines what events to be reported to
     * the outside world
     */
    public interface EventHandler {
        void onDateClick(Date date);
    }

    /**
     * Returns the live Calendar, so changes made through it move the displayed month on the next
     * updateCalendar.
     */
    public static Calendar getCurrentDate(CalendarView calendarView) {
        return calendarView.currentDate;
    }

    public static EventHandler getEventHandler(CalendarView calendarView) {
        return calendarView.eventHandler;
    }

    public static Date getSelectedDateOp(CalendarView calendarView) {
        return calendarView.selectedDateOp;
    }
}
