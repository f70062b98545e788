/*
 * Groups a progress flag with optional Event wrappers for an error flag and a loaded NewsFeed.
 */
package com.velvino.core.shorts.viewmodel

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event

data class UIModelShorts(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showSuccess: Event<NewsFeed>?
)
