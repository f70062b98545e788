/*
 * Stand-in for the Taboola Android SDK (TBLClassicUnit): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

import java.util.Map;

/** A classic unit that shows nothing. */
public class TBLClassicUnit extends FrameLayout {
    TBLClassicListener listener;

    public TBLClassicUnit(Context context) {
        super(context);
    }

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TBLClassicUnit setPublisherName(String publisherName) {
        return this;
    }

    public TBLClassicUnit setTargetType(String targetType) {
        return this;
    }

    public TBLClassicUnit setInterceptScroll(boolean interceptScroll) {
        return this;
    }

    public TBLClassicUnit setAutoResizeHeight(boolean autoResizeHeight) {
        return this;
    }

    public void setUnitExtraProperties(Map<String, String> properties) {
    }

    public void fetchContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdReceiveFail("No network");
            }
        });
    }
}
