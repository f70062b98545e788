package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the detail and election screens.
 */
public class NdtvViewPager extends ViewPager {
    public NdtvViewPager(Context context) {
        super(context);
    }

    public NdtvViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
