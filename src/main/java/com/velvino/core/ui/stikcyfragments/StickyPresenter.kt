package com.velvino.core.ui.stikcyfragments

/**
 * Loads the sticky screenshot (an image published by a screenshot service) for a StickyView and
 * refreshes it while auto-update is on.
 */
interface StickyPresenter {
    fun attachView(v: StickyView)
    fun cleanUp()
    fun enableAutoUpdate()
    fun loadSctickyData(url: String?)
}
