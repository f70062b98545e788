/*
 * Receives a screenshot image path, or a failure signal, from the presenter.
 */
package com.velvino.core.ui.stikcyfragments

interface StickyView {
    fun updateScreenShotView(response: String)
    fun onResponseScreenShotError()
}
