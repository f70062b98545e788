/*
 * Pairs an entry's text metadata with its list of Photos, and is Java-serializable.
 */
package com.velvino.core.Photos.dto

import java.io.Serializable

/**
 * Unlike the string fields, photos defaults to null rather than an empty list.
 */
data class PhotoResults(
        var count: String? = "",
        var description: String? = "",
       var id: String? = "",
       var link:String? = "",
       var photos: MutableList<Photos>? = null,
        var pubDate: String? = "",
        var category: String? = "",
        var thumbimage: String? = "",
        var title: String? = ""

) : Serializable
