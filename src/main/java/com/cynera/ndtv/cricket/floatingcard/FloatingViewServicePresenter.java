/*
 * Loads match data through ApiHelper's reactive requests, passes results to the view, and repeats
 * the requests on a timer using two Handlers. fetchMatchListing and fetchLiveMatch store
 * scheduleUrl and gameId, and the updater runnables reuse those values, so a fetch must run before
 * its auto-refresh starts. Every subscription goes into one CompositeDisposable. detachView drops
 * the view, stops both timers and disposes pending requests.
 */
package com.cynera.ndtv.cricket.floatingcard;

import android.os.Handler;

import com.cynera.ndtv.cricket.common.manager.ApiHelper;
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FloatingViewServicePresenter {

    private final String TAG = getClass().getSimpleName();
    private FloatingViewServiceView view;

    private Handler handler;
    private Handler handlerLive;
    private String gameId;
    private CompositeDisposable mDisposable;
    private int autoRefreshInterval = 0;
    private String scheduleUrl;
    private boolean liveRefreshStopped;

    /**
     * A zero interval falls back to 15000 ms, so an interval of 0 becomes a 15 second refresh.
     */
    public FloatingViewServicePresenter(FloatingViewServiceView view, int autoRefreshInterval) {
        this.view = view;
        mDisposable = new CompositeDisposable();
        // new Handler() binds to the calling thread's Looper, so the presenter must be built on a
        // thread that has one, such as the main thread.
        handler = new Handler();

        if (autoRefreshInterval != 0) {
            this.autoRefreshInterval = autoRefreshInterval;
        } else {
            this.autoRefreshInterval = 15000;
        }
    }

    public void fetchMatchListing(String scheduleUrl) {
        this.scheduleUrl = scheduleUrl;
        System.out.println("Fetching");
        // retry(2) resubscribes up to two more times, so a request gets three attempts before
        // onError reaches the view.
        Disposable disposable = ApiHelper.INSTANCE.requestMatchDetailFeed(scheduleUrl)
                .retry(2)
                .subscribe(data -> view.onDataReceived(data), throwable -> {
                    if (view != null) {
                        view.onError(throwable.getLocalizedMessage());
                    }
                });

        mDisposable.add(disposable);
    }

    public void fetchLiveMatch(String scheduleUrl, String gameId) {
        this.scheduleUrl = scheduleUrl;
        this.gameId = gameId;
        // Clearing the stop flag lets a new live fetch re-arm the timer even after
        // disableAutoRefresh.
        liveRefreshStopped = false;
        Disposable disposable = ApiHelper.INSTANCE.requestMatchData(scheduleUrl)
                .retry(2)
                .subscribe(matchData -> {

                    // A null or empty feed is reported as not live, and the timer is not re-armed.
                    if(matchData == null || matchData.getMatches() == null || matchData.getMatches().isEmpty()) {
                        if(view != null) {
                            view.onThisMatchNotLive();
                        }
                        return;
                    }
                            boolean isAvailable = false;
                            List<MatchItemDataClass> matches = matchData.getMatches();
                            // Every entry is scanned, and gameId is compared without regard to
                            // case, so each matching entry is reported and re-arms the timer.
                            for (MatchItemDataClass currentMatch : matches) {
                                if (currentMatch != null && currentMatch.getGameId().equalsIgnoreCase(gameId)) {
                                    if (view != null) {
                                        view.onLiveMatchDataAvailable(currentMatch);
                                    }
                                    isAvailable = true;
                                    enableAutoRefreshForLiveMatch();
                                }
                            }

                            if(!isAvailable && view != null){
                                view.onThisMatchNotLive();
                            }
                        }

                , throwable -> {
                    if (view != null) {
                        view.onError(throwable.getLocalizedMessage());
                    }
                });

        mDisposable.add(disposable);
    }

    /**
     * Removing pending posts before posting keeps a single queued updaterLive. The post that
     * updaterLive makes for itself is replaced here, so the next poll waits a full interval after
     * the latest response.
     */
    private void enableAutoRefreshForLiveMatch(){
        if(autoRefreshInterval == 0 || liveRefreshStopped){
            return;
        }

        if(handlerLive == null) {
            handlerLive = new Handler();
        }

        handlerLive.removeCallbacks(updaterLive);
        handlerLive.removeCallbacksAndMessages(updaterLive);
        handlerLive.postDelayed(updaterLive, autoRefreshInterval);
    }

    /**
     * Reposts itself after each fetch, so listings repeat every interval until disableAutoRefresh
     * or detachView removes it.
     */
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            fetchMatchListing(scheduleUrl);
            handler.postDelayed(updater, autoRefreshInterval);
        }
    };

    private Runnable updaterLive = new Runnable() {
        @Override
        public void run() {
            fetchLiveMatch(scheduleUrl, gameId);
            // Kept on handlerLive so disableAutoRefresh() can stop it
            handlerLive.postDelayed(updaterLive, autoRefreshInterval);
        }
    };

    /**
     * No earlier posts are removed here, so each call starts its own repeating chain.
     */
    public void enableAutoRefresh() {
        if(autoRefreshInterval == 0){
            return;
        }

        if (handler != null) {
            handler.postDelayed (updater, autoRefreshInterval);
        }
    }

    public void disableAutoRefresh() {
        // The flag stops responses still in flight from re-arming the live timer through
        // enableAutoRefreshForLiveMatch.
        liveRefreshStopped = true;
        if (handler != null) {
            handler.removeCallbacks(updater);
        }

        if (handlerLive != null && null != updaterLive) {
            handlerLive.removeCallbacks(updaterLive);
        }
    }

    public void detachView() {
        // The view is cleared first, so later error and live callbacks skip it. clear() then
        // disposes the pending requests and leaves the container reusable.
        view = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(updater);
            handler.removeCallbacks(updater);
        }
        disableAutoRefresh();
        mDisposable.clear();
    }

}
