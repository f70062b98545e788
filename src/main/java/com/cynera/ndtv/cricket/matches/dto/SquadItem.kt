package com.cynera.ndtv.cricket.matches.dto

import com.cynera.ndtv.cricket.home.dto.BaseDataClass

/**
 * A row of the squads list: a header (viewType 0, title in playerName) or a player (viewType 1).
 */
class SquadItem(dataType: Int) : BaseDataClass(dataType) {
    var viewType: Int = 1
    var playerId: String? = null
    var playerName: String? = null
    var playerType: String? = null
    var imageUrl: String? = null
}
