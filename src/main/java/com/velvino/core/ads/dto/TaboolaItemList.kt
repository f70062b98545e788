/*
 * Holds one entry's string fields and a nullable thumbnail list. The string fields default to
 * empty but may be set to null.
 */
package com.velvino.core.ads.dto

data class TaboolaItemList(
        var thumbnail: List<Thumbnail>?,
        var type: String? = "",
        var name: String? = "",
        var created: String? = "",
        var branding: String? = "",
        var duration: String? = "",
        var views: String? = "",
        var origin: String? = "",
        var url: String? = "",
        var id: String? = "",
        var session: String? = ""
)
