/*
 * Holds a url, width and height, all nullable strings that default to empty.
 */
package com.velvino.core.ads.dto

data class Thumbnail(
        var url: String? = "",
        var width: String? = "",
        var height: String? = ""
)
