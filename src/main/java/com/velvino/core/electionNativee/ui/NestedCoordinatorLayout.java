/*
 * Lets a CoordinatorLayout sit inside another nested-scrolling parent by acting as a parent to its
 * scrolling children and as a child to its own ancestor. Each nested-scroll callback it receives
 * is handled by the CoordinatorLayout superclass and also forwarded upward through a
 * NestedScrollingChildHelper, and the two results are merged. The helper holds the shared state,
 * the enabled flag and the ancestor that accepted the current scroll, so startNestedScroll must
 * succeed before any dispatch reaches an ancestor.
 */
package com.velvino.core.electionNativee.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {
    /**
     * Every NestedScrollingChild method below delegates to this helper, which remembers which
     * ancestor accepted the scroll now in progress.
     */
    private NestedScrollingChildHelper mChildHelper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(Context context) {
        super(context);
        // Nested scrolling starts enabled; while it is disabled the helper refuses
        // startNestedScroll and nothing is passed upward.
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    // NestedScrollingChild

    @Override
    public boolean dispatchNestedFling(float velocX, float velocY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocX, velocY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocX, float velocY) {
        return mChildHelper.dispatchNestedPreFling(velocX, velocY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean baseResult = super.onNestedFling(target, velocityX, velocityY, consumed);
        // The upward dispatch is the left operand, so the ancestor receives the fling even when
        // the superclass already handled it; the result is true if either side consumed it.
        return dispatchNestedFling(velocityX, velocityY, consumed) || baseResult;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean baseResult = super.onNestedPreFling(target, velocityX, velocityY);
        return dispatchNestedPreFling(velocityX, velocityY) || baseResult;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {

        // Separate scratch pairs keep the superclass and the ancestor from overwriting each
        // other's counts, with index 0 for x and index 1 for y. The ancestor is offered the full
        // dx and dy. For example, if behaviors take 30 of dy 50 and the ancestor takes 20,
        // consumed[1] becomes 50.
        int[][] separate = new int[2][2];

        // Let the CoordinatorLayout's own behaviors consume first
        super.onNestedPreScroll(target, dx, dy, separate[0]);
        // Now let our nested parent do its scroll magic
        dispatchNestedPreScroll(dx, dy, separate[1], null);
        // Sum the consumed arrays
        consumed[0] = separate[0][0] + separate[1][0];
        consumed[1] = separate[0][1] + separate[1][1];
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        // Let the CoordinatorLayout's own behaviors scroll first
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Now let our nested parent consume the leftovers
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean baseResult = super.onStartNestedScroll(child, target, axes);
        // startNestedScroll is called first, so the upward scroll begins even when a behavior
        // already accepted it; returning true if either accepted keeps this layout receiving the
        // later callbacks.
        return startNestedScroll(axes) || baseResult;
    }

    @Override
    public void onStopNestedScroll(View view) {
        super.onStopNestedScroll(view);
        // Ends the upward scroll after the behaviors are told to stop, so later dispatches reach
        // no ancestor until the next start.
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }
}
