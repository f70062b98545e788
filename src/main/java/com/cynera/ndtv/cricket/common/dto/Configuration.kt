package com.cynera.ndtv.cricket.common.dto

/**
 * The downloaded cricket config: the navigation entries and the custom APIs keyed by their
 * numeric id (JSON object keys such as "103" parse into Int).
 */
class Configuration {
    @JvmField
    var navigation: List<Navigation> = ArrayList()

    @JvmField
    var customapis: HashMap<Int, Api> = HashMap()
}
