/*
 * Every property is a mutable string that defaults to empty, so an instance can be built with no
 * arguments and its fields set one by one afterwards.
 */
package com.velvino.core.livetv.dto

data class LiveTvDetailNewResponse (

    var title: String = "",

    var switchtobg: String = "",

    var link: String = "",

    var shareurl: String = "",

    var urlhd: String = "",

    var url: String = "",

    var bgurlhd: String = "",

    var bgurl: String = "",

    var schjson: String = "",

    var thumb_image: String = "",

    var asset_key: String = "",

    var channelimg: String = "",

    var schedule_title: String = "",

    var schedule: String = ""
)
