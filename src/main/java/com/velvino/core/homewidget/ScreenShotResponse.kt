/*
 * Carries screenshot image and HTML file names from Gson-parsed JSON, and is parcelable for
 * passing between Android components.
 */
package com.velvino.core.homewidget

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScreenShotResponse(
    @SerializedName("image_file_name")
    val imageFileName: String,
    @SerializedName("image_file_name_without_domain")
    val imageWithoutDomain: String,
    @SerializedName("html_file_name")
    val htmlFileName: String
) : Parcelable {
    /**
     * The no-argument constructor fills all three names with empty strings.
     */
    constructor() : this("", "", "")
}
