package com.velvino.core.subscription.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabPromoBroadcastReceiver extends BroadcastReceiver {
    // Intent action sent by the Google Play app when purchases are updated.
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    // Listener to call when a promo code based purchase is reported.
    private final IabBroadcastListener mListener;


    public IabPromoBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }


    // Broadcast receiver to detect if a promo code based IAP purchase was reported by the Google
    // Play app.
    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.receivedPromoAppliedBroadcast();
        }
    }


    // Listener used to report when a broadcast for a promo code based purchase is detected.
    public interface IabBroadcastListener {
        void receivedPromoAppliedBroadcast();
    }
}
