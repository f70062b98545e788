/*
 * Turns fling gestures on a view into swipe callbacks. onTouch passes each event to a
 * GestureDetector whose listener decides the dominant axis and calls onSwipeLeft, onSwipeRight or
 * onSwipeTopBottom, which subclasses override.
 */
package com.velvino.core.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(ctx, GestureListener())

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onSwipeTopBottom() {}

    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        // Stops a scrolling parent from intercepting the touch stream, so the fling reaches the
        // detector.
        view?.parent?.requestDisallowInterceptTouchEvent(true)
        return gestureDetector.onTouchEvent(motionEvent)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            motionEvent: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            try {
                val diffY = e2.y - motionEvent.y
                val diffX = e2.x - motionEvent.x
                // The larger movement picks the axis. Example: diffX -150, diffY 40 and velocityX
                // -500 pass both thresholds of 100 and call onSwipeLeft.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Up and down flings both call onSwipeTopBottom.
                    if (diffY > 0) {
                        onSwipeTopBottom()
                    } else {
                        onSwipeTopBottom()
                    }
                    result = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

    }

    companion object {
        /**
         * Thresholds are in pixels for distance and pixels per second for velocity.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
