/*
 * Presenter for the football home screen, sitting between a match-listing view and a
 * FootballHomeInteractor it creates and owns. View calls switch the loader on and pass URLs to the
 * interactor; the result callbacks hide the loader and hand data to the view, and the click
 * callbacks route to navigation. Every view call is guarded by isViewAttached, so a result
 * arriving after the view detaches is dropped.
 */
package com.velvino.core.football.ui.home;

import com.velvino.core.football.ui.base.BasePresenter;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;

public class FootballHomePresenter<V extends FootballHomeContract.MatchListingView> extends BasePresenter<V> implements FootballHomeContract.Presenter<V> {

    private FootballHomeInteractor<FootballHomeContract.Presenter> mInteractor;

    public FootballHomePresenter() {
        mInteractor = new FootballHomeInteractor<>();
        // Registers this presenter with the interactor as soon as the interactor is built, so no
        // request is made before the interactor holds a presenter.
        mInteractor.onAttachPresnter(this);
    }

    @Override
    public void getLiveUpdateData(String url) {

        // Unlike onViewReady, this neither checks for an attached view nor shows the loader,
        // though onLiveUpdateRecived still hides it.
        mInteractor.getLiveMatches(url);

    }

    @Override
    public void onDataRecieved(HomePojo result) {
        if (isViewAttached()) {
            getMvpView().showLoading(false);
            getMvpView().bindMatchesToUi(result);
        }
    }

    @Override
    public void onItemClicked(Result result) {
        if (isViewAttached()) {
            getMvpView().navigateToMatchListing(result);
        }
    }

    @Override
    public void onLiveUpdateRecived(LiveMatchModel liveMatchModel) {
        if (isViewAttached()) {
            getMvpView().showLoading(false);
            getMvpView().bindLiveUpdates(liveMatchModel);
        }
    }

    @Override
    public void onRowItemClicked(Sublist sublist) {

        if (isViewAttached()) {
            getMvpView().navigateToMatchDetails(sublist);
        }

    }

    @Override
    public void onViewReady(String url) {
        if (isViewAttached()) {
            getMvpView().showLoading(true);
            mInteractor.getMatches(url);
        }
    }

}
