package com.cynera.ndtv.cricket.common.dto

/**
 * A drawer row built from a navigation entry; navigationPos is that entry's index in the config.
 */
class LeftMenu {
    @JvmField
    var navigationPos: Int = 0

    @JvmField
    var title: String = ""

    @JvmField
    var titleHi: String? = null

    @JvmField
    var icon: String? = null

    @JvmField
    var iconSelected: String? = null

    @JvmField
    var status: Int = 0

    @JvmField
    var type: Int = 0

    @JvmField
    var group: String = "0"

    @JvmField
    var name: String? = null
}
