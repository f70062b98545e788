/*
 * Holds one photo's text fields and image links, and can be passed either as a Parcelize-generated
 * Parcelable or by Java serialization.
 */
package com.velvino.core.Photos.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * isAdPage and itemType are transient, so Java deserialization gives them false and 0.
 */
@Parcelize
data class Photos (var description: String? = "", var fullimage: String? = "",var id: String? = "",var link: String? = "",
                   var reporter: String? = "",var source: String? = "",var position: Int = 0, @Transient var isAdPage: Boolean =false, @Transient var itemType: Int = 0, var thumbimage: String? = "", var title: String? = ""):Parcelable, Serializable
