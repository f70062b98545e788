package com.velvino.core.football.ui.matchdetails.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The marker of a timeline row: the vertical line through the middle with a dot on it, and a
 * connector from the dot to the event's side (left or right) unless hidden.
 */
public class TimelineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLeftLine;
    private boolean mHideLeftRight;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The connector goes to the left side when true, else to the right. */
    public void setLeftLine(boolean leftLine) {
        mLeftLine = leftLine;
        invalidate();
    }

    public void hideLeftRight(boolean hide) {
        mHideLeftRight = hide;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        canvas.drawCircle(centerX, centerY, mPaint.getStrokeWidth() * 3, mPaint);
        if (!mHideLeftRight) {
            canvas.drawLine(centerX, centerY, mLeftLine ? 0 : getWidth(), centerY, mPaint);
        }
    }
}
