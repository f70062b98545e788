package com.cynera.ndtv.cricket.common.dto

/**
 * A bottom navigation item: its title and its normal and selected icon URLs.
 */
class NameIcon {
    @JvmField
    var name: String = ""

    @JvmField
    var icon: String? = null

    @JvmField
    var iconSelected: String? = null
}
