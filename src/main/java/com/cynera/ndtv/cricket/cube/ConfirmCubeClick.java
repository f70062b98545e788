/*
 * Listens to gestures on the floating cube and dismisses it when the user flings fast enough in
 * any direction. Dismissing notifies the supplied RemoveCubeListener, stores the choice in
 * preferences and sends analytics events.
 */
package com.cynera.ndtv.cricket.cube;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.cube.listener.RemoveCubeListener;

public class ConfirmCubeClick extends GestureDetector.SimpleOnGestureListener {

    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 1000;
    RemoveCubeListener mRemoveCubeListener;
    private final Context mContext;

    public ConfirmCubeClick(Context context, RemoveCubeListener removeCubeListener) {
        mRemoveCubeListener = removeCubeListener;
        mContext = context;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Velocities are in pixels per second, and a fling faster than 1000 on either axis in
        // either direction dismisses the cube. So 1200 to the left or 1500 downward qualify, while
        // 900 on both axes does not. The super call returns false, so the fling is not reported as
        // consumed.
        if (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            cubeDismiss();
        } else if (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            cubeDismiss();
        } else if (Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
            cubeDismiss();
        } else if (Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
            cubeDismiss();
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public void cubeDismiss() {
        // Without a listener nothing happens at all, not even the preference write or the
        // tracking.
        if (mRemoveCubeListener != null) {
            mRemoveCubeListener.onCubeRemove();
            if (PreferenceHelper.getInstance(mContext) != null) {
                PreferenceHelper.getInstance(mContext).setCubeDismiss(true);
            }
            Utility.trackCubeEvents(CricketApplication.getAppContext(), "Live Cube", "NDTV CRICKET_Dismiss Cube", null);
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).pushScreenEvent("Live Cube", "NDTV CRICKET_Dismiss Cube");
            }
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent report a completed tap as handled.
        return true;
    }
}
