/*
 * Creating an instance starts a background lookup of the device's country code from the config's
 * "locale" URL and stores it in the shared companion field. isBlocked compares that code with a
 * channel's comma-separated blocked list. Until the lookup ends, or if it fails or yields no code,
 * no channel counts as blocked.
 */
package com.velvino.core.utils

import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Looks up the device's country (config "locale" service) on creation; live-TV channels blocked
 * in that country (their custom API's blocked_countries) are then not played.
 */
class LocaleHelper {

    init {
        val url = ConfigManager.getInstance().getCustomApiUrl("locale")
        if (url.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java).getLocaleData(url)
                    response?.body()?.countryCode?.let { countryCode = it }
                } catch (e: Exception) {
                    LogUtils.LOGE("LocaleHelper", "Locale lookup failed: " + e.message)
                }
            }
        }
    }

    companion object {
        /**
         * Volatile, so a code written on an IO thread is seen by callers on other threads.
         */
        @Volatile
        var countryCode: String? = null

        @JvmStatic
        fun isBlocked(channelName: String): Boolean {
            val code = countryCode ?: return false
            val blocked = ConfigManager.getInstance().getCustomApiObj(channelName)?.blockedCountries ?: return false
            // For a list "US, in" and the code "IN", the trimmed "in" matches ignoring case, so
            // the result is true.
            return blocked.split(",").any { it.trim().equals(code, ignoreCase = true) }
        }
    }
}
