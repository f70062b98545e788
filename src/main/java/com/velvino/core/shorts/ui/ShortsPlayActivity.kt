/*
 * Hosts the shorts screen in a single container, R.id.play_container, and forwards player events
 * to whatever fragment sits there. onCreate gets the ViewModel, calls attachUI and starts
 * observing attachShortsFragment. Each emission builds a ShortsHomeFragment from the intent
 * extras, with the ChartBeat web URL added, and puts it in the container. The cleanVideo,
 * onVideoCompleted and onDestroy hooks act only if that fragment is present. ChartBeat is told
 * about leaving the view and user interaction only when it is enabled in preferences.
 */
package com.velvino.core.shorts.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chartbeat.androidsdk.Tracker
import com.velvino.core.R
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.databinding.ActivityShortsPlayBinding
import com.velvino.core.io.utils.reObserve
import com.velvino.core.shorts.ui.listeners.OnChangeVodPositionListener
import com.velvino.core.shorts.ui.listeners.OnVodTouchListener
import com.velvino.core.shorts.viewmodel.ShortsActivityViewModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.PreferencesManager

class ShortsPlayActivity : BaseActivity(), OnChangeVodPositionListener,
    OnVodTouchListener {
    private lateinit var shortsActivityViewModel: ShortsActivityViewModel

    /**
     * Acts only when the fragment in play_container is a ShortsHomeFragment; before the observer
     * has attached one, the call does nothing.
     */
    override  fun cleanVideo(isShowHide: Boolean){
        val playerFrag = supportFragmentManager.findFragmentById(R.id.play_container)
        if (playerFrag is ShortsHomeFragment){
            playerFrag.cleanVideo(isShowHide)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.drawable.shorts_header_gradient)
        window.navigationBarColor = Color.BLACK
        setContentView(R.layout.activity_shorts_play)
        shortsActivityViewModel = ViewModelProvider(this).get(ShortsActivityViewModel::class.java)
        val binding = DataBindingUtil.setContentView<ActivityShortsPlayBinding>(this, R.layout.activity_shorts_play)
        binding.lifecycleOwner = this
        shortsActivityViewModel.attachUI()
        observeAttachShortsFragment()

    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the fragment manager still holds the fragment, so the
        // exit event can be sent.
        val playerFrag = supportFragmentManager.findFragmentById(R.id.play_container)
        if (playerFrag is ShortsHomeFragment){
            playerFrag.sendExitGAEvent()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val mWebURL = ChartBeatAnalyticsHandler.webUrl
        // A null or empty web URL skips the leave-view call even when ChartBeat is enabled.
        if (PreferencesManager.getInstance(this).isChartBeatEnabled && !TextUtils.isEmpty(mWebURL)) {
            Tracker.userLeftView(mWebURL)
        }
    }

    override fun onUserInteraction() {
        if (PreferencesManager.getInstance(this).isChartBeatEnabled) {
            super.onUserInteraction()
            Tracker.userInteracted()
        }
    }

    /**
     * ShortsPlayFragment calls this with its own position plus one, so clicked_pos 3 arrives here
     * as 4.
     */
    override fun onVideoCompleted(pos: Int) {
        val playerFrag = supportFragmentManager.findFragmentById(R.id.play_container)
        if (playerFrag is ShortsHomeFragment){
            playerFrag.onVideoCompleted(pos)
        }
    }

    override fun setStatusBarParams() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.BLACK
        // A value of 0 clears every system UI visibility flag set earlier on the decor view.
        window.decorView.systemUiVisibility = 0
    }

    fun observeAttachShortsFragment(){
        shortsActivityViewModel.attachShortsFragment.reObserve(this, Observer {
            // The activity's own intent is changed, so the URL is stored under web_url, the key
            // ShortsPlayFragment.loadArguments reads, before the extras are taken.
            val bundle: Bundle? = intent.apply {
                putExtra("web_url", ChartBeatAnalyticsHandler.webUrl)
            }.extras
            // With no extras, no fragment is created and the container keeps its current content.
            bundle ?:return@Observer
            val playerFrag = ShortsHomeFragment.getInstance(bundle)
            FragmentHelper.replaceFragment(
                this, R.id.play_container,
                playerFrag
            )
        })
    }
}
