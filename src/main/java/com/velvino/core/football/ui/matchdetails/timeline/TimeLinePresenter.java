/*
 * Loads a match's events and turns them into the lists and filter visibilities the timeline view
 * shows. The constructor builds a TimeLineInteractor and attaches itself, fetchData builds the URL
 * and starts the request, and onSuccess hands the result to the view's bindTimeLineToList. Each
 * filter method builds a new list from the events given and pushes it through setFilterdList,
 * while the is…Present methods tell the view which filter options to show. The methods that push
 * lists check isViewAttached first, so results arriving after detach are dropped.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import android.text.TextUtils;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.matchdetails.commentary.RefreshPresenter;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;

import java.util.ArrayList;
import java.util.List;

public class TimeLinePresenter<V extends MatchEventContract.TimelineView2> extends RefreshPresenter<V>
        implements MatchEventContract.EventsPresenter<V> {

    /**
     * Attached to this presenter in the constructor, so it exists before fetchData can run.
     */
    public TimeLineInteractor<TimeLinePresenter> interactor;
    private String eventUrl;
    public TimeLinePresenter() {
        interactor = new TimeLineInteractor<>();
        interactor.onAttachPresnter(this);
    }

    @Override
    public void fetchData(String matchId) {
        // Nothing is requested while detached or before ConfigManager has an instance.
        if(isViewAttached() && ConfigManager.getInstance() != null) {
            eventUrl = ConfigManager.getInstance().getCustomApiUrl(FootballConstants.customApi.FOOTBALL_EVENTS);
            if(!TextUtils.isEmpty(eventUrl)) {
                // The configured URL carries an @matchid placeholder: for match id 123, a template
                // ending in events/@matchid becomes events/123. An empty URL means no request.
                eventUrl = eventUrl.replace("@matchid", matchId);
                interactor.makeRequestForMatchEvent(eventUrl);
            }
        }
    }

    @Override
    public void onSuccess(EventBeans model) {
        if(isViewAttached()) {
            // The loader is hidden, then the whole response goes to the view, which chooses how to
            // present it.
            getMvpView().showLoading(false);
            getMvpView().bindTimeLineToList(model);
        }
    }

    /**
     * Keeps GOAL and OWN_GOAL only; GOAL_PENALTY has its own filter, and shoot-out events fall
     * under none of the single filters.
     */
    public void filterForGoal(List<Event> list) {
        if(isViewAttached()) {
            List<Event> eventsList = new ArrayList<>();
            for (Event event : list) {
                switch (event.getEventId()) {
                    case FootballConstants.eventId.GOAL:
                    case FootballConstants.eventId.OWN_GOAL:
                        eventsList.add(event);
                        break;
                }
            }
            getMvpView().setFilterdList(eventsList);
        }
    }

    /**
     * Keeps all three card types from whatever list it is given; the fragment passes the
     * unfiltered response list.
     */
    public void filterForRedYellowCard(List<Event> list) {
        if(isViewAttached()) {
            List<Event> eventsList = new ArrayList<>();
            for (Event event : list) {
                switch (event.getEventId()) {
                    case FootballConstants.eventId.SECOND_YELLOW_CARD:
                    case FootballConstants.eventId.YELLOW_CARD:
                    case FootballConstants.eventId.RED_CARD:
                        eventsList.add(event);
                        break;
                }
            }
            getMvpView().setFilterdList(eventsList);
        }
    }
    public void filterForPenalty(List<Event> list) {
        if(isViewAttached()) {
            List<Event> eventsList = new ArrayList<>();
            for (Event event : list) {
                switch (event.getEventId()) {
                    case FootballConstants.eventId.GOAL_PENALTY:
                        eventsList.add(event);
                        break;
                }
            }
            getMvpView().setFilterdList(eventsList);
        }
    }

    public void filterForSubstitution(List<Event> list) {
        if(isViewAttached()) {
            List<Event> eventsList = new ArrayList<>();
            for (Event event : list) {
                switch (event.getEventId()) {
                    case FootballConstants.eventId.SUBSTITUTE:
                        eventsList.add(event);
                        break;
                }
            }
            getMvpView().setFilterdList(eventsList);
        }
    }

    /**
     * filterGoalsAndCards gives the same result when run again on its own output, so a list
     * already reduced by the fragment's getListOfGoalsAndCards comes out unchanged.
     */
    public void removeFilters(List<Event> list) {
        if(isViewAttached()) {
            getMvpView().setFilterdList(filterGoalsAndCards(list));
        }
    }

    /**
     * The fragment's getListOfGoalsAndCards rules as one condition: id 0 never; id 1 with status
     * 1, 3 or 4; id 11 with status 5 or 6; FULL_TIME with status 8; the listed goal, card,
     * substitution, penalty and shoot-out types at any status. Final, so subclasses cannot change
     * what removeFilters and showListOfGoalsAndCards show.
     */
    public final List<Event> filterGoalsAndCards(List<Event> list) {
        List<Event> eventsList = new ArrayList<>();
        for (Event event : list) {
            if (event.getEventId() != 0) {
                if (event.getEventId() == 1 && event.getStatusId() == 1
                        || (event.getEventId() == 1 && event.getStatusId() == 3)
                        || (event.getEventId() == 11 && event.getStatusId() == 5)
                        || (event.getEventId() == 11 && event.getStatusId() == 6)
                        || (event.getEventId() == FootballConstants.eventId.FULL_TIME && event.getStatusId() == 8)
                        || (event.getEventId() == 1 && event.getStatusId() == 4)
                        || (event.getEventId() == FootballConstants.eventId.GOAL || event.getEventId() == FootballConstants.eventId.YELLOW_CARD
                             || event.getEventId() == FootballConstants.eventId.OWN_GOAL
                             || event.getEventId() == FootballConstants.eventId.SUBSTITUTE
                             || event.getEventId() == FootballConstants.eventId.GOAL_PENALTY
                             || event.getEventId() == FootballConstants.eventId.SECOND_YELLOW_CARD
                             || event.getEventId() == FootballConstants.eventId.RED_CARD
                             || event.getEventId() == FootballConstants.eventId.SHOOT_OUT_GOAL
                             || event.getEventId() == FootballConstants.eventId.SHOOT_OUT_SAVE
                             || event.getEventId() == FootballConstants.eventId.SHOOT_OUT_MISS) ) {
                    eventsList.add(event);
                }
            }
        }
        return eventsList;
    }

    /**
     * Pushes the filtered list to the view.
     */
    public void showListOfGoalsAndCards(List<Event> list) {
        if(isViewAttached()) {
            getMvpView().setFilterdList(filterGoalsAndCards(list));
        }
    }

    /**
     * The inner break only leaves the switch, and the check after it stops the loop at the first
     * match; an empty list reports false. These four methods call getMvpView without checking
     * isViewAttached, so they rely on an attached view, as when bindTimeLineToList calls them.
     */
    public void isSubstitutionPresent(List<Event> list) {
        boolean check = false;
        for (Event event : list) {
            switch (event.getEventId()) {
                case FootballConstants.eventId.SUBSTITUTE:
                    check = true;
                    break;
            }
            if(check) {
                break;
            }
        }
        getMvpView().setPlayerSubstitutionVisiblity(check);
    }

    /**
     * The goal option shows for GOAL or OWN_GOAL, the same types filterForGoal keeps.
     */
    public void isGoalOwnGoalPresent(List<Event> list) {
        boolean check = false;
        for (Event event : list) {
            switch (event.getEventId()) {
                case FootballConstants.eventId.OWN_GOAL:
                case FootballConstants.eventId.GOAL:
                    check = true;
                    break;
            }
            if(check) {
                break;
            }
        }
        getMvpView().setGoalLayoutVisibilty(check);
    }

    /**
     * The penalty option shows only for GOAL_PENALTY.
     */
    public void isPenaltyPresent(List<Event> list) {
        boolean check = false;
        for (Event event : list) {
            switch (event.getEventId()) {
                case FootballConstants.eventId.GOAL_PENALTY:
                    check = true;
                    break;
            }
            if(check) {
                break;
            }
        }
        getMvpView().setPenaltyVisibilty(check);
    }

    /**
     * The card option shows for any of the three card types filterForRedYellowCard keeps.
     */
    public void isRedYellowPresent(List<Event> list) {
        boolean check = false;
        for (Event event : list) {
            switch (event.getEventId()) {
                case FootballConstants.eventId.RED_CARD:
                case FootballConstants.eventId.YELLOW_CARD:
                case FootballConstants.eventId.SECOND_YELLOW_CARD:
                    check = true;
                    break;
            }
            if(check) {
                break;
            }
        }
        getMvpView().setRedYellowCardVisiblity(check);
    }
}
