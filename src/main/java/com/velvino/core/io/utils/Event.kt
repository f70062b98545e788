package com.velvino.core.io.utils

/**
 * A value for observers that must act on it once (a message, a navigation): consume() hands it
 * out the first time only.
 */
class Event<out T>(private val content: T) {

    var consumed = false
        private set

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
