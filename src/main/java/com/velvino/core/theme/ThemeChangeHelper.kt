/*
 * Sets the app-wide night mode from two stored preferences. Following the system wins over the
 * night-mode switch, and with neither set the app stays light. AppCompat applies the new mode to
 * activities that are already running.
 */
package com.velvino.core.theme

import androidx.appcompat.app.AppCompatDelegate
import com.velvino.core.NdtvApplication
import com.velvino.core.utils.PreferencesManager

/**
 * Applies the stored theme choice: follow the system, or the app's night-mode setting.
 */
class ThemeChangeHelper {
    companion object {
        @JvmStatic
        fun changeTheme() {
            val preferences = PreferencesManager.getInstance(NdtvApplication.getApplication())
            AppCompatDelegate.setDefaultNightMode(
                when {
                    preferences.getIsSystemTheme("system_theme") -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    preferences.getNightModeSettings("NIGHT_MODE_ENABLE_v1") -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_NO
                }
            )
        }
    }
}
