/*
 * A process-wide LiveData of Intents that turns broadcasts into observable values. Each intent the
 * receiver gets is posted as the current value through dispatchIntent. unRegisterReceiver detaches
 * that same receiver from the application's LocalBroadcastManager.
 */
package com.velvino.core.io.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvino.core.NdtvApplication;

public class BreakingSSELiveData extends LiveData<Intent> {
    /**
     * Created on the first getInstance call and then kept in this static field for the life of the
     * process.
     */
    private static  BreakingSSELiveData breakingSSELiveData;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Goes through postValue, so broadcasts delivered on any thread reach observers on the
            // main thread, and intents posted in quick succession may collapse so that only the
            // last one is delivered.
            dispatchIntent(BreakingSSELiveData.this, intent);
        }
    };

    public static void dispatchIntent(BreakingSSELiveData breakingSSELiveData, Object intent) {
        // The argument is cast without a check, so a non-Intent object throws ClassCastException
        // here.
        breakingSSELiveData.postValue((Intent) intent);
    }

    public static BreakingSSELiveData getInstance() {
        if (null == breakingSSELiveData) {
            breakingSSELiveData = new BreakingSSELiveData();
        }
        return breakingSSELiveData;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onInactive() {
        super.onInactive();
    }

    /** Stops the breaking-news broadcasts reaching this live data (before the app restarts). */
    public void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(NdtvApplication.getApplication()).unregisterReceiver(receiver);
    }
}
