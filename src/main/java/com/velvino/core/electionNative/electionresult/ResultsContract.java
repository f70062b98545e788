package com.velvino.core.electionNative.electionresult;

import com.velvino.core.electionNative.electionresult.model.Dtype;

/**
 * Groups the view and presenter interfaces of the results screen. ResultsFragment implements the
 * view and hands itself to the presenter through attachView.
 */
public class ResultsContract {

    public interface ResultsViewImpl {
        /**
         * Used to show error message
         *
         * @param message - error message
         */
        void showError(String message);

        /**
         * Used to add showProgress state to the ResultFragment. So, if shouldShow is true then ProgressView can be shown & it can be hidden if shouldShow is false
         *
         * @param shouldShow - boolean value to shouldShow or should hide ProgressView
         */
        void shouldShowProgress(boolean shouldShow);

        /**
         * Used to update result data to the corresponding ResultFragment
         *
         * @param dtype model object with info to be rendered
         */
        void updateResult(Dtype dtype);
    }

    public interface ResultsPresenterImpl {

        /**
         * Used to attach view with the presenter
         */
        void attachView(ResultsViewImpl resultsView);

        /**
         * Used to detach view from the presenter
         */
        void detachView();

        /**
         * Used to fetch result from server
         *
         * @param url respective api's url
         */
        void fetchResult(String url);

        /**
         * Used to clear objects that are tightly bound to the life cycle of presenter and has to be cleared on onDestroy()
         */
        void cleanUp();

        /**
         * Used to fetch result automatically by the presenter
         */
        void enableAutoUpdate();

        void onSSETimeout();

        /**
         * Takes the raw JSON of a pushed ElectionResult. ResultsFragment calls this only for "DTY"
         * pushes whose state matches the result on screen.
         */
        void onServerPushDataAvailable(String dypeData);
    }
}
