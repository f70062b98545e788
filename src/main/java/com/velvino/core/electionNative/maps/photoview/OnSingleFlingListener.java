package com.velvino.core.electionNative.maps.photoview;

import android.view.MotionEvent;

/**
 * Interface definition for a callback that will be invoked when a fling gesture
 * has been recognised by {@link android.view.GestureDetector} and when the
 * scale type is not changing or animating.
 */
public interface OnSingleFlingListener {

	/**
	 * Callback for when a fling gesture has been detected.
	 *
	 * @param e1
	 *            - First down motion event that started the fling.
	 * @param e2
	 *            - The move motion event that triggered the current onFling.
	 * @param velocityX
	 *            - The velocity of this fling measured in pixels per second
	 *            along the x axis.
	 * @param velocityY
	 *            - The velocity of this fling measured in pixels per second
	 *            along the y axis.
	 * @return <code>true</code> if the event has been handled, <code>false</code> meaning it
	 *         will get passed on down the view stack and handled there (i.e parent views)
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY);
}
