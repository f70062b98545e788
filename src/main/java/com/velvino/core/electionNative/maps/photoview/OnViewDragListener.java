package com.velvino.core.electionNative.maps.photoview;

/**
 * Interface definition for a callback to be invoked when the ImageView
 * is dragged.
 */
public interface OnViewDragListener {

	/**
	 * Callback for when the ImageView is dragged by a
	 * single pointer.
	 * 
	 * @param dx - The change in the ImageView's X value.
	 * @param dy - The change in the ImageView's Y value.
	 */
	public void onDrag(float dx, float dy);
}
