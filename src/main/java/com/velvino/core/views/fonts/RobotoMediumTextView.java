/*
 * Both constructors set the font through StyledTextView's setCustomFont with the Roboto Medium
 * asset path, so views made in code and views inflated from layout XML look the same.
 */
package com.velvino.core.views.fonts;

import android.content.Context;
import android.util.AttributeSet;

import com.velvino.core.views.StyledTextView;

/**
 * A text view set in Roboto Medium (assets/fonts/Roboto-Medium.ttf).
 */
public class RobotoMediumTextView extends StyledTextView {
    private static final String FONT = "fonts/Roboto-Medium.ttf";

    public RobotoMediumTextView(Context context) {
        super(context);
        setCustomFont(context, FONT);
    }

    public RobotoMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, FONT);
    }
}
