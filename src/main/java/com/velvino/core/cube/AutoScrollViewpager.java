package com.velvino.core.cube;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Core's cube pager: turns to the next face once the face's stay time is over, as the app's cube
 * pager does.
 */
public class AutoScrollViewpager extends com.cynera.ndtv.cricket.cube.AutoScrollViewpager {

    public AutoScrollViewpager(Context context) {
        super(context);
    }

    public AutoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
