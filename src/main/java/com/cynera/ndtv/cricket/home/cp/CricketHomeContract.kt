/*
 * Defines the MVP contract for the cricket home screen. The presenter takes requests by feed or
 * match URL, and the view receives the downloaded data through matching callbacks.
 */
package com.cynera.ndtv.cricket.home.cp

import android.util.SparseArray

import com.cynera.ndtv.cricket.base.BaseContract
import com.cynera.ndtv.cricket.base.BaseMvpPresenter
import com.cynera.ndtv.cricket.common.dto.Api
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass

open class CricketHomeContract : BaseContract() {


    /**
     * Each callback delivers one kind of result; onMatchDataAvailable groups item lists under int
     * keys in a SparseArray.
     */
    interface CricketHomeView : BaseContract.View {
        fun onUpdateMoreMatchesData(data: List<MatchItemDataClass>, matchType: String)
        fun onTopItemsDownloaded(data: MutableList<BaseDataClass>)
        fun onHomeNewsFeedDataAvailable(data: MutableList<BaseDataClass>)
        fun onLIveMatchDataAvailable(data: MutableList<MatchItemDataClass>)
        fun onMatchDataAvailable(data: SparseArray<MutableList<BaseDataClass>>)
    }


    /**
     * Has request methods, which start loads, and pauseAutoRefresh and resumeAutoRefresh, which
     * control periodic match reloading.
     */
    interface CricketHomePresenter : BaseMvpPresenter<CricketHomeView> {
        fun onMoreMatchesClick(matchType: String)
        fun pauseAutoRefresh()
        fun resumeAutoRefresh()
        fun requestAdPrefetch(api: Api)
        fun requestHomeNewsFeedData(url: String)
        /**
         * The flags tell a pull to refresh from an auto refresh.
         */
        fun requestMatchData(matchUrl: String, isPullToRefresh: Boolean, autoRefresh: Boolean)
        fun requestTopItems(feedUrl: String)
    }
}
