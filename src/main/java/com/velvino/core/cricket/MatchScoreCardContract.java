/*
 * Declares the presenter and view interfaces for a match score card screen, covering view
 * attachment, loading a match's score card, match delay checks and auto-refresh.
 */
package com.velvino.core.cricket;

import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;

public class MatchScoreCardContract {

    public interface MatchesPresenter {

        void attachView(MatchScoreCardView mView);

        void detachView();

        void cleanUp();

        void getSelectedMatchAndScoreCardData(MatchItemModel selectedMatchData);

        void checkForMatchDelayData();

        void pauseAutoRefresh();

        void autoRefreshScore();

    }

    /**
     * Callbacks the presenter makes on the screen: progress, errors, loaded data and match delay
     * status.
     */
    public interface MatchScoreCardView {

        void showProgress(boolean show);

        void showError(String message);

        void updateDataOnUI(MatchItemModel selectedMatchData, MatchesScoreCard matchesData);

        void onMatchDelayDataAvailable(boolean isActive, final String gameID, boolean isMatchDelayConfigurationOn, String message);
    }

}
