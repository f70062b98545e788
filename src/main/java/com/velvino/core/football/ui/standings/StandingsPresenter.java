/*
 * Links StandingMatchInteractor to a StandingView. The constructor creates the interactor and
 * attaches this presenter so that fetch results come back here. Loads show a loading state and
 * start a fetch. A success hides the loading state and passes the model to the view. Errors are
 * handled by BasePresenter.
 */
package com.velvino.core.football.ui.standings;

import com.velvino.core.football.ui.base.BasePresenter;
import com.velvino.core.football.ui.standings.pojo.StandingModel;

public class StandingsPresenter<V extends StandingsContract.StandingView>
        extends BasePresenter<V> implements StandingsContract.StandingPresenter<V> {

    public StandingMatchInteractor<StandingsContract.StandingPresenter> interactor;

    public StandingsPresenter() {
        interactor = new StandingMatchInteractor<>();
        // Must run before any fetch, so the interactor's getPresenter() returns this presenter
        // when results arrive.
        interactor.onAttachPresnter(this);

    }

    private String mTeamStandingUrl;

    @Override
    public void onViewReady(String teamStandingUrl) {
        // With no view attached, no loading state is shown and no request is sent.
        if (getMvpView() != null) {
            getMvpView().showLoading(true);
            interactor.fetchStandings(teamStandingUrl);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
    }

    @Override
    public void onSuccess(StandingModel standingModel) {
        // A result that arrives after the view detached is dropped, so nothing is bound into a
        // destroyed view.
        if (getMvpView() != null) {
            getMvpView().showLoading(false);
            getMvpView().bindList(standingModel);
        }
    }
}
