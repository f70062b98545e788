/*
 * Defines the contract for the squads screen: the presenter is asked for squad data through URL
 * templates, ids and the playing XI, and hands the view one flat list of header and player rows.
 */
package com.cynera.ndtv.cricket.matchDetail.squads

import com.cynera.ndtv.cricket.base.BaseContract
import com.cynera.ndtv.cricket.base.BaseMvpPresenter
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.matches.dto.PlayerDTO

open class SquadsContract : BaseContract() {
    interface SquadsPresenter : BaseMvpPresenter<SquadsView> {
        fun requestSquads(entityUrl: String, url: String, matchUrl: String, seriesId: String,
                          leagueId: String, playingXI: ArrayList<PlayerDTO>)
    }

    interface SquadsView : View {
        fun onSquadsDataAvailable(data: MutableList<BaseDataClass>)
    }
}
