/*
 * Draws a horizontally scrolling row of tab titles bound to a ViewPager. setViewPager registers
 * the strip as a page change listener on the pager and builds one TextView tab for each adapter
 * page. The pager's scroll callbacks store the current position and offset, and onDraw uses them
 * to slide the indicator from the current tab toward the next. A selection recolours the titles
 * and scrolls the chosen tab toward the centre. The strip has no tabs until setViewPager is
 * called, and notifyDataSetChanged must run again whenever the adapter's pages change.
 */
package com.cynera.ndtv.cricket.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of tab titles for a ViewPager, with a line under the selected tab and thin
 * dividers between tabs. Tapping a tab selects its page; page changes are passed on to the
 * listener set with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds one TextView for each adapter page, in page order, so onDraw and the colour updates
     * can reach a tab by its page index.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final Paint mDividerPaint = new Paint();
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegate;
    private int mIndicatorHeight;
    private int mTextColor = Color.BLACK;
    private int mDeactivateTextColor = Color.GRAY;
    /**
     * Page index from the pager's latest scroll or selection; onDraw clamps it to the last tab.
     */
    private int mSelected;
    /**
     * Fraction from 0 to 1 of the way from mSelected toward the next page, as reported by
     * onPageScrolled.
     */
    private float mOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the strip's width when the tabs are narrower, so the
        // weighted tabs share the spare space.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator and dividers are drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(3);
        mIndicatorPaint.setColor(Color.BLACK);
        // Dividers stay invisible until setDividerColor gives them a colour.
        mDividerPaint.setColor(Color.TRANSPARENT);
        mDividerPaint.setStrokeWidth(dp(1));
    }

    /**
     * Converts dp to px for this screen and truncates the result; for example, 3 dp at density 2
     * gives 6 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(this);
        mSelected = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegate = listener;
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        // The existing tabs are dropped first, so repeated calls never duplicate them; with no
        // pager or no adapter the strip stays empty.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title.toString().toUpperCase());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(dp(16), 0, dp(16), 0);
            // position is a final copy of i, so each click listener keeps its own page index.
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabColors();
    }

    /**
     * Only the tab at mSelected gets the active colour; the colour setters also call this, so a
     * new colour reaches tabs that already exist.
     */
    private void updateTabColors() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mSelected ? mTextColor : mDeactivateTextColor);
        }
    }

    public void setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    /** Colour of the selected tab's title. */
    public void setTextColor(int color) {
        mTextColor = color;
        updateTabColors();
    }

    /** Colour of the other tabs' titles. */
    public void setDeactivateTextColor(int color) {
        mDeactivateTextColor = color;
        updateTabColors();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        // Each tab except the last gets a divider at its right edge, spanning the middle half of
        // the height.
        for (int i = 0; i < count - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), height / 4f, tab.getRight(), height * 3 / 4f, mDividerPaint);
        }
        // Clamped so a stored index past the last tab still draws under the last one.
        View current = mTabsContainer.getChildAt(Math.min(mSelected, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // With mSelected 1 and an offset of 0.25, left moves a quarter of the way from tab 1's
        // left to tab 2's left: 200 + (320 − 200) × 0.25 = 230.
        if (mOffset > 0f && mSelected < count - 1) {
            View next = mTabsContainer.getChildAt(mSelected + 1);
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports the page at the left of the visible pair as position, so the indicator
        // is drawn between position and position + 1.
        mSelected = position;
        mOffset = positionOffset;
        invalidate();
        if (mDelegate != null) {
            mDelegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        mOffset = 0f;
        updateTabColors();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab by scrolling to its left minus half the spare width; for example,
            // left 500, tab width 100 and strip width 400 give 500 − 150 = 350.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
        // The delegate receives each callback after the strip has updated itself; it may be null.
        if (mDelegate != null) {
            mDelegate.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mDelegate != null) {
            mDelegate.onPageScrollStateChanged(state);
        }
    }
}
