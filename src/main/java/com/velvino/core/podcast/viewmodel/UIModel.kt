/*
 * Holds the screen state for a news feed request: whether progress shows, plus one-shot error and
 * success events.
 */
package com.velvino.core.podcast.viewmodel

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event

data class UIModel(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showSuccess: Event<NewsFeed>?
)
