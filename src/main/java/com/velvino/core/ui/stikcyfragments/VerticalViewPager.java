/*
 * Turns a horizontal ViewPager into one driven by vertical swipes, with a flip-style page change.
 * Each touch event has its x and y swapped, scaled to the view's size, before ViewPager sees it.
 * As a result an up or down drag moves pages the way a sideways drag would. The page transformer
 * cancels the usual sideways slide and instead rotates each page about its horizontal axis, hiding
 * it past the halfway point. onMeasure sets the pager's width to the widest page's measured width.
 */
package com.velvino.core.ui.stikcyfragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        initTransformer();


    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTransformer();
    }

    /**
     * Transform the view while scrolling
     */
    public final void initTransformer() {
        // The true argument makes ViewPager draw pages in reverse order. Over-scroll effects are
        // turned off so an edge pull shows nothing.
        setPageTransformer(true, new RotationPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public class RotationPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1f) {
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1f) {

                // Make the page visible
                view.setAlpha(1f);

                // Position -1..1 maps to 180..-180 degrees, and a page shows only while it is
                // turned 90 degrees or less. At position 0.25 the rotation is -45 and the page
                // shows; at 0.6 it is -108 and the page is hidden. The later translation by width
                // times -position keeps every page in place instead of sliding.
                float rotation = (-180f * position);
                view.setVisibility(rotation > 90f || rotation < -90f ? View.INVISIBLE : View.VISIBLE);

                //  the page pivot
                view.setPivotX(view.getWidth() * 0.5f);
                view.setPivotY(view.getHeight() * 0.5f);

                // Apply the rotation to the page
                view.setRotationX(rotation);

                // Translate the page so there is no 'gap' between the pages
                view.setTranslationX(view.getWidth() * -position);

            } else {
                // This page is way off screen to the right.
                view.setAlpha(0);
            }
        }
    }

    public final MotionEvent swapCoordinates(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // The event is changed in place and returned. With a 200x400 view, a touch at (20, 100)
        // becomes (50, 40), and a second swap brings it back to (20, 100).
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapCoordinates(ev));
        // Swapping again restores the real coordinates, so the event later sent to child views is
        // not left rotated.
        swapCoordinates(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapCoordinates(ev));
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each page is measured with the incoming width spec and an unbounded height, so its
            // natural size is read.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            int w = child.getMeasuredWidth();
            if (w > width) width = w;
            if (h > height) height = h;
        }

        int widthMode = MeasureSpec.EXACTLY;

        // With no children the width becomes exactly 0; the incoming height spec is passed on
        // unchanged.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, widthMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
