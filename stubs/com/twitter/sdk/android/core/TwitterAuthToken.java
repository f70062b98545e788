/*
 * Stand-in for Twitter Kit (TwitterAuthToken): sign-in is not available here, so there is never an active
 * session and authorization reports a failure.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;

    public TwitterAuthToken(String token) {
        this.token = token;
    }
}
