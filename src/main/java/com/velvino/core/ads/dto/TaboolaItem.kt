/*
 * Holds an id, a session and a nullable list of TaboolaItemList entries.
 */
package com.velvino.core.ads.dto

data class TaboolaItem(
        var id: String? = "",
        var session: String? = "",
        var list: List<TaboolaItemList>?
)
