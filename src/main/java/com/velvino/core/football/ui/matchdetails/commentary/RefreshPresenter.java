/*
 * Repeats a subclass's fetchData on a timer. refreshTimeLine runs it at once and then every
 * FootballConstants.refreshTimeInterVal() through a Handler, and stopRefreshingTimeLine cancels
 * the cycle. A running flag keeps repeated start calls from creating a second cycle.
 */
package com.velvino.core.football.ui.matchdetails.commentary;

import android.os.Handler;
import android.util.Log;

import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.BasePresenter;
import com.velvino.core.football.ui.base.MvpView;

public abstract class RefreshPresenter<V extends MvpView> extends BasePresenter<V> {

    private Handler mHandler;
    private Runnable mStatusChecker;
    private boolean isRunningLiveUpdates;

    public void refreshTimeLine(String matchId) {
        if ((!isRunningLiveUpdates) && mHandler == null) {
            mHandler = new Handler();
            mStatusChecker = new Runnable() {
                @Override public void run() {
                    try {
                        isRunningLiveUpdates = true;
                        Log.e("refres", "onRefreshTimeLine");
                        fetchData(matchId);
                    } finally {
                        // Rescheduling sits in finally, so an exception thrown by fetchData still
                        // keeps the cycle going.
                        mHandler.postDelayed(mStatusChecker, FootballConstants.refreshTimeInterVal());
                    }
                }
            };
        }
        if (!isRunningLiveUpdates && mStatusChecker != null) {
            mStatusChecker.run();
        }
    }

    public void stopRefreshingTimeLine() {
        if (mHandler != null && mStatusChecker != null) {
            mHandler.removeCallbacks(mStatusChecker);
            mHandler = null;
            mStatusChecker = null;
        }
        // The match id is fixed for a cycle's lifetime. Clearing the handler, runnable and flag
        // lets the next refreshTimeLine build a fresh cycle with the id it receives.
        isRunningLiveUpdates = false;
    }

    public abstract void fetchData(String matchId);


}
