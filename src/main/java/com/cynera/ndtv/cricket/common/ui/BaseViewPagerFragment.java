/*
 * Base for pager screens: it inflates a layout holding a ViewPager, a line indicator and a
 * progress bar, and registers itself for page changes. Subclasses fill the protected pager and
 * indicator, and override only the page callbacks they need, since all three do nothing here.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.custom.viewpagerindicator.LinePageIndicator;

public class BaseViewPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    protected ViewPager mViewPager;
    protected LinePageIndicator mLinePageIndicator;
    private ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_view_pager_fragment_layout, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mViewPager.setOnPageChangeListener(this);
        mLinePageIndicator = (LinePageIndicator) view.findViewById(R.id.line_indicator);
        mProgressBar = view.findViewById(R.id.progress_bar);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    protected void setProgressBar(int visibility) {
        // Valid only after onCreateView has assigned mProgressBar; an earlier call throws
        // NullPointerException.
        mProgressBar.setVisibility(visibility);
    }
}
