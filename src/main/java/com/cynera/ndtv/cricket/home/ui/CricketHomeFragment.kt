/*
 * Shows the cricket home screen as one recycler list built from a sparse array, where each key is
 * an adapter TYPE_ constant and each value is the row list for that section (live, recent and
 * upcoming matches, news, top items). When the view is created, it attaches a presenter, builds an
 * infinite Taboola widget if the network is up, and wires the adapter and pull-to-refresh. It then
 * looks up the section for the navigation and section positions in the arguments and asks the
 * presenter for top items, matches and news. The presenter answers through the view contract
 * callbacks, and each one replaces its slot in the shared data source and posts an adapter
 * notification. init must run before any callback because it creates the data source and adapter,
 * and the presenter's auto refresh follows onPause and onResume.
 */
package com.cynera.ndtv.cricket.home.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.cynera.ndtv.cricket.common.ContentConfigManager
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.dto.Api
import com.cynera.ndtv.cricket.common.dto.Section
import com.cynera.ndtv.cricket.common.dto.TaboolaDataItem
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.taboola.TaboolaNativeFeedModel
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.ui.RecyclerViewFragment
import com.cynera.ndtv.cricket.common.utilities.NetUtility
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.common.utilities.WrapContentLinearLayoutManager
import com.cynera.ndtv.cricket.home.cp.CricketHomeContract
import com.cynera.ndtv.cricket.home.cp.CricketHomePresenter
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.home.ui.adapter.CricketHomeAdapter
import com.cynera.ndtv.cricket.home.ui.adapter.CricketHomeAdapter.Companion.TYPE_LIVE_MATCH
import com.cynera.ndtv.cricket.home.ui.adapter.CricketHomeAdapter.Companion.TYPE_NEWS
import com.cynera.ndtv.cricket.home.ui.adapter.CricketHomeAdapter.Companion.TYPE_RECENT_MATCH
import com.cynera.ndtv.cricket.home.ui.adapter.CricketHomeAdapter.Companion.TYPE_TOP_ITEMS
import com.cynera.ndtv.cricket.home.ui.adapter.CricketHomeAdapter.Companion.TYPE_UPCOMING_MATCH
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO
import com.taboola.android.TaboolaWidget
import com.taboola.android.utils.SdkDetailsHelper

class CricketHomeFragment : RecyclerViewFragment(), CricketHomeContract.CricketHomeView {
    /**
     * Set in onViewCreated before init; requestData, the adapter and every lifecycle hook below
     * use it, and onDestroy calls cleanUp on it.
     */
    protected lateinit var mPresnter: CricketHomePresenter
    /**
     * The adapter gets this same instance in init, so changes made here show once a notify call
     * runs.
     */
    private lateinit var mDataSource: SparseArray<MutableList<BaseDataClass>>
    private lateinit var mAdapter: CricketHomeAdapter
    /**
     * Stays null when there was no network at view creation; the adapter receives it either way.
     */
    private var mInfiniteTaboolaView: TaboolaWidget? = null
    /**
     * Index of the requested story in the list that getNews last built, read back through
     * tappedNewsPos.
     */
    var mNewsPos: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresnter = CricketHomePresenter()
        mPresnter.attachView(this)
        // The widget is built before init so the adapter receives it; the null check stops a
        // second widget if the view is created again on the same fragment instance.
        if (NetUtility.isNetworkAvailable(activity) && mInfiniteTaboolaView == null) {
            mInfiniteTaboolaView = createTaboolaWidget(activity);
            buildBelowArticleWidget(mInfiniteTaboolaView);
        }
        // init runs even offline so the list and refresh listener exist; the network check below
        // only stops the first load.
        init()

        if (!NetUtility.isNetworkAvailable(activity)) return

