/*
 * Defines the three roles of the standings MVP flow. The view receives a parsed StandingModel. The
 * interactor fetches standings from a URL. The presenter starts a load and receives a successful
 * result, while errors use the base presenter contract.
 */
package com.velvino.core.football.ui.standings;

import com.velvino.core.football.ui.base.MvpModel;
import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;
import com.velvino.core.football.ui.standings.pojo.StandingModel;

public class StandingsContract {

    public interface StandingView extends MvpView {

        void bindList(StandingModel standingModel);
    }

    public interface StandingInteractor<I extends MvpPresenter>  extends  MvpModel<I>{

        void fetchStandings(String teamStandingUrl);
    }

    public interface StandingPresenter<V extends MvpView>  extends  MvpPresenter<V>{

        void onViewReady(String teamStandingUrl);

        void onSuccess(StandingModel standingModel);
    }
}
