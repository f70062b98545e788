package com.cynera.ndtv.cricket.common.dto

/**
 * One tab of a navigation entry; type selects the screen that shows it.
 */
class Section {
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
}
