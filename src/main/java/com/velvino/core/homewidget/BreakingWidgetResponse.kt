/*
 * Three nested data classes shape one response, reached as notification.items, a single object
 * rather than a list.
 */
package com.velvino.core.homewidget

data class BreakingWidgetResponse(
    val notification: Notification
) {
    data class Notification(
        val items: Items
    ) {
        /**
         * Every field is a non-null String except identifier, which alone may be null.
         */
        data class Items(
            val applink: String,
            val header: String,
            val pubdate: String,
            val story_image: String,
            val title: String,
            val identifier: String?
        )
    }
}
