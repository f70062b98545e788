/*
 * Drives a cricket home screen. It downloads a match list, sorts each match into a live, recent or
 * upcoming bucket by event state, formats display strings on each match, and gives the view one
 * list per bucket in a SparseArray keyed 0, 1 and 2. While live matches exist, it polls the live
 * endpoint through a Handler and registers one push listener per live match; each push patches the
 * stored scores and reruns the live formatting path. News feed lists go to the same view, and ad
 * items are spliced into them on a coroutine. attachView must run before any request, because it
 * sets mView and the CompositeDisposable that each subscription joins.
 */
package com.cynera.ndtv.cricket.home.cp

import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.ContentConfigManager
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.api.ServerPushReceiverImpl
import com.cynera.ndtv.cricket.common.dto.Api
import com.cynera.ndtv.cricket.common.dto.SessionTextResponseModel
import com.cynera.ndtv.cricket.common.manager.ApiHelper
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.taboola.OnTaboolaAdAvaible
import com.cynera.ndtv.cricket.common.taboola.TaboolaNativeFeedManager
import com.cynera.ndtv.cricket.common.taboola.TaboolaNativeFeedModel
import com.cynera.ndtv.cricket.common.utilities.TimeUtility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.HomeNewsFeedDataClass
import com.cynera.ndtv.cricket.home.dto.MatchDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.home.dto.Participant
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives push callbacks through onPushDataAvailable and ad callbacks through
 * onTaboolaAdAvailable. Subclasses may override createFormattedMatchCurrentPeriod to change the
 * period text.
 */
