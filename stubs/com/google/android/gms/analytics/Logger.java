/*
 * Stand-in for Google Analytics v4 (Logger): a tracker records every hit it is sent, with the
 * screen name and app version set on it.
 */
package com.google.android.gms.analytics;

public class Logger {
    public void setLogLevel(int level) {
    }

    public static final class LogLevel {
        public static final int VERBOSE = 0;

        private LogLevel() {
        }
    }
}
