/*
 * Holds a parsed response: the total string and the items under the "results" key.
 */
package com.velvino.core.hub.dto

import com.google.gson.annotations.SerializedName

data class Notifications(
    var total: String = "",
    @SerializedName("results")
    var notificationList: List<NotificationItem>?
)
