/*
 * Callback that passes on the position of a video that finished playing.
 */
package com.velvino.core.shorts.ui.listeners

interface OnChangeVodPositionListener {
    fun onVideoCompleted(pos: Int)
}
