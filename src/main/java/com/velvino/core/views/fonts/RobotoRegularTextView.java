/*
 * Sets each instance's typeface from the Roboto Regular asset through the inherited setCustomFont,
 * right after the parent constructor runs, for views built in code or inflated from XML.
 */
package com.velvino.core.views.fonts;

import android.content.Context;
import android.util.AttributeSet;

import com.velvino.core.views.StyledTextView;

/**
 * A text view set in Roboto Regular (assets/fonts/Roboto-Regular.ttf).
 */
public class RobotoRegularTextView extends StyledTextView {
    private static final String FONT = "fonts/Roboto-Regular.ttf";

    public RobotoRegularTextView(Context context) {
        super(context);
        setCustomFont(context, FONT);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, FONT);
    }
}
