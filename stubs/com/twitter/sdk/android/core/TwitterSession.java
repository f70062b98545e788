/*
 * Stand-in for Twitter Kit (TwitterSession): sign-in is not available here, so there is never an active
 * session and authorization reports a failure.
 */
package com.twitter.sdk.android.core;

/** No session is ever created here. */
public abstract class TwitterSession {
    public abstract TwitterAuthToken getAuthToken();

    public abstract long getUserId();

    public abstract String getUserName();
}
