/*
 * Widens the home presenter and view contracts for the home-screen widget. The presenter side
 * takes previous/next taps, a match-type selection with a fresh-data flag, and a filter string for
 * a match URL. The view side receives an int-keyed SparseArray of lists that may be null, three
 * button-state flags, and a URL that may be null.
 */
package com.cynera.ndtv.cricket.homeWidget

import android.util.SparseArray

import com.cynera.ndtv.cricket.home.cp.CricketHomeContract
import com.cynera.ndtv.cricket.home.dto.BaseDataClass

class CricketHomeWidgetContract : CricketHomeContract() {

    interface CricketHomeWidgetPresenter : CricketHomePresenter {
        fun getFilteredDataForWidget()
        fun onPrevItemClick()
        fun onNextItemClick()
        fun checkForNextPrevView(currentMatchType: Int)
        fun getMatchUrlFromWidgetConfig(filter: String)
        fun onNewMatchTypeSelection(selectedMatchType: Int, requiredFreshData: Boolean)
    }

    interface CricketHomeWidgetView : CricketHomeView {
        fun onFilteredDataAvaibleForWidget(matchDataMap: SparseArray<MutableList<BaseDataClass>>?)
        fun updateNextPrevViewStatus(isLiveMatchAvailable: Boolean, isViewNextButton: Boolean, isViewPrevButton: Boolean)
        fun onHomeWidgetMatchUrlAvailable(matchUrl: String?)


    }

}
