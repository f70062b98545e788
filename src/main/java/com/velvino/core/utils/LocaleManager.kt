/*
 * Keeps the app language in PreferencesManager and builds Contexts whose resources use that
 * language. setLocale reads the saved choice, setNewLocale saves a new one first, and both go
 * through createLocalizedContext, which also re-initialises Taboola from the localized context.
 */
package com.velvino.core.utils

import android.content.Context
import android.content.res.Configuration
import com.velvino.core.R
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import java.util.Locale

object LocaleManager {

    const val ENGLISH = "en"
    const val HINDI = "hi"

    
    /**
     * Any stored value other than ENGLISH comes back as HINDI, so only two languages can come out
     * of this method.
     */
    fun getSavedLocale(mContext: Context): String {
        val language = PreferencesManager.getInstance(mContext).language
        return if (language != ENGLISH) {
            HINDI
        } else language
    }

    /**
     * Publisher name and API key come from string resources, so they resolve against whichever
     * locale the given context carries.
     */
    fun initTaboola(context: Context) {
        Taboola.init(
            TBLPublisherInfo(context.getString(R.string.publisher)).setApiKey(
                context.getString(
                    R.string.api_key
                )
            )
        )
    }
 
    fun saveLanguage(mContext: Context, localeKey: String) {
        PreferencesManager.getInstance(mContext).setLanguage(localeKey)
    }

    fun createLocalizedContext(mContext: Context, language: String): Context {
        val locale = Locale(language)
        // Changes the process-wide default locale as well, not just the returned context.
        Locale.setDefault(locale)
        val config = Configuration(mContext.resources.configuration)
        config.setLocale(locale)
        // Taboola is initialised again on each call, so its publisher info is always read from the
        // newly localized resources.
        return mContext.createConfigurationContext(config).apply {
            initTaboola(this)
        }
    }

    fun setLocale(mContext: Context): Context {
        return createLocalizedContext(mContext, getSavedLocale(mContext))
    }

    fun setNewLocale(mContext: Context, language: String): Context {
        saveLanguage(mContext, language)
        return createLocalizedContext(mContext, language)
    }
}
