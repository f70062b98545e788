package com.velvino.core.electionNative.maps.photoview;

import android.view.View;

/**
 * A callback to be invoked when the ImageView is tapped with a single tap
 */
public interface OnViewTapListener {

	/**
	 * A callback to receive a notification of a single tap on the view
	 * 
	 * @param view - View the user tapped.
	 * @param x - where the user tapped from the left of the View.
	 * @param y - where the user tapped from the top of the View.
	 */
	public void onViewTap(View view, float x, float y); 

}