open class CricketHomePresenter : CricketHomeContract.CricketHomePresenter, ServerPushReceiverImpl,
        OnTaboolaAdAvaible {


    /**
     * Set only by attachView; as a lateinit it throws UninitializedPropertyAccessException if a
     * request or callback uses it before attachView has run.
     */
    lateinit var mView: CricketHomeContract.CricketHomeView
    /**
     * Created anew by each attachView. After detachView disposes it, any subscription added to it
     * is disposed at once, so requests made before the next attachView are cancelled.
     */
    lateinit var mDisposable: CompositeDisposable

    /**
     * Filled on a computation thread inside synchronized blocks, then sorted and read on the main
     * thread. The push listeners are registered from this list and push updates are applied to its
     * items.
     */
    protected val mLiveMatches: MutableList<MatchItemDataClass> = mutableListOf()
    /**
     * Filled in feed order on a computation thread and reversed before display; it is read only
     * after its stream has completed.
     */
    protected val mRecentMatches: MutableList<MatchItemDataClass> = mutableListOf()
    /**
     * Feed order, except that a match passing isIndiaMatch goes to index 0 when the current head
     * does not already pass it.
     */
    protected val mUpcomingMatches: MutableList<MatchItemDataClass> = mutableListOf()
    /**
     * Created lazily inside an observeOn(mainThread) callback, so the no-argument Handler() binds
     * to the main Looper.
     */
    private var mHandler: Handler? = null
    /**
     * Recomputed after each full match download from whether the live bucket is non-empty.
     * mRunnable checks it, so polling stops once a download finds no live match.
     */
    private var mLiveMatchAvail: Boolean = false

    /**
     * Set only when a Handler exists, so resumeAutoRefresh does nothing if polling was never
     * scheduled.
     */
    private var mAutoRefreshPaused: Boolean = false

    /**
     * Each run requests live data, and that request's completion posts this runnable again.
     * Polling is therefore a chain of single delayed posts, not a repeating timer.
     */
    var mRunnable: Runnable = Runnable {
        if (mLiveMatchAvail) {
            requestLiveMatchData(false)
        }
    }

    /**
     * Expanded flags, one per bucket. onMoreMatchesClick toggles them; pull-to-refresh and live
     * refreshes read them to choose between sending the whole bucket and sending only its head.
     */
    private var mIsRecentMatchExpended: Boolean = false
    private var mIsUpcomingMatchExpended: Boolean = false
    private var mIsLiveMatchExpended: Boolean = false

    private lateinit var mMatchUrl: String

    /*
     * Push listeners, one per live match
     */
    private var mListeners: ArrayList<ListenerRegistration>? = null
    /**
     * Counts incoming pushes so onPushDataAvailable can skip the first few after registration;
     * resumeAutoRefresh resets it to 0.
     */
    var inititalPushCount: Int = 0
    /**
     * The last news list shown. onTaboolaAdAvailable builds each redraw from it, so an ad callback
     * that arrives before any news download reaches an uninitialized lateinit.
     */
    private lateinit var mNewsItems: MutableList<BaseDataClass>

    /*
     * Reference of the UI scope to be used for launching the coroutine
     */
    private val mViewModelJob = SupervisorJob()
    /**
     * Main-thread scope bound to mViewModelJob. Because the job is a SupervisorJob, one failed
     * block does not cancel the others; once cleanUp cancels the job, later launches are cancelled
     * immediately.
     */
    private val mUiScope = CoroutineScope(Dispatchers.Main + mViewModelJob)


    /**
     * Empties all three buckets and drops the Handler reference. It also clears the ad manager and
     * cancels the coroutine job.
     */
    override fun cleanUp() {
        mLiveMatches.clear()
        mRecentMatches.clear()
        mUpcomingMatches.clear()

        mHandler = null

        TaboolaNativeFeedManager.clear()

        // Once cancelled, the job stops both news delivery paths (onNewsFeedDownloaded and
        // onTaboolaAdAvailable) from reaching the view.
        mViewModelJob.cancel()
    }

    override fun attachView(view: CricketHomeContract.CricketHomeView) {
        mView = view
        mDisposable = CompositeDisposable()
    }

    override fun detachView() {
        // Cancels in-flight Rx requests and formatting streams; the coroutine scope is not
        // affected here.
        mDisposable.dispose()
    }

    /**
     * Full match load. isPullToRefresh suppresses the full-screen progress:
     * showProgress(!isPullToRefresh) shows it only for non-pull loads. A null or empty match list
     * ends in the "No Match" message.
     */
    override fun requestMatchData(matchUrl: String, isPullToRefresh: Boolean, autoRefresh: Boolean) {
        mMatchUrl = matchUrl

        // doOnSubscribe fires at subscription time, so progress appears before any response
        // arrives.
        val observer = ApiHelper.requestMatchData(mMatchUrl)
                .doOnSubscribe { mView.showProgress(!isPullToRefresh) }
                .subscribe(
                        { mlistDataClass: MatchDataClass? ->
                            if (mlistDataClass?.matches != null && !mlistDataClass.matches.isEmpty())
                                // Passes the pull flag on; it decides whether the expanded flags
                                // are respected or every bucket collapses to its head.
                                onMatchDataDownloaded(mlistDataClass.matches, isPullToRefresh, autoRefresh)
                            else {
                                mView.showProgress(false)
                                mView.showErrorMessage("No Match")
                            }
                        },
                        { throwable: Throwable? ->
                            mView.showProgress(false)
                            mView.showErrorMessage("Some error occured")
                        })
        // Adding the subscription ties it to detachView, which disposes it.
        mDisposable.add(observer)
    }

    fun requestLiveMatchData(pullToRefresh: Boolean) {
        var url = DataManager.getCustomAPIURL(173)
                .replace("@state", "1")

        val observer = ApiHelper.requestMatchData(url).subscribe(
                { mlistDataClass: MatchDataClass? ->
                    if (mlistDataClass?.matches != null && !mlistDataClass.matches.isEmpty())
                        onLiveMatchDataDownloaded(mlistDataClass.matches, pullToRefresh)
                    else
                        mView.showErrorMessage("No Match")
                },
                { throwable: Throwable? -> mView.showErrorMessage("Some error occured") })
        mDisposable.add(observer)
    }

    /**
     * Rebuilds the live bucket from a live-only download. It clears the bucket, formats and
     * appends each match on a computation thread, then sorts on the main thread and sends the view
     * either the head or the whole list, based on mIsLiveMatchExpended.
     */
    private fun onLiveMatchDataDownloaded(matches: List<MatchItemDataClass>, pullToRefresh: Boolean) {
        // The clear comes before the stream reads its input, so a caller must not pass
        // mLiveMatches itself, or the loop would iterate an emptied list; onPushDataAvailable
        // passes a copy for this reason.
        synchronized(mLiveMatches) {
            mLiveMatches.clear()
        }

        // map is used only for its side effects: it emits Unit, onNext is empty, and all display
        // work happens in onComplete.
        Observable.fromIterable(matches)
                .map { dataMatch ->
                    dataMatch.participants.sortedWith(compareBy<Participant>({ it.now }, { it.id }))
                    // The three formatters write their strings onto the match object in place; the
                    // view reads those fields later.
                    createFormattedSubTitleFromSeriesName(dataMatch)
                    createFormattedRunsOvr(dataMatch)
                    createFormattedMatchCurrentPeriod(dataMatch)
                    // Additions happen on a computation thread, so they take the same lock as the
                    // clear above and the sort in onMatchDataDownloaded.
                    synchronized(mLiveMatches) {
                        mLiveMatches.add(dataMatch)
                    }

                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { },
                        {
                            // An exception from any formatter ends the stream here. The bucket
                            // then keeps only the matches added before the failure, and
                            // onComplete, including polling rescheduling, does not run.
                            mView.showProgress(false)
                            mView.showErrorMessage("Some error occured")
                        },
                        {
                            // An empty result sends nothing to the view and schedules no new poll,
                            // so the polling chain ends; progress is still hidden below.
                            if (!mLiveMatches.isEmpty()) {
                                // Sorts by start date ascending with nulls last, then moves
                                // matches that pass isIndiaMatch to the front. The move keeps date
                                // order within each group: [B(d1), I(d2), C(d3)] becomes [I, B,
                                // C].
                                this.mLiveMatches.sortWith(nullsLast(compareBy<MatchItemDataClass> { it.startDate }))
                                sortIndiaOnTop(this.mLiveMatches)

                                // Collapsed view: only the head is sent. hasMore is set only when
                                // there are other matches; with a single match, the head keeps
                                // whatever flags it already had.
                                if (!mIsLiveMatchExpended) {
                                    val item = mLiveMatches[0]
                                    if (mLiveMatches.size > 1) {
                                        item.hasMore = true
                                        item.expended = false
                                    }
                                    mView.onLIveMatchDataAvailable(mutableListOf(item))

                                } else {

                                    // Expanded view: the whole list is sent, and its head is
                                    // marked expended so the view can offer a collapse control.
                                    val item = mLiveMatches[0]

                                    if (mLiveMatches.size > 1) {
                                        item.hasMore = true
                                        item.expended = true
                                    }
                                    mView.onLIveMatchDataAvailable(mLiveMatches)

                                }

                                // A pull-to-refresh result leaves any pending poll as it is, so a
                                // pull neither restarts nor stops the chain.
                                if (!pullToRefresh) {

                                    if (mHandler == null) {
                                        mHandler = Handler()
                                    }

                                    // Removing both the runnable and all pending messages leaves
                                    // at most one scheduled poll on this Handler.
                                    mHandler?.removeCallbacks(mRunnable)
                                    mHandler?.removeCallbacksAndMessages(null)

                                    // Custom entry 108 is parsed as the delay in milliseconds, and
                                    // an empty value falls back to 20000 ms. An entry of "30000",
                                    // for example, gives a 30-second poll.
                                    val delay = DataManager.getCustomAPIURL(108)
                                    mHandler?.postDelayed(mRunnable, if (TextUtils.isEmpty(delay)) 20000 else delay.toLong())

                                }
                            }

                            mView.showProgress(false)
                        }
                )
    }

    override fun requestHomeNewsFeedData(url: String) {
        val urlMod = url.replace("@page", "1", true).replace("@size", "100", true)
        // Unlike the match requests, this one shows no progress when it starts; it only hides
        // progress when it finishes.
        val observer = ApiHelper.requestHomeNewsFeed(urlMod)
                .subscribe(
                        { mListDataClass: HomeNewsFeedDataClass? ->
                            if (mListDataClass == null) {
                                mView.showErrorMessage("No News Feed Available")
                                mView.showProgress(false)
                            } else {
                                // An ad-aware copy of the list reaches the view asynchronously
                                // through the coroutine started in onNewsFeedDownloaded.
                                onNewsFeedDownloaded(mListDataClass)
                                mView.showProgress(false)
                            }

                        },
                        { throwable: Throwable? ->
                            mView.showErrorMessage("Some error occured")
                            mView.showProgress(false)
                        })
        mDisposable.add(observer)
    }

    /**
     * Uses feedUrl unchanged, without placeholder substitution, and sends the raw results to the
     * view with no ad insertion.
     */
    override fun requestTopItems(feedUrl: String) {
        val observer = ApiHelper.requestHomeNewsFeed(feedUrl)
                .subscribe(
                        { listDataClass: HomeNewsFeedDataClass? ->
                            if (listDataClass != null && listDataClass.results != null) {
                                val results = listDataClass.results
                                // The cast makes no copy, so the view receives the parsed results
                                // list object itself.
                                mView.onTopItemsDownloaded(results as MutableList<BaseDataClass>)
                                mView.showProgress(false)
                            } else {
                                mView.showErrorMessage("No News Feed Available")
                                mView.showProgress(false)
                            }

                        }
                ) { throwable: Throwable? ->
                    mView.showErrorMessage("Some error occured")
                    mView.showProgress(false)
                }
        mDisposable.add(observer)
    }

    /**
     * Full download split. The buckets are emptied and refilled by event state: "L" for live, "R"
     * for recent, "U" for upcoming, and other states are ignored. The view then gets a SparseArray
     * of visible lists. If live matches exist, live polling and push registration start
     * afterwards.
     */
    private fun onMatchDataDownloaded(dataItems: List<MatchItemDataClass>, isPullToRefresh: Boolean, autoRefresh: Boolean) {

        // These lists hold only what the view is given. The buckets keep every match so
        // onMoreMatchesClick can expand them later.
        val liveMatchList = mutableListOf<MatchItemDataClass>()
        val recentMatchList = mutableListOf<MatchItemDataClass>()
        val upcomingMatchList = mutableListOf<MatchItemDataClass>()

        // Emptying the buckets first means a repeated download replaces their contents instead of
        // adding duplicates.
        mRecentMatches.clear()
        mUpcomingMatches.clear()
        mLiveMatches.clear()


        Observable.fromIterable(dataItems)
                .map { dataMatch: MatchItemDataClass ->

                    when (dataMatch.eventState) {
                        "L" -> {
                            //sort team based on condition..
                            dataMatch.participants?.sortedWith(compareBy<Participant>({ it.now }, { it.id }))
                            // Live matches get the same formatting as in
                            // onLiveMatchDataDownloaded: a subtitle, runs with overs, and the
                            // current period.
                            createFormattedSubTitleFromSeriesName(dataMatch)
                            createFormattedRunsOvr(dataMatch)
                            createFormattedMatchCurrentPeriod(dataMatch)
                            // Same lock as the other live-bucket writers.
                            synchronized(mLiveMatches) {
                                mLiveMatches.add(dataMatch)
                            }
                        }
                        "R" -> {
                            dataMatch.participants?.sortedWith(compareBy<Participant>({ it.now }, { it.id }))
                            // Recent matches get score and subtitle strings but no current-period
                            // text.
                            createFormattedRunsOvr(dataMatch)
                            createFormattedSubTitleFromSeriesName(dataMatch)
                            mRecentMatches.add(dataMatch)
                        }
                        "U" -> {
                            // Upcoming matches have no scores, so they get a series title and a
                            // start date/time string instead.
                            createFormattedSeriesName(dataMatch)
                            createFormattedMatchStartDate(dataMatch)
                            // Only one match is promoted to the front. For feed order [X, I1, Y,
                            // I2], where I1 and I2 pass isIndiaMatch, the bucket becomes [I1, X,
                            // Y, I2], because I2 sees an India head and is appended.
                            if (isIndiaMatch(dataMatch)) {
                                if (mUpcomingMatches == null || mUpcomingMatches.size == 0 || !isIndiaMatch(mUpcomingMatches[0])) {
                                    mUpcomingMatches.add(0, dataMatch)
                                } else {
                                    mUpcomingMatches.add(dataMatch)
                                }
                            } else {
                                mUpcomingMatches.add(dataMatch)
                            }
                        }
                        else -> System.out.print("")
                    }
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ },
                        {
                            mView.showProgress(false)
                            mView.showErrorMessage("Some error occured")
                        },
                        {
                            // Keys are fixed positions for the view: 0 is live, 1 is recent, 2 is
                            // upcoming.
                            val matches = SparseArray<List<MatchItemDataClass>>()
                            // Computed before the branch so both branches and the polling check
                            // after them see the same value.
                            mLiveMatchAvail = !mLiveMatches.isEmpty()
                            // Non-pull load: each bucket collapses to its head, whatever the
                            // expanded flags say, and all three keys are always put, even with
                            // empty lists.
                            if (!isPullToRefresh) {
                                if (!mLiveMatches.isEmpty()) {
                                    synchronized(mLiveMatches){
                                        // Same ordering as the live refresh: by start date, then
                                        // matches passing isIndiaMatch first.
                                        mLiveMatches.sortWith(nullsLast(compareBy<MatchItemDataClass> { it.startDate }))
                                        sortIndiaOnTop(mLiveMatches)
                                        mLiveMatchAvail = true
                                        val firstMatch = mLiveMatches[0]
                                        // The live head gets hasMore only when a second live match
                                        // exists.
                                        if (mLiveMatches.size > 1) {
                                            firstMatch.hasMore = true
                                            firstMatch.expended = false
                                        }
                                        liveMatchList.add(firstMatch)
                                        matches.put(0, liveMatchList)

                                    }
                                } else {
                                    matches.put(0, liveMatchList)
                                }

                                if (mRecentMatches != null && !mRecentMatches.isEmpty()) {
                                    // The feed order is reversed before India matches are moved
                                    // up. For example, feed [r1, r2, r3] becomes [r3, r2, r1], and
                                    // then any India match moves to the front keeping that
                                    // relative order.
                                    mRecentMatches.reverse()
                                    sortIndiaOnTop(mRecentMatches)
                                    val firstMatch = mRecentMatches[0]
                                    // On this path the recent head always gets hasMore, even when
                                    // the bucket has one match.
                                    firstMatch.hasMore = true
                                    recentMatchList.add(firstMatch)
                                    matches.put(1, recentMatchList)
                                } else {
                                    matches.put(1, recentMatchList)
                                }

                                if (mUpcomingMatches != null && !mUpcomingMatches.isEmpty()) {
                                    // Upcoming order is not re-sorted here; the head promotion
                                    // during the map step is the only reordering.
                                    val firstMatch = mUpcomingMatches[0]
                                    firstMatch.hasMore = true
                                    upcomingMatchList.add(firstMatch)
                                    matches.put(2, upcomingMatchList)
                                } else {
                                    matches.put(2, upcomingMatchList)
                                }

                            } else {

                                // Pull path: keys 1 and 2 are put only when their bucket is
                                // non-empty, so an empty bucket leaves its key absent. Key 0 is
                                // always put below.
                                if (mRecentMatches != null && !mRecentMatches.isEmpty()) {

                                    // Expanded: the whole bucket is copied into the list, and its
                                    // head is flagged both hasMore and expended.
                                    if (mIsRecentMatchExpended) {
                                        mRecentMatches.reverse()
                                        sortIndiaOnTop(mRecentMatches)
                                        // The copy is a new list holding the same item objects, so
                                        // the flags set on its head also change that match inside
                                        // the bucket.
                                        val tempList = mutableListOf<MatchItemDataClass>()

                                        for (itr in mRecentMatches) {
                                            tempList.add(itr)
                                        }
                                        tempList[0].hasMore = true
                                        tempList[0].expended = true
                                        recentMatchList.addAll(tempList)
                                        matches.put(1, recentMatchList)
                                    } else {
                                        // Collapsed: only the head is sent, with expended cleared
                                        // and hasMore set.
                                        mRecentMatches.reverse()
                                        sortIndiaOnTop(mRecentMatches)
                                        val firstMatch = mRecentMatches[0]
                                        firstMatch.hasMore = true
                                        firstMatch.expended = false
                                        recentMatchList.add(firstMatch)
                                        matches.put(1, recentMatchList)
                                    }
                                }

                                if (mUpcomingMatches != null && !mUpcomingMatches.isEmpty()) {
                                    // Upcoming follows the same expanded and collapsed rules as
                                    // recent, without any reordering.
                                    if (mIsUpcomingMatchExpended) {
                                        val tempList = mutableListOf<MatchItemDataClass>()

                                        for (itr in mUpcomingMatches) {
                                            tempList.add(itr)
                                        }
                                        tempList[0].hasMore = true
                                        tempList[0].expended = true
                                        upcomingMatchList.addAll(tempList)
                                        matches.put(2, upcomingMatchList)
                                    } else {
                                        val firstMatch = mUpcomingMatches[0]
                                        firstMatch.hasMore = true
                                        firstMatch.expended = false
                                        upcomingMatchList.add(firstMatch)
                                        matches.put(2, upcomingMatchList)
                                    }
                                }

                                // An expanded live bucket is re-sorted and sent whole.
                                if (mIsLiveMatchExpended && !mLiveMatches.isEmpty()) {
                                    mLiveMatches.sortWith(nullsLast(compareBy<MatchItemDataClass> { it.startDate }))
                                    sortIndiaOnTop(mLiveMatches)
                                    val tempList = mutableListOf<MatchItemDataClass>()
                                    for (item in mLiveMatches) {
                                        tempList.add(item)
                                    }
                                    tempList[0].hasMore = true
                                    tempList[0].expended = true
                                    liveMatchList.addAll(tempList)
                                    matches.put(0, liveMatchList)
                                } else if (mLiveMatches != null && !mLiveMatches.isEmpty()) {
                                    mLiveMatches.sortWith(nullsLast(compareBy<MatchItemDataClass> { it.startDate }))
                                    sortIndiaOnTop(mLiveMatches)
                                    val item = mLiveMatches[0]
                                    if (1 < mLiveMatches.size) {
                                        item.hasMore = true
                                    }
                                    item.expended = false
                                    liveMatchList.add(item)
                                    matches.put(0, liveMatchList)
                                } else {
                                    matches.put(0, liveMatchList)
                                }

                            }


                            // The cast makes no copy; the view gets the same SparseArray and the
                            // same item objects the buckets hold.
                            mView.onMatchDataAvailable(matches as SparseArray<MutableList<BaseDataClass>>)
                            mView.showProgress(false)
                            if (mLiveMatchAvail) {
                                // Right after the split, this fetches the live list again. On a
                                // pull refresh, its result does not schedule polling; otherwise it
                                // starts the polling chain.
                                requestLiveMatchData(isPullToRefresh)
                                // Registration reads mLiveMatches now, before the live request
                                // above completes, so listeners follow the bucket built by this
                                // download.
                                registerForServerPush()
                            }
                        })

    }

    /**
     * The lock is on the presenter instance, not on the list. The split is stable: [B, I1, C, I2]
     * becomes [I1, I2, B, C].
     */
    @Synchronized
    private fun sortIndiaOnTop(matches: MutableList<MatchItemDataClass>) {
        val notIndia: MutableList<MatchItemDataClass> = mutableListOf()
        val india: MutableList<MatchItemDataClass> = mutableListOf()
        for (i in matches) {
            if (isIndiaMatch(i)) {
                india.add(i)
            } else {
                notIndia.add(i)
            }

        }
        // The list is cleared and refilled in place, so callers keep their reference and see the
        // new order.
        matches.clear()
        matches.addAll(india)
        matches.addAll(notIndia)
    }

    /**
     * A match counts when the first or second participant has id 4. Only those two positions are
     * checked, and the second is read whenever the first id is not 4.
     */
    private fun isIndiaMatch(item: MatchItemDataClass?): Boolean {
        return item != null
                && item.participants != null
                && !item!!.participants!!.isEmpty()
                && (item.participants!![0].id == 4 || item.participants!![1].id == 4)
    }

    /**
     * For a "test" format, ignoring case, the text is the day label plus eventDay, then the
     * status, then the session text. The status is added unless it equals the yet-to-begin text.
     * The session is added unless the status equals the stumps, lunch, tea or match-ended text.
     * Any other format uses eventStatus as it stands.
     */
    protected open fun createFormattedMatchCurrentPeriod(item: MatchItemDataClass) {
        if ("test".equals(item.eventFormat, true)) {
            var period = CricketApplication.getAppContext().getString(R.string.label_day) + " " + item.eventDay

            if (!TextUtils.isEmpty(item.eventStatus)
                    && !item.eventStatus!!.equals(CricketApplication.getAppContext().getString(R.string.text_yet_to_begin))) {
                period += " | ${item.eventStatus}"
            }

            if (!TextUtils.isEmpty(item.eventStatus) && !item.eventStatus!!.equals(CricketApplication.getAppContext().getString(R.string.text_stumps), true)
                    && !item.eventStatus!!.equals(CricketApplication.getAppContext().getString(R.string.text_lunch), true)
                    && !item.eventStatus!!.equals(CricketApplication.getAppContext().getString(R.string.text_tea), true)
                    && !item.eventStatus!!.equals(CricketApplication.getAppContext().getString(R.string.text_match_ended), true)) {
                // Example: day 3 with a status other than those four gives "<day label> 3 |
                // <status> | <session text>".
                period += " | ${getSessionTextWithDay(item, DataManager.getMatchSessionText())}"
            }
            // The result goes into testMatchPeriod for every format, including non-test matches.
            item.testMatchPeriod = period
        } else {
            item.testMatchPeriod = item.eventStatus
        }
    }


    /**
     * When eventState and eventSession are both non-empty, the session text comes from the
     * daynight or normal map, chosen by eventIsDaynight; if no session config exists, it returns
     * null. Otherwise it falls back to eventStatus.
     */
    fun getSessionTextWithDay(item: MatchItemDataClass?, matchSessionText: SessionTextResponseModel?): String? {

        return if (item != null && !TextUtils.isEmpty(item.eventState) && !TextUtils.isEmpty(item.eventSession)) {
                    val session = item.eventSession
                    if (matchSessionText != null) {
                        if (item.eventIsDaynight) {
                            // Looks up the entry keyed by the match's session value in the
                            // day/night table.
                            matchSessionText.daynight.get(session)
                        } else {
                            matchSessionText.normal.get(session)
                        }
                    } else {
                        null
                    }
                } else {
                    item!!.eventStatus
                }
    }

    /**
     * Builds formattedRun for both participants. It appends " Ov" after the overs inside the
     * parentheses and turns "fol" into "(F/O)", leaving each raw value unchanged.
     */
    private fun createFormattedRunsOvr(item: MatchItemDataClass) {
        // Expects at least two participants, with a non-null list.
        val participantA = item.participants!![0]
        val participantB = item.participants[1]

        var pAValue = participantA?.value

        // A " & " value holds two innings. Each half is checked for its own overs text, and each
        // replacement is applied within its own innings.
        if (!TextUtils.isEmpty(participantA?.value) && participantA?.value!!.contains(" & ")) {
            // Example: "180 & 120/3 (30.1)". The first half has no parentheses, so it is left
            // alone, and only the text after " & " becomes "120/3 (30.1 Ov)".
            val arrs = participantA.value.split(" & ")
            val a = arrs[0]
            if (a.contains(" (") && a.contains(")")) {
                // Taking the span from the space gives " (48.2", which is replaced by " (48.2 Ov";
                // the visible result matches the one-character-later cut used in the other
                // branches.
                val actual = a.substring(a.indexOf(" ("), a.indexOf(")"))
                pAValue = a.replace(actual, "$actual Ov") + participantA.value.substring(a.length)
            }

            val b = arrs[1]
            if (b.contains(" (") && b.contains(")")) {
                val actual = b.substring(1 + b.indexOf(" ("), b.indexOf(")"))
                val secondStart = pAValue!!.indexOf(" & ") + 3
                pAValue = pAValue.substring(0, secondStart) + pAValue.substring(secondStart).replace(actual, "$actual Ov")
            }
        } else if (!TextUtils.isEmpty(participantA?.value) && participantA?.value!!.contains(" (") && participantA.value.contains(")")) {
            // Example: "245/6 (48.2)". Here actual is "(48.2", and the value becomes "245/6 (48.2
            // Ov)".
            val actual = participantA.value.substring(1 + participantA.value.indexOf(" ("), participantA.value.indexOf(")"))
            pAValue = participantA.value.replace(actual, "$actual Ov")
        }

        var pBValue = participantB?.value
        if (!TextUtils.isEmpty(participantB?.value) && participantB?.value!!.contains(" & ")) {
            val arrs = participantB.value.split(" & ")
            val a = arrs[0]
            if (a.contains(" (") && a.contains(")")) {
                val actual = a.substring(1 + a.indexOf(" ("), a.indexOf(")"))
                pBValue = a.replace(actual, "$actual Ov") + participantB.value.substring(a.length)
            }

            val b = arrs[1]
            if (b.contains(" (") && b.contains(")")) {
                val actual = b.substring(1 + b.indexOf(" ("), b.indexOf(")"))
                val secondStart = pBValue!!.indexOf(" & ") + 3
                pBValue = pBValue.substring(0, secondStart) + pBValue.substring(secondStart).replace(actual, "$actual Ov")
            }
        } else if (!TextUtils.isEmpty(participantB?.value) && participantB?.value!!.contains(" (") && participantB.value.contains(")")) {
            val actual = participantB.value.substring(1 + participantB.value.indexOf(" ("), participantB.value.indexOf(")"))
            pBValue = participantB.value.replace(actual, "$actual Ov")
        }

        if (!TextUtils.isEmpty(pAValue)) {
            // Example: "210 fol" becomes "210 (F/O)". The replacement applies anywhere in the
            // string, after the overs tagging.
            pAValue = pAValue!!.replace("fol", "(F/O)")
        }

        if (!TextUtils.isEmpty(pBValue)) {
            pBValue = pBValue!!.replace("fol", "(F/O)")
        }

        // Only the display fields change. The raw value stays parseable for push updates, which
        // rewrite value and then rerun this formatting through the live path.
        participantA.formattedRun = pAValue
        participantB.formattedRun = pBValue
    }

    /**
     * Casts the results and, on the main thread, either shows the plain list and registers for an
     * ad callback, or inserts ads and unregisters. mNewsItems keeps this same list object for
     * later ad callbacks.
     */
    private fun onNewsFeedDownloaded(data: HomeNewsFeedDataClass?) {
        System.out.print("downloaded")
        val newsItems = data?.results as MutableList<BaseDataClass>

        // Submit block to the Main thread
        mUiScope.launch(Dispatchers.Main) {
            if (data?.results != null) {

                // With no ad in stock, the presenter is registered, so onTaboolaAdAvailable
                // redraws the feed once an ad arrives.
                if (!TaboolaNativeFeedManager.isAdInInventory()) {
                    TaboolaNativeFeedManager.registerForTaboolaAd(this@CricketHomePresenter)
                    mView.onHomeNewsFeedDataAvailable(newsItems)
                } else {
                    // insertTaboolaAdInNews adds ads to newsItems in place. newsItems is the same
                    // object as mNewsItems, so mNewsItems then holds the ads too.
                    mView.onHomeNewsFeedDataAvailable(insertTaboolaAdInNews(newsItems))
                    // Passing null replaces the registration, so no further ad callbacks reach
                    // this presenter.
                    TaboolaNativeFeedManager.registerForTaboolaAd(null)
                }

            }
        }
        // The coroutine is dispatched to Main, so this assignment is made before the posted block
        // runs. The later ad callback works on a copy of this list.
        mNewsItems = newsItems
    }


    /**
     * Tries to insert one ad every four positions, starting at index 4 when there are no recent
     * matches and at index 1 otherwise. It mutates and returns the given list. Example: 10 items,
     * no recent matches, limit 12. An ad goes in at 4 (size 11) and at 8 (size 12); at 12 the size
     * check fails.
     */
    internal suspend fun insertTaboolaAdInNews(data: MutableList<BaseDataClass>): MutableList<BaseDataClass> {
        // The loop runs on an IO thread while the caller suspends; the caller resumes on its own
        // dispatcher with the filled list.
        withContext(Dispatchers.IO) {
            var itemIndex = if (mRecentMatches.isEmpty()) 4 else 1

            // The limit is fixed before any insertion, so a growing list does not extend the loop.
            val max = data.size + 2
            while (itemIndex <= max) {
                // An ad is requested at every step, including steps where the checks below then
                // skip insertion.
                val ad = TaboolaNativeFeedManager.getSingleAd()

                if (data.size > itemIndex && ad != null
                        && data[itemIndex] !is TaboolaNativeFeedModel && itemIndex != data.size - 1) {
                    data.add(itemIndex, ad)
                }

                itemIndex += 4
            }
        }
        return data

    }


    /**
     * Rebuilds the feed from mNewsItems with ads inserted. Because the redraw uses a copy,
     * mNewsItems keeps its content and every callback starts from the same base list.
     */
    override fun onTaboolaAdAvailable(item: BaseDataClass) {
        // Submit block to the Main thread
        mUiScope.launch(Dispatchers.Main) {
            mView.onHomeNewsFeedDataAvailable(insertTaboolaAdInNews(ArrayList(mNewsItems)))
        }
    }

    /**
     * Upcoming title, on two lines. Line one is the series name: the configured series[0].name if
     * present, otherwise seriesName with "ICC Cricket" or else "ICC" removed. Line two is "event :
     * team1 Vs team2, venue". The result is stored in customSeriesName.
     */
    private fun createFormattedSeriesName(item: MatchItemDataClass) {

        val subTitle = if (ContentConfigManager.getInstance().getSeriesDetailById(item.seriesId) != null
                && ContentConfigManager.getInstance().getSeriesDetailById(item.seriesId)!!.series != null) {
            ContentConfigManager.getInstance().getSeriesDetailById(item.seriesId)!!.series[0].name
        } else if (!TextUtils.isEmpty(item.seriesName) && item.seriesName.contains("ICC Cricket")) {
            item.seriesName.replace("ICC Cricket", "")
        } else if (!TextUtils.isEmpty(item.seriesName) && item.seriesName.contains("ICC")) {
            item.seriesName.replace("ICC", "")
        } else {
            item.seriesName
        }

        var title = "$subTitle\n"

        val eventName = item.eventName
        val participantA = item.participants!![0]
        val participantB = item.participants[1]

        var team1 = participantA.name
        var team2 = participantB.name

        // A configured team name for this series overrides the feed name in the title.
        if (participantA != null && ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, participantA.id.toString()) != null) {
            val teamDetails = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, participantA.id.toString())
            team1 = teamDetails!!.name
        }

        if (participantB != null && ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, participantB.id.toString()) != null) {
            val teamDetails = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, participantB.id.toString())
            team2 = teamDetails!!.name
        }


        val vs: String = if (item.participants != null && !item.participants.isEmpty() && item.participants.size >= 2)
            "$eventName : $team1 Vs $team2, "
        else eventName

        val stringBuilder = StringBuilder(vs)
        // The venue comes right after the ", " ending the teams part, or straight after eventName
        // when there are fewer than two participants.
        val station = stringBuilder.append(item.venueName).toString()

        title += station

        // trim() removes the whitespace left at the start, when the series name began with a
        // removed prefix, and at the end.
        item.customSeriesName = if (!TextUtils.isEmpty(title)) title.trim() else title
    }


    /**
     * Live and recent subtitle. Configured team names and short names replace the feed values, and
     * feed names inside eventSubStatus are rewritten to the configured names. It writes the same
     * customSeriesName field as createFormattedSeriesName, which handles upcoming matches instead.
     */
    private fun createFormattedSubTitleFromSeriesName(item: MatchItemDataClass) {

        val eventName = item.eventName
        val participantA = item.participants!![0]
        val participantB = item.participants[1]

        var team1 = participantA.name
        var team2 = participantB.name

        if (participantA != null && ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, participantA.id.toString()) != null) {
            val teamDetails = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, participantA.id.toString())
            if (teamDetails != null) {
                team1 = teamDetails.name
                // A configured short name is used only when non-empty; otherwise the feed short
                // name stays.
                participantA.shortName = if (!TextUtils.isEmpty(teamDetails.shortName)) teamDetails.shortName else participantA.shortName
                if (!TextUtils.isEmpty(item.eventSubStatus) && item.eventSubStatus.contains(participantA.name))
                    // Example: eventSubStatus "Alpha need 30 runs", feed name "Alpha", configured
                    // name "Alpha XI" gives "Alpha XI need 30 runs".
                    item.eventSubStatus = item.eventSubStatus.replace(participantA.name, teamDetails.name)
            }
        }

        if (participantB != null && ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, participantB.id.toString()) != null) {
            val teamDetails = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, participantB.id.toString())
            if (teamDetails != null) {
                team2 = teamDetails.name
                participantB.shortName = if (!TextUtils.isEmpty(teamDetails.shortName)) teamDetails.shortName else participantB.shortName
                if (!TextUtils.isEmpty(item.eventSubStatus) && item.eventSubStatus.contains(participantB.name))
                    item.eventSubStatus = item.eventSubStatus.replace(participantB.name, teamDetails.name)
            }
        }


        val vs: String = if (item.participants != null && !item.participants.isEmpty() && item.participants.size >= 2)
            "$eventName : $team1 Vs $team2, "
        else eventName

        // Example: "1st Test : A Vs B, V, 05 - 09 <month> <year>". If the date range fails to
        // parse, the text ends with ", ".
        val station = vs + item.venueName + ", " + getMatchesDateRangeString(item)
        item.customSeriesName = station
    }

    /**
     * Parses start and end with a numeric zone offset such as +0530 and reads their fields in the
     * device's default zone. One day gives "dd Mon", one month gives "dd - dd Mon", otherwise "dd
     * Mon - dd Mon". The year is appended once when shared, or as "start-end" when the years
     * differ.
     */
    fun getMatchesDateRangeString(item: MatchItemDataClass): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
        try {
            val startDate = sdf.parse(item.startDate)
            val endDate = sdf.parse(item.endDate)

            val startDateCalendar = Calendar.getInstance()
            startDateCalendar.time = startDate

            val endDateCalendar = Calendar.getInstance()
            endDateCalendar.time = endDate

            val startDateDay = startDateCalendar.get(Calendar.DAY_OF_MONTH)
            val endDateDay = endDateCalendar.get(Calendar.DAY_OF_MONTH)
            var dateRangeString: String

            // A single day requires day, month and year all to match. The next branch checks only
            // the month.
            if (startDateDay == endDateDay && startDateCalendar.get(Calendar.MONTH) == endDateCalendar.get(Calendar.MONTH)
                    && startDateCalendar.get(Calendar.YEAR) == endDateCalendar.get(Calendar.YEAR)) {
                // MONTHS_ARRAY_CAP is indexed by Calendar.MONTH, which runs from 0 for January to
                // 11.
                dateRangeString = String.format("%02d", startDateDay) + " " + TimeUtility.MONTHS_ARRAY_CAP[startDateCalendar.get(Calendar.MONTH)]
            } else if (startDateCalendar.get(Calendar.MONTH) == endDateCalendar.get(Calendar.MONTH)) {
                dateRangeString = String.format("%02d", startDateDay) + " - " + String.format("%02d", endDateDay) + " " + TimeUtility.MONTHS_ARRAY_CAP[startDateCalendar.get(Calendar.MONTH)]
            } else {
                dateRangeString = String.format("%02d", startDateDay) + " " + TimeUtility.MONTHS_ARRAY_CAP[startDateCalendar.get(Calendar.MONTH)] + " - " +
                        String.format("%02d", endDateDay) + " " + TimeUtility.MONTHS_ARRAY_CAP[endDateCalendar.get(Calendar.MONTH)]
            }

            if (startDateCalendar.get(Calendar.YEAR) == endDateCalendar.get(Calendar.YEAR)) {
                dateRangeString += " " + startDateCalendar.get(Calendar.YEAR)
            } else {
                dateRangeString += " " + startDateCalendar.get(Calendar.YEAR) + "-" + endDateCalendar.get(Calendar.YEAR)
            }
            return dateRangeString
        } catch (e: ParseException) {
            // Any parse or other failure, including a null date string, yields an empty string
            // instead of throwing.
            e.printStackTrace()
            return ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Upcoming time text: "D Mon Weekday YYYY, H:mm", then " IST" when the device zone is
     * Asia/Calcutta or Asia/Kolkata, otherwise " local | H:mm IST". For example, a device on UTC
     * with start "T14:00+0000" gives "14:00 local | 19:30 IST".
     */
    fun createFormattedMatchStartDate(item: MatchItemDataClass) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")

        var date: Date?

        try {
            date = sdf.parse(item.startDate)
            val c = Calendar.getInstance()
            c.time = date

            // The day number is not zero-padded. The month and weekday names use the default
            // locale.
            val longDate = StringBuilder().append(c.get(Calendar.DATE)).append(" ").append(SimpleDateFormat("MMM").format(c.time)).append(" ").append(SimpleDateFormat("EEEE").format(c.time)).append(" ").append(c.get(Calendar.YEAR)).toString()

            var matchTime: String = ""
            val timeZone = TimeZone.getDefault()
            // A second parse of the same start date, used for the time fields.
            val cal = getMatchStartDateInCalender(item)
            if (timeZone != null) {

                // The hour is not padded while the minute is, so 9:05 prints as "9:05".
                matchTime = cal?.get(Calendar.HOUR_OF_DAY).toString() + ":" + String.format("%02d", cal!!.get(Calendar.MINUTE))

                if ("Asia/Calcutta".equals(timeZone!!.id, true) || "Asia/Kolkata".equals(timeZone.id, true)) {
                    matchTime += " IST"
                } else {
                    cal.timeZone = TimeZone.getDefault()
                    matchTime += " local | "
                    // Switching the zone makes the next get() recompute the fields for the same
                    // instant, which converts the shown time to Asia/Calcutta.
                    cal.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
                    matchTime += (cal.get(Calendar.HOUR_OF_DAY).toString() + ":" + String.format("%02d", cal.get(Calendar.MINUTE)) + " IST")

                }
            }

            // On any failure the catches below leave formattedDateTime as it was.
            item.formattedDateTime = "$longDate, $matchTime"
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Start date as a Calendar in the default zone, or null if parsing fails.
     */
    fun getMatchStartDateInCalender(item: MatchItemDataClass): Calendar? {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
        var date: Date?

        try {
            date = sdf.parse(item.startDate)
            val c = Calendar.getInstance()
            c.time = date
            return c
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Toggles one bucket. "R" and "U" are matched ignoring case, and any other type means live. A
     * collapsed bucket sends every match with the head marked expended; an expanded one sends only
     * the head with expended cleared. Example: 3 recent matches, collapsed: the view gets 3 items;
     * the next tap gets 1.
     */
    override fun onMoreMatchesClick(matchType: String) {
        if (matchType.equals("R", true)) {
            if (!mRecentMatches.isEmpty()) {
                val updateArr = mutableListOf<MatchItemDataClass>()
                if (!mIsRecentMatchExpended) {
                    for (item in mRecentMatches) {
                        updateArr.add(item)
                    }
                } else {
                    updateArr.add(mRecentMatches[0])
                }
                // The head always gets hasMore here, even when the bucket holds a single match.
                updateArr[0].hasMore = true
                updateArr[0].expended = !mIsRecentMatchExpended
                mView.onUpdateMoreMatchesData(updateArr, matchType)
                // The flag flips after the view call, so the view learns the new state only from
                // the head's expended field.
                mIsRecentMatchExpended = !mIsRecentMatchExpended

            }
        } else if (matchType.equals("U", true)) {
            if (!mUpcomingMatches.isEmpty()) {
                val updateArr = mutableListOf<MatchItemDataClass>()
                if (!mIsUpcomingMatchExpended) {
                    for (item in mUpcomingMatches) {
                        updateArr.add(item)
                    }
                } else {
                    updateArr.add(mUpcomingMatches[0])
                }
                updateArr[0].hasMore = true
                updateArr[0].expended = !mIsUpcomingMatchExpended
                mView.onUpdateMoreMatchesData(updateArr, matchType)

                mIsUpcomingMatchExpended = !mIsUpcomingMatchExpended

            }
        } else {
            // Live uses the same toggle as recent and upcoming, on the live bucket.
            if (!mLiveMatches.isEmpty()) {
                val updateArr = mutableListOf<MatchItemDataClass>()
                if (!mIsLiveMatchExpended) {
                    for (item in mLiveMatches) {
                        updateArr.add(item)
                    }
                } else {
                    updateArr.add(mLiveMatches[0])
                }
                updateArr[0].hasMore = true
                updateArr[0].expended = !mIsLiveMatchExpended
                mView.onUpdateMoreMatchesData(updateArr, matchType)
                mIsLiveMatchExpended = !mIsLiveMatchExpended
            }
        }

    }

    /**
     * Stops polling and hands the current listener list to unRegiserForServerPush. The paused flag
     * is set only when a Handler exists.
     */
    override fun pauseAutoRefresh() {
        mHandler?.let {
            mHandler?.removeCallbacks(mRunnable)
            mAutoRefreshPaused = true
        }
        unRegiserForServerPush(mListeners)
    }

    /**
     * Resumes only after a pause. It starts with an immediate live request instead of waiting for
     * the delay, registers push listeners for the current bucket, and resets the skip counter so
     * early pushes are ignored again.
     */
    override fun resumeAutoRefresh() {
        if (mAutoRefreshPaused) {
            requestLiveMatchData(false)
            mAutoRefreshPaused = false
            registerForServerPush()
            inititalPushCount = 0
        }
    }

    /**
     * Replaces the push registrations with one per live match. Config entry 176 must have status 1
     * and a non-empty url; otherwise it returns with the list already emptied and no listeners
     * registered.
     */
    private fun registerForServerPush() {
        unRegiserForServerPush(mListeners)
        mListeners?.clear()
        if (!mLiveMatches.isNullOrEmpty()) {
            val pushConf = DataManager.getCustomAPIObject(176)
            if (pushConf == null || pushConf.status != 1 || TextUtils.isEmpty(pushConf.url)) return
            for (item in mLiveMatches) {
                if (mListeners == null) {
                    mListeners = ArrayList()
                }
                // Each listener is keyed by gameId plus "_mini"; onPushDataAvailable strips that
                // suffix to find the match. A null registration is not stored.
                val res = regiserForServerPush(pushConf.url, item.gameId + "_mini", "")
                if (res != null) mListeners?.add(res)
            }

        }

    }

    /**
     * Returns the live bucket itself, not a copy, so later refreshes that clear and refill it
     * change what a caller holds.
     */
    fun getAllLiveMatches(): List<MatchItemDataClass> {
        return if (!mLiveMatches.isEmpty()) mLiveMatches else mutableListOf<MatchItemDataClass>()
    }


    /**
     * Handles one push. Empty input is ignored. With live matches, it skips the first pushes,
     * finds the match by id, and rewrites the batting side's value from the first innings in the
     * payload. It then reruns the live formatting path, which also reschedules polling. Without
     * live matches, it fetches the live list instead.
     */
    override fun onPushDataAvailable(matchId: String, data: String) {
        if (!TextUtils.isEmpty(matchId) && !TextUtils.isEmpty(data)) {
            if (!mLiveMatches.isEmpty()) {
                /*
                 * Ignore the first pushes, up to one more than the number of live matches.
                 */
                if (inititalPushCount++ <= mLiveMatches.size) {
                    return
                }

                for (item in mLiveMatches) {
                    // Strip the "_mini" suffix from the id
                    if (item.gameId.equals(if (matchId.contains("_mini")) matchId.replace("_mini", "") else matchId)) {
                        // The payload is parsed with a new Gson instance into MatchesScoreCard.
                        // Innings[0] is taken as the innings being updated.
                        val card = Gson().fromJson(data, MatchesScoreCard::class.java)
                        if (card != null && card!!.Innings != null && card.Innings.size > 0) {
                            val inning = card.Innings[0]
                            val participantA = item.participants!![0]
                            val participantB = item.participants[1]
                            if (inning != null && !TextUtils.isEmpty(inning.Battingteam)) {
                                // The batting team id is compared as text to participant A's id,
                                // ignoring case. Any other value is treated as participant B
                                // batting.
                                if (inning.Battingteam.equals(participantA.id.toString(), true)) {
                                    participantA.now = true
                                    if (participantA.value!!.contains(" & ")) {
                                        val arrs = participantA.value.split(" & ")
                                        // Example: Total 120, Wickets 3, Overs 30.1, not declared
                                        // gives "120/3 (30.1)". A value "180 & 95/1 (20)" becomes
                                        // "180 & 120/3 (30.1)", keeping the first innings.
                                        val s = inning.Total.toString() + "/" + inning.Wickets + (if (inning.Isdeclared) " dec" else "") + " (" + inning.Overs + ")"
                                        participantA.value = arrs[0] + " & " + s
                                    } else
                                        participantA.value = inning.Total.toString() + "/" + inning.Wickets + (if (inning.Isdeclared) " dec" else "") + " (" + inning.Overs + ")"

                                    // now is updated on both sides, so exactly one participant is
                                    // marked as currently batting after a push.
                                    participantB.now = false
                                } else {
                                    participantB.now = true
                                    if (participantB.value!!.contains(" & ")) {
                                        val arrs = participantB.value.split(" & ")
                                        val s = inning.Total.toString() + "/" + inning.Wickets + (if (inning.Isdeclared) " dec" else "") + " (" + inning.Overs + ")"
                                        participantB.value = arrs[0] + " & " + s
                                    } else {
                                        participantB.value = inning.Total.toString() + "/" + inning.Wickets + (if (inning.Isdeclared) " dec" else "") + " (" + inning.Overs + ")"
                                    }
                                    participantA.now = false
                                }
                            }
                        }
                        // Only the first match with this id is updated.
                        break
                    }
                }
                // Passes a copy because onLiveMatchDataDownloaded clears mLiveMatches before
                // reading its input. Without the copy, the rebuilt list would be empty.
                onLiveMatchDataDownloaded(ArrayList(mLiveMatches), false)
                return
            }
            // With no live bucket yet, a full live fetch takes the place of the patch.
            requestLiveMatchData(false)
        }
    }

    /**
     * Inning-level pushes are not used by this screen.
     */
    override fun onPushCricketDataAvailble(matchDetails: String, inning: String) {
    }

    /**
     * Push errors are dropped here; a scheduled poll keeps running regardless.
     */
    override fun onPushDataError() {}


    /**
     * Hands the given Api config to the ad manager so ads can be in stock before the news feed
     * arrives.
     */
    override fun requestAdPrefetch(api: Api) {
        TaboolaNativeFeedManager.prefetchTaboolaAdFeeds(api)
    }
}
