package com.cynera.ndtv.cricket.common.utilities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides the bottom navigation, and the ad container that sits on it, out of view while the
 * content scrolls down and back in while it scrolls up.
 */
public class BottomNavScrollBehaviour extends CoordinatorLayout.Behavior<View> {

    private final View mCompanion;

    public BottomNavScrollBehaviour(View companion) {
        mCompanion = companion;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        float translation = Math.max(0f, Math.min(child.getHeight(), child.getTranslationY() + dy));
        child.setTranslationY(translation);
        if (mCompanion != null) {
            mCompanion.setTranslationY(translation);
        }
    }
}
