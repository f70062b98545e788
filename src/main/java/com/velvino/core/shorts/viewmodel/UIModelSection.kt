/*
 * Bundles a progress flag with an optional error Event and an optional Event carrying Navigation.
 */
package com.velvino.core.shorts.viewmodel

import com.velvino.core.config.model.Navigation
import com.velvino.core.io.utils.Event

data class UIModelSection(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showSuccess: Event<Navigation>?
)
