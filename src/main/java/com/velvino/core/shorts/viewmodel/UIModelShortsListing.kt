/*
 * Holds the state ShortsListingViewModel posts to uiState: a progress flag, an optional error
 * Event and an optional NewsFeed Event.
 */
package com.velvino.core.shorts.viewmodel

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event

data class UIModelShortsListing(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showSuccess: Event<NewsFeed>?
)
