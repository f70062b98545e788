/*
 * LinearLayout subclass that adds no behavior; its three constructors only forward to the parent,
 * so it acts exactly like a LinearLayout under its own type.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TweetViewContainer extends LinearLayout {
    public TweetViewContainer(Context context) {
        super(context);
    }

    public TweetViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweetViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
