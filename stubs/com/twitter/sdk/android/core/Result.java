/*
 * Stand-in for Twitter Kit (Result): sign-in is not available here, so there is never an active
 * session and authorization reports a failure.
 */
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
