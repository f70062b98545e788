/*
 * Declares the view and presenter interfaces for a list of matches: the presenter downloads pages,
 * handles taps by position, sets calendar reminders, loads delay data and pauses auto-refresh,
 * while the view gets match lists, progress, errors, an empty-list message, reminder intents,
 * navigation and the delay message with its optional disclaimer.
 */
package com.velvino.core.cricket;

import android.content.Intent;

import com.velvino.core.cricket.dto.MatchItemModel;

import java.util.ArrayList;

public class MatchesContract {

    public interface MatchesView {
        void updateMatchDataUI(ArrayList<MatchItemModel> matchesData);

        void showProgress(boolean isVisible);

        void setClanderAlarm(Intent intent);

        void navigateToMatchDetails(MatchItemModel matchesData);

        void showError(String msg);

        void showNoMatchMsg();

        void onMatchDelayDataAvailable(boolean isDelayOn, String message, boolean hasDisclaimer, String disclaimerMessage);

    }

    public interface MatchesPresenter {

        void downloadMatches(int matchDataPos, int pageNumber);

        void downloadLatestMatches(int matchDataPos, int index);

        void listItemTapped(int position, int matcDataPos);

        void attachView(MatchesContract.MatchesView view);

        void detachView();

        void cleanUp();

        void setCalenderRemainder(int position);

        void checkForMatchDelayData();

        void pauseAutoRefresh();
    }
}
