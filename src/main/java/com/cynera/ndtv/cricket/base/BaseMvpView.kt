package com.cynera.ndtv.cricket.base

import android.content.Context

interface BaseMvpView {
    /**
     * Context is nullable, so callers must handle a view without one.
     */
    val context: Context?
}
