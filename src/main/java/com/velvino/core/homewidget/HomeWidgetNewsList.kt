/*
 * Holds one widget news section or story as parsed by Gson, with a local selection flag and a
 * publish date parsed on demand. A custom Parceler writes eleven values in a fixed order, and
 * create reads them back in that same order, so any change to one side must be mirrored in the
 * other.
 */
package com.velvino.core.homewidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.velvino.core.utils.TimeUtils
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class HomeWidgetNewsList(

    @SerializedName("title") var title: String = "",
    @SerializedName("category") var category: String = "",
    @SerializedName("pubDate") var pubDate: String = "",
    @SerializedName("thumb_image") var thumbImage: String = ",",
    @SerializedName("story_image") var storyImage: String = "",
    @SerializedName("applink") var appLink: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("darkUrl") var dmUrl: String? = "",
    @SerializedName("type") var type: String = "",
) : Parcelable {

    /**
     * Leaves category empty; every other field is passed through unchanged.
     */
    constructor(title: String, pubDate: String, thumbImage: String, storyImage: String, appLink: String,
                url: String, dmUrl: String?, type: String) :
            this(title, "", pubDate, thumbImage, storyImage, appLink, url, dmUrl, type)

    /**
     * Declared in the body, so identifier and isSelected are left out of equals, hashCode, copy
     * and toString: two items that differ only here compare equal.
     */
    @SerializedName("identifier") var identifier: String? = ""

    /** Whether this section is the one chosen in the widget settings. */
    var isSelected: Boolean = false

    /** The publish date, or null when it can't be read. */
    val pubDatePublishDate: Date?
        get() = TimeUtils.getSearchNewsDate(pubDate)

    companion object : Parceler<HomeWidgetNewsList> {
        override fun HomeWidgetNewsList.write(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(category)
            parcel.writeString(pubDate)
            parcel.writeString(thumbImage)
            parcel.writeString(storyImage)
            parcel.writeString(appLink)
            parcel.writeString(url)
            parcel.writeString(dmUrl)
            parcel.writeString(type)
            parcel.writeString(identifier)
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        // Null strings read back become empty, except dmUrl and identifier, which stay nullable;
        // isSelected is stored as 1 or 0.
        override fun create(parcel: Parcel): HomeWidgetNewsList =
            HomeWidgetNewsList(
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString(), parcel.readString() ?: ""
            ).apply {
                identifier = parcel.readString()
                isSelected = parcel.readInt() != 0
            }
    }
}
