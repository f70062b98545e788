/*
 * Lifecycle contract for components that are set up with an optional Context and later cleared.
 */
package com.cynera.ndtv.cricket.base

import android.content.Context

interface Manager {
    fun init(context: Context?)
    fun clear()
}
