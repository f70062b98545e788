/*
 * Builds a match's squad list in three stages. requestSquads fills the placeholders of the squad
 * URL and fetches it. onDataDownloaded turns the response and the given playing XI into rows: a
 * "Playing XI" header and its players, then a "Bench" header and every other squad member.
 * downloadAllPlayersImgUrl then fetches images for all player ids at once and hands the list to
 * the view. Progress is shown at the start and hidden only when a stage ends in an error or the
 * final list is delivered. detachView drops the view and cancels the pending requests held in
 * mDisposable.
 */
package com.cynera.ndtv.cricket.matchDetail.squads

import android.text.TextUtils
import com.cynera.ndtv.cricket.common.manager.ApiHelper
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.matches.dto.PlayerDTO
import com.cynera.ndtv.cricket.matches.dto.SquadDTO
import com.cynera.ndtv.cricket.matches.dto.SquadItem
import io.reactivex.disposables.CompositeDisposable

class SquadsPresenter : SquadsContract.SquadsPresenter {
    private var mView: SquadsContract.SquadsView? = null
    /**
     * Holds every request subscription so that detachView can cancel them together.
     */
    private var mDisposable: CompositeDisposable? = CompositeDisposable()

    override fun attachView(view: SquadsContract.SquadsView) {
        mView = view
    }

    override fun requestSquads(entityUrl: String, matchUrl: String, teamId: String,
                               seriesId: String, leagueId: String, playingXI: ArrayList<PlayerDTO>) {
        // Needs attachView to have run first, because mView!! throws if no view is attached.
        if (!ApiHelper.isServiceReady())
            ApiHelper.init(mView!!.context!!)
        mView?.showProgress(true)

        // An empty matchUrl skips all substitution and is requested unchanged.
        var apiUrl = matchUrl
        if (!TextUtils.isEmpty(apiUrl)) {
            // Only "ipl" maps to 2; "icc" and any other value map to 1, so "@leagueid" never stays
            // in a non-empty URL.
            apiUrl = when (leagueId) {
                "icc" -> {
                    apiUrl.replace("@leagueid", "1")
                }
                "ipl" -> {
                    apiUrl.replace("@leagueid", "2")
                }
                else -> {
                    apiUrl.replace("@leagueid", "1")
                }
            }
            if (apiUrl.contains("@seriesid")) {
                apiUrl = apiUrl.replace("@seriesid", seriesId)
            }
            if (apiUrl.contains("@teamid")) {
                // The third parameter, teamId, fills "@teamid".
                apiUrl = apiUrl.replace("@teamid", teamId)
            }
        }

        // Progress is not hidden on success here; the image stage hides it later.
        val mDis = ApiHelper.requestSeriesSquads(apiUrl).subscribe({ onDataDownloaded(entityUrl, it, playingXI) }
        ) { mView?.showProgress(false); mView?.showErrorMessage("Some Error Occured, Try Again...") }
        mDisposable?.add(mDis)
    }

    private fun onDataDownloaded(entityUrl: String, data: SquadDTO?, playingXI: ArrayList<PlayerDTO>) {
        // A response without a squad map ends the flow with an error, and no list reaches the
        // view.
        if (data == null || data.squad == null) {
            mView?.showProgress(false)
            mView?.showErrorMessage("Some Error Occured, Try Again...")
            return
        }

        val list = mutableListOf<BaseDataClass>()
        val header = SquadItem(1)
        header.playerName = "Playing XI"
        header.viewType = 0
        list.add(header)
        for (player in playingXI) {
            val item = SquadItem(1)
            item.playerId = player.Player_Id
            item.playerName = player.Name_Full
            // PlayerDTO gives no type, so it is looked up in the squad map by id; an unmatched id
            // gets "".
            item.playerType = getThisPlayerType(data.squad, item.playerId)
            item.viewType = 1
            list.add(item)
        }

        val benchPlayer = mutableListOf<BaseDataClass>()
        for (key in data.squad.keys) {
            val player = data.squad[key]
            // Each squad value is read as [name, id, type]. The "desc" key (any case) is skipped,
            // and players already in the XI are left out so that nobody is listed twice.
            if (!key.equals("desc", true) && !isThisPlayerPlayingToday(playingXI, player!![1])) {
                val item = SquadItem(1)
                item.playerId = player[1]
                item.playerName = player[0]
                item.playerType = player[2]
                item.viewType = 1
                benchPlayer.add(item)
            }
        }
        // The Bench header is added even when no bench players remain.
        val benchHeader = SquadItem(1)
        benchHeader.playerName = "Bench"
        benchHeader.viewType = 0
        list.add(benchHeader)
        list.addAll(benchPlayer)

        downloadAllPlayersImgUrl(entityUrl, list)
    }

