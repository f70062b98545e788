/*
 * Describes a widget section parsed by Gson, with annotations naming each JSON key; only dmUrl is
 * nullable, and it defaults to an empty string.
 */
package com.velvino.core.homewidget

import com.google.gson.annotations.SerializedName

class WidgetSection(
    @SerializedName("type")
    val type : String,
    @SerializedName("title")
    val title : String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("applink")
    val applink : String,
    @SerializedName("url")
    val url: String,
    @SerializedName("dmurl")
    val dmUrl : String? = ""
)
