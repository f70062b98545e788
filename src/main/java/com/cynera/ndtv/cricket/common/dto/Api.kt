package com.cynera.ndtv.cricket.common.dto

/**
 * A custom API entry of the config. Besides a url, some entries carry a list of items (bottom
 * navigation), delays or Taboola placement data.
 */
class Api {
    @JvmField
    var url: String = ""

    @JvmField
    var urlEn: String? = null

    @JvmField
    var status: Int = 0

    @JvmField
    var items: List<NameIcon>? = null

    @JvmField
    var hours: String? = null

    @JvmField
    var height: String? = null

    @JvmField
    var icon: String? = null

    @JvmField
    var taboolaplacement: String? = null

    @JvmField
    var pagetype: String? = null

    @JvmField
    var pubid: String? = null
}
