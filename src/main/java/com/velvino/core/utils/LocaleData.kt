package com.velvino.core.utils

import com.google.gson.annotations.SerializedName

/**
 * Where the device is, as the locale service reports it.
 */
data class LocaleData(
    @SerializedName("country_code")
    val countryCode: String? = null
)
