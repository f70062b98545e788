/*
 * Hosts a live TV screen. onCreate reads intent extras, resolves the navigation position and title
 * from ConfigManager, styles the status bar and toolbar, and sets up the bottom bar unless the
 * screen was opened from a deep link. It then places a LiveTvHomeFragment in play_container.
 * Player callbacks, quality and PiP actions are forwarded to that fragment, and each forward is
 * dropped if the container holds something else. Back presses first leave player fullscreen, then
 * pop the back stack, and only then release the player and finish. Leaving can return result code
 * 333 carrying a navigation position.
 */
package com.velvino.core.livetv.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.fcm.FcmRegisterUtil
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.PipActivity
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.BottomBarNavigationUtility
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.LifecycleUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.video.videoplayerutil.VideoFragment

class LiveTvActivity : PipActivity(), BaseFragment.VideoItemClickListener, BaseFragment.GCMListener {
    /**
     * -1 means the intent gave no position; onCreate then falls back to the "player" navigation
     * index.
     */
    private var mNavPos = -1
    private var mToolbar: Toolbar? = null
    private var liveTvName: String? = null
    /**
     * Index of the bottom bar title that matches navTitle, or -1 when none matches.
     */
    private var mActiveBottomTabPos = -1
    var isFromDeeplink = false
    /**
     * Set from the from_deeplinked_notification extra. When true, leaving by back or through
     * showPremiumDialog also puts the default navigation position into the result.
     */
    private var formNotificationClick = false
    private var navTitle: String? = null
    /**
     * Configuration captured in onCreate; onConfigurationChanged compares its night-mode bits
     * against the incoming configuration.
     */
    private var mOldConfig: Configuration? = null
    /**
     * Night-mode preference read once at creation, so a later change to the stored preference can
     * be detected.
     */
    private var isNightMode = false
    private var liveTvGaType: String? = null

