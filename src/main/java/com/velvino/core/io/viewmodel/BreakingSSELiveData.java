package com.velvino.core.io.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

public class BreakingSSELiveData extends LiveData<Intent> {
    private static  BreakingSSELiveData breakingSSELiveData;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatchIntent(BreakingSSELiveData.this, intent);
        }
    };

    public static void dispatchIntent(BreakingSSELiveData breakingSSELiveData, Object intent) {
        // postValue hands the intent to the main thread, so receivers on any thread may call this;
        // intents posted before it runs collapse to the last one.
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
}
