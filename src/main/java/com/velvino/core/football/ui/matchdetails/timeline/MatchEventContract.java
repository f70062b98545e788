/*
 * Groups the MVP interfaces for the events timeline. The presenter receives loaded EventBeans
 * through onSuccess. The view can bind the whole data set or a filtered Event list, and can show
 * or hide each filter button; FilterFragment implements that visibility part.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;

import java.util.List;

public class MatchEventContract {

    public interface EventsPresenter<V extends MvpView> extends MvpPresenter<V> {
        void onSuccess(EventBeans match);
    }

    /**
     * Because it extends FilteredViewVisibilty, any implementer must provide the four
     * button-visibility setters as well as list binding.
     */
    public interface TimelineView2 extends FilteredViewVisibilty {
        void bindTimeLineToList(EventBeans eventBeans);

        void setFilterdList(List<Event> filterdList);
    }


    public interface FilteredViewVisibilty extends MvpView {
        void setGoalLayoutVisibilty(boolean isVisible);

        void setPlayerSubstitutionVisiblity(boolean isVisible);

        void setRedYellowCardVisiblity(boolean isVisible);

        void setPenaltyVisibilty(boolean isPenaltyVisible);
    }


}