    override fun registerGCM() {
        // The two literals differ, so this condition is always true and the token update runs on
        // every call.
        if (!"cricketen".equals("kindlendtv", ignoreCase = true)) {
            FcmRegisterUtil.updateGcmToNdtvServer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_tv)
        val window = window
        // Clearing the translucent flag and requesting system bar backgrounds is needed for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.background)
        mOldConfig = Configuration(resources.configuration)
        isNightMode = PreferencesManager.getInstance(this)
            .getNightModeSettings("NIGHT_MODE_ENABLE_v1")
        // In night mode no light-status-bar flag is set, so status bar icons draw light; otherwise
        // the flag makes them dark on the light background.
        if (isNightMode) {
            window.decorView.systemUiVisibility = 0
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setIsDetailPage(true)
        // Must run before the mNavPos fallback and loadNavTitle, which both read mNavPos.
        readIntentExtras()
        if (mNavPos == -1) {
            mNavPos = ConfigManager.getInstance()
                .getNavigationIndexBasedOnType("player")
        }
        loadNavTitle()
        mToolbar = findViewById(R.id.toolbar_actionbar)
        if (mToolbar != null) {
            mToolbar!!.setTitleTextColor(UiUtil.getColorWrapper(this, R.color.hamburger_icn_color))
        }
        if (mToolbar != null) {
            mToolbar!!.contentInsetStartWithNavigation = 0
        }
        setSupportActionBar(mToolbar)
        setupHomeIndicator()
        if (navTitle != null) {
            getSupportActionBar()!!.setTitle(navTitle)
        }

        // Depends on navTitle having been set by loadNavTitle just above.
        mActiveBottomTabPos = findNavTitleIndex()
        mBottomBar = findViewById(R.id.bottom_navigation)
        // A deep-link launch never shows the bottom bar.
        if (!isFromDeeplink) {
            if (mBottomBar != null) {
                mBottomBar.setBackgroundColor(
                        UiUtil.getColorWrapper(this, R.color.status_color))
            }

            if (BottomBarNavigationUtility.isBottomBarEnable() && !ApplicationUtils.isLowMediumHighDensityDevice(this)) {
                showBottomMenu()
                BottomBarNavigationUtility.getNewInstance().setCurrentTitle(navTitle)
                setupBottomBar(mBottomBar)
                // With no matching tab, every tab is unselected and mHandleTabChange is set, so
                // the first tap navigates.
                if (mActiveBottomTabPos == -1) {
                    unselectBototmMenuTab()
                    mHandleTabChange = true
                } else {
                    selectBottomBarItem(mActiveBottomTabPos)
                }
            }
        } else {
            hideBottomMenu()
        }

        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it here would discard that one.
        if (savedInstanceState == null) {
            showLiveTvHome()
        }
    }

    /**
     * Builds the menu from config and installs the selection listener. When mHandleTabChange is
     * false, the listener consumes one selection without navigating and then sets the flag, so
     * later taps navigate.
     */
    fun setupBottomBar(mBottomBar: BottomNavigationView) {
        this.mBottomBar = mBottomBar
        if (this.mBottomBar != null) {
            BottomBarNavigationUtility.getNewInstance().createBottomBarFromConfig(mBottomBar, true)
            this.mBottomBar.visibility = View.VISIBLE
            if (mActiveBottomTabPos == -1) {
                mHandleTabChange = true
            }
            mBottomBar.setOnItemSelectedListener { item: MenuItem ->
                mSelectedTabPos = item.itemId
                setInteractionCount()
                if (mHandleTabChange) {
                    // Navigation is posted 50 ms later. Returning true lets the tapped item show
                    // as selected.
                    Handler().postDelayed(
                        Runnable { navigateToBottomTab(item, this@LiveTvActivity) }, 50)
                } else {
                    mHandleTabChange = true
                }
                true
            }
        }
    }

    /**
     * The item id is used as the menu index. With itemId 2 and maxItemCount 5, the title of item 2
     * is logged and menu 2 is launched; out-of-range ids do nothing.
     */
    private fun navigateToBottomTab(mMenuItem: MenuItem, activity: LiveTvActivity) {
        val pos = mMenuItem.itemId
        if (pos >= 0 && pos < activity.mBottomBar.maxItemCount) {
            GA4AnalyticsHandler.ga4ClickEvent(activity, "bottom_navigation_click", "element_title", mBottomBar.menu.getItem(pos).title.toString())
            quitLiveTvAndLaunchSelectedMenu(pos)
        }
    }

    /**
     * Result 333 carries the default navigation position, so the caller can show its default
     * section.
     */
    fun setNavigationResult() {
        val data = Intent()
        data.putExtra("navigation_position", ConfigManager.getInstance().defaultNavPos)
        setResult(333, data)
    }

    fun setToolbarTitle() {
        if (navTitle != null && mToolbar != null) {
            mToolbar!!.title = navTitle
        }
    }

    /**
     * If the intent gave no GA type, navTitle is used in its place.
     */
    fun showLiveTvHome() {
        if (TextUtils.isEmpty(liveTvGaType)) {
            liveTvGaType = navTitle
        }
        FragmentHelper.replaceFragment(
                this, R.id.play_container,
                LiveTvHomeFragment.newInstance(
                        mNavPos,
                        mSelectedDrawerPos,
                        liveTvName,
                        isFromDeeplink,
                        navTitle,
                        liveTvGaType
                )
        )
    }

    /**
     * Tints the back arrow with the hamburger icon color. API 29 and above use
     * BlendModeColorFilter; older versions use the PorterDuff overload. Both use SRC_ATOP.
     */
    fun setupHomeIndicator() {
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }
        var mHamburgerDrawable: Drawable? =
                ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mHamburgerDrawable!!.setColorFilter(
                    BlendModeColorFilter(
                            UiUtil.getColorWrapper(this, R.color.hamburger_icn_color),
                            BlendMode.SRC_ATOP
                    )
            )
        } else {
            mHamburgerDrawable!!.setColorFilter(
                    UiUtil.getColorWrapper(this, R.color.hamburger_icn_color),
                    PorterDuff.Mode.SRC_ATOP
            )
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setHomeAsUpIndicator(mHamburgerDrawable)
        }
    }

    /**
     * A non-empty title from the "livetv-stream" custom API wins. Otherwise the title of the
     * navigation entry at mNavPos is used. If neither exists, navTitle stays null and no toolbar
     * title is set.
     */
    fun loadNavTitle() {
        val mConfigMgr = ConfigManager.getInstance()
        if (mConfigMgr != null && mConfigMgr.getCustomApiObj("livetv-stream") != null) {
            val customApi = mConfigMgr.getCustomApiObj("livetv-stream")
            if (customApi != null && !TextUtils.isEmpty(customApi.title)) {
                navTitle = customApi.title
            }
        }
        if (TextUtils.isEmpty(navTitle)) {
            if (mConfigMgr != null && mConfigMgr.getNavigation(mNavPos) != null) {
                navTitle = ConfigManager.getInstance().getNavigation(mNavPos).title
            }
        }
    }

    /**
     * Missing extras default to -1, false or null.
     */
    fun readIntentExtras() {
        mNavPos = intent.getIntExtra("navigation_position", -1)
        isFromDeeplink = intent.getBooleanExtra("is_fromDeepLinking", false)
        liveTvName = intent.getStringExtra("live_tv_name")
        formNotificationClick = intent.getBooleanExtra("from_deeplinked_notification", false)
        liveTvGaType = intent.getStringExtra("ga_type")
    }

    /**
     * Forwarded only when play_container exists and holds a LiveTvHomeFragment; otherwise the
     * click is ignored.
     */
    override fun onNowPlayingItemClick(mProgram: Program?) {
        if (findViewById<View?>(R.id.play_container) != null) {
            val mFragment =
                    supportFragmentManager
                            .findFragmentById(R.id.play_container)
            if (mFragment is LiveTvHomeFragment) {
                mFragment.onNowPlayingItemClick(mProgram)
            }
        }
    }

    override fun onVideoItemClicked(mNewsItems: NewsItems?) {
        if (findViewById<View?>(R.id.play_container) != null) {
            val mFragment =
                    supportFragmentManager
                            .findFragmentById(R.id.play_container)
            if (mFragment is LiveTvHomeFragment) {
                mFragment.onLiveTvVideoClicked(mNewsItems)
            }
        }
    }

    override fun nowPlayingVideo(nowPlayingProgramTitle: String, showImage: String) {
        if (findViewById<View?>(R.id.play_container) != null) {
            val mFragment =
                    supportFragmentManager
                            .findFragmentById(R.id.play_container)
            if (mFragment is LiveTvHomeFragment) {
                mFragment.nowPlayingVideo(nowPlayingProgramTitle, showImage)
            }
        }
    }

    /**
     * The picture-in-picture check runs before super.onResume and marks the cube as dismissed
     * while in that mode.
     */
    override fun onResume() {
        if (ApplicationUtils.isOreoAndAbove() && isInPictureInPictureMode) {
            PreferencesManager.getInstance(this).setCubeDismiss(true)
        }
        super.onResume()
        LifecycleUtil.setCurrentActivity(LiveTvActivity::class.java)
        val mFragment =
                supportFragmentManager
                        .findFragmentById(R.id.play_container)
        // The toolbar title is cleared whenever the container holds anything other than the live
        // TV home fragment.
        if (mFragment != null && mFragment is LiveTvHomeFragment) {
            toolBar?.title = toolbarTitle
        } else {
            toolBar?.title = ""
        }
    }

    /**
     * Sends the caller result 333 with show_subscription set, then finishes. The navigation
     * position is included only when the screen was opened from a notification.
     */
    fun showPremiumDialog() {
        val data = Intent()
        if (formNotificationClick) {
            data.putExtra("navigation_position", ConfigManager.getInstance().defaultNavPos)
        }
        data.putExtra("show_subscription", true)
        setResult(333, data)
        finish()
    }

    fun getIsFromDeeplink(): Boolean {
        return isFromDeeplink
    }

    /**
     * Order matters here. A fullscreen player only leaves fullscreen and consumes the press. A
     * non-fullscreen player gets its own back handling, but processing continues. A back stack
     * entry is then popped if present. Only an empty stack releases the player and finishes.
     */
    override fun onBackPressed() {
        setInteractionCount()
        val mCurrentFragment = supportFragmentManager.findFragmentById(R.id.play_container)
        var mChildPlayerFragment: Fragment? = null
        if (mCurrentFragment != null && mCurrentFragment is LiveTvHomeFragment) {
            mChildPlayerFragment = mCurrentFragment.childPlayerFragment
        }
        if (mChildPlayerFragment != null &&
            mChildPlayerFragment is VideoFragment && (mChildPlayerFragment as VideoFragment?)?.isFullscreen!!
        ) {
            (mChildPlayerFragment as VideoFragment).toggleFullscreen();
            return
        }
        if (mChildPlayerFragment != null &&
            mChildPlayerFragment is VideoFragment && !(mChildPlayerFragment as VideoFragment?)?.isFullscreen!!
        ) {
                (mChildPlayerFragment as VideoFragment?)!!.onBackPressed()
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        // Releasing the player before super.onBackPressed stops playback before the activity
        // closes.
        releaseChildPlayer()
        if (formNotificationClick) {
            setNavigationResult()
        }
        super.onBackPressed()
    }

    fun releaseChildPlayer() {
        val frag = supportFragmentManager.findFragmentById(R.id.play_container)
        if (frag != null && frag is LiveTvHomeFragment) {
            frag.releaseVideoPlayer()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow follows the same back chain, and super is still called afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The contains check is case-sensitive, but the loop matches ignoring case. For titles
     * ["Home","Live TV"], navTitle "Live TV" gives 1, while "live tv" fails contains and gives -1.
     */
    fun findNavTitleIndex(): Int {
        val mMenuTitle = BottomBarNavigationUtility.getNewInstance().menuTitleList
        if (!TextUtils.isEmpty(navTitle)) {
            if (mMenuTitle != null && !mMenuTitle.isEmpty() && mMenuTitle.contains(navTitle)) {
                // first tab whose title matches, ignoring case
                mMenuTitle.forEachIndexed { index, title ->
                    if (navTitle.equals(title, ignoreCase = true)) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the current-activity marker set in onResume.
        LifecycleUtil.setCurrentActivity(null)
    }

    /**
     * If the night bits changed since creation and forced dark mode is off, the activity finishes.
     * This happens when the app follows the system theme, or when the stored night preference now
     * differs from isNightMode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK != mOldConfig!!.uiMode
            and Configuration.UI_MODE_NIGHT_MASK
        ) {
            if (!PreferencesManager.getInstance(this).isForceDMEnabled) {
                if (PreferencesManager.getInstance(applicationContext)
                    .getIsSystemTheme("system_theme") ||
                    isNightMode != PreferencesManager.getInstance(this)
                        .getNightModeSettings("NIGHT_MODE_ENABLE_v1")
                ) {
                    finish()
                }
            }
        }
        // In landscape the bottom bar is hidden, and it is shown again in portrait. Deep-link
        // launches keep it hidden. The toolbar is hidden in landscape in every case.
        if (!isFromDeeplink) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideBottomMenu()
            } else {
                showBottomMenu()
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mToolbar?.visibility = View.GONE
        } else {
            mToolbar?.visibility = View.VISIBLE
        }
    }

    /**
     * A null title shows an empty toolbar title while keeping the toolbar visible.
     */
    fun showToolBarView(mTitle: String?) {
        mToolbar?.visibility = View.VISIBLE
        if (mTitle == null) {
            mToolbar?.title = ""
        } else {
            mToolbar?.title = mTitle
        }
    }

    override fun unregisterGCM() {
        // do nothing
    }

    /**
     * Has no effect unless the container holds a LiveTvHomeFragment.
     */
    fun selectLiveTvVideoQuality() {
        val frag = supportFragmentManager.findFragmentById(R.id.play_container)
        if (frag is LiveTvHomeFragment) {
            frag.selectLiveTvVideoQuality()
        }
    }

    /**
     * Has no effect unless the container holds a LiveTvHomeFragment.
     */
    fun onPipMenuClick() {
        val frag = supportFragmentManager.findFragmentById(R.id.play_container)
        if (frag is LiveTvHomeFragment) {
            frag.onPipMenuClick()
        }
    }
}
