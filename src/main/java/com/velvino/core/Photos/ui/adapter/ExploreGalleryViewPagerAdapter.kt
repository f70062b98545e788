/*
 * Backs a ViewPager2 with one ExploreGalleryFragment per SectionItem. Each fragment gets its
 * section's name and url, plus the same navigation, section, album and flag values.
 * FragmentStateAdapter creates fragments as pages are needed and ties their state to the given
 * lifecycle.
 */
package com.velvino.core.Photos.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.Photos.ui.ExploreGalleryFragment
import com.velvino.core.config.model.SectionItem

class ExploreGalleryViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
    val list: List<SectionItem>,
    val navigationPosition : Int,
    val sectionPosition : Int,
    private val albumId: String?,
    private val bIsFromSearch: Boolean,
    private val isFromMicroTab:Boolean
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return ExploreGalleryFragment.getInstance(list[position].name, list[position].url, navigationPosition, sectionPosition, albumId, bIsFromSearch, isFromMicroTab)
    }

    /**
     * The page count is list.size, so an empty list gives a pager with no pages.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
