/*
 * Callbacks a player sends to its host for thumbnail and ad-title visibility, analytics events,
 * completion and hiding the controller.
 */
package com.velvino.core.shorts.ui.listeners

interface OnPlayStateChange {
    fun showThumbnail()
    fun hideThumbnail()
    fun showAdTitle()
    fun hideAdTitle()
    fun sendGAEvent(action: String, firebaseName: String)
    fun sendGA4PlayPauseEvent(action: String)
    fun onPlayComplete()
    fun hideController()
}
