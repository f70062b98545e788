package com.velvino.core.floatingcard.floating;

import android.content.Context;

/**
 * Puts the floating card over other apps, with its trash, as the app's floating view manager does.
 */
public class FloatingViewManager extends com.cynera.ndtv.cricket.floatingcard.floating.FloatingViewManager {

    public FloatingViewManager(Context context, FloatingViewListener listener) {
        super(context, listener);
    }
}
