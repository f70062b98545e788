/*
 * Describes the JSON shape of a shared-page response for Gson. The outer ShareDetail maps the
 * "entry" object onto PageDetail, and each PageDetail property binds one key through
 * @SerializedName. No parsing or validation happens here: every field, including dates and
 * flag-like values such as display_ads, stays the raw string the payload carries.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * pageDetail has no default, so Kotlin generates no no-arg constructor. Gson then builds the
 * object without running a constructor, and a payload lacking "entry" leaves pageDetail null even
 * though its declared type is non-null.
 */
data class ShareDetail(
    @SerializedName("entry")
    var pageDetail: PageDetail
) {
    /**
     * Every parameter has a default, so Kotlin also emits a no-arg constructor, which Gson uses.
     * Keys absent from the JSON therefore keep "" or an empty settings list, while keys present
     * with an explicit null still become null.
     */
    class PageDetail (
        @SerializedName("id")
        val id: String? = "",

        @SerializedName("full_title")
        val fullTitle: String? = "",

        @SerializedName("title")
        val title: String? = "",

        @SerializedName("short_title")
        val shortTitle: String? = "",

        @SerializedName("link")
        val link: String? = "",

        @SerializedName("category")
        val category: String? = "",

        @SerializedName("category_name")
        val categoryName: String? = "",

        @SerializedName("description")
        val description: String? = "",

        @SerializedName("by_line")
        val byLine: String? = "",

        @SerializedName("thumb_image")
        val thumbImage: String? = "",

        @SerializedName("thumb_image_app")
        val thumbImageApp: String? = "",

        @SerializedName("story_embed_top")
        val storyEmbedTop: String? = "",

        @SerializedName("story_image")
        val storyImage: String? = "",

        @SerializedName("place")
        val place: String? = "",

        @SerializedName("country")
        val country: String? = "",

        @SerializedName("keywords")
        val keywords: String? = "",

        @SerializedName("device")
        val device: String? = "",

        @SerializedName("image_caption")
        val imageCaption: String? = "",

        @SerializedName("video_id")
        val videoId: String? = "",

        @SerializedName("full_description")
        val fullDescription: String? = "",

        @SerializedName("source")
        val source: String? = "",

        @SerializedName("readin")
        val readin: String? = "",

        @SerializedName("designation")
        val designation: String? = "",

        @SerializedName("template")
        val template: String? = "",

        @SerializedName("identifier")
        val identifier: String? = "",

        @SerializedName("microsite")
        val microSite: String? = "",

        @SerializedName("custom_label")
        val customLabel: String? = "",

        @SerializedName("excerpt")
        val excerpt: String? = "",

        @SerializedName("updatedAt")
        val updatedAt: String? = "",

        @SerializedName("pubDate")
        val pubDate: String? = "",

        @SerializedName("display_ads")
        val displayAds: String? = "",

        @SerializedName("enable_comments")
        val enableComments: String? = "",

        @SerializedName("settings")
        val settings: ArrayList<String>? = ArrayList()
    )
}
