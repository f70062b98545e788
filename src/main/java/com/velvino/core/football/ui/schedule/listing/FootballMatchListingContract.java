/*
 * Groups the three roles of the match listing: the view that shows lists and navigates, the
 * interactor that fetches by URL, and the presenter that connects them.
 */
package com.velvino.core.football.ui.schedule.listing;

import com.velvino.core.football.ui.base.MvpModel;
import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;
import com.velvino.core.football.ui.home.pojo.Sublist;

public interface FootballMatchListingContract {

    interface MatchScheduleView extends MvpView {
        void bindList(MatchListModel listModel);
        void navigateToMatchDetails(Sublist item);
        /**
         * hideNoInternetLayout shows the match container, and hideContainerLayout shows the
         * no-internet layout in its place.
         */
        void hideNoInternetLayout();
        void hideContainerLayout();
    }

    interface Interactor<P extends MvpPresenter> extends MvpModel<P> {
        void fetchMatchListing(String url);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void onViewReady(String url);

        void onDataRecieved(MatchListModel response);
    }

}
