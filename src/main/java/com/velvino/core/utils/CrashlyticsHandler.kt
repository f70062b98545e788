/*
 * Wraps a single Firebase Crashlytics instance behind a lazily created, synchronized singleton. It
 * writes breadcrumb log lines, optionally prefixed with a tag, and records non-fatal exceptions.
 * Those exceptions are guarded so a failure while recording does not propagate.
 */
package com.velvino.core.utils

import android.content.Context
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsHandler {
    companion object {
        private var sInstance: CrashlyticsHandler? = null
        private var applicationContext: Context? = null

        @Synchronized
        fun getInstance(): CrashlyticsHandler {
            if (sInstance == null) {
                sInstance = CrashlyticsHandler()
            }
            return sInstance!!
        }

        @JvmStatic
        fun initialize(context: Context) {
            applicationContext = context
        }
    }

    private val crashlytics: FirebaseCrashlytics

    init {
        crashlytics = FirebaseCrashlytics.getInstance()
    }

    fun logCrash(message: String) {
        var message = message
        message = if (TextUtils.isEmpty(message)) "" else message
        crashlytics.log(message)
    }

    fun logCrashTag(tag: String, message: String) {
        var message = message
        message = if (TextUtils.isEmpty(message)) "" else message
        if (TextUtils.isEmpty(tag)) {
            crashlytics.log(message)
        } else {
            // A tag "Feed" with message "x" logs "E/Feed: x". An empty tag logs the bare message.
            crashlytics.log("E/$tag: $message")
        }
    }

    fun logException(throwable: Throwable) {
        try {
            crashlytics.recordException(throwable)
        } catch (e: Exception) {
            val crashed = FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()
            if (crashed)
                crashlytics.log("Exception in Crashlytics Handler")
        }
    }
}
