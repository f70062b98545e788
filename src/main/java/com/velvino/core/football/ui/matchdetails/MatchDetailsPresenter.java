/*
 * Drives the match detail screen. It owns an interactor bound back to itself, shows a loading
 * indicator while fetching, and hands each result to the view only while one is attached.
 * refreshEvents starts a Handler loop that requests the events URL, then reposts itself after
 * FootballConstants.refreshTimeInterVal(); stopRefreshingEvents cancels that loop.
 */
package com.velvino.core.football.ui.matchdetails;

import android.os.Handler;
import android.util.Log;

import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.BasePresenter;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.MatchDetailResult;

public class MatchDetailsPresenter<V extends MatchDetailsContract.View> extends BasePresenter<V> implements MatchDetailsContract.Presenter<V> {
    public MatchDetailsInteractor<MatchDetailsContract.Presenter> interactor;
    private Handler mHandler;
    private Runnable mStatusChecker;
    /**
     * Set true by the first run of the poll and back to false only by stopRefreshingEvents; while
     * it is true, refreshEvents does nothing.
     */
    private boolean isRunningLiveUpdates;

    public MatchDetailsPresenter() {
        interactor = new MatchDetailsInteractor<>();
        interactor.onAttachPresnter(this);
    }

    @Override
    public void fetchMatchDetails(String url) {
        if (isViewAttached()) {
            getMvpView().showLoading(true);
            interactor.matchDetailRequest(url);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        if (isViewAttached()) {
            getMvpView().errorDisplay();
        }
    }

    @Override
    public void onSuccessEvent(EventBeans response) {
        if (isViewAttached()) {
            getMvpView().setEventsToCard(response);
        }
    }

    @Override
    public void onSucess(MatchDetailResult response) {
        if (isViewAttached()) {
            getMvpView().showLoading(false);
            getMvpView().setMatchDetailsToCard(response);
        }
    }

    @Override
    public void refreshEvents(final String reloadUrl) {
        // The Handler binds to the calling thread's Looper. Calls made while polling runs are
        // ignored, so the URL captured here stays in use until stopRefreshingEvents.
        if (!isRunningLiveUpdates && mHandler == null) {
            mHandler = new Handler();
            mStatusChecker = new Runnable() {
                @Override
                public void run() {
                    try {
                        isRunningLiveUpdates = true;
                        Log.e("refreshMatchDetails","onRefreshTimeLine");
                        interactor.eventRequest(reloadUrl);
                    } finally {
                        // The finally block reposts the next run even if eventRequest throws.
                        mHandler.postDelayed(mStatusChecker, FootballConstants.refreshTimeInterVal());
                    }
                }
            };
        }
        if (!isRunningLiveUpdates && mStatusChecker !=null) {
            mStatusChecker.run();
        }
    }
    @Override
    public void stopRefreshingEvents() {
        if (mHandler != null && mStatusChecker != null) {
            mHandler.removeCallbacks(mStatusChecker);
            // Clearing both fields lets the next refreshEvents build a fresh Handler and Runnable
            // with its own URL.
            mHandler = null;
            mStatusChecker = null;
        }
        isRunningLiveUpdates = false;

    }
}
