package com.cynera.ndtv.cricket.common.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A divider between list rows, in the theme's list divider or in the given drawable.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int dividerRes) {
        super(context, orientation);
        Drawable divider = ContextCompat.getDrawable(context, dividerRes);
        if (divider != null) {
            setDrawable(divider);
        }
    }
}
