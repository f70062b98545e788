package com.cynera.ndtv.cricket.common.dto

/**
 * A tab inside a section, such as a match detail tab.
 */
class SectionTabDTO {
    @JvmField
    var title: String = ""

    @JvmField
    var title_hi: String? = null

    @JvmField
    var url: String = ""

    @JvmField
    var type: Int = 0
}
