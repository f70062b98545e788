/*
 * Gson model pairing a nullable comment list, read from "items", with optional paging data.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class Comments(
    @SerializedName("items")
    var commentsItemsList : MutableList<CommentsItem>?,
    var pager: Pager?=null
)
