package com.velvino.core.electionNative.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view that tells a listener when registered child views scroll into sight.
 */
public class FocusAwareScrollView extends NestedScrollView {

    private final List<View> mWatchedViews = new ArrayList<>();
    private OnViewSeenListener mListener;

    public interface OnViewSeenListener {
        void onViewSeen(View view, int position);
    }

    public FocusAwareScrollView(Context context) {
        super(context);
    }

    public FocusAwareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener hears of each view (by its index in views) each time the view is scrolled into sight. */
    public void registerViewSeenCallBack(List<View> views, OnViewSeenListener listener) {
        mWatchedViews.clear();
        mWatchedViews.addAll(views);
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        Rect visible = new Rect();
        for (int i = 0; i < mWatchedViews.size(); i++) {
            View view = mWatchedViews.get(i);
            if (view != null && view.getLocalVisibleRect(visible)) {
                mListener.onViewSeen(view, i);
            }
        }
    }
}
