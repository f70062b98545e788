/*
 * Declares the home screen's MVP roles: a presenter that takes view-ready, click and data
 * callbacks, an interactor that fetches the match feed and live-match feed by URL, and a view that
 * binds the home list or live rows and opens listing or detail screens.
 */
package com.velvino.core.football.ui.home;

import com.velvino.core.football.ui.base.MvpModel;
import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;

public interface FootballHomeContract {

    public interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void onViewReady(String url);

        void onDataRecieved(HomePojo homePojo);

        void onItemClicked(Result result);

        void onRowItemClicked(Sublist subList);

        void getLiveUpdateData(String url);

        void onLiveUpdateRecived(LiveMatchModel liveData);
    }
    /**
     * Bound to a raw MvpPresenter, so this type alone does not tie an interactor to this
     * contract's Presenter.
     */
    public interface Interactor<P extends MvpPresenter> extends MvpModel<P> {
        void getMatches(String url);
        void getLiveMatches(String url);
    }

    public interface MatchListingView extends MvpView {
        void bindMatchesToUi(HomePojo homePojo);
        void navigateToMatchListing(Result result);
        void navigateToMatchDetails(Sublist subList);
        void bindLiveUpdates(LiveMatchModel liveData);
    }
}
