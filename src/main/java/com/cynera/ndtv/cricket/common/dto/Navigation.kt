package com.cynera.ndtv.cricket.common.dto

/**
 * One drawer entry. Its sections come with the config, or are downloaded from sectionLink on
 * first use and kept here.
 */
class Navigation {
    @JvmField
    var title: String = ""

    @JvmField
    var title_hi: String? = null

    @JvmField
    var menuIcon: String? = null

    @JvmField
    var icon_selected: String? = null

    @JvmField
    var status: Int = 0

    @JvmField
    var type: Int = 0

    @JvmField
    var group: String = ""

    @JvmField
    var section: List<Section> = ArrayList()

    @JvmField
    var sectionLink: String = ""

    @JvmField
    var listitem: String? = null

    @JvmField
    var showMiniOrNot: Boolean = false

    @JvmField
    var dfp_ad_site_id: String? = null
}
