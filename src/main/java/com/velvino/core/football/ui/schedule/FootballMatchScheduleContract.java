/*
 * MVP contract for the schedule screen. Presenter receives user actions and date requests, and
 * ScheduleView is what it calls back to show dates, arrows, toasts and connection states.
 */
package com.velvino.core.football.ui.schedule;

import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;

import java.util.List;

public interface FootballMatchScheduleContract {
    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void fetchDateList(String id);

        void onCalenderClick();

        /**
         * operation is the step: the fragment passes 1 for the next-date arrow and -1 for the
         * previous one.
         */
        void dateIncrementDecrementClick(List<String> dateList, String selectedDateText,int operation);
    }

    interface ScheduleView extends MvpView {

        void hideContainerLayout();

        void hideNoInternetLayout();

        void loadBanner();

        void setDateOnTextView(String date);

        void setDatesOnCalender(DateList dateLists);

        void showToastForNoMatchFound();

        void addMatchListContainer();

        void openCalender();

        void showHideIncrement(boolean flag);

        void showHideDecrement(boolean flag);

        void updateList(String league);
    }
}
