/*
 * Holds helpers that add or replace URL query parameters, strip query strings, and apply the
 * stored night mode preference to URLs and WebViews. Every parameter helper funnels into the Uri
 * extension, which rebuilds the query in its existing order.
 */
package com.velvino.core.utils

import android.content.res.Configuration
import android.net.Uri
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.velvino.core.NdtvApplication
import java.net.URI

fun addOrUpdateHideadsParam(url: String): String {
    return Uri.parse(url)
        .addOrUpdateUriParameter("hideads", "1").toString()
}
/**
 * Rebuilds the query from the original Uri and keeps the parameter order. For example
 * "a?x=1&hideads=0" becomes "a?x=1&hideads=1", and "a?x=1" becomes "a?x=1&hideads=1". A repeated
 * name collapses to one entry holding its first value.
 */
fun Uri.addOrUpdateUriParameter(key: String, newValue: String): Uri {
        var existed = false   // whether the query is already in Uri

        // Inside run, queryParameterNames and getQueryParameter resolve to the original Uri, while
        // appendQueryParameter writes to the cleared builder.
        val newUri = buildUpon().clearQuery().run {
            for (paramName in queryParameterNames) {
                val paramValue: String? = when {
                    paramName == key -> {
                        existed = true
                        newValue
                    }
                    else             -> getQueryParameter(paramName)
                }
                // write query parameter
                appendQueryParameter(paramName, paramValue)
            }

            // if not existed, append new query parameter
            if (!existed) appendQueryParameter(key, newValue)

            build()
        }

        return newUri
    }

fun getPremiumUrl(url: String): String{
    var premiumUrl = url
    var urlLength = premiumUrl.length
    // An empty URL is returned as is rather than parsed.
    if(urlLength>0) {
        premiumUrl = Uri.parse(url).addOrUpdateUriParameter("hideads", "1").toString()
    }
    return premiumUrl
    }

fun getThemedUrl(url: String): String{
    var themedUrl = url
        var urlLength = themedUrl.length
        if(urlLength>0) {val pfManager= PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext)
            val isNightMode: Boolean = pfManager.getNightModeSettings("NIGHT_MODE_ENABLE_v1")
            // "dm=1" is added only when the stored night mode preference is on. Otherwise the URL
            // is returned unchanged.
            if(isNightMode) {
                themedUrl = Uri.parse(themedUrl).addOrUpdateUriParameter("dm", "1").toString()
                    }
        }
    return  themedUrl
    }
        fun getUrlWithoutParams(url:String): String {
            var urlWithoutParam= url
            try {
                val parsedUrl = URI(url)
                val uri = URI(
                    parsedUrl.scheme, parsedUrl.authority, parsedUrl.path, null,
                    parsedUrl.fragment
                )
                urlWithoutParam = uri.toString()
            }catch (e:Exception){}

            return urlWithoutParam
        }

fun setWebViewDarkMode(webView: WebView) {
    val pfManager= PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext)
    val isNightMode: Boolean = pfManager.getNightModeSettings("NIGHT_MODE_ENABLE_v1")
    // When the preference is off, nothing is changed, so earlier WebView settings remain.
    if(isNightMode) {
        val nightModeFlags: Int =
            webView.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Force dark follows the system UI mode: on for night, off for day or undefined. Each
        // branch runs only if the WebView supports the feature.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON)
        } else if ((nightModeFlags == Configuration.UI_MODE_NIGHT_NO || nightModeFlags == Configuration.UI_MODE_NIGHT_UNDEFINED) && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF)
        }

        //Darken only pages that define their own dark theme.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(
                webView.getSettings(),
                WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
            )
        }
    }

}

fun addOrUpdateUriParameter(url:String,key: String, value: String): String {
    Uri.parse(url).run {
        // With two arguments, this call resolves to the Uri extension on the parsed receiver, not
        // to this three-argument function.
        return addOrUpdateUriParameter(key, value).toString()
    }

}
