/*
 * A process-wide singleton that reads a JSON array from a raw resource and posts each element, as
 * JSON text, to the listener on the main thread. The listener is read when each event fires, so
 * replacing or clearing it changes who receives the remaining events.
 */
package com.velvino.core.electionNative.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Demo source of server pushes: replays the result documents of R.raw.server_test_events to the
 * listener, one every few seconds, as Firestore would deliver them.
 */
public class ServerTestEventSender {

    private static final long EVENT_INTERVAL_MS = 5000;
    private static ServerTestEventSender sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnEventListener mListener;

    public interface OnEventListener {
        void onEventReceived(String data);
    }

    public static synchronized ServerTestEventSender getInstance() {
        if (sInstance == null) {
            sInstance = new ServerTestEventSender();
        }
        return sInstance;
    }

    public ServerTestEventSender setOnEventListener(OnEventListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        // Clears every pending post first, so calling start again restarts from the first event
        // instead of running two sequences.
        mHandler.removeCallbacksAndMessages(null);
        JsonArray events;
        try (InputStreamReader reader = new InputStreamReader(NdtvApplication.getApplication()
                .getResources().openRawResource(R.raw.server_test_events), StandardCharsets.UTF_8)) {
            events = JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so start throws instead of sending nothing.
            throw new RuntimeException(e);
        }
        for (int i = 0; i < events.size(); i++) {
            String data = events.get(i).toString();
            mHandler.postDelayed(() -> {
                if (mListener != null) {
                    mListener.onEventReceived(data);
                }
            }, EVENT_INTERVAL_MS * (i + 1));
        }
    }
}
