/*
 * Stand-in for Twitter Kit (SessionManager): sign-in is not available here, so there is never an active
 * session and authorization reports a failure.
 */
package com.twitter.sdk.android.core;

public class SessionManager<T extends TwitterSession> {
    SessionManager() {
    }

    public T getActiveSession() {
        return null;
    }

    public void clearActiveSession() {
    }
}
