/*
 * Both constructors set the font through StyledTextView's setCustomFont with the Roboto Bold asset
 * path, so views made in code and views inflated from layout XML look the same.
 */
package com.velvino.core.views.fonts;

import android.content.Context;
import android.util.AttributeSet;

import com.velvino.core.views.StyledTextView;

/**
 * A text view set in Roboto Bold (assets/fonts/Roboto-Bold.ttf).
 */
public class RobotoBoldTextView extends StyledTextView {
    private static final String FONT = "fonts/Roboto-Bold.ttf";

    public RobotoBoldTextView(Context context) {
        super(context);
        setCustomFont(context, FONT);
    }

    public RobotoBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, FONT);
    }
}
