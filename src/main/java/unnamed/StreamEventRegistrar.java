/*
 * Attaches one StreamEventForwarder, built from a zzyb, to AudioTrack stream events through a
 * Handler-backed executor.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import com.google.android.gms.internal.ads.zzyb;

import java.util.concurrent.Executor;

@RequiresApi(value = 29)
public final class StreamEventRegistrar {
    public final zzyb config;
    
    private final Handler handler;
    private final AudioTrack.StreamEventCallback callback;
    
    public StreamEventRegistrar(zzyb config) {
        this.config = config;
        // The no-argument Handler binds to the constructing thread's Looper, so the constructor
        // must run on a thread that has one.
        handler = new Handler();
        callback = new StreamEventForwarder(this, config);
    }

    public final void register(AudioTrack audioTrack) {
        final Executor executor = HandlerExecutors.fromHandler(handler);
        final AudioTrack.StreamEventCallback callback = this.callback;
        audioTrack.registerStreamEventCallback(executor, callback);
    }

    public final void unregister(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(callback);
        // Clears every pending message and callback on the handler, so events already queued for
        // the forwarder are discarded.
        handler.removeCallbacksAndMessages(null);
    }
}
