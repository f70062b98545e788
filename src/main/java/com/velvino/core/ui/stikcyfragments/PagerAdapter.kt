/*
 * Supplies one StickyCricketFragment per match to a ViewPager, and each one gets the same icon
 * URL. The adapter keeps the list object it is given. A caller that changes that list and then
 * calls notifyDataSetChanged therefore changes the page count.
 */
package com.velvino.core.ui.stikcyfragments

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.velvino.core.cricket.dto.MatchItemModel

class PagerAdapter(fragmentManager: FragmentManager, list: ArrayList<MatchItemModel>, iconUrl: String?) :
        FragmentStatePagerAdapter(fragmentManager) {

    var list: List<MatchItemModel> = list
    var iconUrl: String? = iconUrl

    override fun getCount(): Int {

        return list.size
    }

    override fun getItem(position: Int): Fragment {

        return StickyCricketFragment.newInstance(list.get(position), iconUrl)
    }

    /**
     * The inherited result is POSITION_UNCHANGED, so pages that are already built keep their
     * fragment when the data set changes.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }
}
