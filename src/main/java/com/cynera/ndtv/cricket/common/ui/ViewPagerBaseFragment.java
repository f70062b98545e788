/*
 * Abstract base for paged screens that inflates a ViewPager layout with a line indicator, progress
 * bar and empty view, and listens to its own pager. Scroll callbacks are no-ops, so each concrete
 * subclass must implement onPageSelected to react to page changes. The view helpers need
 * onCreateView to have run first.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.custom.viewpagerindicator.LinePageIndicator;

public abstract class ViewPagerBaseFragment extends BaseFragment
		implements ViewPager.OnPageChangeListener {

	protected ViewPager mViewPager;
	protected LinePageIndicator mLinePageIndicator;
	protected TextView mEmptyView;
	private ProgressBar mProgressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.view_pager_fragment,
				container, false);
		mViewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
		// setOnPageChangeListener holds a single listener, so a subclass that sets its own
		// replaces this fragment.
		mViewPager.setOnPageChangeListener(this);
		mLinePageIndicator = (LinePageIndicator) rootView
				.findViewById(R.id.line_indicator);
		mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		mEmptyView = (TextView) rootView.findViewById(R.id.empty_view);
		return rootView;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// do nothing

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// do nothing
	}

	protected void showEmptyView() {
		mEmptyView.setVisibility(View.VISIBLE);
	}

	protected void hideEmptyView() {
		mEmptyView.setVisibility(View.GONE);
	}

	/**
	 * Expects a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	protected void setProgressBar(int visibility) {
		mProgressBar.setVisibility(visibility);
	}
}
