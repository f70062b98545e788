/*
 * Drives a home-screen cricket widget on top of the inherited home presenter. It picks one match
 * from the live, recent or upcoming list, using a match type and a position stored in preferences,
 * and hands that match to the view. Next and prev clicks shift the stored position, and changing
 * the type resets it to 0; either way a refresh runs about one second later and rereads both
 * values. The widget config is requested over the API when it is not already cached in
 * mWidgetConfig, and it supplies the match feed URL, the flag base URL and the session text.
 */
package com.cynera.ndtv.cricket.homeWidget

import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import com.google.gson.Gson
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.dto.SessionTextResponseModel
import com.cynera.ndtv.cricket.common.manager.ApiHelper
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper
import com.cynera.ndtv.cricket.home.cp.CricketHomePresenter
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import io.reactivex.functions.Consumer
import java.util.ArrayList

class CricketHomeWidgetPresenter :
        CricketHomePresenter(),
        CricketHomeWidgetContract.CricketHomeWidgetPresenter {
    var lastAction = ""
    var lastTime: Long = 0
    /**
     * Null until the config request in getMatchUrlFromWidgetConfig succeeds; countryFlagBaseUrl
     * and createFormattedMatchCurrentPeriod read it.
     */
    var mWidgetConfig: HomeConfigDataClass? = null

    override fun requestTopItems(feedUrl: String) {
        TODO("not implemented")
    }

    override fun onNextItemClick() {
        udpateSelectedMatchPosInPref(1)
        updateMatchDataOnView()
    }

    /**
     * Adds the offset to the stored position with no range check, so position 2 with offset -1
     * stores 1. Out-of-range values are filtered only by the size checks done when the refresh
     * runs.
     */
    private fun udpateSelectedMatchPosInPref(offset: Int) {
        val pos = PreferenceHelper.getInstance(mView.context).widgetSelectedMatchPos
        PreferenceHelper.getInstance(mView.context).saveWidgetSelectedMatchPos(pos + offset)
    }

    override fun getFilteredDataForWidget() {
        updateMatchDataOnView()
    }

    private fun updateMatchDataOnView() {
        // The no-argument Handler posts to the calling thread's Looper, so updateInNewThead runs
        // on that same thread after the 1000 ms delay.
        Handler().postDelayed({ updateInNewThead() }, 1000L)
    }

    fun updateInNewThead() {
        // The position is read when the delayed task runs, so any change made during the delay is
        // picked up.
        val position = PreferenceHelper.getInstance(mView.context).widgetSelectedMatchPos
        // 0 = live, 1 = recent, 2 = upcoming
        when (getSelectedMatchType()) {
            0 -> {
                if (mLiveMatches != null) {
                    // If live matches exist but the position is past the end, nothing is sent to
                    // the view.
                    if (mLiveMatches.size > position) {
                        (mView as CricketHomeWidgetContract.CricketHomeWidgetView).onFilteredDataAvaibleForWidget(
                            getMatchItemForIndexInSparseArray(mLiveMatches, position, 0)
                        )
                    } else if (mLiveMatches.size == 0) {
                        // With no live matches, the stored type is switched to recent, and the
                        // same position is used to index mRecentMatches. That can yield an empty
                        // SparseArray if it is out of range there.
                        PreferenceHelper.getInstance(mView.context).saveWidgetSelectedMatchType(1)
                        (mView as CricketHomeWidgetContract.CricketHomeWidgetView).onFilteredDataAvaibleForWidget(
                            getMatchItemForIndexInSparseArray(mRecentMatches, position, 1)
                        )
                    }

                }
            }
            1 -> {
                // The view is called only when the position is in range; otherwise the refresh
                // does nothing.
                if (mRecentMatches != null && (mRecentMatches.size > position)) {
                    (mView as CricketHomeWidgetContract.CricketHomeWidgetView).onFilteredDataAvaibleForWidget(
                        getMatchItemForIndexInSparseArray(
                            mRecentMatches, position, 1
                        )
                    )
                }
            }
            2 -> {
                if (mUpcomingMatches != null && (mUpcomingMatches.size > position)) {
                    (mView as CricketHomeWidgetContract.CricketHomeWidgetView).onFilteredDataAvaibleForWidget(
                        getMatchItemForIndexInSparseArray(
                            mUpcomingMatches, position, 2
                        )
                    )
                }
            }
        }
    }

    /**
     * Wraps one match in a SparseArray keyed by match type. For example, index 1 of a 3-item list
     * with type 2 gives {2: [source[1]]}. A negative or too-large index gives an empty
     * SparseArray.
     */
    fun getMatchItemForIndexInSparseArray(source: List<MatchItemDataClass>, index: Int, matchType: Int): SparseArray<MutableList<BaseDataClass>> {
        val matchesByType = SparseArray<MutableList<BaseDataClass>>()

        if ((-1 != index) && index < source.size && index >= 0) {

            val matchList = ArrayList<BaseDataClass>()

            val item: MatchItemDataClass = source[index]

            matchList.add(0, item)
            matchesByType.append(matchType, matchList)
        }
        return matchesByType
    }

    override fun checkForNextPrevView(matchType: Int) {
        // Switches on the stored type rather than on the matchType argument.
        when (getSelectedMatchType()) {
            0 -> {
                if (mLiveMatches != null && mLiveMatches.size != 0) {
                    updateNextPrevStatus(true, mLiveMatches)
                } else {
                    // Mirrors the fallback in updateInNewThead: when there are no live matches,
                    // the recent list drives the buttons.
                    updateNextPrevStatus(false, mRecentMatches)
                }
            }
            1 -> {
                updateNextPrevStatus(!mLiveMatches.isEmpty(), mRecentMatches)
            }
            2 -> {
                updateNextPrevStatus(!mLiveMatches.isEmpty(), mUpcomingMatches)
            }
        }
    }

    /**
     * Sends the live flag plus two booleans derived from the stored position. For a list of 3,
     * position 0 gives (true, false), position 1 gives (true, true) and position 2 gives (false,
     * true). A single-item list gives (false, false), and an empty list falls to (false, true).
     */
    private fun updateNextPrevStatus(isLiveMatchAvailable: Boolean, matches: List<MatchItemDataClass>?) {
        val matchCurrentPos = PreferenceHelper.getInstance(mView.context).widgetSelectedMatchPos
        if (matches!= null) {
            if (1 == matches?.size) {
                (mView as CricketHomeWidgetContract.CricketHomeWidgetView).updateNextPrevViewStatus(isLiveMatchAvailable, false, false)
            } else if (matchCurrentPos < matches?.size!! - 1) {
                (mView as CricketHomeWidgetContract.CricketHomeWidgetView).updateNextPrevViewStatus(isLiveMatchAvailable, true, false || matchCurrentPos != 0)
            } else {
                (mView as CricketHomeWidgetContract.CricketHomeWidgetView).updateNextPrevViewStatus(isLiveMatchAvailable, false, true)
            }
        }
    }

    override fun onPrevItemClick() {
        udpateSelectedMatchPosInPref(-1)
        updateMatchDataOnView()
    }

    override fun onNewMatchTypeSelection(matchType: Int, getFreshData: Boolean) {
        PreferenceHelper.getInstance(mView.context).saveWidgetSelectedMatchType(matchType)
        // Resetting the position keeps an index from the previous list from being applied to the
        // new one. With getFreshData false, only the preferences change.
        PreferenceHelper.getInstance(mView.context).saveWidgetSelectedMatchPos(0)
        if (getFreshData) {
            updateMatchDataOnView()
        }
    }

    fun getSelectedMatchType(): Int {
        return PreferenceHelper.getInstance(mView.context).widgetSelectedMatchType
    }

    override fun getMatchUrlFromWidgetConfig(url: String) {
        // A cached feed URL is returned to the view at once, and the url argument is then not
        // used.
        if (mWidgetConfig != null && !TextUtils.isEmpty(mWidgetConfig!!.matchFeedUrl)) {
            (mView as CricketHomeWidgetContract.CricketHomeWidgetView).onHomeWidgetMatchUrlAvailable(mWidgetConfig!!.matchFeedUrl)
        } else {
            val disposable = ApiHelper.requestHomeWidgetConfig(url).subscribe(
                    Consumer {
                        // A null config is reported as an error and leaves the cache unset, so the
                        // next call requests again.
                        if (it == null) mView.showErrorMessage("Some Error Occured")
                        else {
                            mWidgetConfig = it
                            (mView as CricketHomeWidgetContract.CricketHomeWidgetView).onHomeWidgetMatchUrlAvailable(mWidgetConfig?.matchFeedUrl)
                        }
                    },
                    Consumer {
                        mView.showErrorMessage("Some error occured")
                    }
            )

            // The subscription is added to mDisposable, which holds the presenter's other
            // subscriptions.
            mDisposable.add(disposable)
        }
    }

    /**
     * Empty string until the config has been loaded.
     */
    val countryFlagBaseUrl: String get() {
        if (mWidgetConfig != null) {
            return mWidgetConfig!!.teamFlagBaseUrl

        } else return ""

    }

    /**
     * For test matches, testMatchPeriod becomes the day label plus the day number, then " |
     * status" unless the status is the yet-to-begin text (compared case-sensitively). Then " |
     * session text" is added unless the status is empty or matches stumps, lunch, tea or
     * match-ended, ignoring case. Other formats copy eventStatus unchanged.
     */
    override fun createFormattedMatchCurrentPeriod(item: MatchItemDataClass) {
        if ("test".equals(item.eventFormat, ignoreCase = true)) {
            var eventStatus = CricketApplication.getAppContext().getString(R.string.label_day) + " " + item.eventDay
            if (!TextUtils.isEmpty(item.eventStatus) && !item.eventStatus.equals(CricketApplication.getAppContext().getString(R.string.text_yet_to_begin))) {
                eventStatus = eventStatus + " | " + item.eventStatus
            }
            if (!TextUtils.isEmpty(item.eventStatus)
                        && (!item.eventStatus.equals(CricketApplication.getAppContext().getString(R.string.text_stumps), ignoreCase = true)
                        && (!item.eventStatus.equals(CricketApplication.getAppContext().getString(R.string.text_lunch), ignoreCase = true)
                        && (!item.eventStatus.equals(CricketApplication.getAppContext().getString(R.string.text_tea), ignoreCase = true))
                        && (!item.eventStatus.equals(CricketApplication.getAppContext().getString(R.string.text_match_ended), ignoreCase = true))))) {
                // The session_text field of the cached config holds JSON, which is parsed again on
                // every call.
                val sessionResponse: SessionTextResponseModel = Gson().fromJson(mWidgetConfig?.sessionText, SessionTextResponseModel::class.java)
                eventStatus = eventStatus + " | " + getSessionTextWithDay(item, sessionResponse)
            }
            item.testMatchPeriod = eventStatus
        } else {
            item.testMatchPeriod = item.eventStatus
        }
    }

    /**
     * The match at the stored type and position, or null when that list is null, empty or shorter
     * than the position.
     */
    val selectedMatch: MatchItemDataClass? get() {
        val currPos = PreferenceHelper.getInstance(mView.context).widgetSelectedMatchPos
        when (getSelectedMatchType()) {
            0 -> {
                if (mLiveMatches != null && mLiveMatches.size != 0 && currPos < mLiveMatches.size) {
                    return mLiveMatches.get(currPos)
                }
            }
            1 -> {
                if (mRecentMatches != null && mRecentMatches.size != 0 && currPos < mRecentMatches.size) {
                    return mRecentMatches.get(currPos)
                }
            }
            2 -> {
                if (mUpcomingMatches != null && mUpcomingMatches.size != 0 && currPos < mUpcomingMatches.size) {
                    return mUpcomingMatches.get(currPos)
                }
            }
        }
        return null
    }

    /**
     * True when the live list has at least one match.
     */
    val isLiveMatchAvailable: Boolean get() {
        return mLiveMatches.size != 0
    }
}
