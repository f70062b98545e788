package com.velvino.core.electionNative.maps.photoview;

import android.widget.ImageView;

/**
 * A callback to be invoked when the ImageView is tapped with a single tap
 * outside the displayed bitmap
 */
public interface OnOutsidePhotoTapListener {

	/**
	 * A callback to receive a notification of a single tap on the photo view
	 * 
	 * @param view
	 *            - View the user tapped.
	 */
	public void onOutsidePhotoTap(ImageView view);

}
