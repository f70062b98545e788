package com.velvino.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame whose content can be dragged down (or up) out of its nested scrolling child once that
 * child is at its end. The content follows the drag with resistance; released past the threshold
 * it is dismissed, otherwise it settles back.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {

    /** Drag progress and dismissal; override the calls wanted. */
    public abstract static class ElasticDragDismissCallback {

        /**
         * @param elasticOffset    drag as a fraction of the dismiss distance (0..1 and beyond)
         * @param rawOffsetPixels  the finger's movement in pixels
         */
        public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        }

        public void onDragDismissed() {
        }
    }

    private static final float DRAG_ELASTICITY = 0.5f;

    private final float mDismissDistance;
    private final List<ElasticDragDismissCallback> mCallbacks = new ArrayList<>();
    private float mTotalDrag;

    public ElasticDragDismissFrameLayout(Context context) {
        this(context, null);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDismissDistance = 112 * context.getResources().getDisplayMetrics().density;
    }

    public void addListener(ElasticDragDismissCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dragBy(dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While dragged, scrolling back first undoes the drag.
        if ((mTotalDrag > 0 && dy > 0) || (mTotalDrag < 0 && dy < 0)) {
            dragBy(dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        if (Math.abs(mTotalDrag) >= mDismissDistance) {
            for (ElasticDragDismissCallback callback : mCallbacks) {
                callback.onDragDismissed();
            }
        } else {
            animate().translationY(0f).setDuration(200L).start();
            mTotalDrag = 0;
        }
    }

    private void dragBy(float scroll) {
        if (scroll == 0) {
            return;
        }
        mTotalDrag -= scroll;
        float elasticOffsetPixels = mTotalDrag * DRAG_ELASTICITY;
        setTranslationY(elasticOffsetPixels);
        for (ElasticDragDismissCallback callback : mCallbacks) {
            callback.onDrag(elasticOffsetPixels / mDismissDistance, elasticOffsetPixels,
                    mTotalDrag / mDismissDistance, mTotalDrag);
        }
    }
}
