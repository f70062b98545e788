package com.velvino.core.shorts.ui.listeners

/**
 * A listener interface for touch events on a video item.
 */
interface OnVodTouchListener {
    /**
     * Callback method to clean up the video view.
     * @param isShowHide whether the view is shown or hidden
     */
    fun cleanVideo(isShowHide: Boolean)

}
