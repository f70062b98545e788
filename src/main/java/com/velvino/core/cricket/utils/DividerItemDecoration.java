package com.velvino.core.cricket.utils;

import android.graphics.drawable.Drawable;

import com.velvino.core.football.footballutils.DividerItemDecorator;

/**
 * The divider drawn between the rows of the match lists and the scorecard.
 */
public class DividerItemDecoration extends DividerItemDecorator {

    public DividerItemDecoration(Drawable divider) {
        super(divider);
    }
}
