package com.velvino.core.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBarLayout offset listener that reports EXPANDED, COLLAPSED and IDLE states.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts IDLE, so the first offset that is fully expanded or fully collapsed is reported.
     */
    private var mCurrentState = State.IDLE
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state: State = when {
            verticalOffset == 0 -> State.EXPANDED
            // The offset runs from zero down to minus totalScrollRange while collapsing, hence
            // abs.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        // Only transitions are reported, not every offset change.
        if (mCurrentState != state) {
            onStateChanged(appBarLayout, state)
        }
        mCurrentState = state
    }

    /**
     * Called when the App Bar state changes.

     * @param state The state.
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)


    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
