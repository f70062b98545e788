package com.velvino.core.ui.dragdismiss;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical page that is dragged out of the screen once its scrolling child is at its end: the
 * page follows the finger with half the movement, and is dismissed when released past 112dp,
 * else it settles back.
 */
public class ElasticDragDismissLinearLayout extends LinearLayout {

    private final List<DragDismissCallback> mListeners = new ArrayList<>();
    private final float mDismissDistance;
    private float mDragged;

    public ElasticDragDismissLinearLayout(Context context) {
        this(context, null);
    }

    public ElasticDragDismissLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDismissDistance = 112 * context.getResources().getDisplayMetrics().density;
    }

    public void addListener(DragDismissCallback listener) {
        mListeners.add(listener);
    }

    public void removeListener(DragDismissCallback listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean undoing = mDragged > 0 ? dy > 0 : mDragged < 0 && dy < 0;
        if (undoing) {
            consumed[1] = dy;
            drag(dy);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        drag(dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(View child) {
        if (Math.abs(mDragged) < mDismissDistance) {
            mDragged = 0;
            for (DragDismissCallback listener : mListeners) {
                listener.onDrag(0f, 0f, 0f, 0f);
            }
            animate().translationY(0f).setDuration(200L).start();
            return;
        }
        for (DragDismissCallback listener : new ArrayList<>(mListeners)) {
            listener.onDragDismissed();
        }
    }

    private void drag(int scroll) {
        if (scroll != 0) {
            mDragged -= scroll;
            float translation = mDragged / 2;
            setTranslationY(translation);
            for (DragDismissCallback listener : mListeners) {
                listener.onDrag(translation / mDismissDistance, translation, mDragged / mDismissDistance, mDragged);
            }
        }
    }
}
