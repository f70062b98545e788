/*
 * A plain FrameLayout subclass: both constructors pass straight to the superclass, so layouts get
 * FrameLayout behaviour under this class name.
 */
package com.velvino.core.floatingcard.genericView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a floating widget card.
 */
public class CustomFrameLayout extends FrameLayout {

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
