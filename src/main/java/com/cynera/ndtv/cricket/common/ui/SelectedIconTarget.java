/*
 * Glide target that puts a loaded selected-state icon on the bottom-bar item at the activity's
 * mLastSelectedBottomItemPos.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class SelectedIconTarget extends CustomTarget<Drawable> {
    final BaseActivityDrawerToggle toggle;
    SelectedIconTarget(BaseActivityDrawerToggle toggle) {
        super();
        this.toggle = toggle;
    }
    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The position is read when the image arrives, not when the load began, and -1 skips the
        // update.
        if (-1 != toggle.activity.mLastSelectedBottomItemPos) {
            toggle.activity.viewBottomNav.getMenu().getItem(this.toggle.activity.mLastSelectedBottomItemPos).setIcon(resource);
        }
    }
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        //Do nothing.
    }
}
