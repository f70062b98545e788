package com.cynera.ndtv.cricket.cube;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The cube's pager: while auto scroll runs it turns to the next face once the face's stay time is
 * over (three seconds for a face without one).
 */
public class AutoScrollViewpager extends ViewPager {

    private static final int DEFAULT_STAY_TIME = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mStayTime = DEFAULT_STAY_TIME;

    private final Runnable mScroller = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getCurrentItem() + 1 < getAdapter().getCount()) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            mHandler.postDelayed(this, mStayTime);
        }
    };

    public AutoScrollViewpager(Context context) {
        super(context);
    }

    public AutoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A face tells the pager how long it stays, in ms (0 for the default), and the page it shows. */
    public void getStayTimeAndUrl(int stayTime, String url) {
        mStayTime = stayTime > 0 ? stayTime : DEFAULT_STAY_TIME;
    }

    public void startAutoScroll() {
        mHandler.removeCallbacks(mScroller);
        mHandler.postDelayed(mScroller, mStayTime);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScroller);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScroller);
        super.onDetachedFromWindow();
    }
}
