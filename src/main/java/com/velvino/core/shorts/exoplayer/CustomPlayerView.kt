/*
 * A PlayerView that takes every touch itself and passes its controller's visibility on to a
 * ShortsPlayFragment. It registers itself as its own controller visibility listener in init, and
 * each visibility change toggles the fragment's overlay and then posts a matching hide or show
 * call. Until setControlListener supplies a fragment, only the controller calls run.
 */
package com.velvino.core.shorts.exoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.velvino.core.shorts.ui.ShortsPlayFragment
import kotlin.math.abs

@SuppressLint("CLickableViewAccessibility")
class CustomPlayerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context!!, attrs, defStyleAttr), PlayerControlView.VisibilityListener {

    companion object {
        private const val LONG_PRESS_THRESHOLD_MS = 300L
        private const val DRAG_THRESHOLD = 10f
    }

    private var mVodDetailFragment: ShortsPlayFragment? =null
    private var isControllerVisible: Boolean = false
    private var startTime: Long = 0
    private var startX: Float = 0f
    private var startY: Float = 0f
    /**
     * Created on the constructing thread's looper; used only to defer controller calls in
     * onVisibilityChange.
     */
    private var mHandler: Handler? = Handler()

    init {
        // Set up controller visibility listener
        setControllerVisibilityListener(this)
    }

    /**
     * Returns true for every event and never calls the base handler, so taps never reach
     * PlayerView's own controller toggling.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Record start time when touch begins
                startTime = SystemClock.elapsedRealtime()
                startX = ev.x
                startY = ev.y
            }

            // A touch turns into a drag once either axis moves more than DRAG_THRESHOLD pixels
            // from the down point. For example, down at (100,100) and a move to (105,112) gives dy
            // 12, so startTime is cleared.
            MotionEvent.ACTION_MOVE -> {
                // Check if drag threshold is exceeded
                if (startTime != 0L &&
                    (abs(ev.x - startX) > DRAG_THRESHOLD || abs(ev.y - startY) > DRAG_THRESHOLD)
                ) {
                    startTime = 0
                }
            }

            MotionEvent.ACTION_UP -> {
                // Clear the pending tap once the touch ends
                if (startTime != 0L) {
                    SystemClock.elapsedRealtime()
                    startTime = 0
                }
            }
        }
        return true
    }

    /**
     * GONE switches the fragment overlay on and any other value switches it off;
     * isControllerVisible is true only for VISIBLE.
     */
    override fun onVisibilityChange(visibility: Int) {
        isControllerVisible = (visibility == View.VISIBLE)
        if (visibility == View.GONE) {
            mVodDetailFragment?.toggleOverlay(true)
            // A zero delay still queues the call, so the controller call runs after this callback
            // returns, not inside it.
            mHandler?.postDelayed({
                hideController()
            }, 0)
        } else {
            mVodDetailFragment?.toggleOverlay(false)
            mHandler?.postDelayed({
                showController()
            }, 0)
        }
    }

    fun setControlListener(mVodWebDetailFragment: ShortsPlayFragment?) {
        mVodDetailFragment =  mVodWebDetailFragment
    }
}
