/*
 * Holds a feed's total count as text plus its items, both defaulting empty.
 */
package com.velvino.core.Photos.dto

data class PhotoFeed(
        var total: String? = "",
        var results: List<PhotoFeedItem>? = mutableListOf()

)
