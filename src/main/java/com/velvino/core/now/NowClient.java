package com.velvino.core.now;

/**
 * Client of the live-updates ("now") channel, which reaches the device through its push token:
 * it is initialised with the token once push registration is current.
 */
public final class NowClient {

    private static NowClient sInstance;
    private String mToken;

    private NowClient() {
    }

    public static synchronized NowClient getInstance() {
        if (sInstance == null) {
            sInstance = new NowClient();
        }
        return sInstance;
    }

    public synchronized void init(String token) {
        mToken = token;
    }
}
