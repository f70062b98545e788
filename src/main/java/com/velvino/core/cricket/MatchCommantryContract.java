/*
 * Declares the presenter and view interfaces for a match commentary screen. The view attaches to
 * the presenter, which loads a match's score and commentary, can filter or auto-refresh them, and
 * pushes results back through the view's update, progress and error callbacks.
 */
package com.velvino.core.cricket;

import com.velvino.core.cricket.dto.CommentaryDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;

import java.util.ArrayList;

public class MatchCommantryContract {

    public interface MatchCommantryPresenter {

        void attachView(MatchCommantryView view);

        void detachView();

        void getSelectedMatchAndCommantryData(MatchItemModel matchItem, int scoreType);

        void filterOnCommentary(int commentType);

        void autoRefreshScore(int scoreType);

        void pauseAutoRefresh();

        void cleanUp();

    }

    public interface MatchCommantryView {

        void updateDataOnUI(ArrayList<CommentaryDTO> commentaryDTOS, MatchesScoreCard scoreCard, boolean isFromFilter);

        void showProgress(boolean isShowProgressBar);

        void showError(String errorMessage);
    }
}
