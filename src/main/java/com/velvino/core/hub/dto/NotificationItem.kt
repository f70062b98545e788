/*
 * Holds one feed entry as a mutable record that combines text fields read from JSON with optional
 * ad or recommendation objects attached at runtime.
 */
package com.velvino.core.hub.dto

import com.google.android.gms.ads.nativead.NativeAd
import com.taboola.android.api.TBRecommendationItem

/**
 * Every parameter has a default, so a no-argument constructor exists; the three transient fields
 * are skipped by Gson when parsing or writing.
 */
data class NotificationItem(
    var id: String = "",
    var title: String = "",
    var pubdate: String = "",
    var applink: String = "",
    var imageLink: String = "",
    var metadata: Metadata?=null,
    var color: String = "",
    var category: List<String>?=null,
    var branding: String = "",
    var session: String = "",
    var eventSent: Boolean = false,
    var thumb_image: String = "",
    var contentType:String="",
    var itemType: Int = 0,
    @Transient
    var recommendationItem: TBRecommendationItem? = null,
    @Transient
    var nativeContentAd: NativeAd? = null,
    @Transient
    var appInstallAd: NativeAd? = null,
    var link: String? = "http://www.news.example/",
    var dfpListAdUrl: String? = null,
    var pubMaticListAdUrl: String? = null
)
