/*
 * Nests notification groups, each carrying a title, type, image and child items, with mutable
 * flags for selection, expansion and more/less visibility.
 */
package com.velvino.core.config.model

data class NotificationItems(
    val notifications: List<Notification>
) {
    /**
     * viewType defaults to 0 here and to 1 on NotificationItem, so the two levels hold different
     * values unless a caller overrides them.
     */
    data class Notification(
        var list: List<NotificationItem>,
        var title: String,
        var type: String,
        var viewType: Int = 0,
        var imageURL : String,
        var selected: Boolean,
        var id: String,
        var isMoreLessVisible: Boolean,
        var isExpanded: Boolean
    )   {
        data class NotificationItem(
            var id: String,
            var imageURL: String,
            var title: String,
            var viewType: Int = 1,
            var selected: Boolean
        )
    }
}
