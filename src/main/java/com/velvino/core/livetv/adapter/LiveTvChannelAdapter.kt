/*
 * Supplies one LiveTvSectionFragment per channel to a ViewPager2. Each page's stream URL is chosen
 * from the channel's background-switch flag and whether the user is subscribed. The constructor
 * values are fixed for the adapter's lifetime, and the page count equals the list size.
 */
package com.velvino.core.livetv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velvino.core.NdtvApplication
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.ui.LiveTvSectionFragment
import com.velvino.core.utils.PreferencesManager

class LiveTvChannelAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    list: List<LiveTvDetailNewResponse>,
    navigationPosition: Int,
    liveTvGaType: String?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val mChannelList: List<LiveTvDetailNewResponse> = list
    private val navigationPosition: Int
    private var mLiveTVGaType: String? = null

    init {
        this.navigationPosition = navigationPosition
        this.mLiveTVGaType = liveTvGaType
    }

    /**
     * switchtobg equal to "1" (any case) picks bgurlhd for subscribers and bgurl otherwise. Any
     * other value, null included, picks urlhd for subscribers and url otherwise. assetKey is set
     * only in that last case and stays null in the others. For example, switchtobg "0" with a
     * non-subscriber yields url plus asset_key.
     */
    override fun createFragment(position: Int): Fragment {
        var videoUrl: String? = null
        var assetKey: String? = null
        if (mChannelList[position].switchtobg.equals(
                "1",
                true
            )
        ) {
            // Subscription status is read when each page is created, so pages created after the
            // status changes use the new choice.
            videoUrl = if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).isSubscribedUser)
                 mChannelList[position].bgurlhd else mChannelList[position].bgurl
        } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).isSubscribedUser) {
            videoUrl = mChannelList[position].urlhd
        } else {
            videoUrl = mChannelList[position].url
            assetKey = mChannelList[position].asset_key
        }

        return LiveTvSectionFragment.getInstance(
            mChannelList[position].title,
            mChannelList[position].schjson,
            videoUrl,
            navigationPosition,
            position,
            mChannelList[position].shareurl,
            mChannelList[position].thumb_image,
            assetKey,
            mLiveTVGaType,
            mChannelList[position].schedule_title,
            mChannelList[position].schedule
        )
    }

    override fun getItemCount(): Int {
        return mChannelList.size
    }

}
