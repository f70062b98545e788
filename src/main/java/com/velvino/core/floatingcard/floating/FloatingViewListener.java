package com.velvino.core.floatingcard.floating;

/**
 * Hears the floating card being dropped on the trash (the app's floating view listener).
 */
public interface FloatingViewListener extends com.cynera.ndtv.cricket.floatingcard.floating.FloatingViewListener {
}
