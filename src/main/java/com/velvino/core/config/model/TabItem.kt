/*
 * Gson fills this tab configuration from JSON, keyed by the names in @SerializedName where
 * present, so renaming a property leaves its wire key unchanged.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

class TabItem {
    /**
     * Keeps the empty-string default when the key is absent.
     */
    var title: String = ""

    /**
     * Read from the "owner_name" key, not "ownerId".
     */
    @SerializedName("owner_name")
    var ownerId: String? = null

    @SerializedName("new_itemtype")
    var itemType: String? = null

    @SerializedName("timeline-type")
    var timeLineType: String? = null

    @SerializedName("list_id_slug")
    var listId: String? = null

    @SerializedName("keyword")
    var tweetKeyword: String? = null

    var type: String? = null

    var url: String? = null


    /**
     * The key must stay spelled as the payload sends it.
     */
    @SerializedName("sponsers")
    var sponsors: String? = null

    @SerializedName("status_color")
    var statusColor: String? = null



    @SerializedName("status_color_inner")
    var statusColorInner: String? = null


    @SerializedName("data_list")
    var dataList: String? = null
}
