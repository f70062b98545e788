/*
 * Holds one configuration entry that Gson parses from JSON. Most fields are nullable strings that
 * default to empty, and SerializedName maps a few JSON keys to Kotlin names. The computed
 * properties at the bottom read those raw fields on each access. They turn null or empty values
 * into fixed fallbacks and convert to numbers where needed, so callers get non-null values.
 */
package com.velvino.core.config.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Only startAt and adsFrequency have no default, so any construction from Kotlin code must pass
 * them; menuItems and tabs hold nested lists of other model types.
 */
class Api(
    var type: String? = "",
    var url: String? = "",
    var urlhd: String? = "",
    var asset_key: String? = "",
    var purl: String? = "",
    var options: String? = "",
    var location: String? = "",
    var frequency: String? = "",
    var status: String? = "",
    var banner: String? = "",
    var title: String? = "",
    var sections: String? = "",
    var dark_icon: String? = "",
    var icon: String? = "",
    var default_pic: String? = "",
    var default_party_icon: String? = "",
    var default_color: String? = "",
    var party_icon: String? = "",
    var color: String? = "",
    var party_color: String? = "",
    var pic: String? = "",
    var cand_list: String? = "",
    var age: String? = "",
    var gender: String? = "",
    var education: String? = "",
    var profession: String? = "",
    var assets: String? = "",
    var liabilities: String? = "",
    var income: String? = "",
    var criminal: String? = "",
    var placement: String? = "",
    var text: String? = "",
    var versionCode:String? = "",
    var taboolaplacement:String?= "",
    var pageurl:String?= "",
    var mode:String?= "",
    var pagetype:String? = "",
    var dtype:String? = "",
    var template: String? = "",
    var height: String? = "",
    var position: String? = "",
    @SerializedName("mini_scorecard")
    var miniScorecard: String? = "",
    @SerializedName("scorecard_icon")
    var scorecardIcon: String? = "",
    @SerializedName("awaited-cl")
    var awaitedColor: String? = "",
    var width: String? = "",
    @SerializedName("gen_img")
    val castImage: String? = "",
    @SerializedName("items")
    var menuItems: List<MenuItem>? = emptyList(),
    var stickylink: String? = "",
    var dmurl: String? = "",
    var doc: String? = "",
    var bucket: String? = "",
    var expiry: Int? = 0,
    @SerializedName("version")
    val adsVersion: String = "",
    @SerializedName("startat")
    val startAt: Int,
    @SerializedName("adfrequency")
    val adsFrequency: Int,
    @SerializedName("puburl")
    val puburl: String? = "",
    @SerializedName("inline_img")
    var inlineImg: String? = "",
    @SerializedName("full_img")
    var fullImg: String? = "",
    @SerializedName("channel_list")
    var channelList: String? = "",
    @SerializedName("blocked_countries")
    var blockedCountries: String? = "",
    @SerializedName("refresh")
    var refresh:String?="",
    @SerializedName("maxlimit")
    var max_limit:String? = "",
    var tabs: List<SectionItem>? = null,
    var channelorder: String? = ""
) {
    // TextUtils.isEmpty is true for both null and "", so either one gives an empty string;
    // otherwise the stored value is returned as is.
    val adsType: String get(){
        return if (TextUtils.isEmpty(type)) "" else type!!
    }
    val adsStatus: String get(){
        return if (TextUtils.isEmpty(status)) "" else status!!
    }
    // An empty version yields 0.0f. Any other text must parse as a float: "2.5" gives 2.5f, while
    // non-numeric text makes toFloat throw NumberFormatException.
    val adsVersionFloat: Float get(){
        return if (TextUtils.isEmpty(adsVersion)) 0.0f else adsVersion.toFloat()
    }
    val pubUrl: String get(){
        return if (TextUtils.isEmpty(puburl)) "" else puburl!!
    }
    // A null or empty refresh gives 0, "30" gives 30L, and unparsable text throws
    // NumberFormatException.
    val refreshRate: Long get(){
        return if (TextUtils.isEmpty(refresh)) 0 else refresh!!.toLong()
    }
    // Falls back to 25 when max_limit is null or "", while "10" gives 10.
    val maxLimit: Int get(){
        return if (TextUtils.isEmpty(max_limit)) 25 else max_limit!!.toInt()
    }
}
