package com.velvino.core.io.utils;

/**
 * A value for observers that must act on it once (a message, a navigation): consume() hands it
 * out the first time only.
 */
public class Event<T> {

    private final T content;
    private boolean consumed;

    public Event(T content) {
        this.content = content;
    }

    public boolean getConsumed() {
        return consumed;
    }

    /** The value the first time, null afterwards. */
    public T consume() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return content;
    }
}
