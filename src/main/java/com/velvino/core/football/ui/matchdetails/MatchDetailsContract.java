/*
 * Declares the three roles of the match detail screen. The presenter starts requests on the
 * interactor, the interactor reports results back through onSucess, onSuccessEvent or an error
 * callback, and the presenter pushes them into the view. refreshEvents and stopRefreshingEvents
 * start and end a repeating poll of the events URL.
 */
package com.velvino.core.football.ui.matchdetails;

import com.velvino.core.football.ui.base.MvpModel;
import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.MatchDetailResult;

import java.util.List;

public interface MatchDetailsContract {

    interface View extends MvpView {


        void bindTabs();

        void errorDisplay();

        void setEventsToCard(EventBeans eventBeans);

        void setGoalForTeam(List<Event> teamAGoals, List<Event> teamBGoals);

        void setMatchDetailsToCard(MatchDetailResult matchDetailResult);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void fetchMatchDetails(String url);

        void onSuccessEvent(EventBeans response);

        void onSucess(MatchDetailResult response);

        void refreshEvents(String reloadUrl);
        void stopRefreshingEvents();
    }

    interface Interactor<I extends MvpPresenter> extends MvpModel<I> {

        void eventRequest(String reloadUrl);

        void matchDetailRequest(String url);
    }
}
