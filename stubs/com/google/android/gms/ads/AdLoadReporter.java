/*
 * Stand-in for the Google Mobile Ads SDK (ad loads): no ads are shown; a load reports
 * a failure to its listener, as the SDK does without a network.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Delivers the outcome of every ad load: a network error, on the main thread. */
public final class AdLoadReporter {
    private AdLoadReporter() {
    }

    public static void failLater(AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noNetwork()));
        }
    }

    public static void failLater(LoadFailureCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noNetwork()));
    }

    public interface LoadFailureCallback {
        void onAdFailedToLoad(LoadAdError error);
    }
}
