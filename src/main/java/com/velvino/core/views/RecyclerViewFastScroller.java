/*
 * Builds a horizontal LinearLayout and inflates the fast-scroller layout into it through view
 * binding, which attaches the inflated views as its children; no scrolling logic lives here.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velvino.core.databinding.RecyclerViewFastScrollerFastScrollerBinding;

/**
 * The fast-scroll strip beside a list: a bubble and a handle (recycler_view_fast_scroller__fast_scroller).
 */
public class RecyclerViewFastScroller extends LinearLayout {
    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        RecyclerViewFastScrollerFastScrollerBinding.inflate(LayoutInflater.from(context), this);
    }
}
