package com.cynera.ndtv.cricket.common.dto

/**
 * The content config: series details keyed by series id, and the navigation disclaimers.
 */
class CricketContentDTO {
    @JvmField
    var data: ArrayList<HashMap<String, CricketContentItem>>? = null

    @JvmField
    var disclaimer: List<com.velvino.core.cricket.dto.CricketContentItem.DisclaimerItem>? = null
}
