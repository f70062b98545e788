/*
 * Shows a dialog calendar that marks the available event dates and highlights the current
 * selection, both given as "ddMMyyyy" strings. When the user taps a day, the date goes back as
 * "ddMMyyyy" to the parent FootballMatchScheduleFragment and the dialog closes, so it must be
 * shown as a child of that fragment. If the event list field is null, as after recreation,
 * initView reloads both values from the arguments written by newInstnace.
 */
package com.velvino.core.football.ui.schedule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class SelectDateFragment extends DialogFragment implements View.OnClickListener {

    private String selectedDate = "";
    private String completeDate;
    public Calendar _calendar;
    public View rootView;
    private List<String> _eventDates;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.select_date_fragment, container);
        // The window is made transparent and title-less so only the calendar layout is visible.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return rootView;
    }

    public static SelectDateFragment newInstnace(String selectedDate, List<String> eventDates) {
        SelectDateFragment fragment = new SelectDateFragment();
        // The date and the event list are copied into the arguments so they survive recreation.
        fragment.selectedDate = selectedDate;
        fragment._eventDates = eventDates;
        Bundle args = new Bundle();
        args.putString("date", selectedDate);
        // A non-null list is copied into an ArrayList because that is the type the bundle stores;
        // a null list is stored as null.
        args.putStringArrayList("eventDates", eventDates != null ? new ArrayList<>(eventDates) : null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A calendar-open event is logged on every resume, not only on first display.
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(),
                "Calendar", "Open", "Date Selection", "", "", "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public final void initView(View view) {
        // Starts at the current time and is then moved to each tapped day.
        _calendar = Calendar.getInstance();
        CalendarView calendarView = view.findViewById(R.id.calendar_view);
        HashSet<Date> eventDateSet = new HashSet<>();
        // Fields set by newInstnace are lost on recreation, so the list and selected date are read
        // back from the arguments, with the date defaulting to an empty string.
        if (_eventDates == null && getArguments() != null) {
            _eventDates = getArguments().getStringArrayList("eventDates");
            selectedDate = getArguments().getString("date", "");
        }
        // The set drops duplicate dates, and strings that fail to parse all collapse into one null
        // entry.
        for (int i = 0; i < _eventDates.size(); i++) {
            eventDateSet.add(convertStringToDate(_eventDates.get(i)));
        }
        calendarView.updateCalendar(eventDateSet, convertStringToDate(selectedDate));
        calendarView.setSelectedDateOp(convertStringToDate(selectedDate));
        calendarView.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDateClick(Date date) {
                // Taps are ignored when there is no parent fragment; otherwise the cast requires
                // the parent to be a FootballMatchScheduleFragment.
                if (SelectDateFragment.this.getParentFragment() != null) {
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(),
                            "Calendar", "Select", "Date Selection", "","", "");
                    FootballMatchScheduleFragment scheduleFragment = (FootballMatchScheduleFragment) SelectDateFragment.this.getParentFragment();
                    _calendar.setTime(date);
                    scheduleFragment.setDateOnTextView(convertDateToString(date));
                    // Only a dialog that is still showing is dismissed.
                    if (getDialog() != null && getDialog().isShowing())
                        getDialog().dismiss();
                }
            }

        });
    }

    /**
     * Formats in the default locale with the same pattern that convertStringToDate reads back.
     */
    public static String convertDateToString(Date date) {
        SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyy");
        String strDate = dateformat.format(date);
        System.out.println(date);
        return strDate;
    }

    /**
     * Returns null and prints the stack trace when the string does not match "ddMMyyyy".
     */
    public static java.util.Date convertStringToDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
        java.util.Date convertedDate = null;
        try {
            convertedDate = formatter.parse(date);
            System.out.println(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    @Override
    public void onClick(View view) {

    }

}
