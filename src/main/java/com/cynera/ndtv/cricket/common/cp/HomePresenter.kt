/*
 * Loads configuration and match data from ApiHelper as Rx streams, collects their subscriptions in
 * one CompositeDisposable, and sends results or error texts back to the attached view. Match lists
 * are filtered: if the requested game is live, every live match is returned; otherwise only the
 * requested game is returned, and only if its state is "R". When online, a push-notification
 * download also runs, copies default category lists into GCMManager once, and then refreshes its
 * lists. attachView must run before any other call, because the view and the disposable container
 * are lateinit; detachView cancels pending requests.
 */
package com.cynera.ndtv.cricket.common.cp

import android.text.TextUtils
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.dto.Configuration
import com.cynera.ndtv.cricket.common.manager.ApiHelper
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.utilities.NetUtility
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper
import com.cynera.ndtv.cricket.gcm.GCMManager
import com.cynera.ndtv.cricket.gcm.dto.PushNotification
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.matches.dto.MatchItem
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class HomePresenter : HomeContract.HomePresenter {
    override fun initApiHelper() {
        // Needs the attached view's context, so this fails if attachView has not run.
        ApiHelper.init(mView!!.context)
    }

    private lateinit var mView: HomeContract.HomeView
    /**
     * Holds the match and configuration subscriptions so detachView can cancel them together.
     */
    private lateinit var mDisposable: CompositeDisposable


    override fun attachView(view: HomeContract.HomeView) {
        mView = view
        mDisposable = CompositeDisposable()
    }

    override fun detachView() {
        mDisposable.clear()
    }

    override fun requestMatch(url: String, gameId: String) {

        // An empty URL returns without any view callback.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val disposable = ApiHelper.requestMatchData(url)
                .subscribe({
                    // A null response, null matches or an empty list all lead to the same "No
                    // Match" message.
                    if (it != null && it.matches != null && !it.matches.isEmpty()) {
                        onMatchDataDownloaded(it.matches, gameId)
                    } else {
                        mView?.showErrorMessage("No Match")
                    }
                },
                        {
                            mView?.showErrorMessage("Some error occured")
                        })
        mDisposable.add(disposable)
    }

    /**
     * Two passes: the first finds whether the requested game is live, and the second builds the
     * list. Example: A(L), B(L, requested), C(R) gives list [A, B], selected B, isLive true, index
     * 2. If C is requested instead, isLive is false and the result is [C], C, index 1.
     */
    private fun onMatchDataDownloaded(matches: List<MatchItemDataClass>, gameId: String) {
        val list = ArrayList<MatchItem>()
        var selectedItem: MatchItem? = null

        // The requested game is currently live
        var isLive = false
        matches.forEach {
            // Both comparisons are case-sensitive.
            if ("L".equals(it.eventState, ignoreCase = false) && gameId.equals(it.gameId, ignoreCase = false)) {
                isLive = true
            }
        }
        matches.forEach {
            val matchItem = MatchItem()
            matchItem.end_date = it.endDate
            matchItem.start_date = it.startDate
            matchItem.game_id = it.gameId
            matchItem.series_id = it.seriesId
            matchItem.event_session = it.eventSession
            matchItem.event_day = it.eventDay
            matchItem.event_status = it.eventStatus
            matchItem.event_sub_status = it.eventSubStatus
            matchItem.event_day = it.eventDay
            matchItem.venue_name = it.venueName
            matchItem.venue_id = it.venueId
            matchItem.event_name = it.eventName
            matchItem.event_stage = it.eventStage
            matchItem.event_session = it.eventSession
            matchItem.participants = getParticipants(it)
            matchItem.event_format = it.eventFormat
            matchItem.event_is_daynight = it.eventIsDaynight
            matchItem.event_priority = it.eventPriority
            matchItem.series_name = it.seriesName
            matchItem.event_state = it.eventState
            matchItem.league_code = it.leagueCode
            // When the game is not live, the first requested game in state "R" ends the method
            // with a one-item list, so the index passed is always 1.
            if (!isLive && it.gameId.equals(gameId, ignoreCase = false) && "R".equals(it.eventState, ignoreCase = false)) {
                list.add(matchItem)
                mView!!.onMatchDownloaded(list, matchItem, isLive, getSelectedIndex(gameId, list))
                return
            } else if (isLive && "L".equals(it.eventState, ignoreCase = false)) {
                list.add(matchItem)
                if (it.gameId.equals(gameId, ignoreCase = false)) {
                    selectedItem = matchItem
                }
            }
        }
        // Reached when the game is live, or when no "R" entry matched; in the latter case the view
        // gets an empty list, a null selection and index 0.
        mView!!.onMatchDownloaded(list, selectedItem, isLive, getSelectedIndex(gameId, list))
    }

    /**
     * Linear scan that returns the 1-based position of the first matching game_id; for example,
     * the second entry gives 2, and no match gives 0.
     */
    private fun getSelectedIndex(gameId: String, list: ArrayList<MatchItem>): Int {
        var index = 0
        list.forEach {
            if (gameId.equals(it.game_id, ignoreCase = false)) {
                return index + 1
            }
            ++index
        }
        return 0
    }

    /**
     * Copies each participant field by field into a new PlayingTeamsDTO, mapping shortName to
     * short_name.
     */
    private fun getParticipants(match: MatchItemDataClass): ArrayList<PlayingTeamsDTO> {
        val list = ArrayList<PlayingTeamsDTO>()
        for (i in 0 until match.participants.size) {

            val playingTeamsDTO = PlayingTeamsDTO()
            playingTeamsDTO.firstup = match.participants.get(i).firstup
            playingTeamsDTO.name = match.participants.get(i).name
            playingTeamsDTO.short_name = match.participants.get(i).shortName
            playingTeamsDTO.value = match.participants.get(i).value
            playingTeamsDTO.now = match.participants.get(i).now
            playingTeamsDTO.id = match.participants.get(i).id

            list.add(playingTeamsDTO)

        }

        return list
    }


    override fun requestConfiguration(url: String) {
        // Offline, only the dialog is shown; online, the configuration and notification downloads
        // start independently of each other.
        if (NetUtility.isNetworkAvailable(mView.context)) {
            downloadCricketConfig(url)
            downloadNotificationResponse()
        } else {
            mView.displayNoInternetDialog(R.string.app_name, R.string.no_internet, android.R.string.ok)
        }

    }

    private fun downloadCricketConfig(configUrl: String) {
        if (TextUtils.isEmpty(configUrl)) {
            return
        }
        // retry(2) resubscribes up to twice after an error, so there can be three attempts, and
        // doOnSubscribe shows progress again on each one.
        val disposable = ApiHelper.requestConfiguration(configUrl)
            .doOnSubscribe { t: Disposable? ->
                mView!!.showProgress(true)
            }
            .retry(2)
            .subscribe({
                print("Config downloaded")
                mView!!.showProgress(false)
                // The configuration is stored in DataManager before the view callback runs.
                DataManager.keepConfig(it)
                onConFigDownloaded(it)

            },
                {
                    mView!!.showProgress(false)
                    mView!!.showErrorMessage("Some Error Occured")
                })


        mDisposable.add(disposable)
    }

    private fun onConFigDownloaded(config: Configuration) {
        mView!!.onConfigurationDownloaded(config)

    }

    /**
     * Fetches push categories from the URL in the notifications_get_url resource; a failed
     * download does nothing, and setInitialData is skipped.
     */
    private fun downloadNotificationResponse() {
        val gcm = GCMManager.getInstance()
        val pushCatUrl = CricketApplication.getAppContext().getString(R.string.notifications_get_url)

        gcm.downloadPushData(pushCatUrl, mView.context, object : GCMManager.PushDataDownloadListener {

            override fun onPushDataDownloaded(response: PushNotification) {
                // Default lists are copied only while this preference flag is unset: entry 0 holds
                // the type list, and entry 2's first three items hold the T20, ODI and Test
                // sub-lists.
                if (!PreferenceHelper.getInstance(mView.context).isDefaultPushDataSet) {
                    if (GCMManager.getInstance().mTypeList != null) {
                        GCMManager.getInstance().mTypeList.addAll(response.notifications!![0].list!!)
                    }

                    GCMManager.getInstance().saveTypeList(mView.context)

                    GCMManager.getInstance().mT20List.addAll(response.notifications!![2].list!![0].subList!!)
                    GCMManager.getInstance().saveT20List(mView.context)

                    GCMManager.getInstance().mODIList.addAll(response.notifications!![2].list!![1].subList!!)
                    GCMManager.getInstance().saveODIList(mView.context)

                    GCMManager.getInstance().mTestList.addAll(response.notifications!![2].list!![2].subList!!)
                    GCMManager.getInstance().saveTestList(mView.context)

                    // Set only after all four lists are saved, so an exception in an earlier step
                    // leaves the flag false.
                    PreferenceHelper.getInstance(mView.context).setDefaultPushDataSet(true)
                }

                // Runs after every successful download, whether or not defaults were copied this
                // time.
                setInitialData()

            }

            override fun onPushDataDownloadFailed() {

            }
        })
    }

    private fun setInitialData() {

        val gcmManager: GCMManager
        val prefHelper: PreferenceHelper

        gcmManager = GCMManager.getInstance()
        prefHelper = PreferenceHelper.getInstance(mView.context)

        // Default categories are applied only on first launch; the lists are refreshed every time.
        if (prefHelper.isFirstLaunch) {
            gcmManager.setDefaultPushCategories(mView.context)

        }
        setNotificationLists()
    }

    private fun setNotificationLists() {
        val gcmManager: GCMManager
        gcmManager = GCMManager.getInstance()

        // Calls the five GCMManager setters in a fixed order with the view's context.
        gcmManager.setTypeList(mView!!.context)
        gcmManager.setFavoriteTeamsList(mView.context)
        gcmManager.setT20List(mView.context)
        gcmManager.setODIList(mView.context)
        gcmManager.setTestList(mView.context)

    }


    /**
     * Does nothing; subscriptions are released only in detachView.
     */
    override fun cleanUp() {
    }
}
