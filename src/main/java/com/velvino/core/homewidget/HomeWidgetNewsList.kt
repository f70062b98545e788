package com.velvino.core.homewidget

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * JSON keys come from SerializedName, so renaming properties keeps parsing intact; thumbImage
 * defaults to a comma, not empty.
 */
@Parcelize
data class HomeWidgetNewsList(

    @SerializedName("title") var title: String = "",
    @SerializedName("pubDate") val pubDate: String = "",
    @SerializedName("thumb_image") val thumbImage: String = ",",
    @SerializedName("story_image") val storyImage: String = "",
    @SerializedName("applink") var appLink: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("darkUrl") var dmUrl: String? = "",
    @SerializedName("type") var type: String = "",
) : Parcelable
