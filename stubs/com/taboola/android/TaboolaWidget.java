/*
 * Stand-in for the Taboola Android SDK (TaboolaWidget): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.taboola.android.globalNotifications.GlobalNotificationReceiver;
import com.taboola.android.listeners.MediationEventListener;
import com.taboola.android.listeners.TaboolaEventListener;

import java.util.Map;

/** A widget that shows nothing. Here it is also a classic unit, which the code takes it for. */
public class TaboolaWidget extends TBLClassicUnit {
    private MediationEventListener mediationEventListener;

    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaboolaWidget setPublisher(String publisher) {
        return this;
    }

    public TaboolaWidget setMode(String mode) {
        return this;
    }

    public TaboolaWidget setPageType(String pageType) {
        return this;
    }

    public TaboolaWidget setPageUrl(String pageUrl) {
        return this;
    }

    public TaboolaWidget setPlacement(String placement) {
        return this;
    }

    public TaboolaWidget setViewId(String viewId) {
        return this;
    }

    @Override
    public TaboolaWidget setTargetType(String targetType) {
        return this;
    }

    @Override
    public TaboolaWidget setInterceptScroll(boolean interceptScroll) {
        return this;
    }

    @Override
    public TaboolaWidget setAutoResizeHeight(boolean autoResizeHeight) {
        return this;
    }

    public void setExtraProperties(Map<String, String> properties) {
    }

    public void setOptionalPageCommands(Map<String, String> commands) {
    }

    public void setTaboolaEventListener(TaboolaEventListener listener) {
    }

    public void setMediationEventListener(MediationEventListener listener) {
        mediationEventListener = listener;
    }

    /** Reports the failed fetch to the mediation listener and to the registered notification listeners. */
    @Override
    public void fetchContent() {
        super.fetchContent();
        new Handler(Looper.getMainLooper()).post(() -> {
            String reason = "No network";
            if (mediationEventListener != null) {
                mediationEventListener.onAdFailedToLoad(reason);
            }
            GlobalNotificationReceiver.notifyFailure(this, reason);
        });
    }

    public void onDestroy() {
        mediationEventListener = null;
    }
}
