/*
 * Walks the RecyclerView's laid-out children from either end and returns the adapter position of
 * the first child that overlaps the padded viewport. It measures with an OrientationHelper that
 * matches the scroll direction. The layout manager is read once, when the helper is created, so a
 * layout manager set on the view later is not seen.
 */
package com.velvino.core.settings.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter positions of the first and last rows a RecyclerView shows (even in part), whatever its
 * layout manager; RecyclerView.NO_POSITION while none is laid out.
 */
public final class RecyclerViewPositionHelper {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.LayoutManager mLayoutManager;

    private RecyclerViewPositionHelper(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mLayoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView) {
        if (recyclerView == null) {
            // The RecyclerView must exist and must already have a layout manager; without one, the
            // first lookup fails.
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerViewPositionHelper(recyclerView);
    }

    public int findFirstVisibleItemPosition() {
        View child = findVisibleChild(0, mLayoutManager.getChildCount(), 1);
        return child == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(child);
    }

    public int findLastVisibleItemPosition() {
        View child = findVisibleChild(mLayoutManager.getChildCount() - 1, -1, -1);
        return child == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(child);
    }

    private View findVisibleChild(int from, int to, int step) {
        OrientationHelper helper = mLayoutManager.canScrollVertically()
                ? OrientationHelper.createVerticalHelper(mLayoutManager)
                : OrientationHelper.createHorizontalHelper(mLayoutManager);
        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        for (int i = from; i != to; i += step) {
            View child = mLayoutManager.getChildAt(i);
            // The overlap test is strict: with the padded area from 0 to 1000, a child spanning
            // 990 to 1100 counts, but one spanning 1000 to 1100 does not.
            if (helper.getDecoratedStart(child) < end && helper.getDecoratedEnd(child) > start) {
                return child;
            }
        }
        return null;
    }
}
