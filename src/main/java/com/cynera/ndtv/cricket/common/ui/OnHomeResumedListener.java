package com.cynera.ndtv.cricket.common.ui;

/**
 * Told when the home screen of a navigation entry is shown again, so the drawer can mark it.
 */
public interface OnHomeResumedListener {
    void onHomeResumed(int navPosition);
}