    private fun downloadAllPlayersImgUrl(entityUrl: String, list: MutableList<BaseDataClass>?) {
        if (!ApiHelper.isServiceReady())
            ApiHelper.init(mView!!.context!!)

        // With an empty list this only hides progress; with no entityUrl the list is shown without images.
        if (list == null || list.isEmpty()) {
            mView?.showProgress(false)
            return
        }
        if (TextUtils.isEmpty(entityUrl)) {
            mView?.showProgress(false)
            mView?.onSquadsDataAvailable(list)
            return
        }

        val dummy = list[0] as SquadItem
        var ids_str = StringBuilder()
        // Joins the non-empty ids with commas and skips header rows, e.g. ids "12" and "34" give
        // "12,34". Every row must be a SquadItem or the cast throws.
        for ((count, item) in list.withIndex()) {
            val player = item as SquadItem
            if (!TextUtils.isEmpty(player.playerId) && ids_str.isNotEmpty())
                ids_str.append(",")
            if (!TextUtils.isEmpty(player.playerId))
                ids_str.append(player.playerId)
        }
        val playerDataUrl = entityUrl.replace("@playerid", ids_str.toString())
        val mDis = ApiHelper.requestPlayersImgUrl(playerDataUrl).subscribe(
                {
                    // Images are set only when the response has a non-empty Table; the list reaches the view either way.
                    if (it != null && it.Table != null && !it.Table.isEmpty()) {
                        // Matches rows to response entries by id; if several entries share an id,
                        // the last one's image wins.
                        val playerList = list.filter { item -> !TextUtils.isEmpty((item as SquadItem).playerId) }
                        for (item in playerList) {
                            for (player in it.Table) {
                                if ((item as SquadItem).playerId == player.SOURCE_OBJECT_ID) {
                                    item.imageUrl = player.SMALL_IMAGE
                                }
                            }
                        }
                    }
                    mView?.showProgress(false)
                    mView?.onSquadsDataAvailable(list)
                }
        ) {
            // On failure the built list is dropped and not sent to the view.
            mView?.showErrorMessage("Some Error Occured, Try Again...")
            mView?.showProgress(false)
        }
        mDisposable?.add(mDis)
    }

    private fun getThisPlayerType(playingAll: Map<String, ArrayList<String>>,
                                  playerId: String?): String {
        for (key in playingAll.keys) {
            val player = playingAll[key]
            // Entries with fewer than three elements are skipped, and the first entry whose id
            // matches supplies the type.
            if (player?.size ?: 0 > 2 && player!![1] == playerId)
                return player[2]
        }
        return ""
    }

    override fun detachView() {
        mView = null
        // clear() cancels the pending requests, so their callbacks never reach a detached view,
        // and keeps the container usable for a later request.
        mDisposable?.clear()
    }

    override fun cleanUp() {

    }

    private fun isThisPlayerPlayingToday(playingXI: ArrayList<PlayerDTO>?, playerId: String?): Boolean {
        // A null XI or an empty id counts as not playing, so such squad entries go to the bench.
        if (playingXI == null || TextUtils.isEmpty(playerId))
            return false

        for (player in playingXI) {
            if (player.Player_Id == playerId)
                return true
        }
        return false
    }
}
