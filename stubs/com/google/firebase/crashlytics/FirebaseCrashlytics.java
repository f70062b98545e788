/*
 * Stand-in for Firebase Crashlytics (FirebaseCrashlytics): Google's crash backend can't be reached
 * here, so logs and non-fatal exceptions are written to the log instead of being uploaded; no
 * crash report is ever stored, so no previous run crashed.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal", throwable);
    }

    public boolean didCrashOnPreviousExecution() {
        return false;
    }
}
