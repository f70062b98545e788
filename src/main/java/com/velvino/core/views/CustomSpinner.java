/*
 * Reports when the drop-down opens and closes. performClick marks an open and reports it. The next
 * time the window regains focus with that mark set, the mark is cleared and a close is reported.
 * No events are sent while no listener is set.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that tells a listener when its drop-down opens and when it closes again.
 */
public class CustomSpinner extends AppCompatSpinner {
    private OnSpinnerEventsListener listener;
    /**
     * Set by a click and cleared at the first focus gain after it, so focus gains with no click
     * before them report no close.
     */
    private boolean openInitiated;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        openInitiated = true;
        if (listener != null) {
            listener.onSpinnerOpened();
        }
        return super.performClick();
    }

    /** The window gets its focus back when the drop-down closes. */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (openInitiated && hasWindowFocus) {
            openInitiated = false;
            if (listener != null) {
                listener.onSpinnerClosed();
            }
        }
    }

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }
}
