/*
 * Stand-in for Firebase Performance Monitoring (FirebasePerfUrlConnection): connections are used
 * as they are, without network-request monitoring.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
