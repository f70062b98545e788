package com.cynera.ndtv.cricket.floatingcard.floating;

/**
 * Hears the floating view being dropped on the trash.
 */
public interface FloatingViewListener {
    void onFinishFloatingView();
}
