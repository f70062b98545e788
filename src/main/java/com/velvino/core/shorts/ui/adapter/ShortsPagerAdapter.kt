/*
 * Turns each NewsItems entry into one ViewPager2 page, a ShortsPlayFragment that the adapter
 * creates on demand.
 */
package com.velvino.core.shorts.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.model.NewsItems
import com.velvino.core.shorts.ui.ShortsPlayFragment

class ShortsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mVideoList: List<NewsItems>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return mVideoList.size
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // The page reads its item under "news_item" and its index under "clicked_pos", so page 3
        // gets mVideoList[3] and 3.
        bundle.putParcelable("news_item", mVideoList[position])
        bundle.putInt("clicked_pos", position)
        return ShortsPlayFragment.getInstance(bundle)
    }
}
