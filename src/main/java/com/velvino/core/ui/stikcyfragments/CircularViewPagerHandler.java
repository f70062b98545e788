package com.velvino.core.ui.stikcyfragments;

import androidx.viewpager.widget.ViewPager;

/**
 * CircularViewPagerHandler for handling wrap around behavior of a ViewPager.
 */
public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private int mCurrentPosition;
    private int mScrollState;

    public CircularViewPagerHandler(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    /**
     * Handle scrolling states of ViewPager that may trigger infinite scrolling.
     * @param state New scrolling state.
     */
    public final void handleScrollState(final int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            wrapIfNotSettling();
        }
    }

    /**
     * Jumps without animation from the first page to the last and from the last to the first;
     * other positions stay put. With 5 pages lastPosition is 4, so position 0 goes to 4 and 4 goes to 0.
     * An adapter must be set.
     */
    public final void wrapAroundIfNeeded() {
        int lastPosition = mViewPager.getAdapter().getCount() - 1;
        if (mCurrentPosition == 0) {
            mViewPager.setCurrentItem(lastPosition, false);
        } else if (mCurrentPosition == lastPosition) {
            mViewPager.setCurrentItem(0, false);
        }
    }

    public final boolean isSettling() {
        return mScrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    public final void wrapIfNotSettling() {
        if (!isSettling()) {
            wrapAroundIfNeeded();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // handleScrollState runs before the new state is stored, so isSettling sees the previous
        // state. A wrap happens on idle only when the pager did not arrive there from settling.
        handleScrollState(state);
        mScrollState = state;
    }
}