        // Both positions must differ from -1, and arguments must be set, or the !! throws.
        val navigationID = arguments!!.getInt("navigation_position", -1)
        val sectionID = arguments!!.getInt("section_position", -1)
        if (-1 != sectionID && -1 != navigationID) {
            DataManager.getSectionByNavAndSecPos(navigationID, sectionID, object : DataManager.OnSectionDataAvailable {
                override fun onSectionAvaiable(sections: List<Section>) {
                    if (!sections.isEmpty())
                        // Only the first section returned is used.
                        requestData(false, sections[0].topItemsFeedUrl, sections[0].matchUrl, sections[0].url)
                }
            })

        }
    }

    protected fun requestData(isPullToRefresh: Boolean, topItemsFeedUrl: String? = "",
                              matchUrl: String? = "", newsFeedUrl: String? = ""
    ) {
        // Ad prefetch is requested only when custom API object 179 exists, has status 1 and has a
        // non-empty placement.
        val ctAdPrefetch = DataManager.getCustomAPIObject(179)
        if (ctAdPrefetch != null && 1 == ctAdPrefetch.status && !TextUtils.isEmpty(ctAdPrefetch.taboolaplacement)) {
            mPresnter.requestAdPrefetch(ctAdPrefetch)
        }

        // Each feed URL is optional, and a null or empty one skips its request, so a section may
        // load any subset of top items, matches and news.
        if (!TextUtils.isEmpty(topItemsFeedUrl)) {
            mPresnter.requestTopItems(topItemsFeedUrl!!)
        }
        if (!TextUtils.isEmpty(matchUrl)) {
            mPresnter.requestMatchData(matchUrl!!, isPullToRefresh, true)
        }
        if (!TextUtils.isEmpty(newsFeedUrl)) {
            mPresnter.requestHomeNewsFeedData(newsFeedUrl!!)
        }

    }

    protected fun init() {
        // A new sparse array each call, so calling init again drops all earlier rows; the adapter
        // is rebuilt around it.
        mDataSource = SparseArray()
        mAdapter = CricketHomeAdapter(mPresnter, mDataSource, mInfiniteTaboolaView)
        val linearLayoutManager = WrapContentLinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)

        //enable pull to refresh for the screen.
        enableDisablePullToRefresh(true)
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.adapter = mAdapter
        mRecyclerView.setHasFixedSize(true)
        //set up pull to refresh
        pullToRefreshView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                trackGALoadBanner()
                val navigationID = arguments!!.getInt("navigation_position", -1)
                val sectionID = arguments!!.getInt("section_position", -1)
                if (-1 != sectionID && -1 != navigationID) {
                    DataManager.getSectionByNavAndSecPos(navigationID, sectionID, object : DataManager.OnSectionDataAvailable {
                        override fun onSectionAvaiable(sections: List<Section>) {
                            if (!sections.isEmpty())
                                requestData(true, sections[0].topItemsFeedUrl, sections[0].matchUrl, sections[0].url)

                        }
                    })
                }
            }
        })
    }

    override fun showProgress(isLoading: Boolean) {
        if (isLoading) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
        // The refresh spinner is only cleared when loading ends; starting a load never turns it
        // on, since the swipe gesture does that.
        if (!isLoading) pullToRefreshView.isRefreshing = isLoading
    }

    override fun showErrorMessage(message: String) {
        // Errors only go to standard output; nothing appears on screen.
        print(message)
    }


    /**
     * Method that receives match data.
     * @param data: It is a sparse array whose entries replace the match lists kept at indices
     * 0, 1 and 2 of the data source; a list it leaves out stays cleared.
     */
    override fun onMatchDataAvailable(data: SparseArray<MutableList<BaseDataClass>>) {
        print("Match data downloaded!!")
        // Lists are cleared in place before replacement, so a key that data leaves out keeps an
        // empty list rather than stale matches.
        if (mDataSource.get(TYPE_LIVE_MATCH) != null) {
            if (!mDataSource.get(TYPE_LIVE_MATCH).isEmpty())
                mDataSource.get(TYPE_LIVE_MATCH).clear()
        }
        if (mDataSource.get(TYPE_RECENT_MATCH) != null) mDataSource.get(TYPE_RECENT_MATCH).clear()
        if (mDataSource.get(TYPE_UPCOMING_MATCH) != null) mDataSource.get(TYPE_UPCOMING_MATCH).clear()
        //copy the master list; a pull-to-refresh leaves out the empty recent and upcoming lists
        for (i in 0 until data.size()) {
            // put swaps in the incoming list object for each key present in data.
            mDataSource.put(data.keyAt(i), data.valueAt(i))
        }

        //pause image loading while the recycler view updates; it resumes after the next layout
        activity?.let { Glide.with(activity!!).pauseRequests() }
        //update the recycler view
        mRecyclerView.post {
            mRecyclerView.adapter?.notifyDataSetChanged()
        }
        // The listener removes itself on the first layout pass, and the try block ignores a failed
        // removal; loading resumes only while the fragment is still added.
        mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    mRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (ignored: Exception) {
                }

                if (activity != null && isAdded) {
                    activity?.let { Glide.with(activity!!).resumeRequests() }
                }
            }
        })

        // When the first live row is a MatchItemDataClass and the host is HomeActivity, a
        // persistent notification is built for that game id.
        if (mDataSource.get(TYPE_LIVE_MATCH) != null && !mDataSource.get(TYPE_LIVE_MATCH).isEmpty()) {
            if (mDataSource.get(TYPE_LIVE_MATCH).get(0) is MatchItemDataClass && null != activity && activity is HomeActivity) {
                val midc = mDataSource.get(TYPE_LIVE_MATCH).get(0) as MatchItemDataClass
                (activity as HomeActivity).buildPersistentNotification(midc.gameId)
            }
        }
    }

    /**
     * Method that receives home news feed items. They are kept at index 3 of our sparse array.
     */
    override fun onHomeNewsFeedDataAvailable(data: MutableList<BaseDataClass>) {
        // The old news list is removed, not cleared, and the new list takes its key.
        if (mDataSource.get(TYPE_NEWS) != null) mDataSource.remove(TYPE_NEWS)

        val taboolaLp = rrRecyclerContainer.layoutParams;
        taboolaLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rrRecyclerContainer.layoutParams = taboolaLp;

        // With custom API object 167 at status 1, a TaboolaDataItem marker is appended to the
        // incoming list as the last news row and the bottom spacer is hidden; the same object
        // drives buildBelowArticleWidget.
        val ctAdPrefetch = DataManager.getCustomAPIObject(167)
        if (ctAdPrefetch != null && 1 == ctAdPrefetch.status) {
            viewBelowRecyclerEmptySpace.visibility = View.GONE
            data.add(TaboolaDataItem("taboolabottom"))
        } else {
            //show empty space below recycler
            viewBelowRecyclerEmptySpace.visibility = View.VISIBLE
        }
        mDataSource.put(TYPE_NEWS, data)
        if (mRecyclerView != null && mRecyclerView.adapter != null) {
            // A fresh recycled view pool discards cached view holders before the full rebind.
            mRecyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
            mRecyclerView.post { mRecyclerView.adapter?.notifyDataSetChanged() }
        }
    }

    /**
     * Method that receives top items. The top items are placed at index 4 of our sparse array.
     */
    override fun onTopItemsDownloaded(data: MutableList<BaseDataClass>) {
        if (mDataSource.get(TYPE_TOP_ITEMS) != null) mDataSource.remove(TYPE_TOP_ITEMS)
        mDataSource.put(TYPE_TOP_ITEMS, data)
        mRecyclerView.post { mRecyclerView.adapter?.notifyDataSetChanged() }
    }

    /**
     * Returns the host activity and throws through !! once the fragment is detached.
     */
    override fun getContext(): Context {
        return activity!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // isLive is true only when the host is HomeActivity.
        val isLive = activity is HomeActivity
        if (isLive && null != arguments) {
            // Defaults to false, so the header logo shows and the toolbar title hides unless the
            // argument is set.
            val hideCricketLogo = arguments!!.getBoolean("should_hide_cricket_logo_on_top", false)
            if (!hideCricketLogo) {
                (activity as HomeActivity).setHomeHeaderImageVisibility(View.VISIBLE)
                (activity as HomeActivity).setToolbarTitleTextVisibility(View.GONE)
            } else {
                (activity as HomeActivity).setHomeHeaderImageVisibility(View.GONE)
                (activity as HomeActivity).setToolbarTitleTextVisibility(View.VISIBLE)
            }
        }

        val navID: Int
        if (null != arguments) {
            navID = arguments!!.getInt("navigation_position", -1)

            // The disclaimer is looked up by navigation title and shown only when it is non-empty
            // and the host is a BaseActivity.
            if (-1 != navID && null != DataManager.getNavigation(navID)) {
                val disclamierMsg = ContentConfigManager.getInstance().getBottomDisclaimerForNavigation(
                        DataManager.getNavigation(navID)?.title)
                if (!TextUtils.isEmpty(disclamierMsg) && null != activity && activity is BaseActivity) {
                    (activity as BaseActivity).showDisclamierMsg(ContentConfigManager.getInstance().getBottomDisclaimerForNavigation(DataManager.getNavigation(navID)?.title))
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes onActivityCreated: hides the header image and restores the toolbar title.
        if (activity is HomeActivity) {
            (activity as HomeActivity).setHomeHeaderImageVisibility(View.GONE)
            (activity as HomeActivity).setToolbarTitleTextVisibility(View.VISIBLE)
            //enable pull to refresh for the screen.
            enableDisablePullToRefresh(true)
        }
    }

    /**
     * Method that receives upcoming, result or live match data.
     */
    override fun onUpdateMoreMatchesData(data: List<MatchItemDataClass>, matchType: String) {
        // The position is worked out before the lists change, so the live-row check sees the live
        // list as it was before this update.
        val position = getMatchPosition(matchType)
        // Here the type letter ignores case: "R" fills recent, "U" fills upcoming, and any other
        // value fills live.
        if ("R".equals(matchType, ignoreCase = true)) {
            //remove all the previous data
            mDataSource.get(TYPE_RECENT_MATCH).clear()
            mDataSource.get(TYPE_RECENT_MATCH).addAll(data)
        } else if ("U".equals(matchType, ignoreCase = true)) {
            //remove all the previous data
            mDataSource.get(TYPE_UPCOMING_MATCH).clear()
            mDataSource.get(TYPE_UPCOMING_MATCH).addAll(data)
        } else {
            if (mDataSource.get(TYPE_LIVE_MATCH) != null) {
                mDataSource.get(TYPE_LIVE_MATCH).clear()
            }
            mDataSource.get(TYPE_LIVE_MATCH).addAll(data)
        }

        // Only the row for this match section is rebound, not the whole list.
        mRecyclerView.post { mRecyclerView.adapter?.notifyItemChanged(position) }

    }

    /**
     * Assumes top items take the first topListSize rows, then one row each for live (counted only
     * when its list is non-empty), recent and upcoming. For example, with 3 top items and live
     * matches present, L gives 3, R gives 4 and U gives 5; with no top items and no live matches,
     * L and R give 0 and U gives 1. Any other type gives 0.
     */
    private fun getMatchPosition(matchType: String): Int {
        var position = 0
        if (mDataSource == null) {
            return position
        }

        val isTop = null != mDataSource.get(TYPE_TOP_ITEMS) && !mDataSource.get(TYPE_TOP_ITEMS).isEmpty()
        val topListSize = if (null != mDataSource.get(TYPE_TOP_ITEMS)) mDataSource.get(TYPE_TOP_ITEMS).size else 0
        // Requires a live list under TYPE_LIVE_MATCH.
        val isLive = !mDataSource.get(TYPE_LIVE_MATCH).isEmpty()

        when (matchType) {
            "L" -> position = if (!isTop) 0 else topListSize
            "R" -> position = if (!isTop && !isLive) 0
            else if (!isTop && isLive) 1
            else if (isTop && !isLive) topListSize
            else topListSize + 1
            "U" -> position = if (!isTop && !isLive) 1
            else if (!isTop && isLive) 2
            else if (isTop && !isLive) topListSize + 1
            else topListSize + 2
            else -> position
        }

        return position
    }

    /**
     * Method that receives live match data. The live match data is kept at index 0.
     */
    override fun onLIveMatchDataAvailable(data: MutableList<MatchItemDataClass>) {
        // Returns until onMatchDataAvailable has stored a live list.
        if (mDataSource == null || mDataSource.get(TYPE_LIVE_MATCH) == null) return
        mDataSource.get(TYPE_LIVE_MATCH).clear()
        mDataSource.get(TYPE_LIVE_MATCH).addAll(data)
        mRecyclerView.setHasFixedSize(true)
        // The position is computed after the live list is replaced.
        mRecyclerView.post { mRecyclerView.adapter?.notifyItemChanged(getMatchPosition("L")) }
        hideProgressBar()
    }

    /**
     * For live, this returns the presenter's full live list, not the rows held here, once the live
     * section is non-empty. Otherwise it returns a copy of the recent list, or an empty list when
     * there is none.
     */
    fun getMatches(isLive: Boolean): ArrayList<MatchItemDataClass> {
        if (isLive) {
            if (mDataSource.get(TYPE_LIVE_MATCH).isEmpty()) {
                return ArrayList()
            }
            val matches = ArrayList<MatchItemDataClass>()
            val allLiveMatches = mPresnter.getAllLiveMatches()
            matches.addAll(allLiveMatches)
            return matches
        } else {
            if (mDataSource.get(TYPE_RECENT_MATCH) == null) return ArrayList()
            val matches = ArrayList<MatchItemDataClass>()
            val recentMatches = mDataSource.get(TYPE_RECENT_MATCH)
            matches.addAll(recentMatches as ArrayList<MatchItemDataClass>)
            return matches
        }
    }

    /**
     * Builds the detail list from plain story rows only, skipping Taboola rows. An item is kept
     * only when it has no sublist, its nodes type is "story" and its own type is "story" ignoring
     * case. For example, rows [story A, Taboola, gallery B, story C] with newsId C give [A, C] and
     * mNewsPos 1. If no id matches, mNewsPos keeps its earlier value.
     */
    fun getNews(newsId: String): ArrayList<NewsResultDTO> {
        val newsList = ArrayList<NewsResultDTO>()
        if (mDataSource.get(TYPE_NEWS) != null) {

            // Iterates over a copy, so a news list swapped in during the loop does not affect it.
            val baseDataClasses = ArrayList<BaseDataClass>(mDataSource.get(TYPE_NEWS))

            for (i in baseDataClasses.indices) {
                if (baseDataClasses[i] is BaseDataClass && baseDataClasses[i] is TaboolaNativeFeedModel) continue
                if (baseDataClasses[i] is TaboolaDataItem) continue
                // Any row that is not a Taboola row is cast to NewsItem.
                val newsItem = baseDataClasses[i] as NewsItem

                if (newsItem.sublist == null && newsItem is NewsItem && newsItem.nodes != null && newsItem.nodes.type.equals("story") && newsItem.type != null && newsItem.type.equals("story", ignoreCase = true)) {

                    val newsData = NewsResultDTO()
                    newsData.device = newsItem.device
                    newsData.id = newsItem.id
                    newsData.identifier = newsItem.identifier
                    newsData.thumb_image = newsItem.thumbImage
                    newsData.title = newsItem.title
                    newsData.link = newsItem.link

                    // Read before the add, so it equals the story's index in newsList.
                    if (newsItem.id.equals(newsId, ignoreCase = true)) {
                        mNewsPos = newsList.size
                    }
                    newsList.add(newsData)

                }
            }

        }
        return newsList
    }

    val tappedNewsPos: Int
        get() = mNewsPos

    override fun onPause() {
        super.onPause()
        // Auto refresh stops while the fragment is not in the foreground.
        mPresnter.pauseAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        mPresnter.resumeAutoRefresh()
        // Each resume re-tracks the page and reloads the banner.
        trackGALoadBanner()
    }

    /**
     * For a valid navigation position, this pushes the screen value, tracks the page by navigation
     * title and loads the banner for that navigation at index 0; an empty banner id is passed as
     * "".
     */
    fun trackGALoadBanner() {
        if (null != arguments) {
            val screenID = arguments!!.getInt("navigation_position", -1)

            if (-1 != screenID) {
                val navigation = DataManager.getNavigation(arguments!!.getInt("navigation_position"))
                /** for GA */
                pushNonArticleScreenValue(navigation?.title)

                Utility.trackPages(CricketApplication.getAppContext(), navigation?.title)


                var bannerId = DataManager.getBannerAdId(arguments!!.getInt("navigation_position"), 0)
                if (activity is BaseActivity) {
                    (activity as BaseActivity).loadBannerAd(if (TextUtils.isEmpty(bannerId)) "" else bannerId, navigation?.title)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresnter.cleanUp()
    }

    /**
     * The widget fills the width, and its height is twice the display height reported by
     * SdkDetailsHelper.
     */
    private fun createTaboolaWidget(context: Context?, isPrefetch: Boolean = false): TaboolaWidget {
        var taboolaView = TaboolaWidget(context);
        var h: Int = SdkDetailsHelper.getDisplayHeight(context);
        taboolaView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h * 2);
        return taboolaView;
    }

    /**
     * Runs only when custom API object 167 has status 1. Setup waits 100 ms on a Handler for the
     * calling thread's looper and re-reads the object when it runs.
     */
    private fun buildBelowArticleWidget(mInfiniteTaboolaView: TaboolaWidget?) {
        if (DataManager.getCustomAPIObject(167) != null) {
            var ctAdItem: Api? = DataManager.getCustomAPIObject(167);
            if (ctAdItem != null && 1 == ctAdItem.status) {
                val handler = Handler()
                handler.postDelayed({
                    var ctAdItem = DataManager.getCustomAPIObject(167)
                    // A blank placement is filled with a default before configuration.
                    if (TextUtils.isEmpty(ctAdItem?.taboolaplacement) && ctAdItem !=null) {
                        ctAdItem.taboolaplacement = "App Below Gallery Thumbnails Android";
                    }
                    // Content is fetched only when url is non-empty, and url is passed as the
                    // widget mode.
                    if (ctAdItem != null && !TextUtils.isEmpty(ctAdItem.url)) {
                        mInfiniteTaboolaView?.setPublisher(ctAdItem.pubid)
                                ?.setPageType(ctAdItem.pagetype)
                                ?.setPageUrl("sports.velvino.com/cricket")
                                ?.setPlacement(ctAdItem.taboolaplacement)
                                ?.setMode(ctAdItem.url)
                                ?.setTargetType("mix")
                                ?.setInterceptScroll(true);

                        // Extra Taboola properties turn on horizontal scrolling and online
                        // templates before fetchContent.
                        var map: HashMap<String, String> = HashMap<String, String>()
                        map.put("enableHorizontalScroll", "true")
                        map.put("useOnlineTemplate", "true")
                        mInfiniteTaboolaView?.setExtraProperties(map)
                        mInfiniteTaboolaView?.fetchContent()
                    }
                }, 100);
            }
        }

    }
}
