/*
 * Pairs a view and presenter interface: the presenter is asked for configuration and match data by
 * URL and answers through the view's callbacks.
 */
package com.cynera.ndtv.cricket.common.cp

import com.cynera.ndtv.cricket.base.BaseContract
import com.cynera.ndtv.cricket.base.BaseMvpPresenter
import com.cynera.ndtv.cricket.common.dto.Configuration
import com.cynera.ndtv.cricket.matches.dto.MatchItem

class HomeContract : BaseContract() {
    interface HomeView : BaseContract.View {
        fun onConfigurationDownloaded(config: Configuration)

        fun displayNoInternetDialog(appName: Int, noInternet: Int, ok: Int)

        /**
         * selectedIndex is the selected match's 1-based position in matches, or 0 when it is
         * absent.
         */
        fun onMatchDownloaded(
            matches: ArrayList<MatchItem>,
            selectedMatch: MatchItem?,
            isLive: Boolean, selectedIndex: Int
        )
    }

    interface HomePresenter : BaseMvpPresenter<HomeView> {

        fun requestConfiguration(url: String)
        fun initApiHelper()
        fun requestMatch(url: String, gameId: String)
    }
}
