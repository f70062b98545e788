/*
 * Parcelable holder of three optional strings, each defaulting to empty.
 */
package com.velvino.core.config.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Stype(
    var t: String? = "",
    var tc: String? = "",
    var tb: String? = ""
):Parcelable
