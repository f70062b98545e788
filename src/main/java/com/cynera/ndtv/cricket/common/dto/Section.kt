package com.cynera.ndtv.cricket.common.dto

/**
 * One tab of a navigation entry; type selects the screen that shows it.
 */
class Section() {
    @JvmField
    var title: String = ""

    @JvmField
    var url: String = ""

    @JvmField
    var type: Int = 0

    @JvmField
    var icon: String? = null

    @JvmField
    var tab: List<SectionTabDTO> = ArrayList()

    @JvmField
    var matchUrl: String? = null

    @JvmField
    var detailWebkitUrl: String? = null

    @JvmField
    var topItemsFeedUrl: String? = null

    @JvmField
    var dfp_ad_site_id: String? = null

    /** A copy with its own tab list, so tabs can be dropped without touching the config. */
    constructor(other: Section) : this() {
        title = other.title
        url = other.url
        type = other.type
        icon = other.icon
        tab = ArrayList(other.tab)
        matchUrl = other.matchUrl
        detailWebkitUrl = other.detailWebkitUrl
        topItemsFeedUrl = other.topItemsFeedUrl
        dfp_ad_site_id = other.dfp_ad_site_id
    }
}
