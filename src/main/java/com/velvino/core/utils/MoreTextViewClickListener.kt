package com.velvino.core.utils

/**
 * Callbacks for view-more and view-less taps, carrying the item id.
 */
interface MoreTextViewClickListener {
    fun onClickViewMore(id: String?)
    fun onClickViewLess(id: String?)
}
