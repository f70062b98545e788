/*
 * Draws one bar per slide across the full width. Bars up to and including the current slide are
 * opaque white and the rest translucent white; setSlides stores the state and requests a redraw.
 */
package com.velvino.core.utils.pagerutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of bars, one per slide of a web story, the slides up to the current one filled.
 */
public class SlideIndicator extends View {

    private static final int GAP_DP = 2;
    private final Paint mFilled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;

    public SlideIndicator(Context context) {
        this(context, null);
    }

    public SlideIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFilled.setColor(Color.WHITE);
        mEmpty.setColor(Color.argb(110, 255, 255, 255));
    }

    public void setSlides(int count, int current) {
        mCount = Math.max(0, count);
        // The current index is not clamped: a negative value leaves every bar empty, and one past
        // the end fills them all.
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) {
            return;
        }
        float gap = GAP_DP * getResources().getDisplayMetrics().density;
        // Bars share the width left after the gaps: 300px wide with 5 slides and 4px gaps gives
        // (300 - 16) / 5 = 56.8px per bar.
        float width = (getWidth() - gap * (mCount - 1)) / mCount;
        for (int i = 0; i < mCount; i++) {
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), i <= mCurrent ? mFilled : mEmpty);
        }
    }
}
