/*
 * Builds one VideoSectionFragment per SectionItem for a ViewPager2 through FragmentStateAdapter.
 * Each page gets its own section name and url, plus the same navigation position, video fields and
 * swipe and deeplink flags, all passed in a Bundle. The page count follows the size of the section
 * list.
 */
package com.velvino.core.video.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.model.SectionItem
import com.velvino.core.video.ui.VideoSectionFragment

/**
 * The values are taken once at construction, and nothing in this class changes them afterwards.
 */
internal class VideoDetailSectionPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mSectionList: List<SectionItem>,
    private val mNavPos:Int,
    private var mIsFromSwipe:Boolean,
    private var mIsFromDeeplink:Boolean,
    private var mVideoPlayUrl:String?,
    private var mVideoLink:String?,
    private var mVideoDesc:String?
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {


    /**
     * The pager asks createFragment only for positions below this size, so indexing mSectionList
     * there stays in bounds.
     */
    override fun getItemCount(): Int = mSectionList.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString("title", mSectionList[position].name)
        bundle.putString("url_string", mSectionList[position].url)
            // From here on the values are the same for every page; only title and url_string
            // differ by position.
            bundle.putInt("navigation_position", mNavPos)
            bundle.putString("play_url", mVideoPlayUrl)
            bundle.putString("video_item_link", mVideoLink)
            bundle.putString("video_detail", mVideoDesc)
            bundle.putBoolean("from_swipe", mIsFromSwipe)
            bundle.putBoolean("is_form_deep_link", mIsFromDeeplink)

        return VideoSectionFragment.getInstance(bundle)
    }

}
