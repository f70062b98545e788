/*
 * Adds a fixed spacing after each RecyclerView item except the last. The space goes on the right
 * in a horizontally scrolling layout and on the bottom otherwise.
 */
package com.velvino.core.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap (pixels) after every item but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION, for example for a view that is being removed, gets no offset.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Example: with 5 items, positions 0 to 3 get the space and position 4 gets none.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // When there is no layout manager, the list is treated as vertical.
            boolean horizontal = manager != null && manager.canScrollHorizontally();
            if (horizontal) {
                outRect.right = mSpace;
            } else {
                outRect.bottom = mSpace;
            }
        }
    }
}
