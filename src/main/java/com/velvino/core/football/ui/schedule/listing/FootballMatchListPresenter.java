/*
 * Sits between the listing view and its interactor: onViewReady shows loading and starts the
 * fetch, and onDataRecieved hides loading and hands the model to the view.
 */
package com.velvino.core.football.ui.schedule.listing;

import com.velvino.core.football.ui.base.BasePresenter;

public class FootballMatchListPresenter<V extends FootballMatchListingContract.MatchScheduleView> extends BasePresenter<V> implements FootballMatchListingContract.Presenter<V> {

    public FootballMatchListInteractor<FootballMatchListPresenter> interactor;

    /**
     * Each presenter builds its own interactor and attaches itself to it, so responses come back
     * here.
     */
    public FootballMatchListPresenter() {
        interactor = new FootballMatchListInteractor<>();
        interactor.onAttachPresnter(this);
    }

    @Override
    public void onViewReady(String url) {
        // With no attached view nothing is fetched and no loading state is shown.
        if (getMvpView() != null) {
            getMvpView().showLoading(true);
            interactor.fetchMatchListing(url);
        }
    }

    @Override
    public void onDataRecieved(MatchListModel response) {
        if (getMvpView() != null) {
            getMvpView().showLoading(false);
            getMvpView().bindList(response);
        }
    }
}
