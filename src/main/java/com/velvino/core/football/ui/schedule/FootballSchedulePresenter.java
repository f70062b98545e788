/*
 * Handles schedule actions for an attached view: opening the calendar, stepping the shown date
 * through a list of available dates, and loading that list over Volley from a configured URL
 * template. Before calling the view, the callbacks check that it is still attached, since a
 * response can arrive after it has gone. Two static helpers convert between the "ddMMyyyy" form
 * and the "dd MMM, yyyy" form, returning null when the input does not parse.
 */
package com.velvino.core.football.ui.schedule;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.BasePresenter;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FootballSchedulePresenter<V extends FootballMatchScheduleContract.ScheduleView> extends BasePresenter<V> implements FootballMatchScheduleContract.Presenter<V> {

    @Override
    public void onCalenderClick() {
        if (isViewAttached()) {
            getMvpView().openCalender();
        }
    }

    @Override
    public void dateIncrementDecrementClick(List<String> datesList, String currentDate, int step) {
        // Nothing happens when no view is attached or the date or list is empty. The first
        // case-insensitive match wins; if currentDate is absent, currentPosition stays 0, so a
        // step of +1 lands on index 1.
        if (isViewAttached() && !TextUtils.isEmpty(currentDate) && datesList.size() > 0) {
            int currentPosition = 0;
            for (int i = 0; i < datesList.size(); i++) {
                if (currentDate.equalsIgnoreCase(datesList.get(i))) {
                    currentPosition = i;
                    break;
                }
            }

            // step is signed. With 5 dates, the current at index 4 and a step of +1, the
            // result is 5, which is out of range and gives the no-match toast.
            int newPosition = currentPosition + step;

            // A result below 0 or past the last index leaves the shown date unchanged.
            if (newPosition >= 0 && newPosition <= datesList.size() - 1) {
                String newDate = datesList.get(newPosition);
                getMvpView().setDateOnTextView(newDate);
            } else {
                getMvpView().showToastForNoMatchFound();
            }

        }
    }

    @Override
    public void fetchDateList(String leaguecode) {
        if (isViewAttached() && ConfigManager.getInstance() != null) {
            String url = ConfigManager.getInstance().getCustomApiUrl(FootballConstants.customApi.FOOTBALL_MATCH_SCHEDULE);
            if (!TextUtils.isEmpty(url)) {
                // Swaps the game-state parameter for "&datelist=true" and fills in the league
                // code; an empty configured URL sends no request.
                String dateListUrl = url.replace("&gamestate=@state", "&datelist=true").replace("@league", leaguecode);
                loadDateList(dateListUrl);
            }
        }
    }

    /**
     * Expects an attached view, since showLoading runs unchecked; fetchDateList checks before
     * calling.
     */
    public final void loadDateList(String url) {
        getMvpView().showLoading(true);
        GsonObjectRequest dateListRequest = new GsonObjectRequest<>(url, DateList.class,
                new Response.Listener<DateList>() {
                    @Override
                    public void onResponse(DateList response) {
                        if (isViewAttached()) {
                            getMvpView().showLoading(false);
                        }
                        // If the response or its dates are null, no dates are set on the calendar.
                        if (null != response && null != response.getDates() && isViewAttached()) {
                            getMvpView().setDatesOnCalender(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isViewAttached()) {
                    getMvpView().showLoading(false);
                }
                // onError runs even when the view is gone, with the Volley error's localized
                // message.
                onError(error.getLocalizedMessage());
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(dateListRequest);
    }

    /**
     * Uses the default locale, so month names follow the device language; returns null when the
     * input does not parse.
     */
    public static String formatDate(String inputDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        SimpleDateFormat originalFormat = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        String targetDate = null;
        try {
            Date originalDate = originalFormat.parse(inputDate);
            targetDate = sdf.format(originalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return targetDate;
    }

    /**
     * The reverse of formatDate: reads "dd MMM, yyyy" in the default locale and returns
     * "ddMMyyyy", or null when parsing fails.
     */
    public static String formatDateForApi(String inputDate) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        String targetDate = null;
        try {
            Date originalDate = sdf.parse(inputDate);
            targetDate = originalFormat.format(originalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return targetDate;
    }
}
