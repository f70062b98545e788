package com.velvino.core.cube;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

/**
 * Gestures on content that can show the cube: a single tap counts as a click (onTouchEvent
 * reports it), and a fling faster than 1000 px/s on either axis dismisses the cube.
 */
public class ConfirmCubeClick extends GestureDetector.SimpleOnGestureListener {

    private static final int SWIPE_THRESHOLD_VELOCITY = 1000;
    private final Context mContext;

    public ConfirmCubeClick(Context context) {
        mContext = context;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY || Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
            if (mContext instanceof BaseActivity && ((BaseActivity) mContext).getCubePager() != null) {
                ((BaseActivity) mContext).removeCube(true);
                PreferencesManager.getInstance(mContext).setCubeDismiss(true);
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
