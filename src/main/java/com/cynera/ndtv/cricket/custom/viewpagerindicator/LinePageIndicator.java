package com.cynera.ndtv.cricket.custom.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The line indicator strip under a pager's pages.
 */
public class LinePageIndicator extends View {

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
