package com.cynera.ndtv.cricket.floatingcard.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts views in their own windows over other apps. A view can be dragged; while it is dragged a
 * trash icon shows at the bottom of the screen, and dropping the view on it removes every view and
 * tells the listener. A tap that does not move is a click on the view.
 */
public class FloatingViewManager {

    private final Context mContext;
    private final FloatingViewListener mListener;
    private final WindowManager mWindowManager;
    private final List<View> mViews = new ArrayList<>();
    private final int mTouchSlop;
    private ImageView mTrashView;
    private int mFixedTrashIcon;
    private int mActionTrashIcon;

    public FloatingViewManager(Context context, FloatingViewListener listener) {
        mContext = context;
        mListener = listener;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The trash icon shown while a view is dragged. */
    public void setFixedTrashIconImage(int resId) {
        mFixedTrashIcon = resId;
    }

    /** The trash icon shown while the dragged view is over the trash. */
    public void setActionTrashIconImage(int resId) {
        mActionTrashIcon = resId;
    }

    /**
     * Adds the view at the top start of the screen. {@code shape} is the view's aspect (1 round,
     * 1.4142 a card); {@code overMargin} is how far, in px, it may be dragged past the screen edge.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void addViewToWindow(final View view, float shape, final int overMargin) {
        final WindowManager.LayoutParams params = newLayoutParams(Gravity.TOP | Gravity.START);
        view.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX;
            private float mDownY;
            private int mStartX;
            private int mStartY;
            private boolean mDragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = params.x;
                        mStartY = params.y;
                        mDragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mDownX;
                        float dy = event.getRawY() - mDownY;
                        if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                            mDragging = true;
                            showTrash();
                        }
                        if (mDragging) {
                            params.x = Math.max(-overMargin, mStartX + (int) dx);
                            params.y = Math.max(-overMargin, mStartY + (int) dy);
                            mWindowManager.updateViewLayout(v, params);
                            setTrashIcon(isOverTrash(event) ? mActionTrashIcon : mFixedTrashIcon);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!mDragging) {
                            v.performClick();
                        } else if (isOverTrash(event)) {
                            removeAllViewToWindow();
                            mListener.onFinishFloatingView();
                        } else {
                            hideTrash();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        mDragging = false;
                        hideTrash();
                        return true;
                    default:
                        return false;
                }
            }
        });
        mWindowManager.addView(view, params);
        mViews.add(view);
    }

    /** Removes every floating view and the trash from the screen. */
    public void removeAllViewToWindow() {
        for (View view : mViews) {
            mWindowManager.removeViewImmediate(view);
        }
        mViews.clear();
        hideTrash();
    }

    private void showTrash() {
        if (mTrashView == null) {
            mTrashView = new ImageView(mContext);
            mTrashView.setImageResource(mFixedTrashIcon);
            WindowManager.LayoutParams params = newLayoutParams(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            mWindowManager.addView(mTrashView, params);
        }
    }

    private void hideTrash() {
        if (mTrashView != null) {
            mWindowManager.removeViewImmediate(mTrashView);
            mTrashView = null;
        }
    }

    private void setTrashIcon(int resId) {
        if (mTrashView != null) {
            mTrashView.setImageResource(resId);
        }
    }

    private boolean isOverTrash(MotionEvent event) {
        if (mTrashView == null) {
            return false;
        }
        int[] location = new int[2];
        mTrashView.getLocationOnScreen(location);
        Rect trash = new Rect(location[0], location[1], location[0] + mTrashView.getWidth(), location[1] + mTrashView.getHeight());
        return trash.contains((int) event.getRawX(), (int) event.getRawY());
    }

    private static WindowManager.LayoutParams newLayoutParams(int gravity) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        return params;
    }
}
