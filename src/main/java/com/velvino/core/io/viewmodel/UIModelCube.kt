package com.velvino.core.io.viewmodel

import com.velvino.core.config.model.CubeFeed
import com.velvino.core.io.utils.Event

/**
 * The cube screen's state: loading, a failed fetch, or the fetched cube (a null event means that
 * has not happened).
 */
data class UIModelCube(
    val isLoading: Boolean,
    val showError: Event<Boolean>?,
    val cubeModel: Event<CubeFeed>?
)
