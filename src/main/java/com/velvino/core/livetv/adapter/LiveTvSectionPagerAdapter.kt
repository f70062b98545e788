/*
 * Supplies a ViewPager2 with one LiveTvFragment per section entry, built on demand from the
 * section's type and url. Every page also gets the channel name, play URL and the navigation and
 * section positions given to the constructor. The page count is the size of the section list.
 */
package com.velvino.core.livetv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velvino.core.config.model.SectionItem
import com.velvino.core.livetv.ui.LiveTvFragment

class LiveTvSectionPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    list: List<SectionItem>,
    channelName: String?,
    mPlayUrl: String?,
    navigationPosition: Int,
    sectionPosition: Int,
    mScheduleUrl: String?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Each entry holds a type and url, and these decide which fragment a page shows.
     */
    private val mSectionList: List<SectionItem>
    private val mChannelName: String?
    private val mPlayUrl: String?
    private val navigationPosition: Int
    private val sectionPosition: Int
    private val mScheduleUrl: String?

    init {
        mSectionList = list
        mChannelName = channelName
        this.mPlayUrl = mPlayUrl
        this.navigationPosition = navigationPosition
        this.sectionPosition = sectionPosition
        this.mScheduleUrl = mScheduleUrl
    }

    override fun getItemCount(): Int {
       return mSectionList.size
    }

    /**
     * Only a section whose type is exactly "upcomingshow" (case-sensitive) gets the schedule URL;
     * every other section gets an empty string in its place.
     */
    override fun createFragment(position: Int): Fragment {
        return if (mSectionList[position].type == "upcomingshow") LiveTvFragment.newInstance(
            mSectionList[position].type,
            mSectionList[position].url, mScheduleUrl, mChannelName, mPlayUrl,
            navigationPosition, sectionPosition
        ) else LiveTvFragment.newInstance(
            mSectionList[position].type,
            mSectionList[position].url, "", mChannelName, mPlayUrl,
            navigationPosition, sectionPosition
        )
    }

}
