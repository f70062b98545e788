/*
 * Shows match cards in a ViewPager that scrolls by itself and wraps around. Once the view exists,
 * initView attaches a MatchesPresenter and builds the pager. onResume then starts a Timer and
 * requests matches, which arrive through updateMatchDataUI into the list the adapter shares. Each
 * Timer tick posts advancePage to a Handler, so the pager is changed on the handler's thread
 * rather than the Timer's thread. onPause cancels the timer and stops presenter updates.
 */
package com.velvino.core.ui.stikcyfragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.cricket.MatchesContract
import com.velvino.core.cricket.MatchesPresenter
import com.velvino.core.cricket.dto.MatchItemModel
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.NetworkUtil

import java.util.Timer
import java.util.TimerTask

class StickyContainerFragments : BaseFragment(), MatchesContract.MatchesView {

    /**
     * Index of the page shown on the next tick. advancePage resets it to 0 once it reaches the
     * list size.
     */
    var currentPage = 0
    var timer: Timer? = null
    val DELAY_MS: Long = 500 //delay in milliseconds before task is to be executed
    val PERIOD_MS: Long = 3000 // time in milliseconds between successive task executions.

    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place and
     * never reassigned.
     */
    var matchesList = ArrayList<MatchItemModel>()
    internal var matchesPresenter: MatchesPresenter? = null
    private lateinit var mPagerAdapter: PagerAdapter
    private lateinit var mPager: ViewPager
    private var mIconUrl: String? = null
    private lateinit var mView: View

    val handler = Handler()
    val Update = Runnable { advancePage() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.sticky_container_fragment, container, false)
        return mView
    }

    // Moves the pager to the next match, wrapping around after the last one
    private fun advancePage() {

        // With three matches, ticks show pages 0, 1 and 2, and then this check resets 3 to 0. With
        // an empty list, every tick resets the index to 0.
        if (currentPage >= matchesList.size) {
            currentPage = 0
        }
        mPager.setCurrentItem(currentPage++, true)
    }

    override fun onPause() {
        super.onPause()
        matchesPresenter?.stopUpdates()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A cancelled Timer cannot be scheduled again, so each resume creates a fresh one to pair
        // with the cancel in onPause.
        timer = Timer()
        try {
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    handler.post(Update)
                }
            }, DELAY_MS, PERIOD_MS)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        downloadMatches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }


    fun initView(view: View) {
        matchesPresenter = MatchesPresenter()
        matchesPresenter!!.attachView(this)
        mPager = view.findViewById(R.id.m_pager)
        loadScorecardIcon()
        setupPager()
    }


    fun loadScorecardIcon() {
        val customApiObj = ConfigManager.getInstance().getCustomApiObj("flipcube")
        // The icon URL is taken only when the config also has a non-empty miniScorecard. Otherwise
        // mIconUrl stays as it was.
        if (customApiObj != null && !TextUtils.isEmpty(customApiObj!!.miniScorecard))
            mIconUrl = customApiObj!!.scorecardIcon
    }


    fun setupPager() {
        // The adapter reads mIconUrl here, so loadScorecardIcon must run first, which is the order
        // initView uses.
        mPagerAdapter = PagerAdapter(childFragmentManager, matchesList, mIconUrl)
        // Replaces the pager's scroller to slow down page transitions
        val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
        declaredField.setAccessible(true)
        val slowScroller = CustomScroller(activity, AccelerateDecelerateInterpolator(), 1000)
        declaredField.set(mPager, slowScroller)

        mPager.adapter = mPagerAdapter
    }


    override fun showProgress(status: Boolean) {

    }

    override fun showNoMatchMsg() {
        mPager.visibility = View.GONE
        matchesPresenter?.stopUpdates()
    }

    override fun updateMatchDataUI(matches: ArrayList<MatchItemModel>?) {

        if (ConfigManager.getInstance().getCustomApiSections("flipcube") != null) {
            val customApiSections = ConfigManager.getInstance().getCustomApiSections("flipcube")
            // Data is applied only when the flipcube section list contains this screen's toolbar
            // title. Otherwise the call changes nothing.
            if (customApiSections.contains(getToolbarTitle())) {
                if (matches != null && matches.size > 0) {
                    mPager.visibility = View.VISIBLE

                    // Refilling in place keeps the adapter's reference to the list valid before
                    // notifyDataSetChanged recounts the pages.
                    matchesList.clear()
                    matchesList.addAll(matches)
                    mPagerAdapter.notifyDataSetChanged()
                    matchesPresenter?.enableAutoUpdate()

                } else {
                    mPager.visibility = View.GONE
                }
            }
        }

    }

    override fun navigateToMatchDetails(gameId: MatchItemModel?) {

    }

    fun enableAutoUpdate() {
        matchesPresenter?.enableAutoUpdate()
    }

    override fun onMatchDelayDataAvailable(isDealayOn: Boolean, delayMsg: String?, isDisclaimerOn: Boolean, disclaimerMsg: String?) {
    }

    override fun setClanderAlarm(calAlermIntent: Intent?) {

    }

    override fun showError(msg: String?) {
        mPager.visibility = View.GONE
    }

    fun downloadMatches() {

        val customApiObj = ConfigManager.getInstance().getCustomApiObj("flipcube")
        if (customApiObj != null && !TextUtils.isEmpty(customApiObj!!.miniScorecard)) {
            // If there is no config, no miniScorecard URL or no connection, no request is made and
            // the pager keeps its last state.
            if (NetworkUtil.isInternetOn(activity)) {
                matchesPresenter?.downloadMatchesForSticky(customApiObj!!.miniScorecard)
                mIconUrl = customApiObj!!.scorecardIcon
            }
        }
    }

}
